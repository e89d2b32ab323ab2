/*
 * Binds LoginSignActivity's back view, tab strip and pager fields from a layout. Clicks on the
 * back view go to OnClick through a debouncing listener, and unbind clears the fields and that
 * listener.
 */
package com.valtato.materials.ui.login.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.widget.tablayout.SlidingTabLayout;

public class LoginSignActivity_ViewBinding<T extends LoginSignActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the activity field is nulled.
   */
  private View rlLeftView;

  public LoginSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", LinearLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The tab strip and pager get no listeners here, so unbind only nulls them.
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", SlidingTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_left = null;
    target.tl_tab = null;
    target.vp_content = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    this.target = null;
  }
}
