/*
 * Wires up the views of one cart supplier row holder. The constructor looks up the name TextView
 * and the nested RecyclerView by id inside source and stores them in the target holder's fields.
 * ButterKnife's findRequiredViewAsType throws if a required view is absent. unbind sets both
 * fields and the stored target to null.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class MakeSureOrderActivity$MakeSureOrderAdapter$ViewHolder_ViewBinding<T extends MakeSureOrderActivity.MakeSureOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MakeSureOrderActivity$MakeSureOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.recycler_view = null;

    this.target = null;
  }
}
