/*
 * Binds the supplier form screen's views into a SupplierActivity. The constructor looks up each
 * required view in source, casts it to the field's type and stores it on the target. For five
 * clickable views it also keeps a private reference and installs a debouncing listener that
 * forwards to target.OnClick. unbind() must follow the constructor exactly once: it nulls the
 * target's view fields and detaches those five listeners so the views no longer point back at the
 * activity.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.CountdownView;
import com.valtato.materials.widget.flowlayout.TagFlowLayout;

/**
 * The type bound lets this binding serve SupplierActivity or a subclass, because it only touches
 * fields and OnClick declared there, which must be visible from this package.
 */
public class SupplierActivity_ViewBinding<T extends SupplierActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as the sign that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener set on this view; the four similar view
   * fields below serve the same purpose for their views.
   */
  private View view2131296941;

  private View view2131297110;

  private View view2131296852;

  private View view2131296783;

  private View view2131296539;

  /**
   * Each lookup throws if source lacks the id or, for typed lookups, if the view is of another
   * class, quoting the given text in the message; so the layout must contain all these ids for the
   * activity to open.
   */
  public SupplierActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that both fills a field and takes a listener is fetched once untyped and then cast,
    // so the raw View is still at hand to store for unbind().
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131296941 = view;
    // Each listener captures target, hence the final parameter, and passes the clicked view on, so
    // OnClick must branch on v.getId() to tell the five views apart. Butter Knife's debouncing
    // listener ignores clicks on any such view until a runnable posted by the first click has run,
    // so a fast double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TagFlowLayout.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplierName, "field 'supplierName'", XEditTextUtil.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", XEditTextUtil.class);
    target.supplierPhone = Utils.findRequiredViewAsType(source, R.id.supplierPhone, "field 'supplierPhone'", XEditTextUtil.class);
    target.supplierCode = Utils.findRequiredViewAsType(source, R.id.supplierCode, "field 'supplierCode'", XEditTextUtil.class);
    view = Utils.findRequiredView(source, R.id.to_obtain, "field 'to_obtain' and method 'OnClick'");
    target.to_obtain = Utils.castView(view, R.id.to_obtain, "field 'to_obtain'", CountdownView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.supplierContact = Utils.findRequiredViewAsType(source, R.id.supplierContact, "field 'supplierContact'", XEditTextUtil.class);
    target.supplierOfficeAddress = Utils.findRequiredViewAsType(source, R.id.supplierOfficeAddress, "field 'supplierOfficeAddress'", XEditTextUtil.class);
    target.supplierDetailedAddress = Utils.findRequiredViewAsType(source, R.id.supplierDetailedAddress, "field 'supplierDetailedAddress'", XEditTextUtil.class);
    target.supplierEmail = Utils.findRequiredViewAsType(source, R.id.supplierEmail, "field 'supplierEmail'", XEditTextUtil.class);
    target.supplierWeb = Utils.findRequiredViewAsType(source, R.id.supplierWeb, "field 'supplierWeb'", XEditTextUtil.class);
    target.supplierBusiness = Utils.findRequiredViewAsType(source, R.id.supplierBusiness, "field 'supplierBusiness'", XEditTextUtil.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.supplier_type = Utils.findRequiredViewAsType(source, R.id.supplier_type, "field 'supplier_type'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'OnClick'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", LinearLayout.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positioning, "field 'positioning' and method 'OnClick'");
    target.positioning = Utils.castView(view, R.id.positioning, "field 'positioning'", TextView.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local makes the null check and all the clearing below act on the
    // same reference.
    T target = this.target;
    // A second unbind() fails here instead of reaching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this point, any code in the activity that reads these fields gets null.
    target.rl_left = null;
    target.tv_title = null;
    target.tabLayout = null;
    target.supplierName = null;
    target.nickname = null;
    target.supplierPhone = null;
    target.supplierCode = null;
    target.to_obtain = null;
    target.supplierContact = null;
    target.supplierOfficeAddress = null;
    target.supplierDetailedAddress = null;
    target.supplierEmail = null;
    target.supplierWeb = null;
    target.supplierBusiness = null;
    target.recycler = null;
    target.recycler2 = null;
    target.ok = null;
    target.supplier_type = null;
    target.fl = null;
    target.ll = null;
    target.exit = null;
    target.title = null;
    target.content = null;
    target.positioning = null;
    target.pic = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds
    // target; nulling the field then leaves this object holding no view either.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;

    // Nulling target last arms the already-cleared check for any later call.
    this.target = null;
  }
}
