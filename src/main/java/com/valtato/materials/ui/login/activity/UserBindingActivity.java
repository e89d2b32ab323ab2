/*
 * Screen that links a Weixin sign-in to a phone number. It needs a WeixinBean passed in the
 * "weixinBean" extra, asks for a phone number and verification code, and registers them together
 * with that profile. Presenter results then drive a fixed chain. wxRegister stores the token and
 * asks for the user profile; getInfo stores it, requests IM login data and logs into chat and
 * push; getIMlogin stores the IM data, opens the main screen and closes this one. Code requests
 * start a 60-unit countdown on the request button.
 */
package com.valtato.materials.ui.login.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.valtato.materials.MainActivity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.service.TagAliasOperatorHelper;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.home.bean.UserBean;
import com.valtato.materials.ui.login.bean.TokenBean;
import com.valtato.materials.ui.login.bean.WeixinBean;
import com.valtato.materials.ui.login.presenter.UserBindingPresenter;
import com.valtato.materials.ui.mine.bean.HuanxinBean;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.CountdownView;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

public class UserBindingActivity extends BaseActivity<UserBindingPresenter>  {
    /**
     * Filled in by UserBindingActivity_ViewBinding; null after unbind.
     */
    TextView tv_title;
    XEditTextUtil mobile_phone;
    XEditTextUtil Verification_code;
    CountdownView to_obtain;
    /**
     * Profile from the launch intent; null until initData runs, and still null afterwards if the
     * extra was absent.
     */
    WeixinBean weixinBean = null;
    @Override
    public UserBindingPresenter newP() {
        return new UserBindingPresenter();
    }

    private static final String TAG = MainActivity.class.getSimpleName();
    @Override
    public int getLayoutId() {
        return R.layout.user_binding_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_title.setText("绑定手机");
        weixinBean = (WeixinBean) getIntent().getSerializableExtra("weixinBean");
        // Without a profile the screen is finished with a toast, because registration needs the
        // profile's fields.
        if(weixinBean==null)
        {
            finish();
            ToastUtil.showShortToast("绑定失败！请换其他方式登录");
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ok:
                // The phone and then the code are checked, stopping at the first empty one with a
                // toast. The profile's city, headimgurl, nickname, openid and sex are sent along
                // with them.
                if (StringUtil.isEmpty(mobile_phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入手机号码");
                    return;
                }

                if (StringUtil.isEmpty(Verification_code.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入验证码");
                    return;
                }
                getP().wxRegister(Verification_code.getTextEx().toString(),
                        weixinBean.getCity(),
                        weixinBean.getHeadimgurl(),
                        mobile_phone.getTextEx().toString().toString(),
                        weixinBean.getNickname(),
                        weixinBean.getOpenid(), weixinBean.getSex());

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

    public void getAuthCode(NullBean nullBean) {
        to_obtain.setTotalTime(60);
        to_obtain.start();
    }
    /**
     * Registration callback: the token is saved before the profile is requested.
     */
    public void wxRegister(TokenBean tokenBean) {
        UserInfoManager.saveUserToken(tokenBean);
        getP().getInfo();
        ToastUtil.showShortToast("登录中...");
    }
    public void getInfo(UserBean userBean){
        UserInfoManager.saveUserInfo(userBean);
        getP().getIMlogin();
        // As in the other steps, the profile is saved and IM data is requested before this null
        // check. The phone number becomes the chat login name and the push alias.
        if(userBean!=null){
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            hxLogin(userBean.getData().getPhone(),"IM_PASSWORD_PLACEHOLDER");
            tagAliasBean.alias = userBean.getData().getPhone();
            JPushInterface.setAlias(context, TagAliasOperatorHelper.sequence, tagAliasBean.alias);
        }
    }
    public void getIMlogin(HuanxinBean huanxinBean) {
        UserInfoManager.saveUserHuanxinInfo(huanxinBean);
        MainActivity.toMainActivity(context);
        // Unlike SetPasswordActivity, this screen closes itself once the main screen is opened.
        context.finish();
    }
    private void hxLogin(String name, String pasd) {
        ChatClient.getInstance().login(name,pasd, new Callback() {
            @Override
            public void onSuccess() {
                // Results are only logged; the move to the main screen does not wait for them.
                Log.d(TAG, "demo login success!");
            }
            @Override
            public void onError(int code, String error) {
                Log.e(TAG, "login fail,code:" + code + ",error:" + error);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

}
