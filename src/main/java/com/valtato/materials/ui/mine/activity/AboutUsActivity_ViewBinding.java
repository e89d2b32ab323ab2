/*
 * Binds AboutUsActivity's views by id from a source view and sends clicks on rl_left, introduce
 * and terms to the activity's OnClick through debouncing listeners. The constructor fails if any
 * of these views is missing. unbind nulls the activity's fields, detaches the three listeners and
 * may run only once.
 */
package com.valtato.materials.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings are already cleared.
   */
  protected T target;

  private View rlLeftView;

  private View introduceView;

  private View termsView;

  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    // A debouncing listener drops a rapid repeat tap, so a double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv = Utils.findRequiredView(source, R.id.iv, "field 'iv'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // introduce and terms have no field on the activity; the views are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.introduce, "method 'OnClick'");
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms, "method 'OnClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.iv = null;
    target.logo = null;
    target.version = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    termsView.setOnClickListener(null);
    termsView = null;

    this.target = null;
  }
}
