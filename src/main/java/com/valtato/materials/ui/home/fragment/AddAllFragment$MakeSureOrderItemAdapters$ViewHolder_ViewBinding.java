/*
 * Binds the seven views of a product row in MakeSureOrderItemAdapters to its ViewHolder fields by
 * resource id. These include the selection checkbox and the clickable container. unbind clears
 * them again.
 */
package com.valtato.materials.ui.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class AddAllFragment$MakeSureOrderItemAdapters$ViewHolder_ViewBinding<T extends AddAllFragment.MakeSureOrderItemAdapters.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * A missing id or a view of the wrong type throws, and the error names the field. The product
   * layout must hold all seven ids, with item as a LinearLayout and ivShopCartClothSel as a
   * CheckBox.
   */
  public AddAllFragment$MakeSureOrderItemAdapters$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.specifications = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specifications'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.ivShopCartClothSel = Utils.findRequiredViewAsType(source, R.id.ivShopCartClothSel, "field 'ivShopCartClothSel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so calling it again throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.name = null;
    target.specifications = null;
    target.price = null;
    target.num = null;
    target.item = null;
    target.ivShopCartClothSel = null;

    // Clearing the reference frees the holder once every field has been nulled.
    this.target = null;
  }
}
