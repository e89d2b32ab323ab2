/*
 * Binds SetUpActivity's header, phone label and menu rows to its fields and wires six clickable
 * views to its OnClick handler. The constructor resolves every id in the given root view and
 * throws if one is missing or has the wrong type. Clickable views are also held privately so
 * unbind can take their listeners off. unbind clears the activity fields, removes the listeners
 * and nulls the target, after which any further call throws.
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

public class SetUpActivity_ViewBinding<T extends SetUpActivity> implements Unbinder {
  /**
   * Set to null by unbind; the guard there relies on that.
   */
  protected T target;

  private View rlLeftClickView;

  private View exitClickView;

  private View personalInformationClickView;

  private View changePasswordClickView;

  private View userAgreementClickView;

  private View privacyAgreementClickView;

  public SetUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and used three ways: cast into the field, stored for unbinding and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftClickView = view;
    // Each debouncing listener passes the tapped view to OnClick, which dispatches on its id;
    // repeat taps before the first is handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv is declared as a plain View on the activity, so no cast is needed.
    target.iv = Utils.findRequiredView(source, R.id.iv, "field 'iv'");
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'OnClick'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", LinearLayout.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalInformation, "field 'personalInformation' and method 'OnClick'");
    target.personalInformation = Utils.castView(view, R.id.personalInformation, "field 'personalInformation'", LinearLayout.class);
    personalInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword, "field 'changePassword' and method 'OnClick'");
    target.changePassword = Utils.castView(view, R.id.changePassword, "field 'changePassword'", LinearLayout.class);
    changePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The two agreement rows have no activity fields; these private references are the only ones
    // kept, and exist so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'OnClick'");
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement, "method 'OnClick'");
    privacyAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.iv = null;
    target.exit = null;
    target.phone = null;
    target.personalInformation = null;
    target.changePassword = null;

    // Removing each listener releases the anonymous class that captures target, so the views no
    // longer refer to the activity.
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    personalInformationClickView.setOnClickListener(null);
    personalInformationClickView = null;
    changePasswordClickView.setOnClickListener(null);
    changePasswordClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    privacyAgreementClickView.setOnClickListener(null);
    privacyAgreementClickView = null;

    // Nulling target last arms the guard against repeated calls.
    this.target = null;
  }
}
