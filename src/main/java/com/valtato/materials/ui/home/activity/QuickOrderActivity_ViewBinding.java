/*
 * Wires a QuickOrderActivity to its layout. The constructor looks up each required view under the
 * given root by id and stores typed references in the activity's fields. It also attaches click
 * handlers that all forward to the activity's single OnClick method. Six clicked views are kept
 * here so that unbind can later detach their listeners, then clear the activity's fields and this
 * binding's reference to it. The constructor must run before the activity touches any bound field,
 * and unbind may be called only once.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuickOrderActivity_ViewBinding<T extends QuickOrderActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Views with click listeners are remembered here as well as in the target, because unbind must
   * remove their listeners. Three of them (comprehensive_ll, sales_ll, price_ll) have no field in
   * the activity at all.
   */
  private View rlLeftView;

  private View carView;

  private View rlRightView;

  private View comprehensiveLlView;

  private View salesLlView;

  private View priceLlView;

  public QuickOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the layout lacks
    // the id. A layout change that drops rl_left therefore breaks binding as soon as the screen is
    // built.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    // Every click listener here calls the same target.OnClick with the clicked view, so that
    // method must tell the six sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.comprehensive_color = Utils.findRequiredViewAsType(source, R.id.comprehensive_color, "field 'comprehensive_color'", TextView.class);
    target.sales_color = Utils.findRequiredViewAsType(source, R.id.sales_color, "field 'sales_color'", TextView.class);
    target.price_color = Utils.findRequiredViewAsType(source, R.id.price_color, "field 'price_color'", TextView.class);
    target.price_bg = Utils.findRequiredViewAsType(source, R.id.price_bg, "field 'price_bg'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'OnClick'");
    target.car = Utils.castView(view, R.id.car, "field 'car'", RelativeLayout.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", XEditTextUtil.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'OnClick'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", LinearLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    // comprehensive_ll, sales_ll and price_ll are bound only for clicks, with no activity field,
    // and their clicks also go to OnClick.
    view = Utils.findRequiredView(source, R.id.comprehensive_ll, "method 'OnClick'");
    comprehensiveLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_ll, "method 'OnClick'");
    salesLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_ll, "method 'OnClick'");
    priceLlView = view;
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
    // A null target means unbind already ran, so a second call throws before it reaches the
    // listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to the view tree once the binding is
    // released.
    target.rl_left = null;
    target.recycler_view = null;
    target.comprehensive_color = null;
    target.sales_color = null;
    target.price_color = null;
    target.price_bg = null;
    target.mRefreshLayout = null;
    target.car = null;
    target.ll_num = null;
    target.num = null;
    target.edit = null;
    target.ll = null;
    target.rl_right = null;
    target.typeName = null;

    // Each listener captures target, so removing it stops a later click from reaching an unbound
    // activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    carView.setOnClickListener(null);
    carView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    comprehensiveLlView.setOnClickListener(null);
    comprehensiveLlView = null;
    salesLlView.setOnClickListener(null);
    salesLlView = null;
    priceLlView.setOnClickListener(null);
    priceLlView = null;

    this.target = null;
  }
}
