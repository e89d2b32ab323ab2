/*
 * Binds the six views of one shipping-address row into a ViewHolder's fields, throwing if the row
 * layout lacks an id or holds another view type, and clears those fields in unbind. No click
 * listeners are attached; the adapter sets them when binding each row.
 */
package com.valtato.materials.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class ShippingAddressActivity$ShippingAddressAdapter$ViewHolder_ViewBinding<T extends ShippingAddressActivity.ShippingAddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShippingAddressActivity$ShippingAddressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.defaultStatus = Utils.findRequiredViewAsType(source, R.id.defaultStatus, "field 'defaultStatus'", TextView.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.item = null;
    target.phoneNumber = null;
    target.address = null;
    target.defaultStatus = null;
    target.editor = null;

    this.target = null;
  }
}
