/*
 * Binds a DialogTimeAdapter row holder. The constructor finds the item container and the name text
 * inside the row view and stores them into the holder, and unbind clears both fields. unbind works
 * once; a second call throws because target is then null.
 */
package com.valtato.materials.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Binds a day row of the delivery-time dialog.
 */
public class DialogTimeAdapter$ViewHolder_ViewBinding<T extends DialogTimeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DialogTimeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in the inflated dialog_time_item row, or binding fails as soon as the
    // holder is created.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item = null;
    target.name = null;

    this.target = null;
  }
}
