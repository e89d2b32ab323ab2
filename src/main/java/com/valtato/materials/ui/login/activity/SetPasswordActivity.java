/*
 * Screen for choosing a password and then finishing sign-in. Once the two entries match, a chain
 * of presenter calls and callbacks runs. First setPassword, then getInfo, which stores the user
 * profile, requests IM login data and logs into the chat and push services. Last comes getIMlogin,
 * which stores the IM data and opens the main screen. Each step starts only from the previous
 * step's callback, so the order is set by the presenter's results.
 */
package com.valtato.materials.ui.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.droidlover.xdroidmvp.router.Router;
import cn.jpush.android.api.JPushInterface;

import com.valtato.materials.MainActivity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.service.TagAliasOperatorHelper;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.home.bean.UserBean;
import com.valtato.materials.ui.login.presenter.SetPasswordPresenter;
import com.valtato.materials.ui.mine.bean.HuanxinBean;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

/**
 * @desc
 * 设置密码
 */

public class SetPasswordActivity extends BaseActivity<SetPasswordPresenter> {


    LinearLayout rl_left;
    XEditTextUtil password;
    XEditTextUtil password_ok;
    LinearLayout ok;


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok:
                // Checks run in order: empty password, empty confirmation, then a mismatch. Each
                // stops at the first failure with a toast, and only matching non-empty entries
                // reach the presenter.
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
                getP().setPassword(password.getTextEx().toString());

                break;
        }
    }
    @Override
    protected int setUi() {
        return 5;
    }
    /**
     * Called back after the password is set; it requests the profile rather than leaving the
     * screen.
     */
    public void setPassword(NullBean nullBean) {
        getP().getInfo();
    }

    public void getInfo(UserBean userBean) {
        // The profile is saved and IM login data is requested before the null check, so both
        // happen even when userBean is null.
        UserInfoManager.saveUserInfo(userBean);
        getP().getIMlogin();
        if (userBean != null) {
            // The phone number serves as both the chat login name and the push alias.
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            hxLogin(userBean.getData().getPhone(), "123456");
            tagAliasBean.alias = userBean.getData().getPhone();
            JPushInterface.setAlias(context, TagAliasOperatorHelper.sequence, tagAliasBean.alias);
        }
    }

    public void getIMlogin(HuanxinBean huanxinBean) {
        // Last step of the chain: the main screen is opened without finishing this one.
        UserInfoManager.saveUserHuanxinInfo(huanxinBean);
        MainActivity.toMainActivity(context);
    }

    private void hxLogin(String hx_username, String hx_password) {
        ChatClient.getInstance().login(hx_username, hx_password, new Callback() {
            @Override
            public void onSuccess() {
                // Chat login results are only logged; the move to the main screen depends on
                // getIMlogin, not on this callback.
                Log.d("SetPasswordActivity", "login success!");
            }

            @Override
            public void onError(int code, String error) {
                Log.e("SetPasswordActivity", "login fail,code:" + code + ",error:" + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Override
    public SetPasswordPresenter newP() {
        return new SetPasswordPresenter();
    }

    public static void toSetPasswordActivity(Activity context) {
        Router.newIntent(context).to(SetPasswordActivity.class).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_set_password_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
