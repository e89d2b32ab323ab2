/*
 * Shows a list of picked LocalMedia items as grid cells, each with its picture and a delete mark,
 * and appends one add cell while the list holds fewer than selectMax items. getItemCount and
 * getItemViewType use list.size() to decide which position is the add cell. onBindViewHolder fills
 * one shared layout for both kinds by switching the add and delete views on or off. A delete
 * removes the item from the caller's list, brings back the add cell when the list has just dropped
 * below full, and rebinds the rows after it.
 */
package com.valtato.materials.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtato.materials.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos with a delete mark on each, followed by an add cell while fewer than
 * selectMax are picked. The list given to setList is shared with the caller: a delete removes
 * the photo from it and then reports the index.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * These values only choose the binding branch; one layout serves both kinds, so
     * onCreateViewHolder ignores the view type.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    /**
     * Starts empty, so before setList is called the grid shows just the add cell (0 < 9 gives one
     * item).
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9. Once the list reaches this count, the add cell is no longer counted.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnPicDelClickListener mOnPicDelClickListener;

    /**
     * Called when the add cell is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Called when a photo is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Called after a photo was deleted from the list, with its former index.
     */
    public interface OnPicDelClickListener {
        void onDelClick(int position);
    }

    /**
     * Only the add listener comes with construction; the item and delete listeners are optional,
     * and each click checks for null.
     */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list object itself and does not notify, so the caller refreshes the
     * adapter after setting it or after adding to it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setOnPicDelClickListener(OnPicDelClickListener l) {
        this.mOnPicDelClickListener = l;
    }

    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GridImageAdapter.ViewHolder holder, int position) {
        // Holders are recycled across both kinds, so each branch sets the picture and both the add
        // and delete visibilities again.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.pic.setImageResource(R.mipmap.ic_buutton9);
            holder.add.setVisibility(View.VISIBLE);
            holder.del.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // Returns before the delete and item listeners are set, so the add cell reacts only
            // through the add listener.
            return;
        }
        LocalMedia media = list.get(position);
        // A compressed copy is shown when there is one, else the original path (a file or a URL).
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        holder.add.setVisibility(View.GONE);
        holder.del.setVisibility(View.VISIBLE);
        // The add icon serves as both placeholder and error image while the path loads or if
        // loading fails.
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .into(holder.pic);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time rather than the position it was bound
                // with, because earlier deletes shift rows; the bounds check skips a row already
                // gone and the add cell.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // The list was full before this delete and had no add cell, so one is inserted
                    // at the end: with selectMax 9, deleting from 9 photos leaves 8 and an add
                    // cell at position 8.
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    // Rebinds the rows from the deleted index on, so the cells that moved up are
                    // drawn again.
                    notifyItemRangeChanged(index, list.size() + 1);
                    if (mOnPicDelClickListener != null) {
                        mOnPicDelClickListener.onDelClick(index);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Passes the position at click time, the same way a delete does.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView add;
        TextView del;

        public ViewHolder(View view) {
            super(view);
            pic = view.findViewById(R.id.pic);
            add = view.findViewById(R.id.add);
            del = view.findViewById(R.id.del);
        }
    }
}
