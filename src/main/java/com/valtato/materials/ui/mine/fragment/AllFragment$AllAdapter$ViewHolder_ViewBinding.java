/*
 * Connects the order-row view holder in AllFragment to the views of its inflated row. The
 * constructor looks up twelve ids in source and stores each one in the matching holder field, cast
 * to TextView, RecyclerView or LinearLayout. unbind sets all twelve back to null. The binding
 * keeps the holder in target between the two calls, so unbind can run only once.
 */
package com.valtato.materials.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class AllFragment$AllAdapter$ViewHolder_ViewBinding<T extends AllFragment.AllAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AllFragment$AllAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id and names the quoted field in the
    // message, so a row layout missing any of these ids fails when the holder is created rather
    // than on first use.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.CancelOrder = Utils.findRequiredViewAsType(source, R.id.CancelOrder, "field 'CancelOrder'", LinearLayout.class);
    target.the_Goods = Utils.findRequiredViewAsType(source, R.id.the_Goods, "field 'the_Goods'", LinearLayout.class);
    target.UploadReceipt = Utils.findRequiredViewAsType(source, R.id.UploadReceipt, "field 'UploadReceipt'", LinearLayout.class);
    target.review_ll = Utils.findRequiredViewAsType(source, R.id.review_ll, "field 'review_ll'", LinearLayout.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", LinearLayout.class);
    target.delivery_note = Utils.findRequiredViewAsType(source, R.id.delivery_note, "field 'delivery_note'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.status = null;
    target.num = null;
    target.totalAmount = null;
    target.recycler_view = null;
    target.item = null;
    target.CancelOrder = null;
    target.the_Goods = null;
    target.UploadReceipt = null;
    target.review_ll = null;
    target.buy = null;
    target.delivery_note = null;

    this.target = null;
  }
}
