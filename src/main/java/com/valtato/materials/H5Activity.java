/*
 * Shows a topic detail page. The launcher passes a topic id as an intent extra, initData parses it
 * and asks H5Presenter for the topic, and getTopicInfo renders the topic's HTML content in the
 * WebView. The back button only finishes the activity.
 */
package com.valtato.materials;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.bean.TopicInfoBean;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.widget.H5Presenter;

public class H5Activity extends BaseActivity<H5Presenter> {


    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.web_view)
    WebView web_view;


    String id = "";


    @Override
    public int getLayoutId() {
        return R.layout.h5_activity;
    }

    @Override
    public H5Presenter newP() {
        return new H5Presenter();
    }

    public static void toH5Activity(Activity activity,String id){
        Router.newIntent(activity)
                .to(H5Activity.class)
                .putString("id",id)
                .launch();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("头条详情");

        id= getIntent().getStringExtra("id");

        // The id must be a decimal number string, for example "42", which becomes 42L. A missing
        // or non-numeric extra makes Long.parseLong throw.
        getP().getTopicInfo(Long.parseLong(id));
    }

    /**
     * Renders the topic's HTML. Empty content leaves the WebView untouched and its settings unset,
     * because they are applied only inside this branch.
     */
    public void getTopicInfo(TopicInfoBean.DataBean topicInfoBean){
        if(!StringUtil.isEmpty(topicInfoBean.getContent())) {
            WebSettings webSetting = web_view.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setUseWideViewPort(false);
            webSetting.setDisplayZoomControls(false); //隐藏缩放按钮
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            webSetting.setDomStorageEnabled(true); //启用DOM存储

            //限制图片宽度不超过页面宽度
            String replacementStr="<img style=\"max-width:100%;height:auto\"";
            // The style is prepended to every <img tag; for example, <img src="a.png"> becomes
            // <img style="max-width:100%;height:auto" src="a.png">.
            String htask =topicInfoBean.getContent().replace("<img", replacementStr);

            String str = ""+htask;

            // With a null base URL, the HTML is loaded as inline data and decoded as UTF-8.
            web_view.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
        }
    }

    @OnClick({R.id.rl_left})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }
}
