/*
 * Connects the order-confirmation layout to a MakeSureOrderActivity. The constructor looks up each
 * required view in the source hierarchy and stores it in the activity's package-visible fields.
 * Clicks on eight of these views go to the activity's single OnClick(View), which tells them apart
 * by view id. The views with listeners are also kept in private fields so unbind() can detach
 * them. unbind() is meant to run once after construction: it nulls the activity's view fields,
 * removes the listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * 确认订单
 */
public class MakeSureOrderActivity_ViewBinding<T extends MakeSureOrderActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Views that received click listeners are held so unbind() can clear those listeners; the plain
   * text and list views are reached through the target instead.
   */
  private View rlLeftView;

  private View invoiceView;

  private View receiverTypeView;

  private View projectView;

  private View okView;

  private View shippingAddressView;

  private View noAddressView;

  private View expectedDeliveryView;

  /**
   * A missing id makes findRequiredView throw an IllegalStateException whose message includes the
   * quoted description. castView and findRequiredViewAsType throw when the view has a different
   * class. A layout lacking any of these ids therefore fails during binding, not later with a null
   * field.
   */
  public MakeSureOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Every bound view
    // forwards the tapped View to the same OnClick, so the activity must branch on getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.invoice, "field 'invoice' and method 'OnClick'");
    target.invoice = Utils.castView(view, R.id.invoice, "field 'invoice'", LinearLayout.class);
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiverType, "field 'receiverType_ll' and method 'OnClick'");
    target.receiverType_ll = Utils.castView(view, R.id.receiverType, "field 'receiverType_ll'", LinearLayout.class);
    receiverTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project, "field 'project' and method 'OnClick'");
    target.project = Utils.castView(view, R.id.project, "field 'project'", LinearLayout.class);
    projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // totalAmount has no click handler, so it is looked up directly as a TextView and not kept for
    // unbind.
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shippingAddress, "field 'shippingAddress' and method 'OnClick'");
    target.shippingAddress = Utils.castView(view, R.id.shippingAddress, "field 'shippingAddress'", LinearLayout.class);
    shippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noAddress, "field 'noAddress' and method 'OnClick'");
    target.noAddress = Utils.castView(view, R.id.noAddress, "field 'noAddress'", LinearLayout.class);
    noAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.invoice_tv = Utils.findRequiredViewAsType(source, R.id.invoice_tv, "field 'invoice_tv'", TextView.class);
    target.receiverType_tv = Utils.findRequiredViewAsType(source, R.id.receiverType_tv, "field 'receiverType_tv'", TextView.class);
    target.project_tv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'project_tv'", TextView.class);
    // The names field is filled from the view whose id is name, not from an id called names.
    target.names = Utils.findRequiredViewAsType(source, R.id.name, "field 'names'", TextView.class);
    target.mobilePhone = Utils.findRequiredViewAsType(source, R.id.mobilePhone, "field 'mobilePhone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.expectedDeliveryTv = Utils.findRequiredViewAsType(source, R.id.expectedDeliveryTv, "field 'expectedDeliveryTv'", TextView.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.noteTv, "field 'noteTv'", TextView.class);
    // expectedDelivery is bound for clicks alone: the activity has no field for it, so this view
    // is held solely in expectedDeliveryView for unbind().
    view = Utils.findRequiredView(source, R.id.expectedDelivery, "method 'OnClick'");
    expectedDeliveryView = view;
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
    // Guards against a second unbind(), because target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_left = null;
    target.tv_title = null;
    target.recycler_view = null;
    target.invoice = null;
    target.receiverType_ll = null;
    target.project = null;
    target.totalAmount = null;
    target.ok = null;
    target.shippingAddress = null;
    target.noAddress = null;
    target.invoice_tv = null;
    target.receiverType_tv = null;
    target.project_tv = null;
    target.names = null;
    target.mobilePhone = null;
    target.address = null;
    target.expectedDeliveryTv = null;
    target.noteTv = null;

    // The anonymous listeners capture target, so removing them breaks the reference from these
    // views back to the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    receiverTypeView.setOnClickListener(null);
    receiverTypeView = null;
    projectView.setOnClickListener(null);
    projectView = null;
    okView.setOnClickListener(null);
    okView = null;
    shippingAddressView.setOnClickListener(null);
    shippingAddressView = null;
    noAddressView.setOnClickListener(null);
    noAddressView = null;
    expectedDeliveryView.setOnClickListener(null);
    expectedDeliveryView = null;

    this.target = null;
  }
}
