/*
 * Binds the three views of one group row's holder and releases them later: the constructor looks
 * each view up by id in the row and stores it in the holder's field, and unbind sets those fields
 * back to null.
 */
package com.valtato.materials.ui.cart.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class CartActivity$ShoppingCartAdapter$ViewHolder_ViewBinding<T extends CartActivity.ShoppingCartAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CartActivity$ShoppingCartAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or holds another view type, so the row
    // layout must contain all three.
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ivShopCartShopSel = Utils.findRequiredViewAsType(source, R.id.ivShopCartShopSel, "field 'ivShopCartShopSel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_store = null;
    target.recycler_view = null;
    target.ivShopCartShopSel = null;

    this.target = null;
  }
}
