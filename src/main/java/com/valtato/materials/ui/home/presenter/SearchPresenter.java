package com.valtato.materials.ui.home.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.home.activity.SearchActivity;

/**
 * 搜索页面
 */

public class SearchPresenter extends BasePresenter<SearchActivity> {
}
