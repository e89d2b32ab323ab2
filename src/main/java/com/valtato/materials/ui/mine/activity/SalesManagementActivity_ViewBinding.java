/*
 * Binds the views of the sales management screen onto a SalesManagementActivity's fields and
 * routes clicks on six of them to its single OnClick handler. The constructor looks up each id in
 * the given root view and throws at once if a view is missing or has the wrong type. It keeps the
 * clickable views in private fields and attaches debouncing listeners to them. unbind must run at
 * most once after construction: it clears the activity's fields, detaches the listeners from the
 * held views and drops the target, and a second call throws.
 */
package com.valtato.materials.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesManagementActivity_ViewBinding<T extends SalesManagementActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a null value is what marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * Each private view reference keeps one clickable view so unbind can remove its listener,
   * including rl_left, which has no field on the activity.
   */
  private View tvRightClickView;

  private View startTimeClickView;

  private View endTimeClickView;

  private View okClickView;

  private View ok2ClickView;

  private View rlLeftClickView;

  public SalesManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Fetched once as a plain View so the same object can be cast into the field, kept for
    // unbinding and given a listener; the message names both uses so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap reaches OnClick once; the clicked view is forwarded so OnClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Views without a click handler are fetched and cast in one call, which throws an
    // IllegalStateException naming the field if the layout lacks the id or holds another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", LinearLayout.class);
    target.startTime_tv = Utils.findRequiredViewAsType(source, R.id.startTime_tv, "field 'startTime_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'OnClick'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", LinearLayout.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.startTime_time = Utils.findRequiredViewAsType(source, R.id.startTime_time, "field 'startTime_time'", TextView.class);
    target.startTime_img = Utils.findRequiredViewAsType(source, R.id.startTime_img, "field 'startTime_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'OnClick'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.endTime_tv = Utils.findRequiredViewAsType(source, R.id.endTime_tv, "field 'endTime_tv'", TextView.class);
    target.endTime_time = Utils.findRequiredViewAsType(source, R.id.endTime_time, "field 'endTime_time'", TextView.class);
    target.endTime_img = Utils.findRequiredViewAsType(source, R.id.endTime_img, "field 'endTime_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // ok and ok2 are separate views with identical wiring; OnClick can tell them apart only by
    // view id.
    view = Utils.findRequiredView(source, R.id.ok2, "field 'ok2' and method 'OnClick'");
    target.ok2 = Utils.castView(view, R.id.ok2, "field 'ok2'", LinearLayout.class);
    ok2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'orderAmount'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.orderCount, "field 'orderCount'", TextView.class);
    // rl_left is bound only for its click, so the activity gets no field for it and this private
    // reference is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftClickView = view;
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
    // A second call finds the target already null and throws instead of touching the cleared click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds views from the released layout.
    target.tv_title = null;
    target.tv_right = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.rl_header = null;
    target.startTime_tv = null;
    target.startTime = null;
    target.startTime_time = null;
    target.startTime_img = null;
    target.endTime = null;
    target.endTime_tv = null;
    target.endTime_time = null;
    target.endTime_img = null;
    target.ok = null;
    target.ok2 = null;
    target.orderAmount = null;
    target.orderCount = null;

    // Each anonymous listener captures the target, so removing it stops the view from keeping the
    // activity reachable.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
    ok2ClickView.setOnClickListener(null);
    ok2ClickView = null;
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;

    // Clearing target last is what makes the guard above reject any later call.
    this.target = null;
  }
}
