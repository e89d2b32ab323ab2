/*
 * Attaches an OrderTypeActivity to its layout. The constructor stores nine views into the
 * activity's fields and routes clicks on four of them (back, open PDF, open Excel and delete) to
 * the activity's one OnClick method, which branches on view id. Those four views are kept here so
 * unbind can detach their listeners. unbind then nulls every field and this binding's target, and
 * a second call throws.
 */
package com.valtato.materials.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Binds OrderTypeActivity's views; back, the two open buttons and delete go to OnClick.
 */
public class OrderTypeActivity_ViewBinding<T extends OrderTypeActivity> implements Unbinder {
  protected T target;

  private View rlLeftClickView;

  private View openPdfClickView;

  private View openExcelClickView;

  private View deleteClickView;

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is missing or
   * the view has the wrong class, so the layout must contain all nine ids with these types.
   */
  public OrderTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'orderSn'", TextView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", TextView.class);
    target.excelUrl = Utils.findRequiredViewAsType(source, R.id.excelUrl, "field 'excelUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_pdf, "field 'open_pdf' and method 'OnClick'");
    target.open_pdf = Utils.castView(view, R.id.open_pdf, "field 'open_pdf'", TextView.class);
    openPdfClickView = view;
    // The debouncing listener ignores a click made before the previous debounced click's re-enable
    // post has run, so a fast double tap on open_pdf reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_excel, "field 'open_excel' and method 'OnClick'");
    target.open_excel = Utils.castView(view, R.id.open_excel, "field 'open_excel'", TextView.class);
    openExcelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // delete is bound even when the activity later sets it to GONE. A GONE view receives no
    // touches, so no OnClick comes from it then.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'OnClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call into the click views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.name = null;
    target.orderSn = null;
    target.url = null;
    target.excelUrl = null;
    target.open_pdf = null;
    target.open_excel = null;
    target.delete = null;

    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    openPdfClickView.setOnClickListener(null);
    openPdfClickView = null;
    openExcelClickView.setOnClickListener(null);
    openExcelClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;

    this.target = null;
  }
}
