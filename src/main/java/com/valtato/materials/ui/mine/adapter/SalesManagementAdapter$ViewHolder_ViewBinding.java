/*
 * Binds a SalesManagementAdapter order row. The constructor stores the row container, the choose
 * mark and the nested product list into the holder, and unbind nulls all three. A second unbind
 * throws because target is then null.
 */
package com.valtato.materials.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Binds an order row of the sales statistics: its choose mark and its product list.
 */
public class SalesManagementAdapter$ViewHolder_ViewBinding<T extends SalesManagementAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SalesManagementAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", ImageView.class);
    // The nested RecyclerView that SalesManagementAdapter fills with the order's products on every
    // bind.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item = null;
    target.choose = null;
    target.recycler_view = null;

    this.target = null;
  }
}
