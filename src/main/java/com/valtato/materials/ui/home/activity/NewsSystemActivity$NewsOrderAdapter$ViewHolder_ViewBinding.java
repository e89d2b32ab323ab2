/*
 * Fills the six view fields of a NewsOrderAdapter.ViewHolder from one inflated row and clears them
 * again in unbind. Each lookup throws if the row layout lacks that id or the view there has a
 * different type.
 */
package com.valtato.materials.ui.home.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class NewsSystemActivity$NewsOrderAdapter$ViewHolder_ViewBinding<T extends NewsSystemActivity.NewsOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewsSystemActivity$NewsOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    // No listeners are set here; the row's click handler is attached in onBindViewHolder instead.
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is single-use: calling it again after target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.time = null;
    target.content = null;
    target.pic = null;
    target.item = null;
    target.imgs = null;

    this.target = null;
  }
}
