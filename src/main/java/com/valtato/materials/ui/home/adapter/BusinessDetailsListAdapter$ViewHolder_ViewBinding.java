/*
 * Fills a BusinessDetailsListAdapter.ViewHolder's five view fields from its item view, throwing if
 * an id is missing or of the wrong class, and unbind() nulls them again. No listeners are
 * installed here; the adapter sets the row's click handler itself each time it binds.
 */
package com.valtato.materials.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class BusinessDetailsListAdapter$ViewHolder_ViewBinding<T extends BusinessDetailsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The same five ids are looked up whichever item layout the row was inflated from, so any layout
   * bound this way must contain all of them with these types.
   */
  public BusinessDetailsListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.pic = null;
    target.name = null;
    target.price = null;
    target.buy = null;
    target.item = null;

    this.target = null;
  }
}
