/*
 * Binds the quotation-list screen's back button, title, SmartRefreshLayout, RecyclerView and ll
 * container into a MyBjActivity, and routes back-button clicks to OnClick. unbind() nulls those
 * fields, removes the listener and the target, and throws IllegalStateException on a second call.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的报价单
 */
public class MyBjActivity_ViewBinding<T extends MyBjActivity> implements Unbinder {
  protected T target;

  private View rlLeftView;

  public MyBjActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if rl_left is missing or is not a RelativeLayout, so the activity can rely on its
    // view fields being set once binding finishes.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This view must be a SmartRefreshLayout, because the activity's initData installs its refresh
    // and load-more listeners on it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_left = null;
    target.tv_title = null;
    target.mRefreshLayout = null;
    target.recycler_view = null;
    target.ll = null;

    // Detaching the listener releases the anonymous listener's hold on target.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    this.target = null;
  }
}
