/*
 * Wires NewsSystemActivity's five view fields from its layout and sends clicks on both the back
 * button and the right-hand label to the same OnClick, which switches on the view id. unbind
 * reverses this step by step, clearing the fields and both listeners so the views stop referring
 * to the activity.
 */
package com.valtato.materials.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsSystemActivity_ViewBinding<T extends NewsSystemActivity> implements Unbinder {
  private View rlLeftView;

  private View tvRightView;

  protected T target;

  public NewsSystemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the given description when the id is missing, so a layout
    // without rl_left fails at binding time instead of later.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Debounced like rl_left: a second tap before the first is handled is dropped, so a double tap
    // does not open the confirm dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.recycler_view = null;
    target.mRefreshLayout = null;
    target.tv_right = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
