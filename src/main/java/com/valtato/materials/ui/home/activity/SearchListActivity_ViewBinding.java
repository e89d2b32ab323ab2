/*
 * Connects SearchListActivity to its layout. The constructor looks up thirteen views by id,
 * assigns them to the activity's fields and routes taps on six of them to OnClick. Each of the six
 * clickable views is also kept here so unbind can remove its listener. unbind clears the
 * activity's fields, those listeners and then its own target, so it works only once.
 */
package com.valtato.materials.ui.home.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchListActivity_ViewBinding<T extends SearchListActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields keep the clickable views, so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View view2131296941;

  private View view2131297197;

  private View view2131296943;

  private View view2131296477;

  private View view2131296955;

  private View view2131296861;

  /**
   * A missing id or a wrong view class throws at once, so the source view must contain all
   * thirteen ids.
   */
  public SearchListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // One local is reused for each clickable view: findRequiredView fetches the view, castView
    // checks its class, and the same object is stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131296941 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one. A fast
    // double tap runs OnClick only once, rather than firing two page-1 requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'OnClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'OnClick'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", LinearLayout.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.search_type = Utils.findRequiredViewAsType(source, R.id.search_type, "field 'search_type'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.comprehensive_ll, "field 'comprehensive_ll' and method 'OnClick'");
    target.comprehensive_ll = Utils.castView(view, R.id.comprehensive_ll, "field 'comprehensive_ll'", LinearLayout.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_ll, "field 'sales_ll' and method 'OnClick'");
    target.sales_ll = Utils.castView(view, R.id.sales_ll, "field 'sales_ll'", LinearLayout.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_ll, "field 'price_ll' and method 'OnClick'");
    target.price_ll = Utils.castView(view, R.id.price_ll, "field 'price_ll'", LinearLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.comprehensive_color = Utils.findRequiredViewAsType(source, R.id.comprehensive_color, "field 'comprehensive_color'", TextView.class);
    target.sales_color = Utils.findRequiredViewAsType(source, R.id.sales_color, "field 'sales_color'", TextView.class);
    target.price_color = Utils.findRequiredViewAsType(source, R.id.price_color, "field 'price_color'", TextView.class);
    target.price_bg = Utils.findRequiredViewAsType(source, R.id.price_bg, "field 'price_bg'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.rl_left = null;
    target.tv_title = null;
    target.rl_right = null;
    target.search_type = null;
    target.comprehensive_ll = null;
    target.sales_ll = null;
    target.price_ll = null;
    target.comprehensive_color = null;
    target.sales_color = null;
    target.price_color = null;
    target.price_bg = null;
    target.recycler_view = null;

    // The listeners are removed so these views no longer hold this binding and, through it, the
    // activity.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;

    this.target = null;
  }
}
