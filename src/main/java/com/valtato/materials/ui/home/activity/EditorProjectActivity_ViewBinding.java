/*
 * Connects EditorProjectActivity's view fields to its layout and sends taps on six of those views
 * to its OnClick, using ButterKnife helpers. The constructor looks up each required view, casts it
 * to the field's type and, where needed, attaches a listener that calls OnClick. unbind undoes
 * this by clearing the fields and detaching the listeners, and it can run only once.
 */
package com.valtato.materials.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;

public class EditorProjectActivity_ViewBinding<T extends EditorProjectActivity> implements Unbinder {
  protected T target;

  /**
   * The numbered fields hold the clickable views so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View view2131296941;

  private View view2131296943;

  private View view2131297100;

  private View view2131296884;

  private View view2131296461;

  private View view2131296783;

  /**
   * Any required id missing from source, or a view of the wrong class, makes the lookup throw
   * here, before the activity uses the fields.
   */
  public EditorProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the description names the field and the
    // method for the error message.
    target.rl_left = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'"), R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131296941 = view;
    // The debouncing listener filters out rapid repeated taps, so a quick double tap on a button
    // triggers OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_right = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'OnClick'"), R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ok_tv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", XEditTextUtil.class);
    target.time_ll = Utils.castView(view = Utils.findRequiredView(source, R.id.time_ll, "field 'time_ll' and method 'OnClick'"), R.id.time_ll, "field 'time_ll'", LinearLayout.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.projectNature_ll = Utils.castView(view = Utils.findRequiredView(source, R.id.projectNature_ll, "field 'projectNature_ll' and method 'OnClick'"), R.id.projectNature_ll, "field 'projectNature_ll'", LinearLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.projectNature = Utils.findRequiredViewAsType(source, R.id.projectNature, "field 'projectNature'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", XEditTextUtil.class);
    target.city_ll = Utils.castView(view = Utils.findRequiredView(source, R.id.city_ll, "field 'city_ll' and method 'OnClick'"), R.id.city_ll, "field 'city_ll'", LinearLayout.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.ok = Utils.castView(view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'"), R.id.ok, "field 'ok'", LinearLayout.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.rl_right = null;
    target.tv_right = null;
    target.ok_tv = null;
    target.name = null;
    target.time_ll = null;
    target.time = null;
    target.projectNature_ll = null;
    target.projectNature = null;
    target.unit = null;
    target.city_ll = null;
    target.city = null;
    target.ok = null;

    // Removing the listeners drops their references to the activity, which the fields alone would
    // not release.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;

    this.target = null;
  }
}
