/*
 * Binds a list of AMap PoiItem results to rows of the home_locate_surrounding_item layout, showing
 * each point's title and snippet. The constructor keeps the caller's list by reference and never
 * copies or edits it, so the caller changes the list and then notifies the adapter. Clicks reach
 * the caller through the listener given to setOnItemClickListener, as the row's current position
 * in that same list.
 */
package com.valtato.materials.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.valtato.materials.R;

import java.util.List;

/**
 * The places around the map's centre: title and address of each; a tap goes to the listener.
 */
public class LocateSurroundingAdapter extends RecyclerView.Adapter<LocateSurroundingAdapter.ViewHolder> {
    private List<PoiItem> bean;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; a tap before then does nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public LocateSurroundingAdapter(Context context, List<PoiItem> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public LocateSurroundingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_locate_surrounding_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LocateSurroundingAdapter.ViewHolder holder, int position) {
        PoiItem poiItem = bean.get(position);
        holder.title.setText("" + poiItem.getTitle());
        // A null snippet is shown as an empty address line.
        holder.address.setText(poiItem.getSnippet() == null ? "" : poiItem.getSnippet());
        // The listener is set again on every bind, so a recycled row never keeps the handler of an
        // item it showed before.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens rather than taken from the bind,
                    // so it stays right after rows are inserted or moved.
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any search result
        // arrives.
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
