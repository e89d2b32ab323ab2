/*
 * Binds the order items of one supplier block to read-only rows showing picture, name, spec text,
 * unit price and quantity. It has no click handling and keeps the caller's list by reference. A
 * null list gives zero rows, so an empty block shows nothing.
 */
package com.valtato.materials.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.util.StringUtil;

import java.util.List;

/**
 * The products of one supplier within an order: picture, name, spec, price and quantity.
 */
public class ProjectListItemAdapter extends RecyclerView.Adapter<ProjectListItemAdapter.ViewHolder> {
    private List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean;
    private Context context;

    public ProjectListItemAdapter(Context context, List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public ProjectListItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_project_list_item_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectListItemAdapter.ViewHolder holder, int position) {
        OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean beans = bean.get(position);
        // The same image is used as the placeholder while loading and when the picture fails to
        // load.
        Glide.with(context)
                .load("" + beans.getProductPic())
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .into(holder.pic);
        holder.name.setText("" + beans.getProductName());
        // A null attribute string is shown as an empty spec line.
        holder.specifications.setText(beans.getProductAttrStr() == null ? "" : beans.getProductAttrStr());
        // The price is shown as the bean returns it, with only a "¥" prefix and no rounding.
        holder.price.setText("¥" + beans.getProductPrice());
        // The quantity is first passed through StringUtil.numTrim, and the result is then shown
        // after an "x".
        holder.num.setText("x" + StringUtil.numTrim(beans.getProductQuantity()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return bean == null ? 0 : bean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;
        TextView specifications;
        TextView price;
        TextView num;

        public ViewHolder(View view) {
            super(view);
            pic = view.findViewById(R.id.pic);
            name = view.findViewById(R.id.name);
            specifications = view.findViewById(R.id.specifications);
            price = view.findViewById(R.id.price);
            num = view.findViewById(R.id.num);
        }
    }
}
