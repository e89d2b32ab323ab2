package com.valtato.materials.ui.mine.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.mine.activity.CompleteActivity;

/**
 * 信息完善页面
 */
public class CompletePresenter extends BasePresenter<CompleteActivity> {

}
