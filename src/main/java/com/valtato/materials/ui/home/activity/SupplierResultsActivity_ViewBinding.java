/*
 * Binds SupplierResultsActivity's back layout and title text from the source hierarchy, and sends
 * back-layout clicks to the activity's OnClick through a debouncing listener that drops rapid
 * repeat taps. unbind() undoes this once, nulling both fields and detaching the listener.
 */
package com.valtato.materials.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class SupplierResultsActivity_ViewBinding<T extends SupplierResultsActivity> implements Unbinder {
  protected T target;

  private View view2131296941;

  /**
   * Both lookups throw if source lacks the id or the view has another class, so the inflated
   * layout must hold rl_left as a RelativeLayout and tv_title as a TextView.
   */
  public SupplierResultsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_left = null;
    target.tv_title = null;

    view2131296941.setOnClickListener(null);
    view2131296941 = null;

    this.target = null;
  }
}
