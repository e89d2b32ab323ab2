/*
 * Binds a presenter to AddProjectListActivity and adds no requests of its own.
 */
package com.valtato.materials.ui.home.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.home.activity.AddProjectListActivity;

public class AddProjectListPrensenter extends BasePresenter<AddProjectListActivity> {
}
