package com.valtato.materials.ui.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.MainActivity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.login.presenter.SetPasswordPresenter;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;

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
    public void setPassword(NullBean nullBean) {
        MainActivity.toMainActivity(context);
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
