/*
 * Binds UserBindingActivity's title, phone, code and countdown fields from a layout. Clicks on the
 * countdown, back and submit views go to OnClick through debouncing listeners. Only the countdown
 * view is both stored in a field and given a listener; the back and submit views get listeners but
 * no activity field. unbind clears the four fields and all three listeners, and throws if called a
 * second time.
 */
package com.valtato.materials.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.CountdownView;

public class UserBindingActivity_ViewBinding<T extends UserBindingActivity> implements Unbinder {
  protected T target;

  private View toObtainView;

  private View rlLeftView;

  private View okView;

  public UserBindingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    // The description names only the method, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'OnClick'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.mobile_phone = null;
    target.Verification_code = null;
    target.to_obtain = null;

    // Listeners are removed through the views saved here, because the back and submit views were
    // never stored in the activity.
    toObtainView.setOnClickListener(null);
    toObtainView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
