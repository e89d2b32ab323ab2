package com.valtato.materials.ui.login.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.login.activity.BindingPhoneActivity;

/**
 * 绑定手机号: the screen makes no requests, so this only ties BindingPhoneActivity into the base
 * presenter.
 */
public class BindingPhonePresenter extends BasePresenter<BindingPhoneActivity> {

}
