/*
 * Binds system-message entries to rows showing title, time, alert text and an unread dot. Tapping
 * a row opens NewsDetailsActivity for that message's id, and the context is cast to Activity to do
 * so. The list is kept by reference, and this adapter does not mark messages as read itself. The
 * dot only changes when the caller updates isRead in the list and rebinds.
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

import com.valtato.materials.R;
import com.valtato.materials.ui.home.activity.NewsDetailsActivity;
import com.valtato.materials.ui.home.bean.NewListBean;

import java.util.List;

/**
 * 系统消息: one row per message, with a dot while it is unread; a tap opens the message.
 */
public class NewsSystemAdapter extends RecyclerView.Adapter<NewsSystemAdapter.ViewHolder> {
    private List<NewListBean.DataBean.ListBean> bean;
    private Context context;

    public NewsSystemAdapter(Context context, List<NewListBean.DataBean.ListBean> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public NewsSystemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_system_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsSystemAdapter.ViewHolder holder, int position) {
        final NewListBean.DataBean.ListBean beans = bean.get(position);
        holder.title.setText("" + beans.getTitle());
        holder.time.setText(beans.getCreateTime() == null ? "" : beans.getCreateTime());
        holder.content.setText(beans.getAlert() == null ? "" : beans.getAlert());
        // Only isRead == 1 hides the dot; 0 or any other value shows it.
        if (beans.getIsRead() == 1) {
            // Both branches set the visibility, so a recycled row never keeps the dot state of the
            // message it showed before.
            holder.imgs.setVisibility(View.GONE);
        } else {
            holder.imgs.setVisibility(View.VISIBLE);
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is passed as a String, and the context must be an Activity.
                NewsDetailsActivity.toNewsDetailsActivity((Activity) context, String.valueOf(beans.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null before the RecyclerView first asks for the count, because
        // there is no null check here.
        return bean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        TextView title;
        TextView time;
        TextView content;
        ImageView imgs;

        public ViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            content = view.findViewById(R.id.content);
            imgs = view.findViewById(R.id.imgs);
        }
    }
}
