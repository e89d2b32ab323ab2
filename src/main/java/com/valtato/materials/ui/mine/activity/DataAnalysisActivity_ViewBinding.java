/*
 * Connects a DataAnalysisActivity to the views of its inflated layout. The constructor looks up
 * each id in source, stores the typed views into the activity's fields and routes clicks on ten
 * views to the activity's single OnClick method, which must tell them apart by view id. The click
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind undoes all of this, and it must run only once after construction, because a second call
 * throws.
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binds DataAnalysisActivity's views. The four sort headers (projectid_ll, classification_ll, time_ll,
 * price_ll) have no fields; they are looked up only to route their clicks to OnClick.
 */
public class DataAnalysisActivity_ViewBinding<T extends DataAnalysisActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the other click-view fields are kept only so unbind can remove their listeners. Each
   * anonymous listener holds the activity, so a listener left on a view would keep the activity
   * reachable from that view.
   */
  private View rlLeftClickView;

  private View endTimeLlClickView;

  private View startTimeLlClickView;

  private View endTimeLl2ClickView;

  private View startTimeLl2ClickView;

  private View tvRightClickView;

  private View projectidLlClickView;

  private View classificationLlClickView;

  private View timeLlClickView;

  private View priceLlClickView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, with the quoted
   * description in the message, when the id is absent from source or the view has another class.
   * Every id here must therefore exist in the layout with the declared type, or construction stops
   * part-way with the earlier fields already set.
   */
  public DataAnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds each view that is both a field and a click target, so the one looked-up instance gets
    // both the cast and the listener.
    View view;
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startTime_ll, "field 'startTime_ll' and method 'OnClick'");
    target.startTime_ll = Utils.castView(view, R.id.startTime_ll, "field 'startTime_ll'", LinearLayout.class);
    startTimeLlClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable post from the
    // previous click has run, and this applies across every debounced view. A quick double tap
    // therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so the activity's OnClick can branch on its id.
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime_ll, "field 'endTime_ll' and method 'OnClick'");
    target.endTime_ll = Utils.castView(view, R.id.endTime_ll, "field 'endTime_ll'", LinearLayout.class);
    endTimeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler_view2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recycler_view2'", RecyclerView.class);
    target.endTime2 = Utils.findRequiredViewAsType(source, R.id.endTime2, "field 'endTime2'", TextView.class);
    target.startTime2 = Utils.findRequiredViewAsType(source, R.id.startTime2, "field 'startTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startTime_ll2, "field 'startTime_ll2' and method 'OnClick'");
    target.startTime_ll2 = Utils.castView(view, R.id.startTime_ll2, "field 'startTime_ll2'", LinearLayout.class);
    startTimeLl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime_ll2, "field 'endTime_ll2' and method 'OnClick'");
    target.endTime_ll2 = Utils.castView(view, R.id.endTime_ll2, "field 'endTime_ll2'", LinearLayout.class);
    endTimeLl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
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
    target.classification_ll_name = Utils.findRequiredViewAsType(source, R.id.classification_ll_name, "field 'classification_ll_name'", TextView.class);
    target.projectid_ll_name = Utils.findRequiredViewAsType(source, R.id.projectid_ll_name, "field 'projectid_ll_name'", TextView.class);
    target.price_ll_name = Utils.findRequiredViewAsType(source, R.id.price_ll_name, "field 'price_ll_name'", TextView.class);
    target.time_ll_name = Utils.findRequiredViewAsType(source, R.id.time_ll_name, "field 'time_ll_name'", TextView.class);
    target.classification_bg = Utils.findRequiredViewAsType(source, R.id.classification_bg, "field 'classification_bg'", ImageView.class);
    target.projectid_bg = Utils.findRequiredViewAsType(source, R.id.projectid_bg, "field 'projectid_bg'", ImageView.class);
    target.price_bg = Utils.findRequiredViewAsType(source, R.id.price_bg, "field 'price_bg'", ImageView.class);
    target.time_bg = Utils.findRequiredViewAsType(source, R.id.time_bg, "field 'time_bg'", ImageView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    // The header has no field, but the lookup is still required, so a missing id fails
    // construction just as it does for a bound field.
    view = Utils.findRequiredView(source, R.id.projectid_ll, "method 'OnClick'");
    projectidLlClickView = view;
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
    view = Utils.findRequiredView(source, R.id.time_ll, "method 'OnClick'");
    timeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // This is the last lookup. After it all ten click views are set, and unbind relies on that
    // because it calls setOnClickListener on each of them without a null check.
    view = Utils.findRequiredView(source, R.id.price_ll, "method 'OnClick'");
    priceLlClickView = view;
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
    // Checked first, so a second unbind fails with a clear message instead of dereferencing click
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to the view tree, so any use of these
    // views after unbind throws a NullPointerException.
    target.endTime = null;
    target.startTime_ll = null;
    target.endTime_ll = null;
    target.recycler_view = null;
    target.recycler_view2 = null;
    target.endTime2 = null;
    target.startTime2 = null;
    target.startTime_ll2 = null;
    target.endTime_ll2 = null;
    target.tv_right = null;
    target.ll = null;
    target.ll2 = null;
    target.startTime = null;
    target.rl_left = null;
    target.tv_title = null;
    target.classification_ll_name = null;
    target.projectid_ll_name = null;
    target.price_ll_name = null;
    target.time_ll_name = null;
    target.classification_bg = null;
    target.projectid_bg = null;
    target.price_bg = null;
    target.time_bg = null;
    target.ll3 = null;
    target.lineChart = null;

    // Each listener is removed before its reference is dropped, because the views may outlive this
    // binding and their listeners capture the activity.
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    endTimeLlClickView.setOnClickListener(null);
    endTimeLlClickView = null;
    startTimeLlClickView.setOnClickListener(null);
    startTimeLlClickView = null;
    endTimeLl2ClickView.setOnClickListener(null);
    endTimeLl2ClickView = null;
    startTimeLl2ClickView.setOnClickListener(null);
    startTimeLl2ClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    projectidLlClickView.setOnClickListener(null);
    projectidLlClickView = null;
    classificationLlClickView.setOnClickListener(null);
    classificationLlClickView = null;
    timeLlClickView.setOnClickListener(null);
    timeLlClickView = null;
    priceLlClickView.setOnClickListener(null);
    priceLlClickView = null;

    // Cleared last, since the null check at the start of unbind depends on it.
    this.target = null;
  }
}
