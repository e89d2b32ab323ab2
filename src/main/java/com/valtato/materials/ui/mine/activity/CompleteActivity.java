/*
 * Shows a completion screen with the title 对账完成 and a back button that closes it. Other screens
 * start it through toCompleteActivity.
 */
package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.mine.presenter.CompletePresenter;

public class CompleteActivity extends BaseActivity<CompletePresenter> {


    TextView tv_title;

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("对账完成");

    }

    /**
     * Back-button clicks arrive here through CompleteActivity_ViewBinding.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.complete_activity;
    }

    @Override
    public CompletePresenter newP() {
        return new CompletePresenter();
    }

    /**
     * Starts the screen with the given type stored under the "type" extra.
     */
    public static void toCompleteActivity(Activity activity, int type) {
        Router.newIntent(activity)
                .to(CompleteActivity.class)
                .putInt("type",type)
                .launch();
    }
}
