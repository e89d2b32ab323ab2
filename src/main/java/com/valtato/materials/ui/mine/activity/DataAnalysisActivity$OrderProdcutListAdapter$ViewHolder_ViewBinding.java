/*
 * Connects one order row of DataAnalysisActivity's table to its layout. The holder's eleven
 * TextView fields are filled from the row view, each found by an id of the same name, and unbind
 * clears all of them once. There are no click listeners, so the binding keeps only the holder.
 */
package com.valtato.materials.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Binds the cells of one order row of the statistics table, in the order of the headings.
 */
public class DataAnalysisActivity$OrderProdcutListAdapter$ViewHolder_ViewBinding<T extends DataAnalysisActivity.OrderProdcutListAdapter.ViewHolder> implements Unbinder {
  /**
   * The row holder. unbind sets this to null, so the binding cannot be used again.
   */
  protected T target;

  /**
   * Runs once for each row view created. Every id must exist in the row layout, or
   * findRequiredViewAsType throws while the row is being built.
   */
  public DataAnalysisActivity$OrderProdcutListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each cell is cast to TextView, so the row layout must use TextView or a subclass for all
    // eleven ids.
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'orderSn'", TextView.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productCategoryName = Utils.findRequiredViewAsType(source, R.id.productCategoryName, "field 'productCategoryName'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.productQuantity, "field 'productQuantity'", TextView.class);
    target.actualDeliveredQuantity = Utils.findRequiredViewAsType(source, R.id.actualDeliveredQuantity, "field 'actualDeliveredQuantity'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    // realAmount is the last cell bound.
    target.realAmount = Utils.findRequiredViewAsType(source, R.id.realAmount, "field 'realAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the cells drops the holder's references to the row's views.
    target.createTime = null;
    target.orderSn = null;
    target.supplier = null;
    target.productName = null;
    target.productCategoryName = null;
    target.projectName = null;
    target.productPrice = null;
    target.productQuantity = null;
    target.actualDeliveredQuantity = null;
    target.payType = null;
    target.realAmount = null;

    this.target = null;
  }
}
