/*
 * Shows hot categories as a RecyclerView list where each item's own isType flag decides how it
 * looks: flagged items get color_ff8c00 text and a visible indicator, while the others get
 * color_99 text with the indicator gone. Taps are reported by position to an optional
 * OnItemClickListener. Nothing here changes the flags, so a new highlight shows only after the
 * caller updates the items and refreshes the list.
 */
package com.valtato.materials.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.valtato.materials.R;
import com.valtato.materials.ui.home.bean.HomeContentBean;

import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ViewHolder> {
    private List<HomeContentBean.DataBean.HotCategoryListBean> bean;
    private Context context;
    private int selectedPosition = 0;
    private OnItemClickListener mOnItemClickListener = null;
    private View viewClassify;
    public ClassificationAdapter(Context context, List<HomeContentBean.DataBean.HotCategoryListBean> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public ClassificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classification_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassificationAdapter.ViewHolder holder, final int position) {
        HomeContentBean.DataBean.HotCategoryListBean item = bean.get(position);
        holder.name.setText(item.getName());
        // Both color and visibility are set in each branch, so a recycled holder never keeps the
        // previous row's highlight.
        if (item.isType()) {
            holder.name.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.color_99));
            holder.view.setVisibility(View.GONE);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setOnItemClickListener, or after passing it null, are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the tapped item view and the position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null.
        return bean.size();
    }

    /**
     * Fields are package-private so the matching view binding can fill them through KnifeKit.bind
     * in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View view;
        LinearLayout item;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
