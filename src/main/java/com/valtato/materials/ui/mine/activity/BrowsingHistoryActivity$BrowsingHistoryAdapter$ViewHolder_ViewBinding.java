/*
 * Binds the six views of one history row to the holder's fields by id, and clears those fields
 * again on unbind. Each view must exist in the source view with the stated type. unbind can run
 * only once, because it nulls the target and a second call throws.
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

public class BrowsingHistoryActivity$BrowsingHistoryAdapter$ViewHolder_ViewBinding<T extends BrowsingHistoryActivity.BrowsingHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BrowsingHistoryActivity$BrowsingHistoryAdapter$ViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is missing or has
    // another view type. A layout mismatch therefore fails at bind time rather than as a later
    // null.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.item_ll = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'item_ll'", LinearLayout.class);
    target.item_slide = Utils.findRequiredViewAsType(source, R.id.item_slide, "field 'item_slide'", TextView.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.img = null;
    target.price = null;
    target.item_ll = null;
    target.item_slide = null;
    // Every field set in the constructor is nulled here, so any field added there must also be
    // cleared here.
    target.choose = null;

    this.target = null;
  }
}
