/*
 * Shows an article whose title and HTML body arrive as intent extras set by
 * toArticleDetailsActivity. initData looks up the three views, puts the title in the bar and
 * renders the body in the WebView from the string, with no page URL to load.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.presenter.ArticleDetailsPresenter;

/**
 * 文章详情: an article's title and its HTML text, both handed over by the opener.
 */
public class ArticleDetailsActivity extends BaseActivity<ArticleDetailsPresenter> {

    RelativeLayout rl_left;
    TextView tv_title;
    WebView web_view;

    @Override
    public int getLayoutId() {
        return R.layout.home_article_details_activity;
    }

    @Override
    public ArticleDetailsPresenter newP() {
        return new ArticleDetailsPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rl_left = findViewById(R.id.rl_left);
        tv_title = findViewById(R.id.tv_title);
        web_view = findViewById(R.id.web_view);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        // A missing title falls back to the page name.
        tv_title.setText(title == null ? "文章详情" : title);
        //限制图片宽度不超过页面宽度
        String html = content == null ? "" : content.replace("<img", "<img style=\"max-width:100%;height:auto\"");
        // With a null base URL, the WebView resolves relative links and image paths against
        // about:blank; the body is read as UTF-8 text/html.
        web_view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Either extra may be null; initData then shows the default title or an empty page.
     */
    public static void toArticleDetailsActivity(Activity activity, String title, String content) {
        Router.newIntent(activity)
                .to(ArticleDetailsActivity.class)
                .putString("title", title)
                .putString("content", content)
                .launch();
    }
}
