package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.MainActivity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.mine.fragment.AllFragment;
import com.valtato.materials.ui.mine.presenter.MyOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one AllFragment tab per order state ("全部" is type 10, the others are the order
 * statuses 0 to 5), in a ViewPager under a TabLayout.
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenter> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tl_tab)
    TabLayout tl_tab;

    @BindView(R.id.vp_content)
    ViewPager vp_content;

    /**
     * Kept in step with titles: index i of each list is the same tab, and the adapter reads both
     * by position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * 1 when opened right after an order was placed: back then goes to the main screen instead of
     * the order screen below.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.mine_my_order_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的订单");
        // Defaults to 0, the 全部 tab. ViewPager clamps values outside 0 to 6 to the nearest tab.
        int position = getIntent().getIntExtra("position", 0);
        type = getIntent().getIntExtra("type", 0);
        int isType = getIntent().getIntExtra("isType", 0);

        String[] names = {"全部", "已下单", "待收货", "待签收", "已完成", "已关闭", "无效订单"};
        // Parallel to names: 全部 asks for type 10, and each other tab for its own status 0 to 5.
        int[] types = {10, 0, 1, 2, 3, 4, 5};
        for (int i = 0; i < names.length; i++) {
            titles.add(names[i]);
            fragmentList.add(AllFragment.newInstance(types[i], isType));
        }
        // The adapter is set before setupWithViewPager, so the tabs are built from getPageTitle.
        vp_content.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tl_tab.setupWithViewPager(vp_content);
        vp_content.setCurrentItem(position);
    }

    @Override
    public MyOrderPresenter newP() {
        return new MyOrderPresenter();
    }

    @OnClick({R.id.rl_left})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Any value other than 0 is treated like 1.
        if (type == 0) {
            finish();
        } else {
            MainActivity.toMainActivity(context);
            finish();
        }
    }

    /**
     * @param position the tab shown first (0 全部, 1 已下单, 2 待收货, 3 待签收, 4 已完成, 5 已关闭, 6 无效订单)
     * @param type     1 when opened right after placing an order, else 0
     * @param isType   handed to every AllFragment tab
     */
    public static void toMyOrderActivity(Activity activity, int position, int type, int isType) {
        Router.newIntent(activity)
                .to(MyOrderActivity.class)
                .putInt("position", position)
                .putInt("type", type)
                .putInt("isType", isType)
                .launch();
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions the fragment manager holds no fragment
     * for. After recreation the restored fragments are shown, not the new ones in fragmentList.
     */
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
