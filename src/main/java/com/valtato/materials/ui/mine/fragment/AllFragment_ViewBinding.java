package com.valtato.materials.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the order list, its refresh layout and the empty view of AllFragment; the fragment has no
 * click routes of its own (each row sets its listeners in the adapter).
 */
public class AllFragment_ViewBinding<T extends AllFragment> implements Unbinder {
  protected T target;

  /**
   * Each view must exist in the layout with the given type. Otherwise creating the binding throws,
   * and the message names the field.
   */
  public AllFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error. Nulling the fields lets the fragment drop its views when its
    // view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.mRefreshLayout = null;
    target.ll = null;

    this.target = null;
  }
}
