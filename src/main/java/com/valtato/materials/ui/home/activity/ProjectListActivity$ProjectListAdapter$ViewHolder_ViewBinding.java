/*
 * Binds an order row of ProjectListAdapter: the order number, time, item count, total, nested
 * supply RecyclerView and selection checkbox are looked up by id in source and stored on the
 * holder. unbind clears those six fields and then the target, after which a further call throws.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class ProjectListActivity$ProjectListAdapter$ViewHolder_ViewBinding<T extends ProjectListActivity.ProjectListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectListActivity$ProjectListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is of another class, so the row layout
    // and these ids must match.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.OrderNumber = null;
    target.time = null;
    target.recycler_view = null;
    target.num = null;
    target.totalAmount = null;
    target.ivShopCartShopSel = null;

    // Clearing target last is what lets the null check at the top reject repeated unbinds.
    this.target = null;
  }
}
