/*
 * Binds a list of AMap Tip results to rows of the home_locate_surrounding_items layout, one row
 * per tip. The title is the tip's name, and the second line joins its district and address. The
 * constructor keeps the caller's list by reference, and taps are passed to the listener set by
 * setOnItemClickListener as a position in that list.
 */
package com.valtato.materials.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.valtato.materials.R;

import java.util.List;

/**
 * The input tips of a typed place search: name, district and address of each; a tap goes to the
 * listener.
 */
public class LocateSurroundingAdapters extends RecyclerView.Adapter<LocateSurroundingAdapters.ViewHolder> {
    private List<Tip> bean;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; a tap before then is ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public LocateSurroundingAdapters(Context context, List<Tip> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public LocateSurroundingAdapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_locate_surrounding_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LocateSurroundingAdapters.ViewHolder holder, int position) {
        Tip tip = bean.get(position);
        holder.title.setText("" + tip.getName());
        // District and address are joined with no separator, and a null part becomes "": district
        // "A区" and address "B路1号" give "A区B路1号", and a null district gives just "B路1号".
        holder.address.setText((tip.getDistrict() == null ? "" : tip.getDistrict()) + (tip.getAddress() == null ? "" : tip.getAddress()));
        // The handler is replaced on every bind, so a recycled row cannot fire for its old tip.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time, so it follows later changes to the list.
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return bean == null ? 0 : bean.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        TextView title;
        TextView address;

        public ViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            title = view.findViewById(R.id.title);
            address = view.findViewById(R.id.address);
        }
    }
}
