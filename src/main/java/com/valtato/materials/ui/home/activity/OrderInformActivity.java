/*
 * Shows one notice whose title and text arrive as the "title" and "content" intent extras that
 * toOrderInformActivity puts in, and rl_left closes the screen. A presenter is supplied by newP,
 * but initData makes no call on it.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.presenter.OrderInformPresenter;

/**
 * 通知: one notice, its title and text handed over by the opener.
 */
public class OrderInformActivity extends BaseActivity<OrderInformPresenter> {

    RelativeLayout rl_left;
    TextView tv_title;
    TextView title;
    TextView content;

    @Override
    public int getLayoutId() {
        return R.layout.home_order_inform_activity;
    }

    @Override
    public OrderInformPresenter newP() {
        return new OrderInformPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rl_left = findViewById(R.id.rl_left);
        tv_title = findViewById(R.id.tv_title);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header always reads 通知; the notice's own title goes in the separate title view.
        tv_title.setText("通知");
        String titles = getIntent().getStringExtra("title");
        String contents = getIntent().getStringExtra("content");
        // A missing extra comes back as null and is shown as empty text.
        title.setText(titles == null ? "" : titles);
        content.setText(contents == null ? "" : contents);
    }

    /**
     * Either argument may be null; the screen then shows that part empty.
     */
    public static void toOrderInformActivity(Activity activity, String title, String content) {
        Router.newIntent(activity)
                .to(OrderInformActivity.class)
                .putString("title", title)
                .putString("content", content)
                .launch();
    }
}
