/*
 * Fills the six view fields of a product-row holder by looking up each id in the row view, and
 * clears them again in unbind. findRequiredViewAsType throws when an id is absent or the view has
 * another type, so the row layout must contain all six ids. unbind may run once: it nulls target,
 * so a second call throws.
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

public class MyCollectionActivity$MyCollectionAdapter$ViewHolder_ViewBinding<T extends MyCollectionActivity.MyCollectionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyCollectionActivity$MyCollectionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The description string only names the field in the error raised when this lookup fails.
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
