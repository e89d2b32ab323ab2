package com.valtato.materials.ui.login.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.login.activity.LoginSignActivity;

/**
 * 登录注册页面: the two tabs do their own requests, so this only ties LoginSignActivity into the
 * base presenter.
 */
public class LoginGignPresenter extends BasePresenter<LoginSignActivity> {

}
