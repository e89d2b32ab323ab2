/*
 * Looks up each view of the OrderDetailsActivity order screen by id and stores it in the
 * activity's field. It wires nine clickable views to the activity's single OnClick handler through
 * debounced listeners. The constructor throws on the first id that is missing or of the wrong
 * type, leaving any fields set before that point in place. unbind always undoes the work in three
 * steps: it nulls the activity's fields, detaches the nine listeners through the views saved here,
 * and clears target so a second unbind throws.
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
 * Binds OrderDetailsActivity's views. OnClick carries no @OnClick annotation, so the buttons its
 * switch handles (back, customer service, cancel, upload receipt, receive, review, buy again,
 * delivery note, copy) are routed to it here.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; the null check there relies on it.
   */
  protected T target;

  /**
   * These nine fields keep the clickable views apart from the activity's fields, because unbind
   * nulls those before it detaches the listeners.
   */
  private View rlLeftClickView;

  private View customerServiceClickView;

  private View cancelOrderClickView;

  private View uploadReceiptClickView;

  private View theGoodsClickView;

  private View reviewClickView;

  private View buyClickView;

  private View deliveryNoteClickView;

  private View copyClickView;

  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, so each view must be saved in its click
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    // castView throws if the view found under rl_left is not a RelativeLayout;
    // findRequiredViewAsType below does the same check for views without listeners.
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftClickView = view;
    // Every listener in this constructor passes the clicked view to the same OnClick, which can
    // tell the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // tv_title through note are plain fields: each is found and checked as a TextView in one call,
    // with no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.state_name = Utils.findRequiredViewAsType(source, R.id.state_name, "field 'state_name'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // The description quotes the field name totalAmount, not the id total_amount, so a failure
    // message points at the Java field.
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.invoiceType = Utils.findRequiredViewAsType(source, R.id.invoice_type, "field 'invoiceType'", TextView.class);
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'paymentMode'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.deliverySn = Utils.findRequiredViewAsType(source, R.id.delivery_sn, "field 'deliverySn'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'OnClick'");
    // copy is the one clickable view bound as a TextView; the other clickable views are layouts.
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.supplyName = Utils.findRequiredViewAsType(source, R.id.supply_name, "field 'supplyName'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.citys = Utils.findRequiredViewAsType(source, R.id.citys, "field 'citys'", TextView.class);
    target.achieveVolume = Utils.findRequiredViewAsType(source, R.id.achieveVolume, "field 'achieveVolume'", TextView.class);
    // recycler, recycler2 and recycler3 are bound next to the LinearLayouts recycler_ll,
    // recycler_ll2 and recycler_ll3; nothing here sets their visibility or adapters.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler_ll = Utils.findRequiredViewAsType(source, R.id.recycler_ll, "field 'recycler_ll'", LinearLayout.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler_ll2 = Utils.findRequiredViewAsType(source, R.id.recycler_ll2, "field 'recycler_ll2'", LinearLayout.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    target.recycler_ll3 = Utils.findRequiredViewAsType(source, R.id.recycler_ll3, "field 'recycler_ll3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.CancelOrder, "field 'CancelOrder' and method 'OnClick'");
    // Field names here must match the activity's declarations exactly, capitals included, as in
    // CancelOrder and UploadReceipt, or this class will not compile.
    target.CancelOrder = Utils.castView(view, R.id.CancelOrder, "field 'CancelOrder'", LinearLayout.class);
    cancelOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.UploadReceipt, "field 'UploadReceipt' and method 'OnClick'");
    target.UploadReceipt = Utils.castView(view, R.id.UploadReceipt, "field 'UploadReceipt'", LinearLayout.class);
    uploadReceiptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_Goods, "field 'the_Goods' and method 'OnClick'");
    target.the_Goods = Utils.castView(view, R.id.the_Goods, "field 'the_Goods'", LinearLayout.class);
    theGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.review, "field 'review' and method 'OnClick'");
    target.review = Utils.castView(view, R.id.review, "field 'review'", LinearLayout.class);
    reviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'OnClick'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", LinearLayout.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_note, "field 'delivery_note' and method 'OnClick'");
    target.delivery_note = Utils.castView(view, R.id.delivery_note, "field 'delivery_note'", LinearLayout.class);
    deliveryNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.note_ll = Utils.findRequiredViewAsType(source, R.id.note_ll, "field 'note_ll'", LinearLayout.class);
    target.presetTime = Utils.findRequiredViewAsType(source, R.id.presetTime, "field 'presetTime'", TextView.class);
    target.deliverySn_ll = Utils.findRequiredViewAsType(source, R.id.deliverySn_ll, "field 'deliverySn_ll'", LinearLayout.class);
    // customerService is wired last although its click field is declared second; the order matters
    // only when an id is missing, since the fields bound before the failing lookup stay set.
    view = Utils.findRequiredView(source, R.id.customerService, "field 'customerService' and method 'OnClick'");
    target.customerService = Utils.castView(view, R.id.customerService, "field 'customerService'", LinearLayout.class);
    customerServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  /**
   * Must be called at most once; it leaves the activity's view fields null, so code that reads
   * them afterwards gets null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these drops the activity's references to every bound view.
    target.rl_left = null;
    target.tv_title = null;
    target.state = null;
    target.state_name = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.num = null;
    target.totalAmount = null;
    target.invoiceType = null;
    target.paymentMode = null;
    target.orderNo = null;
    target.deliverySn = null;
    target.time = null;
    target.note = null;
    target.copy = null;
    target.supplyName = null;
    target.recycler_view = null;
    target.ll3 = null;
    target.consignee = null;
    target.contact = null;
    target.citys = null;
    target.achieveVolume = null;
    target.recycler = null;
    target.recycler_ll = null;
    target.recycler2 = null;
    target.recycler_ll2 = null;
    target.recycler3 = null;
    target.recycler_ll3 = null;
    target.CancelOrder = null;
    target.UploadReceipt = null;
    target.the_Goods = null;
    target.review = null;
    target.buy = null;
    target.delivery_note = null;
    target.note_ll = null;
    target.presetTime = null;
    target.deliverySn_ll = null;
    target.customerService = null;
    target.ll = null;

    // The saved views cannot be null here, because the constructor either assigned all nine or
    // threw, so none of these calls sees null.
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    customerServiceClickView.setOnClickListener(null);
    customerServiceClickView = null;
    cancelOrderClickView.setOnClickListener(null);
    cancelOrderClickView = null;
    uploadReceiptClickView.setOnClickListener(null);
    uploadReceiptClickView = null;
    theGoodsClickView.setOnClickListener(null);
    theGoodsClickView = null;
    reviewClickView.setOnClickListener(null);
    reviewClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    deliveryNoteClickView.setOnClickListener(null);
    deliveryNoteClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;

    // Cleared last, after all listeners are gone, so the check at the top catches any later call.
    this.target = null;
  }
}
