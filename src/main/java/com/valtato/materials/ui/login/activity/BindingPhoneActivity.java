/*
 * Phone-binding screen that pairs the activity with a BindingPhonePresenter and inflates its
 * layout; it reads no intent extras and wires no views, since initData is empty.
 */
package com.valtato.materials.ui.login.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.login.presenter.BindingPhonePresenter;

/**
 * @desc 绑定手机号页面
 */

public class BindingPhoneActivity extends BaseActivity<BindingPhonePresenter> {
    @Override
    public BindingPhonePresenter newP() {
        return new BindingPhonePresenter();
    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void toBindingPhoneActivity(Activity context) {
        Router.newIntent(context).to(BindingPhoneActivity.class).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_binding_phone_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
