/*
 * Binds the six child views of one evaluation row into its ViewHolder, then clears them again. The
 * constructor looks up each id in the row view and casts it to the field's type, and unbind nulls
 * the same six fields. The field target holds the bound holder and also records whether the
 * bindings are still live.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.widget.xlhratingbar.XLHRatingBar;

public class GoodsDetailsActivityV2$ProductEvaluationAdapter$ViewHolder_ViewBinding<T extends GoodsDetailsActivityV2.ProductEvaluationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through findRequiredViewAsType, so a row layout that lacks one of these ids
   * fails right here, at construction. The quoted field name appears in the error message.
   */
  public GoodsDetailsActivityV2$ProductEvaluationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", XLHRatingBar.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.pic = null;
    target.content = null;
    target.time = null;
    target.rating = null;
    target.recycler_view = null;

    this.target = null;
  }
}
