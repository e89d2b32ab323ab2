/*
 * Binds the cart screen's views to a CartFragment's fields and wires its click handling, then
 * undoes both on unbind. The constructor finds eleven views under the source root and stores them
 * on the target. Five of them are also kept here and given a debouncing listener that forwards to
 * target.OnClick. unbind clears the target's fields, detaches those five listeners and drops the
 * target, so it may run once per binding and a second call throws.
 */
package com.valtato.materials.ui.cart.fragment;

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

public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  /**
   * Cleared only at the end of unbind; null marks a binding that has already been released.
   */
  protected T target;

  /**
   * Held only so unbind can detach this view's listener; the four click-view fields below serve
   * the same purpose.
   */
  private View rightClickView;

  private View shoppClickView;

  private View selectAllClickView;

  private View llDeleteClickView;

  private View butDeleteClickView;

  /**
   * Each lookup uses a required-view helper, so a view that is missing from source, or is of
   * another class, stops construction with an exception naming the quoted field.
   */
  public CartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A clickable view is found once as a plain View, cast for the field, and reused for the
    // listener, so the field and the stored click view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    rightClickView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap reaches OnClick once. All five listeners pass the clicked view to that
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.cart_money = Utils.findRequiredViewAsType(source, R.id.cart_money, "field 'cart_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_shopp_moular, "field 'cart_shopp_moular' and method 'OnClick'");
    target.cart_shopp_moular = Utils.castView(view, R.id.cart_shopp_moular, "field 'cart_shopp_moular'", LinearLayout.class);
    shoppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cart_shopp_moular_tv = Utils.findRequiredViewAsType(source, R.id.cart_shopp_moular_tv, "field 'cart_shopp_moular_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'OnClick'");
    target.select_all = Utils.castView(view, R.id.select_all, "field 'select_all'", CheckBox.class);
    selectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_done = Utils.findRequiredViewAsType(source, R.id.ll_done, "field 'll_done'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'OnClick'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    llDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_delete, "field 'but_delete' and method 'OnClick'");
    target.but_delete = Utils.castView(view, R.id.but_delete, "field 'but_delete'", LinearLayout.class);
    butDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.but_delete_tv = Utils.findRequiredViewAsType(source, R.id.but_delete_tv, "field 'but_delete_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the target.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    shoppClickView.setOnClickListener(null);
    shoppClickView = null;
    selectAllClickView.setOnClickListener(null);
    selectAllClickView = null;
    llDeleteClickView.setOnClickListener(null);
    llDeleteClickView = null;
    butDeleteClickView.setOnClickListener(null);
    butDeleteClickView = null;

    this.target = null;
  }
}
