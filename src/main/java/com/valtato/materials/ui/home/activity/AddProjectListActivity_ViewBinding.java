/*
 * Wires AddProjectListActivity's fields to views found in the given source view and routes
 * back-button clicks to the activity's OnClick. The constructor does all the lookups. unbind
 * reverses them and can run only once, since it clears target.
 */
package com.valtato.materials.ui.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Binds AddProjectListActivity's title bar, tab strip and pager; the back button goes to OnClick.
 */
public class AddProjectListActivity_ViewBinding<T extends AddProjectListActivity> implements Unbinder {
  protected T target;

  private View rlLeftClickView;

  public AddProjectListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the layout lacks rl_left;
    // the typed lookups below behave the same way.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftClickView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.tl_tab = null;
    target.vp_content = null;

    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;

    this.target = null;
  }
}
