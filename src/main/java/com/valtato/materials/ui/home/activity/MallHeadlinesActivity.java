/*
 * Shows a vertical list of headline topics. initData sets the title and asks the presenter for a
 * page of topics. getTopicList receives a TopicBean, sets up the RecyclerView and installs a fresh
 * MallHeadlinesAdapter over the bean's data. The back button ends the screen through OnClick.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.SimulationBean;
import com.valtato.materials.ui.home.adapter.MallHeadlinesAdapter;
import com.valtato.materials.ui.home.bean.TopicBean;
import com.valtato.materials.ui.home.presenter.MallHeadlinesPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城头条
 */
public class MallHeadlinesActivity extends BaseActivity<MallHeadlinesPresenter>{

    RelativeLayout rl_left;
    TextView tv_title;
    RecyclerView recycler_view;

    List<SimulationBean> listBeans = new ArrayList<>();

    /**页数*/
    int pageNum = 0;
    /**每页多少数据*/
    int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.home_mall_headlines_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("商城头条");
        // Requests the first page with pageNum 0 and pageSize 20.
        getP().getTopicList(pageNum, pageSize);
    }

    /**获取话题列表*/
    public void getTopicList(TopicBean topicBean){
        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //设置列表item分割线
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
        // If getTopicList runs again, this count check keeps a second divider from being stacked
        // on the list.
        if (recycler_view.getItemDecorationCount() == 0){
            recycler_view.addItemDecoration(decoration);
        }
        // A new adapter replaces the previous one on each call, so the list shows this TopicBean's
        // data rather than appending pages.
        MallHeadlinesAdapter topicAdapter = new MallHeadlinesAdapter(context, topicBean.getData());
        recycler_view.setAdapter(topicAdapter);
    }


    public void OnClick(View view){
        // The back button is the one id handled here; other ids fall through and do nothing.
        switch (view.getId()){
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    public MallHeadlinesPresenter newP() {
        return new MallHeadlinesPresenter();
    }

    /**商城头条*/
    public static void toMallHeadlinesActivity(Activity activity){
        Router.newIntent(activity)
                .to(MallHeadlinesActivity.class)
                .launch();
    }
}
