package com.valtato.materials.ui.home.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.home.activity.SupplierResultsActivity;

/**
 * 供货商申请结果页面
 */

public class SupplierResultsPresenter extends BasePresenter<SupplierResultsActivity> {
}
