/*
 * Feeds a RecyclerView with one row per supply entry of a sales order, inflating all_list_item and
 * filling it from the first order item of each entry. Glide loads that item's picture, and the
 * price text prefers the last price over the base price. The list, context and a single order id
 * are fixed at construction. Every row's tap opens order details for that same id, which requires
 * the context to be an Activity.
 */
package com.valtato.materials.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.activity.OrderDetailsActivity;
import com.valtato.materials.ui.mine.bean.SalesManagementBean;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.widget.CornerTransform;

import java.util.List;

/**
 * used to: 全部的适配器
 */
public class SalesManagementItemAdapter extends RecyclerView.Adapter<SalesManagementItemAdapter.ViewHolder> {
    /**
     * Read by position in onBindViewHolder and sized by getItemCount; the adapter keeps the
     * reference it was given.
     */
    private List<SalesManagementBean.DataBean.OrderListBean.SupplyListBean> bean;
    private Context context;
    /**
     * One order id shared by all rows; it is sent as a string to the details screen on any row
     * tap.
     */
    private long id;


    public SalesManagementItemAdapter(Context context, List<SalesManagementBean.DataBean.OrderListBean.SupplyListBean> bean, long id) {
        this.bean = bean;
        this.context = context;
        this.id = id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SalesManagementBean.DataBean.OrderListBean.SupplyListBean bean = this.bean.get(position);
        // The radius passed to CornerTransform is 8 run through DisplayUtil.dip2px with this
        // context.
        CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
        //设置部分圆角角为无圆角
        transformation.setExceptCorner(false, false, false, false);
        // Each supply entry must hold at least one order item, since only index 0 is read here and
        // below; prepending "" turns a null value into the text "null".
        Glide.with(context).load("" + bean.getOrderItemList().get(0).getProductPic())
                .skipMemoryCache(true).placeholder(R.mipmap.ic_buutton9).error(R.mipmap.ic_buutton9).transform(transformation).into(holder.productPic);
        holder.productName.setText("" + bean.getOrderItemList().get(0).getProductName());
        // Joins attribute and unit with a slash, e.g. attribute "10mm" and unit "m" show "10mm/m".
        holder.productAttrStr.setText(bean.getOrderItemList().get(0).getProductAttrStr() + "/" + bean.getOrderItemList().get(0).getProductUnit());
        // With last price empty the base price shows, e.g. last price "" and price 25 give ￥25,
        // while last price 20 gives ￥20.
        if (StringUtil.isEmpty(bean.getOrderItemList().get(0).getProductLastPrice())) {
            holder.productPrice.setText("￥" + bean.getOrderItemList().get(0).getProductPrice());
        } else {
            holder.productPrice.setText("￥" + bean.getOrderItemList().get(0).getProductLastPrice());
        }
        holder.productQuantity.setText("x" + bean.getOrderItemList().get(0).getProductQuantity());
        holder.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not an Activity.
                OrderDetailsActivity.toOrderDetailsActivity(((Activity) context), String.valueOf(id), 0);

            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productPic)
        ImageView productPic;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productAttrStr)
        TextView productAttrStr;
        @BindView(R.id.productPrice)
        TextView productPrice;
        @BindView(R.id.productQuantity)
        TextView productQuantity;
        @BindView(R.id.items)
        LinearLayout items;


        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
