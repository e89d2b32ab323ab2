/*
 * Shows orders, one row each, and every row holds a nested list of that order's products. On each
 * bind the row's choose mark is shown only in edit mode, with its picture chosen by the select
 * flag. A new inner adapter is built from the order's supply list and id. A tap on the row or on
 * the mark goes to the listener only while the order is in edit mode. The adapter reads the flags
 * but never sets them.
 */
package com.valtato.materials.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.valtato.materials.R;
import com.valtato.materials.ui.mine.bean.SalesManagementBean;

import java.util.List;

/**
 * used to: 订单统计的订单列表. One row per order with its products (SalesManagementItemAdapter);
 * in edit mode each row shows its choose mark and a tap on the row reports it to the listener.
 */
public class SalesManagementAdapter extends RecyclerView.Adapter<SalesManagementAdapter.ViewHolder> {
    /**
     * Read on every bind, so the flags on these beans decide how each row is drawn.
     */
    private List<SalesManagementBean.DataBean.OrderListBean> bean;
    private Context context;
    private OnChooseItemClickListener onChooseItemClickListener;

    public SalesManagementAdapter(Context context, List<SalesManagementBean.DataBean.OrderListBean> bean) {
        this.bean = bean;
        this.context = context;
    }

    public interface OnChooseItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnChooseItemClickListener onChooseItemClickListener) {
        this.onChooseItemClickListener = onChooseItemClickListener;
    }

    /**
     * Replaces the list without notifying; a caller that wants the rows redrawn calls
     * notifyDataSetChanged itself.
     */
    public void setList(List<SalesManagementBean.DataBean.OrderListBean> bean) {
        this.bean = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_management_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SalesManagementBean.DataBean.OrderListBean orderListBean = bean.get(position);
        // When not editing, the mark is GONE, so it takes no space and the product list fills the
        // row.
        if (orderListBean.isEditor()) {
            holder.choose.setVisibility(View.VISIBLE);
            // With select set the mark shows xz2_icon, otherwise xz_icon; a recycled holder always
            // gets one of the two.
            holder.choose.setImageResource(orderListBean.isSelect() ? R.mipmap.xz2_icon : R.mipmap.xz_icon);
        } else {
            holder.choose.setVisibility(View.GONE);
        }
        // A new layout manager and a new inner adapter are made on every bind, so a recycled
        // holder never shows the products of the order it held before.
        holder.recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The order id goes along with the products, so the inner adapter knows which order its
        // rows belong to.
        SalesManagementItemAdapter itemAdapter = new SalesManagementItemAdapter(context, orderListBean.getSupplyList(), orderListBean.getId());
        holder.recycler_view.setAdapter(itemAdapter);
        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer list.
        holder.recycler_view.setNestedScrollingEnabled(false);
        // The product rows open the order themselves, so the choose mark takes the tap too.
        View.OnClickListener chooseListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEditor is read at tap time, so outside edit mode a tap on the row does nothing
                // even though the listener is attached.
                if (orderListBean.isEditor() && onChooseItemClickListener != null) {
                    onChooseItemClickListener.onItemClick(view, position);
                }
            }
        };
        // One listener serves both views, so a tap on the row and a tap on the mark report the
        // same position.
        holder.item.setOnClickListener(chooseListener);
        holder.choose.setOnClickListener(chooseListener);
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.choose)
        ImageView choose;
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
