/*
 * Settings screen that shows the signed-in user's phone number with its middle digits hidden and
 * routes taps to profile editing, password change, two agreement pages and logout. Logout takes
 * two steps: the confirm button of a dialog calls the presenter's getIMlogout, and this activity's
 * own getIMlogout(NullBean) performs the local sign-out. That sign-out clears the push alias and
 * stored login data, signs out of the chat client and returns to the main screen.
 */
package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jpush.android.api.JPushInterface;

import com.valtato.materials.H52Activity;
import com.valtato.materials.MainActivity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.service.TagAliasOperatorHelper;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.login.activity.ForgotPasswordActivity;
import com.valtato.materials.ui.mine.presenter.SetUpPresenter;
import com.valtato.materials.util.DialogUtil;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

public class SetUpActivity extends BaseActivity<SetUpPresenter> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv)
    View iv;

    @BindView(R.id.exit)
    LinearLayout exit;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.personalInformation)
    LinearLayout personalInformation;

    @BindView(R.id.changePassword)
    LinearLayout changePassword;

    @Override
    public int getLayoutId() {
        return R.layout.mine_set_up_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("设置");
        // The shared header's iv view is hidden on this screen.
        iv.setVisibility(View.GONE);
        // The phone is read only when stored user info exists; the masking below assumes the phone
        // string is non-null and at least seven characters long.
        if (UserInfoManager.getUserInfo() != null) {
            // mask the middle four digits of the phone number
            String phoneNumber = UserInfoManager.getUserInfo().getData().getPhone();
            // Keeps indexes 0 to 2 and everything from index 7, so an 11-digit value such as
            // 12345678901 shows as 123****8901.
            String end = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
            phone.setText("" + end);
        }
    }

    @Override
    public SetUpPresenter newP() {
        return new SetUpPresenter();
    }

    /**
     * One handler serves all six ids; user_agreement and privacy_agreement have no fields, only
     * click bindings.
     */
    @OnClick({R.id.rl_left, R.id.exit, R.id.personalInformation, R.id.changePassword, R.id.user_agreement, R.id.privacy_agreement})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.exit:
                DialogUtil.dialogText(context, "是否退出？", new DialogUtil.DialogClickLisenters() {
                    @Override
                    public void confirm() {
                        // Confirm only hands off to the presenter; cancel does nothing, so the
                        // user stays signed in.
                        getP().getIMlogout();
                    }
                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.personalInformation:
                PersonalInformationActivity.toPersonalInformationActivity(context);
                break;
            case R.id.changePassword:
                ForgotPasswordActivity.toForgotPasswordActivity(context);
                break;
            case R.id.user_agreement:
                H52Activity.toH52Activity(context, "http://mall.example/yhxy/");
                break;
            case R.id.privacy_agreement:
                H52Activity.toH52Activity(context, "http://mall.example/ysxy/");
                break;
        }
    }

    /**
     * The NullBean argument is not read. Token, user info and chat city info are removed before
     * navigating so the main screen opens without login data.
     */
    public void getIMlogout(NullBean resultServerMsg) {
        JPushInterface.deleteAlias(context, TagAliasOperatorHelper.sequence);
        UserInfoManager.delectUserToken();
        UserInfoManager.delectUserInfo();
        UserInfoManager.delectHuanxinCityInfo();
        // The callbacks are empty, so the chat logout result is ignored and the steps below run
        // without waiting for it.
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int error, String errorMsg) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        MainActivity.toMainActivity(context);
        // Finishing after launching MainActivity means back does not return to settings.
        finish();
    }

    /**
     * 打开设置页面
     * @param activity
     */
    public static void toSetUpActivity(Activity activity) {
        Router.newIntent(activity).to(SetUpActivity.class).launch();
    }
}
