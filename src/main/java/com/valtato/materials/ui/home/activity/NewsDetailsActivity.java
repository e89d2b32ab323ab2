/*
 * Shows one alert's HTML body in a WebView. initData reads the "id" extra, parses it as a long and
 * asks the presenter for that alert. The presenter's answer comes back through getAlertInfo, which
 * sets up the WebView and loads the HTML. toNewsDetailsActivity is the entry point and puts the
 * "id" extra that initData relies on.
 */
package com.valtato.materials.ui.home.activity;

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

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.bean.AlertInfoBean;
import com.valtato.materials.ui.home.presenter.NewsDetailsPresenter;
import com.valtato.materials.util.StringUtil;

public class NewsDetailsActivity extends BaseActivity<NewsDetailsPresenter> {
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_view)
    WebView web_view;

    /**
     * Holds the raw "id" extra, which initData replaces before any use.
     */
    String id = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("消息详情");

        id = getIntent().getStringExtra("id");
        // The extra must be a decimal long string; a missing or non-numeric id makes parseLong
        // throw before any request is sent.
        getP().getAlertInfo(Long.parseLong(id));
    }

    /**
     * Callback for the presenter's result; an alert with empty HTML leaves the WebView blank and
     * its settings untouched.
     */
    public void getAlertInfo(AlertInfoBean.DataBean bean) {
        if (!StringUtil.isEmpty(bean.getAlertHtml())) {
            WebSettings webSettings = web_view.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(false);

            webSettings.setDisplayZoomControls(false);
            // SINGLE_COLUMN, with the wide viewport off and overview mode on, lays the text out to
            // the WebView's own width.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);

            String html = "" + bean.getAlertHtml();

            // Scale images down to the screen width
            String finalHtml = html.replace("<img", "<img style=\"max-width:100%;height:auto\"");
            // Renders the rewritten markup as a UTF-8 HTML page with no base URL, so relative
            // resource references in it have no page to resolve against.
            web_view.loadDataWithBaseURL(null, finalHtml, "text/html", "utf-8", null);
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

    @Override
    public int getLayoutId() {
        return R.layout.news_details_activity;
    }

    @Override
    public NewsDetailsPresenter newP() {
        return new NewsDetailsPresenter();
    }

    public static void toNewsDetailsActivity(Activity context, String id) {
        Router.newIntent(context)
                .to(NewsDetailsActivity.class)
                .putString("id", id)
                .launch();
    }
}
