/*
 * Looks up ProjectListActivity's views by id into the activity's fields and sends taps on six of
 * them to the activity's single OnClick through debounced listeners. The constructor throws on the
 * first id that is missing or of the wrong type. unbind nulls the activity's fields, detaches the
 * six listeners through the views saved here and clears target, so a second unbind throws.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Binds ProjectListActivity's views; back, manage, select-all, add, quick order and remove go to
 * OnClick.
 */
public class ProjectListActivity_ViewBinding<T extends ProjectListActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; the null check at its top depends on that.
   */
  protected T target;

  /**
   * The six click fields hold the tapped views apart from the activity's fields, which unbind
   * nulls before it removes the listeners.
   */
  private View rlLeftClickView;

  private View rlRightClickView;

  private View selectAllClickView;

  private View addClickView;

  private View quickOrderClickView;

  private View removedFromClickView;

  public ProjectListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable lookup, so each click field is set before the
    // next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right gets no listener; of the pair, only rl_right is wired to OnClick.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'OnClick'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    rlRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // editorType and editorType2 are bound as plain LinearLayouts with no listener.
    target.editorType = Utils.findRequiredViewAsType(source, R.id.editorType, "field 'editorType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'OnClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", LinearLayout.class);
    addClickView = view;
    // Like every listener here, it passes the tapped view on, so OnClick can tell add,
    // quick_order, removedFrom and the rest apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_order, "field 'quick_order' and method 'OnClick'");
    target.quick_order = Utils.castView(view, R.id.quick_order, "field 'quick_order'", LinearLayout.class);
    quickOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.removedFrom, "field 'removedFrom' and method 'OnClick'");
    target.removedFrom = Utils.castView(view, R.id.removedFrom, "field 'removedFrom'", LinearLayout.class);
    removedFromClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.editorType2 = Utils.findRequiredViewAsType(source, R.id.editorType2, "field 'editorType2'", LinearLayout.class);
    // select_all is bound last and as a CheckBox; a tap toggles its checked state before the click
    // listener runs, so isChecked() inside OnClick already reads the new state.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'OnClick'");
    target.select_all = Utils.castView(view, R.id.select_all, "field 'select_all'", CheckBox.class);
    selectAllClickView = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the activity holds no bound views
    // afterwards.
    target.rl_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rl_right = null;
    target.orderNumber = null;
    target.amount = null;
    target.recycler_view = null;
    target.editorType = null;
    target.add = null;
    target.quick_order = null;
    target.removedFrom = null;
    target.editorType2 = null;
    target.select_all = null;

    // These saved views cannot be null here: the constructor either set all six or threw.
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    rlRightClickView.setOnClickListener(null);
    rlRightClickView = null;
    selectAllClickView.setOnClickListener(null);
    selectAllClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    quickOrderClickView.setOnClickListener(null);
    quickOrderClickView = null;
    removedFromClickView.setOnClickListener(null);
    removedFromClickView = null;

    // Cleared only after the listeners are removed, which keeps the repeat-call check at the top
    // correct.
    this.target = null;
  }
}
