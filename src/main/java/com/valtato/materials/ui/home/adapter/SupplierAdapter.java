/*
 * Shows a grid of images, each loaded by Glide from one String in the caller's list, and reports
 * taps on the images. The list is kept by reference and never edited, so adding or removing a
 * picture is the caller's job, followed by a notify. A null list shows no cells.
 */
package com.valtato.materials.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;

import java.util.List;

/**
 * Read-only grid of pictures given by URL; a tap reports the position.
 */
public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.ViewHolder> {
    private List<String> bean;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public SupplierAdapter(Context context, List<String> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public SupplierAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_supplier_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SupplierAdapter.ViewHolder holder, int position) {
        // Each String in the list is given to Glide as is, and the same image is used as the
        // placeholder and on error.
        Glide.with(context)
                .load(bean.get(position))
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .into(holder.pic);
        // The handler sits on the ImageView itself and is replaced on every bind, so a recycled
        // cell reports its current image.
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The order here is position first, then view, unlike the view-then-position
                    // callbacks in this package.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), view);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean == null ? 0 : bean.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        public ViewHolder(View view) {
            super(view);
            pic = view.findViewById(R.id.pic);
        }
    }
}
