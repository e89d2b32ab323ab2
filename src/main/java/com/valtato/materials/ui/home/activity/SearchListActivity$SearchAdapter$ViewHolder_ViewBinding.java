/*
 * Binds the seven views of one search result row to the fields of a SearchAdapter.ViewHolder, and
 * releases them again. The constructor looks up each view by id in the row view. unbind clears the
 * same fields and then its own target, so it can run only once.
 */
package com.valtato.materials.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class SearchListActivity$SearchAdapter$ViewHolder_ViewBinding<T extends SearchListActivity.SearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SearchListActivity$SearchAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks that id or holds a different view class. Both row
    // layouts the adapter inflates must therefore contain all seven ids.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.prices = Utils.findRequiredViewAsType(source, R.id.prices, "field 'prices'", TextView.class);
    target.people_buy = Utils.findRequiredViewAsType(source, R.id.people_buy, "field 'people_buy'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.supplyName = Utils.findRequiredViewAsType(source, R.id.supplyName, "field 'supplyName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.name = null;
    target.price = null;
    target.prices = null;
    target.people_buy = null;
    target.item = null;
    target.supplyName = null;

    this.target = null;
  }
}
