/*
 * Binds the six views of one comment row to the fields of a ProductEvaluationAdapter ViewHolder,
 * and later releases them. The constructor looks each view up by id in the inflated row and casts
 * it to the field's type. unbind nulls the same fields and then drops the holder, so a second call
 * throws.
 */
package com.valtato.materials.ui.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.widget.xlhratingbar.XLHRatingBar;

public class GoodsDetailsActivity$ProductEvaluationAdapter$ViewHolder_ViewBinding<T extends GoodsDetailsActivity.ProductEvaluationAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsDetailsActivity$ProductEvaluationAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the field name in the message if the row layout lacks the id or
        // the view has another type, so the layout and these fields must stay in step.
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
