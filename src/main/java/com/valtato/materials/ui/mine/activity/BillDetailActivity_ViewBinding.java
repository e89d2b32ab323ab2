/*
 * Binds BillDetailActivity's title, share, ok, pic and tv_right views by id and routes clicks on
 * share, ok and rl_left to the activity's OnClick through debouncing listeners. The constructor
 * fails if any of these ids is missing. unbind nulls the fields and detaches the three listeners,
 * and it may run only once.
 */
package com.valtato.materials.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.widget.ZoomImageView;

public class BillDetailActivity_ViewBinding<T extends BillDetailActivity> implements Unbinder {
  protected T target;

  private View shareView;

  private View okView;

  private View rlLeftView;

  public BillDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // share is both a field and a click source, so one lookup is cast for the field and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'OnClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // pic must be a ZoomImageView, or castView fails with a message naming the field.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ZoomImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // rl_left has no field on this activity; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
    // The debouncing listener passes a fast repeat tap on to OnClick only once.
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.share = null;
    target.ok = null;
    target.pic = null;
    target.tv_right = null;

    // Removing each listener drops the anonymous class that refers to the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    okView.setOnClickListener(null);
    okView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;

    this.target = null;
  }
}
