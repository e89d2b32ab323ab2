/*
 * Wires up the five views of one rebuy item row holder. The constructor looks up the picture,
 * name, specifications, price and quantity views by id inside source and assigns each one to the
 * target holder. ButterKnife's findRequiredViewAsType throws if any required view is missing.
 * unbind sets every field and the stored target to null, and it refuses to run twice.
 */
package com.valtato.materials.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class MakeSureOrderActivity$OnceAgainItemAdapters$ViewHolder_ViewBinding<T extends MakeSureOrderActivity.OnceAgainItemAdapters.ViewHolder> implements Unbinder {
  protected T target;

  public MakeSureOrderActivity$OnceAgainItemAdapters$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.specifications = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specifications'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes unbind usable only once; after the first call the target reference is
    // gone and the method throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.name = null;
    target.specifications = null;
    target.price = null;
    target.num = null;

    this.target = null;
  }
}
