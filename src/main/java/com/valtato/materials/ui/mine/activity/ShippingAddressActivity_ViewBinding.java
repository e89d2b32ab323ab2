/*
 * Binds ShippingAddressActivity's header views, add button and list into its fields and sends taps
 * on the back area and the add button to its OnClick. Both clickable views are also kept privately
 * so unbind can detach their listeners. unbind clears the fields, then the listeners, then the
 * target, and throws if called again.
 */
package com.valtato.materials.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class ShippingAddressActivity_ViewBinding<T extends ShippingAddressActivity> implements Unbinder {
  protected T target;

  private View rlLeftClickView;

  private View addClickView;

  public ShippingAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv = Utils.findRequiredView(source, R.id.iv, "field 'iv'");
    // tv_right and recycler_view get fields but no listeners; row taps are handled inside the
    // adapter.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'OnClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", LinearLayout.class);
    addClickView = view;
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
    // A second call finds the target already null and throws rather than touching the cleared
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.iv = null;
    target.tv_right = null;
    target.recycler_view = null;
    target.add = null;

    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;

    // Clearing target last is what makes the guard reject later calls.
    this.target = null;
  }
}
