/*
 * Fills the six view fields of a shop-row holder from the row view and clears them in unbind. The
 * ids match the product-row holder's, because both adapters inflate the same row layout. A missing
 * id or a view of the wrong type makes the lookup throw. A second unbind throws because target is
 * already null.
 */
package com.valtato.materials.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class MyCollectionActivity$MyCollectionShopAdapter$ViewHolder_ViewBinding<T extends MyCollectionActivity.MyCollectionShopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyCollectionActivity$MyCollectionShopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.item_ll = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'item_ll'", LinearLayout.class);
    target.item_slide = Utils.findRequiredViewAsType(source, R.id.item_slide, "field 'item_slide'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", CheckBox.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target is the marker of a completed unbind, so the holder cannot be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.item_ll = null;
    target.item_slide = null;
    target.price = null;
    target.choose = null;
    target.img = null;

    this.target = null;
  }
}
