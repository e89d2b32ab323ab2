/*
 * Binds a supply row of ProjectListsAdapter by finding the name, logo, status label, nested item
 * RecyclerView, clickable row layout, project name and selection checkbox by id in source. unbind
 * reverses this by nulling all seven fields and then the target. A null target is how a repeated
 * unbind is detected.
 */
package com.valtato.materials.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class ProjectListActivity$ProjectListsAdapter$ViewHolder_ViewBinding<T extends ProjectListActivity.ProjectListsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectListActivity$ProjectListsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType casts to the given class and throws when the id is absent or the
    // class differs, so the inflated layout must provide all seven views.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.ivShopCartShopSel = Utils.findRequiredViewAsType(source, R.id.ivShopCartShopSel, "field 'ivShopCartShopSel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Thrown when unbind runs again after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.pic = null;
    target.state = null;
    target.recycler_view = null;
    target.item = null;
    target.projectName = null;
    target.ivShopCartShopSel = null;

    this.target = null;
  }
}
