/*
 * Binds the views of EditAddressActivity's layout to its fields and routes clicks on five views to
 * its OnClick method. The constructor looks up each id and fails if a required view is missing or
 * of the wrong type. It keeps the clickable views so unbind can later detach their listeners.
 * unbind nulls every field and listener and can run only once, because a second call throws
 * IllegalStateException.
 */
package com.valtato.materials.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;
import com.suke.widget.SwitchButton;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  /**
   * Set to null by unbind, so null marks the binding as already released.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View rlLeftView;

  private View tvRightView;

  private View addressLlView;

  private View okView;

  /**
   * positioning has no field in the activity, so this reference is the only handle unbind has to
   * it.
   */
  private View positioningView;

  public EditAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    // Clicks pass through a debouncing listener, which drops a repeat click arriving in quick
    // succession, and then go to the shared OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv is bound as a plain View, so any view type with that id is accepted.
    target.iv = Utils.findRequiredView(source, R.id.iv, "field 'iv'");
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'address_ll' and method 'OnClick'");
    target.address_ll = Utils.castView(view, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", XEditTextUtil.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", XEditTextUtil.class);
    target.mobilePhone = Utils.findRequiredViewAsType(source, R.id.mobilePhone, "field 'mobilePhone'", XEditTextUtil.class);
    target.postal = Utils.findRequiredViewAsType(source, R.id.postal, "field 'postal'", XEditTextUtil.class);
    target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailedAddress, "field 'detailedAddress'", XEditTextUtil.class);
    target.switchs = Utils.findRequiredViewAsType(source, R.id.switchs, "field 'switchs'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The positioning view is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.positioning, "method 'OnClick'");
    positioningView = view;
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
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.iv = null;
    target.tv_right = null;
    target.tv_ok = null;
    target.address_ll = null;
    target.addressText = null;
    target.name = null;
    target.mobilePhone = null;
    target.postal = null;
    target.detailedAddress = null;
    target.switchs = null;
    target.ok = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    okView.setOnClickListener(null);
    okView = null;
    positioningView.setOnClickListener(null);
    positioningView = null;

    this.target = null;
  }
}
