/*
 * Binds the six views of a supplier row in ProjectListsAdapter to its ViewHolder fields by
 * resource id. These include the nested recycler_view that lists the supplier's products. unbind
 * clears them again.
 */
package com.valtato.materials.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class AddAllFragment$ProjectListsAdapter$ViewHolder_ViewBinding<T extends AddAllFragment.ProjectListsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws when the id is absent from source or has another widget type, so
   * the supplier layout must contain every one of these ids.
   */
  public AddAllFragment$ProjectListsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.ivShopCartShopSel = Utils.findRequiredViewAsType(source, R.id.ivShopCartShopSel, "field 'ivShopCartShopSel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.pic = null;
    target.state = null;
    target.recycler_view = null;
    target.item = null;
    target.ivShopCartShopSel = null;

    // Nulling target last is what makes the guard above reject a second unbind.
    this.target = null;
  }
}
