/*
 * Shows a single order row from values that are all fixed in the constructor, with no setter to
 * change them later. A non-null product bean supplies the supplier and product names, and the
 * plain supplyName and productName strings are used only when that bean is null. The picture, spec
 * text, price and quantity always come from the constructor strings, whichever source gives the
 * names. To show another quantity or spec, the caller must build a new adapter.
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
import com.valtato.materials.ui.home.bean.GoodsDetailsBean;

/**
 * 立即购买: the single product being bought, under its supplier's name. Supplier and product name
 * come from the product bean when there is one (product page), else from the names given (quick
 * order).
 */
public class MakeSureOrderAdapters extends RecyclerView.Adapter<MakeSureOrderAdapters.ViewHolder> {
    private Context context;
    /**
     * May be null; the bind then takes the names from supplyName and productName instead.
     */
    private GoodsDetailsBean.DataBean dataBean;
    private String spDataStr;
    private String price;
    private String quantity;
    private String productPic;
    private String supplyName;
    private String productName;

    /**
     * Every argument except context may be null, but only some are checked against null when the
     * row is bound.
     */
    public MakeSureOrderAdapters(Context context, GoodsDetailsBean.DataBean dataBean, String spDataStr, String price, String quantity,
                                 String productPic, String supplyName, String productName) {
        this.context = context;
        this.dataBean = dataBean;
        this.spDataStr = spDataStr;
        this.price = price;
        this.quantity = quantity;
        this.productPic = productPic;
        this.supplyName = supplyName;
        this.productName = productName;
    }

    @Override
    public MakeSureOrderAdapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_make_sure_order_adapters_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MakeSureOrderAdapters.ViewHolder holder, int position) {
        if (dataBean != null) {
            // A bean without a supplier object gets an empty supplier label.
            holder.supplyName.setText(dataBean.getUmsSupply() == null ? "" : "" + dataBean.getUmsSupply().getName());
            holder.name.setText("" + dataBean.getProduct().getName());
        } else {
            holder.supplyName.setText(supplyName == null ? "" : supplyName);
            holder.name.setText(productName == null ? "" : productName);
        }
        // The picture always comes from productPic, even when dataBean is set; the same image is
        // used as the placeholder while loading and on failure.
        Glide.with(context)
                .load("" + productPic)
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .into(holder.pic);
        // spDataStr is shown exactly as given, as already-formatted spec text, and null gives an
        // empty line.
        holder.specifications.setText(spDataStr == null ? "" : spDataStr);
        // Price and quantity are only given prefixes, with no formatting or arithmetic: price
        // "12.50" and quantity "3" show as "¥12.50" and "x3".
        holder.price.setText("¥" + price);
        holder.num.setText("x" + quantity);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the inputs.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView supplyName;
        ImageView pic;
        TextView name;
        TextView specifications;
        TextView price;
        TextView num;

        public ViewHolder(View view) {
            super(view);
            supplyName = view.findViewById(R.id.supplyName);
            pic = view.findViewById(R.id.pic);
            name = view.findViewById(R.id.name);
            specifications = view.findViewById(R.id.specifications);
            price = view.findViewById(R.id.price);
            num = view.findViewById(R.id.num);
        }
    }
}
