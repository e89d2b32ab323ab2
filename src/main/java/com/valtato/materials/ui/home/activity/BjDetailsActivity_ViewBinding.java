/*
 * Looks up the views of a BjDetailsActivity layout by id, stores them in the activity's fields,
 * and sends clicks on rl_left to the activity's OnClick through a debounced listener. The
 * constructor throws on the first id that is missing or of the wrong type. unbind undoes the work
 * by nulling the same fields, detaching the listener and clearing target, so each binding can be
 * unbound only once.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Binds BjDetailsActivity's views; the back button goes to OnClick.
 */
public class BjDetailsActivity_ViewBinding<T extends BjDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null here is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept apart from target.rl_left because unbind nulls that field before it detaches the click
   * listener.
   */
  private View rlLeftClickView;

  public BjDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method and is used only in the exception thrown
    // when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftClickView = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
    // being handled in the same main-thread pass, so a double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productCategoryName = Utils.findRequiredViewAsType(source, R.id.productCategoryName, "field 'productCategoryName'", TextView.class);
    target.needAmount = Utils.findRequiredViewAsType(source, R.id.needAmount, "field 'needAmount'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.projectInfo = Utils.findRequiredViewAsType(source, R.id.projectInfo, "field 'projectInfo'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.projectAddress, "field 'projectAddress'", TextView.class);
    target.projectLinkman = Utils.findRequiredViewAsType(source, R.id.projectLinkman, "field 'projectLinkman'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.productName = null;
    target.productCategoryName = null;
    target.needAmount = null;
    target.time = null;
    target.projectInfo = null;
    target.projectAddress = null;
    target.projectLinkman = null;
    target.mobile = null;
    target.note = null;
    target.recycler_view = null;
    target.ll = null;

    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;

    this.target = null;
  }
}
