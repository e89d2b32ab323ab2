/*
 * Binds the views of a CityActivity layout into its fields by id and casts each one to its
 * declared type. The constructor must run before unbind, which nulls all ten fields and clears the
 * target, and unbind throws if it is called a second time.
 */
package com.valtato.materials.ui.city.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.ui.city.view.LetterListView;
import com.valtato.materials.util.XEditTextUtil;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  public CityActivity_ViewBinding(T target, View view) {
    this.target = target;

    // Field names need not match ids: mToolbar is bound from rl_header, and searchContentEt below
    // is bound from edit as an XEditTextUtil.
    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.rl_header, "field 'mToolbar'", LinearLayout.class);
    target.searchContentEt = Utils.findRequiredViewAsType(view, R.id.edit, "field 'searchContentEt'", XEditTextUtil.class);
    // findRequiredViewAsType fails if the id is missing or the view found is not of the requested
    // class, and the description string names the field in that error.
    target.totalCityLv = Utils.findRequiredViewAsType(view, R.id.total_city_lv, "field 'totalCityLv'", ListView.class);
    target.lettersLv = Utils.findRequiredViewAsType(view, R.id.total_city_letters_lv, "field 'lettersLv'", LetterListView.class);
    target.searchCityLv = Utils.findRequiredViewAsType(view, R.id.search_city_lv, "field 'searchCityLv'", ListView.class);
    target.noSearchDataTv = Utils.findRequiredViewAsType(view, R.id.no_search_result_tv, "field 'noSearchDataTv'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.rl_left = Utils.findRequiredViewAsType(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.city_name = Utils.findRequiredViewAsType(view, R.id.city_name, "field 'city_name'", TextView.class);
    target.city_ll = Utils.findRequiredViewAsType(view, R.id.city_ll, "field 'city_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.searchContentEt = null;
    target.totalCityLv = null;
    target.lettersLv = null;
    target.searchCityLv = null;
    target.noSearchDataTv = null;
    target.tv_right = null;
    target.rl_left = null;
    target.city_name = null;
    target.city_ll = null;

    // Clearing target last is what makes a repeated unbind detectable by the null check above.
    this.target = null;
  }
}
