/*
 * Binds AboutUsIntroduceActivity's rl_left, tv_title and web_view by id and routes rl_left clicks
 * to the activity's OnClick through a debouncing listener. unbind clears those fields and the
 * listener and may run only once.
 */
package com.valtato.materials.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class AboutUsIntroduceActivity_ViewBinding<T extends AboutUsIntroduceActivity> implements Unbinder {
  protected T target;

  private View rlLeftView;

  public AboutUsIntroduceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if rl_left is missing; the same view is cast for the field and also given the click
    // listener.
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
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the cleared flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.web_view = null;

    // Detaching the listener stops the view from holding the activity through the anonymous class.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    this.target = null;
  }
}
