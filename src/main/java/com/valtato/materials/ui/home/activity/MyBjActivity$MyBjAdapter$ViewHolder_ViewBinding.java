/*
 * Fills the six view fields of a MyBjAdapter.ViewHolder from one inflated list row: items as a
 * LinearLayout and the rest as TextViews. Binding throws if the row lacks an id or holds the wrong
 * view type. unbind() nulls those fields and the target and rejects a second call with
 * IllegalStateException. No listeners are attached here, because the adapter sets the row click
 * itself.
 */
package com.valtato.materials.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * list适配器
 */
public class MyBjActivity$MyBjAdapter$ViewHolder_ViewBinding<T extends MyBjActivity.MyBjAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyBjActivity$MyBjAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.no_price = Utils.findRequiredViewAsType(source, R.id.no_price, "field 'no_price'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.num = null;
    target.time = null;
    target.no_price = null;
    target.price = null;
    target.items = null;

    this.target = null;
  }
}
