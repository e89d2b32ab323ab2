/*
 * Binds ForgotPasswordActivity's view fields to the views in a layout and routes clicks on the
 * back, get-code and submit views to the activity's OnClick. The constructor looks up each view by
 * id, casts it to the field's type and installs a debouncing click listener; unbind reverses all
 * of it. Create one binding per layout and call unbind once, after which the activity's view
 * fields are null.
 */
package com.valtato.materials.ui.login.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.CountdownView;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  /**
   * Null after unbind; it doubles as the already-unbound flag.
   */
  protected T target;

  /**
   * The clickable views are kept here as well, so unbind can detach their listeners after the
   * activity fields are cleared.
   */
  private View rlLeftView;

  private View toObtainView;

  private View okView;

  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the id, and the description string
    // goes into its error.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", LinearLayout.class);
    rlLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mobile_phone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobile_phone'", XEditTextUtil.class);
    target.Verification_code = Utils.findRequiredViewAsType(source, R.id.Verification_code, "field 'Verification_code'", XEditTextUtil.class);
    view = Utils.findRequiredView(source, R.id.to_obtain, "field 'to_obtain' and method 'OnClick'");
    target.to_obtain = Utils.castView(view, R.id.to_obtain, "field 'to_obtain'", CountdownView.class);
    toObtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", XEditTextUtil.class);
    target.password_ok = Utils.findRequiredViewAsType(source, R.id.password_ok, "field 'password_ok'", XEditTextUtil.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
    okView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_left = null;
    target.mobile_phone = null;
    target.Verification_code = null;
    target.to_obtain = null;
    target.password = null;
    target.password_ok = null;
    target.ok = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    toObtainView.setOnClickListener(null);
    toObtainView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
