/*
 * Connects H5Activity's three view fields to the views in the given layout and forwards clicks on
 * rl_left to its OnClick method. unbind reverses this and may be called only once.
 */
package com.valtato.materials;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  private View rlLeftView;

  @UiThread
  public H5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    // A debounced listener, so rapid repeated taps are collapsed before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.web_view = null;

    // rlLeftView is kept only so that its listener can be removed here.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
