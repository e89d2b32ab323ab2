/*
 * Connects ConfirmReceiptActivity to its layout. Fourteen fields are looked up by id and cast to
 * their declared types. Four of them (rl_left, ok, city_ll and positioning) also get debounced
 * click listeners that all call the activity's single OnClick. The binding keeps its own reference
 * to each of these four views so that unbind can remove their listeners after the fields have been
 * nulled. Four of the inputs use the app's XEditTextUtil type, and three RecyclerViews are bound
 * without adapters. unbind can run once, and after that the activity holds no view references.
 */
package com.valtato.materials.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;

/**
 * Binds ConfirmReceiptActivity's views and routes the four clickable ones (submit, back, address row,
 * locate) to its single OnClick, which switches on the view id.
 */
public class ConfirmReceiptActivity_ViewBinding<T extends ConfirmReceiptActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These four references exist only so unbind can detach the listeners. The matching activity
   * fields are already null by the time the listeners are removed.
   */
  private View okClickView;

  private View rlLeftClickView;

  private View cityLlClickView;

  private View positioningClickView;

  public ConfirmReceiptActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv is bound as a plain View with no cast, so any view type with this id is accepted.
    target.iv = Utils.findRequiredView(source, R.id.iv, "field 'iv'");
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
    // name, city, phone and achieveVolume are cast to XEditTextUtil. The layout must use that
    // class for these ids, or castView throws.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", XEditTextUtil.class);
    // ok is both a field and a click target, so the view that was found is cast for the field and
    // also gets the listener.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The address row city_ll is clickable. The city text inside it is a separate field, so the
    // activity can change that text without touching the row.
    view = Utils.findRequiredView(source, R.id.city_ll, "field 'city_ll' and method 'OnClick'");
    target.city_ll = Utils.castView(view, R.id.city_ll, "field 'city_ll'", LinearLayout.class);
    cityLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", XEditTextUtil.class);
    // The locate button is a TextView that is both stored as a field and sent to OnClick.
    view = Utils.findRequiredView(source, R.id.positioning, "field 'positioning' and method 'OnClick'");
    target.positioning = Utils.castView(view, R.id.positioning, "field 'positioning'", TextView.class);
    positioningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", XEditTextUtil.class);
    target.achieveVolume = Utils.findRequiredViewAsType(source, R.id.achieve_volume, "field 'achieveVolume'", XEditTextUtil.class);
    // All three recyclers are only looked up here. Their layout managers and adapters are not set
    // in this binding.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    target.units = Utils.findRequiredViewAsType(source, R.id.units, "field 'units'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Blocks a second unbind, which would otherwise fail on the listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.rl_left = null;
    target.tv_title = null;
    target.name = null;
    target.ok = null;
    target.city_ll = null;
    target.city = null;
    target.positioning = null;
    target.phone = null;
    target.achieveVolume = null;
    target.recycler = null;
    target.recycler2 = null;
    target.recycler3 = null;
    target.units = null;

    // The listeners are removed in a different order from the one they were added in. Each removal
    // stands alone, so the order has no effect.
    okClickView.setOnClickListener(null);
    okClickView = null;
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    cityLlClickView.setOnClickListener(null);
    cityLlClickView = null;
    positioningClickView.setOnClickListener(null);
    positioningClickView = null;

    this.target = null;
  }
}
