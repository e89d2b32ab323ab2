/*
 * Wires each view field of a quick-order list row holder to its view in an inflated row, and later
 * releases them. The constructor looks up all thirteen fields by resource id under the given root,
 * each through Utils.findRequiredViewAsType, which fails when a view is absent or of another type.
 * unbind then nulls the same fields and drops the holder, so the row's views are no longer
 * reachable from it. unbind must come after the constructor and can succeed only once, because a
 * second call finds target already null and throws.
 */
package com.valtato.materials.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class QuickOrderActivity$QuickOrderAdapter$ViewHolder_ViewBinding<T extends QuickOrderActivity.QuickOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The "field '...'" strings only name the field in the error raised when a lookup fails. The
   * lookups run in a fixed order, so the first missing or mistyped view throws and stops the rest.
   */
  public QuickOrderActivity$QuickOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.specifications = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specifications'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.prices = Utils.findRequiredViewAsType(source, R.id.prices, "field 'prices'", TextView.class);
    target.inventory = Utils.findRequiredViewAsType(source, R.id.inventory, "field 'inventory'", TextView.class);
    target.item_chlid_close = Utils.findRequiredViewAsType(source, R.id.item_chlid_close, "field 'item_chlid_close'", LinearLayout.class);
    target.item_chlid_num = Utils.findRequiredViewAsType(source, R.id.item_chlid_num, "field 'item_chlid_num'", TextView.class);
    target.item_chlid_add = Utils.findRequiredViewAsType(source, R.id.item_chlid_add, "field 'item_chlid_add'", LinearLayout.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", LinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.buy_now = Utils.findRequiredViewAsType(source, R.id.buy_now, "field 'buy_now'", LinearLayout.class);
    target.supplyName = Utils.findRequiredViewAsType(source, R.id.supplyName, "field 'supplyName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.name = null;
    target.specifications = null;
    target.price = null;
    target.prices = null;
    target.inventory = null;
    target.item_chlid_close = null;
    target.item_chlid_num = null;
    target.item_chlid_add = null;
    target.ok = null;
    target.item = null;
    target.buy_now = null;
    target.supplyName = null;

    // Clearing target last is what makes a second unbind call hit the null check at the top
    // instead of nulling fields again.
    this.target = null;
  }
}
