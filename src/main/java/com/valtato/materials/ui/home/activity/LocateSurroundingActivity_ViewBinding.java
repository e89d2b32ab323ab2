/*
 * Binds the activity's views by id into its fields and sends clicks on head_address and rl_left to
 * OnClick through debouncing listeners. unbind later clears those fields and detaches both
 * listeners, and it may run only once.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;

public class LocateSurroundingActivity_ViewBinding<T extends LocateSurroundingActivity> implements Unbinder {
  protected T target;
  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296571;
  private View view2131296941;

  public LocateSurroundingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or has the wrong type, and the quoted text names
    // the field in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_search = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerView_search'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", XEditTextUtil.class);
    // head_address is looked up once as a plain view, so the same view both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.head_address, "field 'head_address' and method 'OnClick'");
    target.head_address = Utils.castView(view, R.id.head_address, "field 'head_address'", LinearLayout.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // rl_left has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    view2131296941 = view;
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
    // target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.search_ll = null;
    target.search_tv = null;
    target.recyclerView = null;
    target.recyclerView_search = null;
    target.edit = null;
    target.head_address = null;
    target.address = null;
    target.ll = null;

    // Detaching the listeners stops these views from keeping a reference to the activity.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    this.target = null;
  }
}
