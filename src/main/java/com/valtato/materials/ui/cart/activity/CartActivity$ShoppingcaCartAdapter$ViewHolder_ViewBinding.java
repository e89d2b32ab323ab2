/*
 * Binds the eleven views of one cart item row to the inner holder's fields and later releases
 * them. The constructor looks each one up by id in the row view and stores it on the holder.
 * unbind nulls the same eleven fields and then drops the holder, so a binding serves one bind and
 * one unbind.
 */
package com.valtato.materials.ui.cart.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class CartActivity$ShoppingcaCartAdapter$ViewHolder_ViewBinding<T extends CartActivity.ShoppingcaCartAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CartActivity$ShoppingcaCartAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the named
    // class; the quoted field name is what the error message reports.
    target.tv_item_shopcart_clothname = Utils.findRequiredViewAsType(source, R.id.tv_item_shopcart_clothname, "field 'tv_item_shopcart_clothname'", TextView.class);
    target.ivShopCartClothSel = Utils.findRequiredViewAsType(source, R.id.ivShopCartClothSel, "field 'ivShopCartClothSel'", CheckBox.class);
    target.item_ll = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'item_ll'", LinearLayout.class);
    target.item_slide = Utils.findRequiredViewAsType(source, R.id.item_slide, "field 'item_slide'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.iv_item_shopcart_cloth_pic = Utils.findRequiredViewAsType(source, R.id.iv_item_shopcart_cloth_pic, "field 'iv_item_shopcart_cloth_pic'", ImageView.class);
    target.iv_item_shopcart_cloth_minus_tv = Utils.findRequiredViewAsType(source, R.id.iv_item_shopcart_cloth_minus_tv, "field 'iv_item_shopcart_cloth_minus_tv'", TextView.class);
    target.iv_item_shopcart_cloth_minus = Utils.findRequiredViewAsType(source, R.id.iv_item_shopcart_cloth_minus, "field 'iv_item_shopcart_cloth_minus'", LinearLayout.class);
    target.et_item_shopcart_cloth_num = Utils.findRequiredViewAsType(source, R.id.et_item_shopcart_cloth_num, "field 'et_item_shopcart_cloth_num'", TextView.class);
    target.iv_item_shopcart_cloth_add = Utils.findRequiredViewAsType(source, R.id.iv_item_shopcart_cloth_add, "field 'iv_item_shopcart_cloth_add'", LinearLayout.class);
    target.specifications = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specifications'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_item_shopcart_clothname = null;
    target.ivShopCartClothSel = null;
    target.item_ll = null;
    target.item_slide = null;
    target.tv_goods_price = null;
    target.iv_item_shopcart_cloth_pic = null;
    target.iv_item_shopcart_cloth_minus_tv = null;
    target.iv_item_shopcart_cloth_minus = null;
    target.et_item_shopcart_cloth_num = null;
    target.iv_item_shopcart_cloth_add = null;
    target.specifications = null;

    // Clearing target last is what marks the binding as released for the check above.
    this.target = null;
  }
}
