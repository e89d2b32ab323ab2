package com.valtato.materials.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Created by KnifeKit.bind in the row ViewHolder. Every id here must exist in the news_item
 * layout, or the lookup throws.
 */
public class NewsActivity$NewsAdapter$ViewHolder_ViewBinding<T extends NewsActivity.NewsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewsActivity$NewsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.goods_ll_num = Utils.findRequiredViewAsType(source, R.id.goods_ll_num, "field 'goods_ll_num'", LinearLayout.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is single-use; calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_message = null;
    target.goods_ll_num = null;
    target.tv_unread = null;
    target.tv_time = null;
    target.tv_name = null;
    target.iv_avatar = null;
    target.item = null;

    this.target = null;
  }
}
