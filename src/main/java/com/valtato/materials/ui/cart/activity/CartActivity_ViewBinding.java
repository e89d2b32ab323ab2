/*
 * Binds CartActivity's view fields to views found under a source root and sends clicks on six
 * views to the activity's OnClick, then undoes all of it in unbind. The constructor looks up each
 * view by id and casts it to its field's type. For clickable views it also keeps the View in a
 * private field so unbind can detach the listener later. unbind is meant to run once after
 * construction, and a second call throws.
 */
package com.valtato.materials.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartActivity_ViewBinding<T extends CartActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the six clickable views only so unbind can clear their listeners. rl_left is
   * kept here even though the activity has no field for it.
   */
  private View tvRightView;

  private View cartShoppMoularView;

  private View selectAllView;

  private View llDeleteView;

  private View butDeleteView;

  private View rlLeftView;

  @UiThread
  public CartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View tv_right;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    tv_right = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(tv_right, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = tv_right;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // calling doClick.
    tv_right.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same OnClick, so the activity has to tell the source apart by
        // the view p0 it receives.
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that need no
    // click handler.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.cart_money = Utils.findRequiredViewAsType(source, R.id.cart_money, "field 'cart_money'", TextView.class);
    View cart_shopp_moular;
    cart_shopp_moular = Utils.findRequiredView(source, R.id.cart_shopp_moular, "field 'cart_shopp_moular' and method 'OnClick'");
    target.cart_shopp_moular = Utils.castView(cart_shopp_moular, R.id.cart_shopp_moular, "field 'cart_shopp_moular'", LinearLayout.class);
    cartShoppMoularView = cart_shopp_moular;
    cart_shopp_moular.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cart_shopp_moular_tv = Utils.findRequiredViewAsType(source, R.id.cart_shopp_moular_tv, "field 'cart_shopp_moular_tv'", TextView.class);
    View select_all;
    select_all = Utils.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'OnClick'");
    target.select_all = Utils.castView(select_all, R.id.select_all, "field 'select_all'", CheckBox.class);
    selectAllView = select_all;
    select_all.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_done = Utils.findRequiredViewAsType(source, R.id.ll_done, "field 'll_done'", LinearLayout.class);
    View ll_delete;
    ll_delete = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'OnClick'");
    target.ll_delete = Utils.castView(ll_delete, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    llDeleteView = ll_delete;
    ll_delete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    View but_delete;
    but_delete = Utils.findRequiredView(source, R.id.but_delete, "field 'but_delete' and method 'OnClick'");
    // but_delete is cast to LinearLayout, so the layout's but_delete must be a LinearLayout or a
    // subclass, or castView throws.
    target.but_delete = Utils.castView(but_delete, R.id.but_delete, "field 'but_delete'", LinearLayout.class);
    butDeleteView = but_delete;
    but_delete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.but_delete_tv = Utils.findRequiredViewAsType(source, R.id.but_delete_tv, "field 'but_delete_tv'", TextView.class);
    View rl_left;
    // rl_left is bound only for its click, so unbind clears its listener but nulls no target
    // field.
    rl_left = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = rl_left;
    rl_left.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields read null instead of pointing at the detached views.
    target.tv_right = null;
    target.recycler_view = null;
    target.cart_money = null;
    target.cart_shopp_moular = null;
    target.cart_shopp_moular_tv = null;
    target.select_all = null;
    target.mRefreshLayout = null;
    target.ll_done = null;
    target.ll_delete = null;
    target.but_delete = null;
    target.but_delete_tv = null;

    // Each anonymous listener holds the target, so clearing the listeners stops the views from
    // holding the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    cartShoppMoularView.setOnClickListener(null);
    cartShoppMoularView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    butDeleteView.setOnClickListener(null);
    butDeleteView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    // Clearing target last makes any later unbind call fail the guard above.
    this.target = null;
  }
}
