/*
 * Connects the product-row view holder to its six views. The constructor finds each id in source
 * with its expected widget type and stores it in the holder. unbind clears the six fields and
 * target, so the holder no longer keeps the row's views.
 */
package com.valtato.materials.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class AllFragment$MakeSureOrderItemAdapters$ViewHolder_ViewBinding<T extends AllFragment.MakeSureOrderItemAdapters.ViewHolder> implements Unbinder {
  protected T target;

  public AllFragment$MakeSureOrderItemAdapters$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout and names the quoted field, so
    // the holder never receives a null view here.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.specifications = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specifications'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws on this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.name = null;
    target.specifications = null;
    target.price = null;
    target.num = null;
    target.item = null;

    this.target = null;
  }
}
