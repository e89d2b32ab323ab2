/*
 * Connects a table-heading row to its layout: one TextView, name, found by id. unbind clears it
 * and can run only once.
 */
package com.valtato.materials.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Binds the single heading text of a table-heading row.
 */
public class DataAnalysisActivityV2$OrderProdcutListTitleAdapter$ViewHolder_ViewBinding<T extends DataAnalysisActivityV2.OrderProdcutListTitleAdapter.ViewHolder> implements Unbinder {
  /**
   * The heading holder, which is null after unbind.
   */
  protected T target;

  public DataAnalysisActivityV2$OrderProdcutListTitleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the heading layout has no TextView with the id name.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;

    this.target = null;
  }
}
