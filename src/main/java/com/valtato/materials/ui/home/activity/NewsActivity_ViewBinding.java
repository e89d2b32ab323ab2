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
 * Binds the activity's views and sends clicks on rl_left, system_ll and order_ll to OnClick. A
 * missing id in news_activity throws.
 */
public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept in fields so that unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View view2131296941;

  private View view2131297072;

  private View view2131296798;

  public NewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.system_ll, "field 'system_ll' and method 'OnClick'");
    target.system_ll = Utils.castView(view, R.id.system_ll, "field 'system_ll'", LinearLayout.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.system_ll_num = Utils.findRequiredViewAsType(source, R.id.system_ll_num, "field 'system_ll_num'", LinearLayout.class);
    target.system_num = Utils.findRequiredViewAsType(source, R.id.system_num, "field 'system_num'", TextView.class);
    target.system = Utils.findRequiredViewAsType(source, R.id.system, "field 'system'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_ll, "field 'order_ll' and method 'OnClick'");
    target.order_ll = Utils.castView(view, R.id.order_ll, "field 'order_ll'", LinearLayout.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.order_ll_num = Utils.findRequiredViewAsType(source, R.id.order_ll_num, "field 'order_ll_num'", LinearLayout.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.recycler_view = null;
    target.system_ll = null;
    target.system_ll_num = null;
    target.system_num = null;
    target.system = null;
    target.order_ll = null;
    target.order_ll_num = null;
    target.order_num = null;
    target.order = null;

    // Listeners are removed so the views no longer keep the activity reachable after unbind.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;

    this.target = null;
  }
}
