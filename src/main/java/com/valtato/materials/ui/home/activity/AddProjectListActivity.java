/*
 * Shows an order picker for one project as seven tabs, each an AddAllFragment built with an order
 * type and the project id from the intent. titles and fragmentList are filled in step in initData,
 * so index i in both stands for the same tab. MyPagerAdapter serves them to the ViewPager, while
 * the TabLayout reads its labels through getPageTitle. toAddProjectListActivity is the launcher
 * that supplies the id and the starting tab.
 */
package com.valtato.materials.ui.home.activity;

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

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.fragment.AddAllFragment;
import com.valtato.materials.ui.home.presenter.AddProjectListPrensenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加订单: the orders to add to the project given by "id", one AddAllFragment tab per order state
 * ("全部" is type 10, the others are the order statuses 0 to 5), in a ViewPager under a TabLayout.
 */
public class AddProjectListActivity extends BaseActivity<AddProjectListPrensenter> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tl_tab)
    TabLayout tl_tab;

    @BindView(R.id.vp_content)
    ViewPager vp_content;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.home_add_project_list_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("添加订单");
        String id = getIntent().getStringExtra("id");
        // A missing extra defaults to 0, the 全部 tab.
        int position = getIntent().getIntExtra("position", 0);

        // names and types are read with the same index and must keep the same length and order:
        // tab 1 已下单 gets type 0, and tab 6 无效订单 gets type 5.
        String[] names = {"全部", "已下单", "待收货", "待签收", "已完成", "已关闭", "无效订单"};
        int[] types = {10, 0, 1, 2, 3, 4, 5};
        for (int i = 0; i < names.length; i++) {
            titles.add(names[i]);
            fragmentList.add(AddAllFragment.newInstance(types[i], id));
        }
        vp_content.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Must follow setAdapter, because setupWithViewPager builds its tabs from the adapter's
        // count and page titles.
        tl_tab.setupWithViewPager(vp_content);
        // Set after the adapter is in place, so the pager has pages to move to.
        vp_content.setCurrentItem(position);
    }

    @Override
    public AddProjectListPrensenter newP() {
        return new AddProjectListPrensenter();
    }

    @OnClick({R.id.rl_left})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    /**
     * @param id       the project the picked orders are added to
     * @param position the tab shown first (0 全部, 1 已下单, 2 待收货, 3 待签收, 4 已完成, 5 已关闭, 6 无效订单)
     */
    public static void toAddProjectListActivity(Activity activity, String id, int position) {
        Router.newIntent(activity)
                .to(AddProjectListActivity.class)
                .putString("id", id)
                .putInt("position", position)
                .launch();
    }

    /**
     * Inner rather than static so it can read the activity's two lists; their sizes fix the number
     * of pages.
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
            // FragmentPagerAdapter calls this only for pages its FragmentManager doesn't already
            // hold, and it always hands out the same prebuilt fragment for a position.
            return fragmentList.get(position);
        }
    }
}
