/*
 * Connects the supplier-row view holder to its views. The constructor finds five ids in source and
 * writes them into the holder's fields, typed as TextView, ImageView, RecyclerView or
 * LinearLayout. unbind nulls those fields and drops target, so it works only once.
 */
package com.valtato.materials.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class AllFragment$AllItemAdapter$ViewHolder_ViewBinding<T extends AllFragment.AllItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AllFragment$AllItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id makes the lookup throw at once, with the quoted field name in its message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.pic = null;
    target.recycler_view = null;
    target.item = null;
    target.projectName = null;

    this.target = null;
  }
}
