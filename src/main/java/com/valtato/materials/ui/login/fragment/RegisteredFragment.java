/*
 * Registration screen. The user asks for a verification code for a phone number, enters it and,
 * after accepting the agreements, registers through RegisteredPresenter. getAuthCode starts a 60
 * second countdown on the to_obtain view. getRegister saves the returned token and opens
 * SetPasswordActivity.
 */
package com.valtato.materials.ui.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.valtato.materials.H52Activity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseFragment;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.login.activity.SetPasswordActivity;
import com.valtato.materials.ui.login.bean.TokenBean;
import com.valtato.materials.ui.login.presenter.RegisteredPresenter;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.CountdownView;

public class RegisteredFragment extends BaseFragment<RegisteredPresenter> {
    XEditTextUtil mobile_phone;
    XEditTextUtil Verification_code;
    CountdownView to_obtain;
    LinearLayout ok;
    CheckBox checkboxs;

    public static RegisteredFragment newInstance() {
        Bundle bundle = new Bundle();
        RegisteredFragment fragment = new RegisteredFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_registered_fragment;
    }

    @Override
    public void initData(Bundle datas) {

    }

    @Override
    public RegisteredPresenter newP() {
        return new RegisteredPresenter();
    }

    /**
     * Click handler chosen by view id. Asking for a code needs only a phone number. Registering
     * needs the phone number, the code and the checked agreement box, tested in that order, with a
     * toast and early return at the first failure.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.to_obtain:
                if (StringUtil.isEmpty(mobile_phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入手机号码");
                    return;
                }
                getP().getAuthCode(mobile_phone.getTextEx().toString());


                break;
            case R.id.ok:
                if (StringUtil.isEmpty(mobile_phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入手机号码");
                    return;
                }
                if (StringUtil.isEmpty(Verification_code.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入验证码");
                    return;
                }
                if (!checkboxs.isChecked()) {
                    ToastUtil.showShortToast("请阅读并同意《用户协议》以及《隐私协议》");
                    return;
                }
                getP().getRegister(mobile_phone.getTextEx().toString(), Verification_code.getTextEx().toString());

                break;
            case R.id.user_agreement:
                H52Activity.toH52Activity(context,"http://shop.example/yhxy/");
                break;
            case R.id.privacy_agreement:
                H52Activity.toH52Activity(context,"http://shop.example/ysxy/");
                break;
        }
    }

    /**
     * Called after a code request; the total is set to 60 before start, so each call begins the
     * full countdown again.
     */
    public void getAuthCode(NullBean dataBean) {
        to_obtain.setTotalTime(60);
        to_obtain.start();
    }

    /**
     * Saves the returned token before opening SetPasswordActivity; unlike the login path, the host
     * activity is not finished here.
     */
    public void getRegister(TokenBean tokenBean) {
        UserInfoManager.saveUserToken(tokenBean);
        SetPasswordActivity.toSetPasswordActivity(context);
    }
}
