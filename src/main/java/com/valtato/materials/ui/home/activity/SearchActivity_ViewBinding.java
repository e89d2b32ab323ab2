/*
 * Connects a SearchActivity to its layout. The constructor finds each required view by id, casts
 * it to the field's type, and hands clicks on rl_left, search_delete and rl_right to the
 * activity's OnClick. unbind reverses this once: it clears the activity's fields, removes the
 * three listeners and drops the target.
 */
package com.valtato.materials.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * The three clicked views are held here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View rlLeftView;

  private View searchDeleteView;

  private View rlRightView;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The view with id edit is stored in head_search, so the field name and the layout id differ
    // here.
    target.head_search = Utils.findRequiredViewAsType(source, R.id.edit, "field 'head_search'", XEditTextUtil.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TagFlowLayout.class);
    target.tabLayout2 = Utils.findRequiredViewAsType(source, R.id.tabLayout2, "field 'tabLayout2'", TagFlowLayout.class);
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'search_delete' and method 'OnClick'");
    target.search_delete = Utils.castView(view, R.id.search_delete, "field 'search_delete'", ImageView.class);
    searchDeleteView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching OnClick, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'OnClick'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", LinearLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.head_search = null;
    target.tabLayout = null;
    target.tabLayout2 = null;
    target.search_ll = null;
    target.search_delete = null;
    target.rl_right = null;

    // Removing the listeners means the views no longer hold the activity through the captured
    // target.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;

    this.target = null;
  }
}
