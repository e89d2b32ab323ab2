/*
 * Wires views of the inflated layout into fields of the target AddAllFragment and sends taps on
 * the select-all checkbox and the add view to the target's OnClick. The constructor runs once with
 * the layout's root view. unbind then nulls the four fields, detaches both listeners and clears
 * the target, so a second unbind throws IllegalStateException.
 */
package com.valtato.materials.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AddAllFragment's views; select-all and add go to OnClick.
 */
public class AddAllFragment_ViewBinding<T extends AddAllFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View selectAllClickView;

  private View addClickView;

  public AddAllFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // select_all is both a field and a click target, so the view is looked up once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'OnClick'");
    target.select_all = Utils.castView(view, R.id.select_all, "field 'select_all'", CheckBox.class);
    selectAllClickView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap reaches OnClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'OnClick'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.mRefreshLayout = null;
    target.select_all = null;
    target.ll = null;

    selectAllClickView.setOnClickListener(null);
    selectAllClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;

    this.target = null;
  }
}
