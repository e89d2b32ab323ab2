/*
 * Binds a product-comment row holder. The constructor finds nine views by id in the row and
 * assigns each to the holder field of the same name, cast to that field's type. unbind sets every
 * field and the stored target to null. It works only once: a later call finds target null and
 * throws.
 */
package com.valtato.materials.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.xlhratingbar.XLHRatingBar;

public class CommentActivity$ProjectListItemAdapter$ViewHolder_ViewBinding<T extends CommentActivity.ProjectListItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CommentActivity$ProjectListItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the row layout lacks the id
    // or the view has another type. The layout and these fields must therefore change together.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fill_the = Utils.findRequiredViewAsType(source, R.id.fill_the, "field 'fill_the'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", XLHRatingBar.class);
    // The review input is bound as XEditTextUtil, so the view with this id in the layout must be
    // of that class.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", XEditTextUtil.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", LinearLayout.class);
    target.ok_tv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.name = null;
    target.fill_the = null;
    target.ll = null;
    target.rating = null;
    target.text = null;
    target.ok = null;
    target.ok_tv = null;
    target.recycler = null;

    this.target = null;
  }
}
