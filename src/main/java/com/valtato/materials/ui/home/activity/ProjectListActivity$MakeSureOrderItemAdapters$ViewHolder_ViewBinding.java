/*
 * Connects the views of one order-item row to the fields of a
 * ProjectListActivity.MakeSureOrderItemAdapters.ViewHolder, and later releases them. The
 * constructor finds each view by id under the source view and casts it to the field's type. unbind
 * nulls the same fields and then drops the target, so it can run only once for each binding.
 */
package com.valtato.materials.ui.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class ProjectListActivity$MakeSureOrderItemAdapters$ViewHolder_ViewBinding<T extends ProjectListActivity.MakeSureOrderItemAdapters.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectListActivity$MakeSureOrderItemAdapters$ViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view has another class, so the
    // row layout must hold all seven ids with matching view types.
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
    // A second unbind fails here, because the first one set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.name = null;
    target.specifications = null;
    target.price = null;
    target.num = null;
    target.item = null;
    target.ivShopCartClothSel = null;

    this.target = null;
  }
}
