/*
 * Binds the six views of an order row in AllAdapter to the fields of its ViewHolder by resource
 * id, and clears them again on unbind.
 */
package com.valtato.materials.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class AddAllFragment$AllAdapter$ViewHolder_ViewBinding<T extends AddAllFragment.AllAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if source has no view with that id or the view has a different type, and
   * the quoted field name appears in that error. The row layout must therefore contain all six ids
   * with matching widget types.
   */
  public AddAllFragment$AllAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.OrderNumber = Utils.findRequiredViewAsType(source, R.id.OrderNumber, "field 'OrderNumber'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.ivShopCartShopSel = Utils.findRequiredViewAsType(source, R.id.ivShopCartShopSel, "field 'ivShopCartShopSel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.OrderNumber = null;
    target.time = null;
    target.recycler_view = null;
    target.num = null;
    target.totalAmount = null;
    target.ivShopCartShopSel = null;

    // Dropping the holder reference lets the holder and its views be collected after unbinding.
    this.target = null;
  }
}
