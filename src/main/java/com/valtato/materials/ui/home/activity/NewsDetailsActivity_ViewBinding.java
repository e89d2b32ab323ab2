/*
 * Connects NewsDetailsActivity's views to its fields and its back button to OnClick, then undoes
 * this in unbind. The constructor looks up each id in source, casts the view and writes it into
 * the target's fields; unbind clears the same fields and the listener.
 */
package com.valtato.materials.ui.home.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class NewsDetailsActivity_ViewBinding<T extends NewsDetailsActivity> implements Unbinder {
  private View rlLeftView;

  protected T target;

  public NewsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls finish only once.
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
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.web_view = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    this.target = null;
  }
}
