/*
 * Password-reset screen: the user enters a phone number, requests a verification code, then
 * submits a new password twice. Clicks reach OnClick through the view binding, which checks the
 * inputs and hands the requests to ForgotPasswordPresenter. Results come back through getAuthCode
 * and updatePassword. A code request starts a 60-unit countdown on the request button, and a
 * successful reset closes the screen.
 */
package com.valtato.materials.ui.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.login.presenter.ForgotPasswordPresenter;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.CountdownView;

/**
 * @desc
 * 找回密码
 */

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordPresenter> {

    /**
     * View fields are filled in by ForgotPasswordActivity_ViewBinding and set to null on unbind,
     * so they are only usable while bound.
     */
    LinearLayout rl_left;
    XEditTextUtil mobile_phone;
    XEditTextUtil Verification_code;
    CountdownView to_obtain;
    XEditTextUtil password;
    XEditTextUtil password_ok;
    LinearLayout ok;


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok:
                // Checks run in a fixed order: phone, code, password, confirmation, then equality.
                // Each stops at the first failure with a toast; for example, entering "abc" and
                // "abd" passes every check until the last.
                if (StringUtil.isEmpty(mobile_phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入手机号码");
                    return;
                }
                if (StringUtil.isEmpty(Verification_code.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入验证码");
                    return;
                }

                if (StringUtil.isEmpty(password.getTextEx().toString())) {
                    ToastUtil.showShortToast("请输入密码");
                    return;
                }
                if (StringUtil.isEmpty(password_ok.getTextEx().toString())) {
                    ToastUtil.showShortToast("请输入确定密码");
                    return;
                }
                if (!password.getTextEx().toString().equals(password_ok.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入的密码不一致");
                    return;
                }
                // The stored user token is removed before the reset request is sent, so the old
                // session is dropped whatever the request's outcome.
                UserInfoManager.delectUserToken();
                getP().updatePassword(mobile_phone.getTextEx().toString(),password.getTextEx().toString().toString(),Verification_code.getTextEx());
                break;
            case R.id.to_obtain:
                if (StringUtil.isEmpty(mobile_phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入手机号码");
                    return;
                }
                getP().getAuthCode(mobile_phone.getTextEx().toString());
                break;
        }
    }
    @Override
    protected int setUi() {
        return 4;
    }
    /**
     * The countdown starts only when this presenter callback runs, not when the button is clicked.
     */
    public void getAuthCode(NullBean nullBean) {
        to_obtain.setTotalTime(60);
        to_obtain.start();
    }
    public void updatePassword(NullBean nullBean) {
        finish();
    }

    @Override
    public ForgotPasswordPresenter newP() {
        return new ForgotPasswordPresenter();
    }

    public static void toForgotPasswordActivity(Activity context) {
        Router.newIntent(context).to(ForgotPasswordActivity.class).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_forgot_password_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
