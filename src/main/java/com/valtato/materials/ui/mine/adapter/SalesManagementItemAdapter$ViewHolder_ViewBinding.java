/*
 * Looks up the six views of a sales item row inside a given root view and stores them in the
 * matching fields of a SalesManagementItemAdapter.ViewHolder. The constructor does every lookup at
 * once, and unbind sets those fields back to null. Unbinding works only once, because the kept
 * target reference is cleared at the end and a second call throws.
 */
package com.valtato.materials.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class SalesManagementItemAdapter$ViewHolder_ViewBinding<T extends SalesManagementItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SalesManagementItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class, and the quoted field name is put in that error message.
    target.productPic = Utils.findRequiredViewAsType(source, R.id.productPic, "field 'productPic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productAttrStr = Utils.findRequiredViewAsType(source, R.id.productAttrStr, "field 'productAttrStr'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.productQuantity, "field 'productQuantity'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productPic = null;
    target.productName = null;
    target.productAttrStr = null;
    target.productPrice = null;
    target.productQuantity = null;
    target.items = null;

    this.target = null;
  }
}
