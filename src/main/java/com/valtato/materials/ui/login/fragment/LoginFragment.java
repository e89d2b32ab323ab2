/*
 * Login screen that signs a user in either with phone number and password or through Wechat
 * authorization from ShareSDK, sending every network call to LoginPresenter through getP(). Clicks
 * reach OnClick, which checks the inputs and the agreement checkbox before calling the presenter.
 * Each result is handled by a public method named after the presenter call that starts it. Wechat
 * results come from the ShareSDK listener as Messages posted through UIHandler to handleMessage,
 * which passes them to onComplete, onError or onCancel together with the plat field set in
 * OnClick. After a login, the token is saved, then user info and then IM info are fetched; finally
 * MainActivity opens and the host activity finishes.
 */
package com.valtato.materials.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.valtato.materials.H52Activity;
import com.valtato.materials.MainActivity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseFragment;
import com.valtato.materials.service.TagAliasOperatorHelper;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.home.bean.UserBean;
import com.valtato.materials.ui.login.activity.ForgotPasswordActivity;
import com.valtato.materials.ui.login.activity.UserBindingActivity;
import com.valtato.materials.ui.login.bean.TokenBean;
import com.valtato.materials.ui.login.bean.WeixinBean;
import com.valtato.materials.ui.login.presenter.LoginPresenter;
import com.valtato.materials.ui.mine.bean.HuanxinBean;
import com.valtato.materials.util.BeanUtils;
import com.valtato.materials.util.PlatformAuthorizeUserInfoManager;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class LoginFragment extends BaseFragment<LoginPresenter> implements Handler.Callback {
    /**
     * Input and control views assigned by LoginFragment_ViewBinding; they are null again after
     * that binding's unbind.
     */
    XEditTextUtil mobile_phone;
    XEditTextUtil password;
    LinearLayout ok;
    TextView forgot_password;
    CheckBox checkboxs;

    /**
     * Wechat profile parsed in onComplete and sent with its openid to the presenter's wxlogin; it
     * stays null until an authorization result parses.
     */
    WeixinBean weixinBean = null;

    /**
     * Creates the fragment with an empty arguments Bundle; nothing here reads values from it.
     */
    public static LoginFragment newInstance() {
        Bundle bundle = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment;
    }

    @Override
    public void initData(Bundle datas) {

    }

    /**
     * One click handler for every bound view, chosen by view id. Each check shows a toast and
     * returns at the first failure, so the presenter is called only when all checks in that branch
     * pass.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                if (StringUtil.isEmpty(mobile_phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入手机号码");
                    return;
                }
                if (StringUtil.isEmpty(password.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入密码");
                    return;
                }
                // The agreement checkbox is tested last, so with both fields empty the user sees
                // the phone prompt first.
                if (!checkboxs.isChecked()) {
                    ToastUtil.showShortToast("请阅读并同意《用户协议》以及《隐私协议》");
                    return;
                }
                getP().getlogin(mobile_phone.getTextEx().toString(), password.getTextEx().toString());
                break;
            case R.id.forgot_password:
                ForgotPasswordActivity.toForgotPasswordActivity(context);
                break;
            case R.id.weChar:
                if (!checkboxs.isChecked()) {
                    ToastUtil.showShortToast("请阅读并同意《用户协议》以及《隐私协议》");
                    return;
                }
                // Wechat login goes on only when the app with this package name is installed on
                // the device.
                if (!StringUtil.isAvilible(context, "com.tencent.mm")) {
                    ToastUtil.showShortToast("未安装该应用！");
                    return;
                }
                ShareSDK.setEnableAuthTag(true);
                //启动第三方登录微信
                plat = ShareSDK.getPlatform(Wechat.NAME);
                // A still valid earlier authorization is removed first, so the showUser call below
                // starts a fresh authorization instead of reusing the cached account.
                if (plat != null && plat.isAuthValid()) {
                    plat.removeAccount(true);
                }
                if (plat != null) {
                    // The callbacks do no UI work themselves. Each packs its result into a Message
                    // whose what value (1 success, 2 error, 3 cancel) and arg2 (the action code)
                    // are read by handleMessage once UIHandler delivers it.
                    plat.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                            // 成功
                            Message msg = new Message();
                            msg.what = 1;
                            msg.arg2 = arg1;
                            msg.obj = arg2;
                            // The userTags value from the platform's local store is added to the
                            // result map before the map is handed on.
                            arg2.put("userTags", plat.getDb().get("userTags"));
                            UIHandler.sendMessage(msg, LoginFragment.this);
                        }

                        @Override
                        public void onError(Platform arg0, int arg1, Throwable arg2) {
                            // 失败
                            Message msg = new Message();
                            msg.what = 2;
                            msg.arg2 = arg1;
                            msg.obj = arg2;
                            UIHandler.sendMessage(msg, LoginFragment.this);
                        }

                        @Override
                        public void onCancel(Platform arg0, int arg1) {
                            // 取消
                            Message msg = new Message();
                            msg.what = 3;
                            msg.arg2 = arg1;
                            msg.obj = plat;
                            UIHandler.sendMessage(msg, LoginFragment.this);
                        }
                    });
                    // Starts authorization and the user info request; the outcome arrives only
                    // through the listener set above.
                    plat.showUser(null);
                }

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
     * Set in OnClick's Wechat branch and read by handleMessage, so it must be set before a message
     * with code 1, 2 or 3 arrives.
     */
    private Platform plat;
    private PlatformAuthorizeUserInfoManager platAuth;
    private static final String TAG = "MainActivity";
    /**
     * Dispatches by msg.what and ignores any other code. The casts of msg.obj match what each
     * listener callback stored: a HashMap for 1 and a Throwable for 2.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case 1: {
                // 成功
                onComplete(plat,msg.arg2, (HashMap<String,Object>) msg.obj);
            } break;
            case 2: {
                // 失败
                onError(plat,msg.arg2, (Throwable) msg.obj);
            } break;
            case 3: {
                // 取消
                onCancel(plat, msg.arg2);
            } break;
        }
        return false;
    }

    /**
     * Formats the result map with StringUtil.format, parses that text into a WeixinBean and passes
     * its openid and the bean to the presenter's wxlogin. A null bean or a parse exception shows a
     * failure toast; an empty formatted string does nothing.
     */
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        actionToString(action);

        res.put("userTags",plat.getDb().get("userTags"));

        String str = StringUtil.format("",res);
        try {
            if (!TextUtils.isEmpty(str)) {
                try {
                    weixinBean = BeanUtils.json2Bean(str, WeixinBean.class);
                    if (weixinBean != null) {
                        getP().wxlogin(weixinBean.getOpenid(),weixinBean);
                    } else {
                        ToastUtil.showShortToast("授权信息失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast("授权信息失败！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, action 1 gives a toast of the platform name followed by "caught error at
     * ACTION_AUTHORIZING".
     */
    public void onError(Platform plat, int action, Throwable t) {
        String action_text = actionToString(action);
        String exampleString = plat.getName()+" caught error at " + action_text;
        ToastUtil.showShortToast(exampleString + "");
    }
    public void onCancel(Platform plat, int action) {
        String action_text = actionToString(action);
        String exampleString = plat.getName()+" canceled at " + action_text;
        ToastUtil.showShortToast(exampleString + "");
    }

    /**
     * Handles the Wechat login result. Status 200 saves the token and fetches user info, as
     * password login does. Status 404 shows the server message and opens UserBindingActivity with
     * the Wechat profile under the extra key "weixinBean". Any other status does nothing.
     */
    public void wxlogin(TokenBean tokenBean
            ,WeixinBean weixinInfo) {
        if (tokenBean.getStatus() == 200){
            UserInfoManager.saveUserToken(tokenBean);
            getP().getInfo();
        }else if (tokenBean.getStatus() == 404){
            ToastUtil.showShortToast(tokenBean.getMessage()+"");
            //跳转到账户绑定手机号
            Intent personal = new Intent(context, UserBindingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("weixinBean",weixinInfo);
            personal.putExtras(bundle);
            startActivity(personal);
        }
    }
    /**
     * Password login result: the token is saved first, and only then is user info requested.
     */
    public void getlogin(TokenBean tokenBean
    ) {
        UserInfoManager.saveUserToken(tokenBean);
        getP().getInfo();
    }

    /**
     * Saves the user and asks the presenter for IM info. Then, for a non-null user, it logs into
     * the chat client and sets the JPush alias, both using the phone number from
     * userBean.getData().
     */
    public void getInfo(UserBean userBean) {
        ToastUtil.showShortToast("登录中...");
        UserInfoManager.saveUserInfo(userBean);
        getP().getIMlogin();

        if (userBean != null) {
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            hxLogin(userBean.getData().getPhone(), "123456");
            tagAliasBean.alias = userBean.getData().getPhone();
            JPushInterface.setAlias(context, TagAliasOperatorHelper.sequence, tagAliasBean.alias);

        }
    }

    /**
     * Last step of the login chain: it saves the IM info, opens MainActivity and finishes the host
     * activity, so Back no longer returns to this screen.
     */
    public void getIMlogin(HuanxinBean huanxinBean) {
        UserInfoManager.saveUserHuanxinInfo(huanxinBean);
        MainActivity.toMainActivity(context);
        context.finish();
    }

    /**
     * The chat login result is only written to the log, so a failed chat login does not stop the
     * move to MainActivity.
     */
    private void hxLogin(String hx_username, String hx_password) {
// call login method
        ChatClient.getInstance().login(hx_username, hx_password, new Callback() {
            @Override
            public void onSuccess() {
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


    @Override
    public LoginPresenter newP() {
        return new LoginPresenter();
    }

    /**
     * Maps ShareSDK action codes to labels for the error and cancel toasts; codes 3 and 4 and any
     * code not listed give UNKNOWN.
     */
    public static String actionToString(int action) {
        switch (action) {
            case 1:
                return "ACTION_AUTHORIZING";
            case 2:
                return "ACTION_GETTING_FRIEND_LIST";
            case 6:
                return "ACTION_FOLLOWING_USER";
            case 5:
                return "ACTION_SENDING_DIRECT_MESSAGE";
            case 7:
                return "ACTION_TIMELINE";
            case 8:
                return "ACTION_USER_INFOR";
            case 9:
                return "ACTION_SHARE";
            default: {
                return "UNKNOWN";
            }
        }
    }
}
