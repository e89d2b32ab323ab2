/*
 * Binds views of a CategorieFragment's layout into its fields and sends clicks on three of them to
 * the fragment's OnClick. The constructor looks up each view by id and casts it, and keeps the
 * clickable views so unbind can later detach their listeners. unbind must run at most once after
 * construction: it nulls every bound field, removes the listeners and clears the target, and a
 * second call throws.
 */
package com.valtato.materials.ui.categorie.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class CategorieFragment_ViewBinding<T extends CategorieFragment> implements Unbinder {
  protected T target;

  private View searchClickView;

  private View headAddressClickView;

  private View headRrClickView;

  public CategorieFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'OnClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
    // Held so unbind can remove this listener; the target field alone would already be nulled by
    // then.
    searchClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }

    });
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.goods_ll_num = Utils.findRequiredViewAsType(source, R.id.goods_ll_num, "field 'goods_ll_num'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_address, "field 'head_address' and method 'OnClick'");
    target.head_address = Utils.castView(view, R.id.head_address, "field 'head_address'", LinearLayout.class);
    headAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }

    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    // head_rr has no field on the target, so only its click is bound and this reference is the
    // only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.head_rr, "method 'OnClick'");
    headRrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }

    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search = null;
    target.message = null;
    target.goods_ll_num = null;
    target.address = null;
    target.head_address = null;
    target.recycler_view = null;
    target.recycler = null;
    target.goods_num = null;

    // Removing each listener drops the anonymous listener's hold on target, so the view no longer
    // reaches the fragment.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    headAddressClickView.setOnClickListener(null);
    headAddressClickView = null;
    headRrClickView.setOnClickListener(null);
    headRrClickView = null;

    this.target = null;
  }
}
