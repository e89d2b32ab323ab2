/*
 * Binds the back button, title and list views of the headlines layout into a MallHeadlinesActivity
 * and sends back-button clicks to its OnClick. unbind() reverses this by nulling the fields, the
 * listener and the target, and a repeated call throws IllegalStateException.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * 商城头条
 */
public class MallHeadlinesActivity_ViewBinding<T extends MallHeadlinesActivity> implements Unbinder {
  protected T target;

  private View rlLeftView;

  public MallHeadlinesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if rl_left is absent from the layout, and castView throws if that
    // view is not a RelativeLayout.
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
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_left = null;
    target.tv_title = null;
    target.recycler_view = null;

    // Clearing the listener drops the captured target reference that the back view would otherwise
    // keep.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    this.target = null;
  }
}
