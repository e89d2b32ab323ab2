/*
 * Lists goods in a RecyclerView. The type given at construction picks both the item layout and the
 * corner setting for the picture. onBindViewHolder loads each picture through Glide with an 8dp
 * corner transform, puts an inline icon before the name when supplyType is 0, writes price and
 * sales, and opens the goods details screen on tap. The adapter keeps the caller's list reference
 * and reads it by position, so changes to that list show only after the usual notify calls.
 */
package com.valtato.materials.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valtato.materials.R;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.activity.GoodsDetailsActivityV2;
import com.valtato.materials.ui.home.bean.BusinessDetailsListBean;
import com.valtato.materials.widget.CornerTransform;
import com.valtato.materials.widget.VerticalImageSpan;

import java.util.List;

public class BusinessDetailsListAdapter extends RecyclerView.Adapter<BusinessDetailsListAdapter.ViewHolder> {
    private List<BusinessDetailsListBean.DataBean.ListBean> bean;
    private Context context;
    /**
     * Fixed per adapter: 0 selects business_details_list_item and its corner setting, and any
     * other value selects the second layout; the constructor always overwrites the -1 initializer.
     */
    private int type = -1;

    public BusinessDetailsListAdapter(Context context, List<BusinessDetailsListBean.DataBean.ListBean> bean, int type) {
        this.bean = bean;
        this.context = context;
        this.type = type;
    }

    @Override
    public BusinessDetailsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is ignored, so every row of one adapter uses the same layout.
        if (type == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.business_details_list_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.business_details_list_item2, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BusinessDetailsListAdapter.ViewHolder holder, int position) {
        final BusinessDetailsListBean.DataBean.ListBean beans = bean.get(position);
        if (type == 0) {
            // A new transform is built on each bind, with its radius being 8dp converted to pixels
            // by DisplayUtil.dip2px.
            CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8.0F));
            // Type 0 passes false for all four corners. The Glide chain after this skips the
            // memory cache, so each bind decodes the image again, and ic_buutton10 shows while
            // loading and if the load fails.
            transformation.setExceptCorner(false, false, false, false);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(beans.getPic())
                    .skipMemoryCache(true))
                    .placeholder(R.mipmap.ic_buutton10))
                    .error(R.mipmap.ic_buutton10))
                    .transform(transformation))
                    .into(holder.pic);
        } else {
            CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8.0F));
            // Other types pass true for the last two corners; the rest of the load matches the
            // type-0 branch.
            transformation.setExceptCorner(false, false, true, true);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(beans.getPic())
                    .skipMemoryCache(true))
                    .placeholder(R.mipmap.ic_buutton10))
                    .error(R.mipmap.ic_buutton10))
                    .transform(transformation))
                    .into(holder.pic);
        }

        // With supplyType 0 the name gets a leading space for the icon span to cover, e.g. name
        // "Tile" becomes " Tile" and the icon replaces index 0; any other supplyType shows the
        // name as plain text.
        if (beans.getSupplyType() == 0) {
            SpannableString ss = new SpannableString(" " + beans.getName());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_button3);
            // An ImageSpan sizes and draws its drawable by the drawable's bounds, so bounds are
            // set here to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //用这个drawable 对象代替开头的空格
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            //包括0,但是不包括1
            ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(ss);
        }else {
            // Concatenating with "" turns a null name into the text "null" rather than passing
            // null to setText.
            holder.name.setText("" + beans.getName());
        }
        // Values are shown as returned, e.g. price 12.5 and sale 3 give "￥12.5" and "3人已买".
        holder.price.setText("￥" + beans.getPrice());
        holder.buy.setText(beans.getSale() + "人已买");
        // The listener captures beans, so a tap opens the item bound at that moment, passing its
        // id as a string. context must be an Activity, or the cast throws ClassCastException on
        // tap.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsDetailsActivityV2.toGoodsDetailsActivity((Activity) context,beans.getId()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null.
        return bean.size();
    }

    /**
     * Fields are package-private so the matching view binding can fill them; the constructor hands
     * the item view to KnifeKit.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;
        TextView price;
        TextView buy;
        LinearLayout item;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
