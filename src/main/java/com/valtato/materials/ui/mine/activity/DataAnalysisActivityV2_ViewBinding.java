/*
 * Connects DataAnalysisActivityV2 to its layout. Twenty-eight view fields are looked up by id and
 * cast to their declared widget types. Nine views get debounced click listeners that all call the
 * activity's single OnClick, which tells them apart by id. Five of those nine (rl_left, tv_right,
 * startTime_ll2, endTime_ll2 and supplier_ll) are both fields and click targets. time_ll,
 * price_ll, classification_ll and projectid_ll are click targets only, so the binding holds the
 * only references to them. unbind undoes both halves, nulling the fields and detaching the
 * listeners, and can run once.
 */
package com.valtato.materials.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Binds DataAnalysisActivityV2's views and routes the back button, the five sort/filter headers, the
 * export button and the two date rows to its single OnClick.
 */
public class DataAnalysisActivityV2_ViewBinding<T extends DataAnalysisActivityV2> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a second unbind call throws.
   */
  protected T target;

  /**
   * Each of these nine views is kept so unbind can detach its listener. For time_ll, price_ll,
   * classification_ll and projectid_ll, these fields are the only references.
   */
  private View rlLeftClickView;

  private View timeLlClickView;

  private View priceLlClickView;

  private View classificationLlClickView;

  private View projectidLlClickView;

  private View supplierLlClickView;

  private View tvRightClickView;

  private View startTimeLl2ClickView;

  private View endTimeLl2ClickView;

  public DataAnalysisActivityV2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every id must be in the layout. Otherwise findRequiredView throws an IllegalStateException
    // whose text is built from the description string passed here.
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
    // tv_right is both a field and a click target, so the view that was found is cast for the
    // field and then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The five totals are text-only fields with no listeners, so the activity fills them but they
    // do not react to taps.
    target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
    target.total_category = Utils.findRequiredViewAsType(source, R.id.total_category, "field 'total_category'", TextView.class);
    target.total_project = Utils.findRequiredViewAsType(source, R.id.total_project, "field 'total_project'", TextView.class);
    target.total_order = Utils.findRequiredViewAsType(source, R.id.total_order, "field 'total_order'", TextView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    // The start and end date rows are clickable. The texts inside them, startTime2 and endTime2,
    // are separate fields, so the activity can update the dates without touching the rows.
    view = Utils.findRequiredView(source, R.id.startTime_ll2, "field 'startTime_ll2' and method 'OnClick'");
    target.startTime_ll2 = Utils.castView(view, R.id.startTime_ll2, "field 'startTime_ll2'", LinearLayout.class);
    startTimeLl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.startTime2 = Utils.findRequiredViewAsType(source, R.id.startTime2, "field 'startTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endTime_ll2, "field 'endTime_ll2' and method 'OnClick'");
    target.endTime_ll2 = Utils.castView(view, R.id.endTime_ll2, "field 'endTime_ll2'", LinearLayout.class);
    endTimeLl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.endTime2 = Utils.findRequiredViewAsType(source, R.id.endTime2, "field 'endTime2'", TextView.class);
    // Each of the time, price, classification, projectid and supplier headers has a label (_name)
    // and an ImageView (_bg) bound as fields, so the activity can change the label and image of
    // each header separately.
    target.time_ll_name = Utils.findRequiredViewAsType(source, R.id.time_ll_name, "field 'time_ll_name'", TextView.class);
    target.time_bg = Utils.findRequiredViewAsType(source, R.id.time_bg, "field 'time_bg'", ImageView.class);
    target.price_ll_name = Utils.findRequiredViewAsType(source, R.id.price_ll_name, "field 'price_ll_name'", TextView.class);
    target.price_bg = Utils.findRequiredViewAsType(source, R.id.price_bg, "field 'price_bg'", ImageView.class);
    target.classification_ll_name = Utils.findRequiredViewAsType(source, R.id.classification_ll_name, "field 'classification_ll_name'", TextView.class);
    target.classification_bg = Utils.findRequiredViewAsType(source, R.id.classification_bg, "field 'classification_bg'", ImageView.class);
    target.projectid_ll_name = Utils.findRequiredViewAsType(source, R.id.projectid_ll_name, "field 'projectid_ll_name'", TextView.class);
    target.projectid_bg = Utils.findRequiredViewAsType(source, R.id.projectid_bg, "field 'projectid_bg'", ImageView.class);
    // supplier_ll is the only header row bound as a field as well as a click target. The other
    // four are wired further down with only "method 'OnClick'".
    view = Utils.findRequiredView(source, R.id.supplier_ll, "field 'supplier_ll' and method 'OnClick'");
    target.supplier_ll = Utils.castView(view, R.id.supplier_ll, "field 'supplier_ll'", LinearLayout.class);
    supplierLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.supplier_ll_name = Utils.findRequiredViewAsType(source, R.id.supplier_ll_name, "field 'supplier_ll_name'", TextView.class);
    target.supplier_bg = Utils.findRequiredViewAsType(source, R.id.supplier_bg, "field 'supplier_bg'", ImageView.class);
    // The two lists and the three containers get no listeners. Their content and visibility are
    // left to the activity.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler_view2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recycler_view2'", RecyclerView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // These four header rows are never cast, so any view type works for these ids. A click on them
    // reaches OnClick just like a click on the bound rows.
    view = Utils.findRequiredView(source, R.id.time_ll, "method 'OnClick'");
    timeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_ll, "method 'OnClick'");
    priceLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.classification_ll, "method 'OnClick'");
    classificationLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.projectid_ll, "method 'OnClick'");
    projectidLlClickView = view;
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
    // Blocks a second unbind, which would otherwise fail on the click views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all twenty-eight fields so the activity no longer holds views after unbind.
    target.rl_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.total_time = null;
    target.total_category = null;
    target.total_project = null;
    target.total_order = null;
    target.total_amount = null;
    target.startTime_ll2 = null;
    target.startTime2 = null;
    target.endTime_ll2 = null;
    target.endTime2 = null;
    target.time_ll_name = null;
    target.time_bg = null;
    target.price_ll_name = null;
    target.price_bg = null;
    target.classification_ll_name = null;
    target.classification_bg = null;
    target.projectid_ll_name = null;
    target.projectid_bg = null;
    target.supplier_ll = null;
    target.supplier_ll_name = null;
    target.supplier_bg = null;
    target.recycler_view = null;
    target.recycler_view2 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll = null;

    // Listener removal uses the saved references because four of these views never had activity
    // fields, and the rest were just nulled above.
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    timeLlClickView.setOnClickListener(null);
    timeLlClickView = null;
    priceLlClickView.setOnClickListener(null);
    priceLlClickView = null;
    classificationLlClickView.setOnClickListener(null);
    classificationLlClickView = null;
    projectidLlClickView.setOnClickListener(null);
    projectidLlClickView = null;
    supplierLlClickView.setOnClickListener(null);
    supplierLlClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    startTimeLl2ClickView.setOnClickListener(null);
    startTimeLl2ClickView = null;
    endTimeLl2ClickView.setOnClickListener(null);
    endTimeLl2ClickView = null;

    // Marks the binding as cleared. This is the state the check at the top of unbind tests.
    this.target = null;
  }
}
