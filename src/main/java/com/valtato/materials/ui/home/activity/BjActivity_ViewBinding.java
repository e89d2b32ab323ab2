/*
 * Connects BjActivity's fields to views found by id under a root view. Missing views fail at bind
 * time through ButterKnife's required-view helpers. Five views (back, start date, end date, submit
 * and category) forward clicks to the activity's OnClick through debouncing listeners. unbind
 * reverses this by nulling the activity's fields and detaching each listener, and may run only
 * once.
 */
package com.valtato.materials.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;

public class BjActivity_ViewBinding<T extends BjActivity> implements Unbinder {
  /**
   * The target is kept so that unbind can null the same activity's fields; it becomes null once
   * unbind finishes.
   */
  protected T target;

  /**
   * The back view is kept only so unbind can detach its listener; the four fields below do the
   * same for start date, end date, submit and category.
   */
  private View view2131296941;

  private View view2131297036;

  private View view2131296525;

  private View view2131296783;

  private View view2131296425;

  public BjActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and the description text appears in
    // the error if the view is absent or of the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131296941 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to OnClick, which then
    // dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.categoryTv, "field 'categoryTv'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", XEditTextUtil.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", XEditTextUtil.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", XEditTextUtil.class);
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'OnClick'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'OnClick'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", XEditTextUtil.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", XEditTextUtil.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", XEditTextUtil.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", XEditTextUtil.class);
    // Submit and category have no activity field; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ok, "method 'OnClick'");
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category, "method 'OnClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.categoryTv = null;
    target.productName = null;
    target.projectName = null;
    target.address = null;
    target.startTime = null;
    target.endTime = null;
    target.number = null;
    target.note = null;
    target.name = null;
    target.phone = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;

    this.target = null;
  }
}
