/*
 * Binds a ClassificationAdapter.ViewHolder's name text, indicator view and item layout from its
 * item view, throwing if an id is missing or of the wrong class; unbind() nulls the three fields
 * once and throws on a second call.
 */
package com.valtato.materials.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class ClassificationAdapter$ViewHolder_ViewBinding<T extends ClassificationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ClassificationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Fetched untyped, so the layout may use any View class for this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.name = null;
    target.view = null;
    target.item = null;

    this.target = null;
  }
}
