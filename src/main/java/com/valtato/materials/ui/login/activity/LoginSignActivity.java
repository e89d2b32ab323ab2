/*
 * Combined login and registration screen: a ViewPager holds the login page at index 0 and the
 * registration page at index 1, with a sliding tab strip titled in the same order. initData builds
 * both lists, attaches the pager adapter and then links the tab strip to the pager. Other screens
 * can switch pages by posting an EventBean on EventBus. The launch extra "type" decides whether
 * the back view just closes the screen or goes to the main screen.
 */
package com.valtato.materials.ui.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.MainActivity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.EventBean;
import com.valtato.materials.ui.login.fragment.LoginFragment;
import com.valtato.materials.ui.login.fragment.RegisteredFragment;
import com.valtato.materials.ui.login.presenter.LoginGignPresenter;
import com.valtato.materials.widget.tablayout.SlidingTabLayout;
import com.valtato.materials.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 登录注册页面
 */
public class LoginSignActivity extends BaseActivity<LoginGignPresenter>
        implements OnTabSelectListener {
    LinearLayout rl_left;
    /**
     * fragmentList and titles must stay the same length and order, because the adapter reads the
     * count from one and the titles from the other by the same index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    SlidingTabLayout tl_tab;
    ViewPager vp_content;
    MyPagerAdapter myPagerAdapter;
    /**
     * Launch mode from the "type" extra; it is 0 when the extra is absent.
     */
    private int type = 0;

    /**
     * Registering with EventBus is what lets the Jump subscriber receive events.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The system back key always opens the main screen, whatever the type is.
     */
    @Override
    public void onBackPressed() {
        MainActivity.toMainActivity(context);
    }

    @Override
    protected int setUi() {
        return 4;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        titles.add("登陆");
        titles.add("注册");
        fragmentList.add(LoginFragment.newInstance());
        fragmentList.add(RegisteredFragment.newInstance());
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_content.setAdapter(myPagerAdapter);
        tl_tab.setViewPager(vp_content);
    }

    /**
     * Runs on the main thread and uses the event code as the page index; for example, code 1 shows
     * the registration page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Jump(EventBean eventBean) {
        vp_content.setCurrentItem(eventBean.getCode());
    }

    @Override
    public LoginGignPresenter newP() {
        return new LoginGignPresenter();
    }


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                // Type 0, the default, closes this screen and returns to its caller; any other
                // type opens the main screen instead.
                if (type == 0) {
                    finish();
                } else {
                    MainActivity.toMainActivity(context);
                }
                break;
        }
    }

    public static void toLoginSignActivity(Activity context) {
        Router.newIntent(context).to(LoginSignActivity.class).launch();
    }

    public static void toLoginSignActivity(Activity context, int type) {
        Router.newIntent(context).to(LoginSignActivity.class).putInt("type", type).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_sign_activity;
    }


    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }


    }

}
