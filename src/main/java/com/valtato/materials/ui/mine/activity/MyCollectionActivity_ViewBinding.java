/*
 * Connects MyCollectionActivity's seven @BindView fields to views found in source. Clicks on
 * rl_left, tv_right and cancel_collection go to the activity's single OnClick method through
 * ButterKnife's DebouncingOnClickListener, which ignores further clicks until the first has been
 * handled. The three clickable views are kept in fields so that unbind can detach their listeners
 * after clearing the activity's view fields. A missing id or a wrong view type makes a lookup
 * throw, so the layout must contain every id used here.
 */
package com.valtato.materials.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  private View rlLeftView;

  private View tvRightView;

  private View cancelCollectionView;

  public MyCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View rl_left;
    // The view is found untyped so the listener can go on it, then cast separately for the field.
    // The message names both the field and the method for lookup errors.
    rl_left = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(rl_left, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = rl_left;
    rl_left.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv is declared as a plain View, so no cast is needed.
    target.iv = Utils.findRequiredView(source, R.id.iv, "field 'iv'");
    View tv_right;
    tv_right = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(tv_right, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = tv_right;
    tv_right.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View cancel_collection;
    cancel_collection = Utils.findRequiredView(source, R.id.cancel_collection, "field 'cancel_collection' and method 'OnClick'");
    target.cancel_collection = Utils.castView(cancel_collection, R.id.cancel_collection, "field 'cancel_collection'", LinearLayout.class);
    cancelCollectionView = cancel_collection;
    cancel_collection.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.iv = null;
    target.tv_right = null;
    target.recycler_view = null;
    target.cancel_collection = null;
    target.fl = null;

    // Removing the listeners drops the anonymous listeners that hold the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    cancelCollectionView.setOnClickListener(null);
    cancelCollectionView = null;

    this.target = null;
  }
}
