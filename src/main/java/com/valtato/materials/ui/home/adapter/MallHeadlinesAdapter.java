/*
 * Binds topic beans to headline rows, each with a picture with rounded corners, a title, a
 * description and a creation time. Tapping a row opens H5Activity with that topic's id as a
 * string. The adapter's context is cast to Activity when a row is tapped, so it must be an
 * Activity and not the application context. The list is kept by reference, and a null list shows
 * no rows.
 */
package com.valtato.materials.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtato.materials.H5Activity;
import com.valtato.materials.R;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.bean.TopicBean;
import com.valtato.materials.widget.CornerTransform;

import java.util.List;

/**
 * 商城头条: one row per topic; a tap opens the topic's article.
 */
public class MallHeadlinesAdapter extends RecyclerView.Adapter<MallHeadlinesAdapter.ViewHolder> {
    private List<TopicBean.DataBean> bean;
    private Context context;

    public MallHeadlinesAdapter(Context context, List<TopicBean.DataBean> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public MallHeadlinesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_mall_headlines_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MallHeadlinesAdapter.ViewHolder holder, int position) {
        // Final, so the click handler set below captures this row's own topic.
        final TopicBean.DataBean beans = bean.get(position);
        // A new transform is made on every bind, with a radius of 4 dp that DisplayUtil converts
        // to pixels for the current screen.
        CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 4));
        transformation.setExceptCorner(false, false, false, false);
        // The same image is used as the placeholder while loading and when loading fails.
        Glide.with(context)
                .load("" + beans.getPic())
                .placeholder(R.mipmap.ic_buutton10)
                .error(R.mipmap.ic_buutton10)
                .transform(transformation)
                .into(holder.pic);
        holder.title.setText("" + beans.getTitle());
        // A null description or null time is shown as empty text, not left over from a recycled
        // row.
        holder.content.setText(beans.getDescription() == null ? "" : beans.getDescription());
        holder.time.setText(beans.getCreateTime() == null ? "" : beans.getCreateTime());
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric id is turned into a String before it is passed; the cast fails if
                // the context is not an Activity.
                H5Activity.toH5Activity((Activity) context, String.valueOf(beans.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return bean == null ? 0 : bean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        ImageView pic;
        TextView title;
        TextView content;
        TextView time;

        public ViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            pic = view.findViewById(R.id.pic);
            title = view.findViewById(R.id.title);
            content = view.findViewById(R.id.content);
            time = view.findViewById(R.id.time);
        }
    }
}
