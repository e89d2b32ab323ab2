/*
 * Binds the review screen's views. It assigns the back button, title, icon view and product list
 * to the activity's fields, and routes back-button clicks to OnClick through a debouncing listener
 * that filters rapid repeat taps. The back view is also kept in rlLeftView so unbind can detach
 * that listener after nulling the fields. A second unbind throws because target is already null.
 */
package com.valtato.materials.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  private View rlLeftView;

  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // iv is bound as a plain View, so a view of any type with this id works; initData only hides
    // it.
    target.iv = Utils.findRequiredView(source, R.id.iv, "field 'iv'");
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.iv = null;
    target.recycler_view = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    this.target = null;
  }
}
