/*
 * Looks up the eight views of a bill row inside a given root view and stores them in the matching
 * fields of a StatementManagementAdapter.ViewHolder. The constructor fills every field at once,
 * and unbind sets each back to null. Only one unbind is allowed: the target reference is cleared
 * at the end, so a second call throws.
 */
package com.valtato.materials.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class StatementManagementAdapter$ViewHolder_ViewBinding<T extends StatementManagementAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public StatementManagementAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // class, naming the field in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'orderAmount'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", LinearLayout.class);
    target.pushName = Utils.findRequiredViewAsType(source, R.id.pushName, "field 'pushName'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.orderAmount = null;
    target.projectName = null;
    target.content = null;
    target.userName = null;
    target.push = null;
    target.pushName = null;
    target.items = null;

    this.target = null;
  }
}
