/*
 * Wires the activity's title-bar views and list to its fields, and routes taps on the back area
 * and the right-hand text to the activity's OnClick. The two clickable views are kept in fields so
 * unbind can detach their listeners. unbind nulls every field and can run only once.
 */
package com.valtato.materials.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class BrowsingHistoryActivity_ViewBinding<T extends BrowsingHistoryActivity> implements Unbinder {
  protected T target;

  private View viewRlLeft;

  private View viewTvRight;

  public BrowsingHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    viewRlLeft = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so OnClick is not run
    // for every one of a rapid burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv is fetched as a plain View with no type cast, matching its field type.
    target.iv = Utils.findRequiredView(source, R.id.iv, "field 'iv'");
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.iv = null;
    target.tv_right = null;
    target.recycler_view = null;

    // Listeners are removed before the saved views are dropped, so the views stop holding a
    // reference back to the activity through them.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    // Nulling the target last makes any later unbind call throw.
    this.target = null;
  }
}
