/*
 * Finds the row view's name and projectName text views and its nested recycler_view, and stores
 * them on the holder. unbind clears all three and drops the holder reference.
 */
package com.valtato.materials.ui.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class OrderDetailsActivity$AllItemAdapter$ViewHolder_ViewBinding<T extends OrderDetailsActivity.AllItemAdapter.ViewHolder>
   implements Unbinder {
 protected T target;

 @UiThread
 public OrderDetailsActivity$AllItemAdapter$ViewHolder_ViewBinding(T target, View source) {
  this.target = target;

  target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
  target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
 }

 @Override
 public void unbind() {
  T target = this.target;
  // A second unbind finds target already null and throws, so each binding can be cleared only
  // once.
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.name = null;
  target.projectName = null;
  target.recycler_view = null;
 }
}
