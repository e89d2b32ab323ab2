/*
 * Binds the activity's view fields and click handlers to the inflated layout and releases them
 * again. The constructor finds each required view by id and casts it into the target's field. For
 * four clickable views it also keeps the view and installs a debouncing listener that forwards to
 * target.OnClick. unbind reverses this: it nulls the fields, removes the four listeners and drops
 * the target, so a second call throws.
 */
package com.valtato.materials.ui.home.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class BusinessDetailsActivity_ViewBinding<T extends BusinessDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared marker.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View backViewsView;

  private View collectionView;

  private View contentView;

  private View isTypeView;

  @UiThread
  public BusinessDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is missing from the layout
    // or the view has a different type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbar_view'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // Clickable views are looked up and cast in two steps, so the same view both fills the field
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.back_views, "field 'back_views' and method 'OnClick'");
    target.back_views = Utils.castView(view, R.id.back_views, "field 'back_views'", Button.class);
    backViewsView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.beanner = Utils.findRequiredViewAsType(source, R.id.beanner, "field 'beanner'", XBanner.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'OnClick'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", ImageView.class);
    collectionView = view;
    // The collection view's taps also go to OnClick; any click listener set on this view later
    // replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'OnClick'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", TextView.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.isType, "field 'isType' and method 'OnClick'");
    target.isType = Utils.castView(view, R.id.isType, "field 'isType'", ImageView.class);
    isTypeView = view;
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
    // A second unbind finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appBarLayout = null;
    target.toolbar_view = null;
    target.collapsingToolbar = null;
    target.back_views = null;
    target.mRefreshLayout = null;
    target.beanner = null;
    target.logo = null;
    target.name = null;
    target.collection = null;
    target.content = null;
    target.recyclerView = null;
    target.isType = null;

    // Each listener is removed before its stored view is dropped, so the views no longer hold
    // listeners that reference target.
    backViewsView.setOnClickListener(null);
    backViewsView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    isTypeView.setOnClickListener(null);
    isTypeView = null;

    this.target = null;
  }
}
