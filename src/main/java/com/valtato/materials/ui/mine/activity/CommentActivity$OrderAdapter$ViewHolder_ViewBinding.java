/*
 * Binds a supply-row holder. The constructor looks up the name label and the nested list by id in
 * the row view and stores them on the holder. unbind nulls both fields and its own target, so a
 * second unbind throws IllegalStateException.
 */
package com.valtato.materials.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class CommentActivity$OrderAdapter$ViewHolder_ViewBinding<T extends CommentActivity.OrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CommentActivity$OrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.recycler_view = null;

    this.target = null;
  }
}
