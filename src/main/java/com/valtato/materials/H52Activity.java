/*
 * Loads the web address passed in the launching intent into a WebView and keeps the header title
 * in step with the page's own title. toH52Activity builds that intent through Router with the
 * extra "url". initData then binds the views, makes the back area call finish(), reads the extra,
 * turns on JavaScript and DOM storage, and loads the page. Links stay inside the WebView because a
 * default WebViewClient is installed.
 */
package com.valtato.materials;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.base.BaseActivity;

/**
 * Shows the web page at the address it is given (the user agreement, the privacy policy).
 */
public class H52Activity extends BaseActivity<H52Presenter> {

    RelativeLayout rl_left;
    TextView tv_title;
    WebView web_view;

    /**
     * The "" start value is replaced in initData by getStringExtra, which returns null when the
     * launch carried no "url" extra.
     */
    String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.h52_activity;
    }

    @Override
    public H52Presenter newP() {
        return new H52Presenter();
    }

    /**
     * The extra key "url" put here must match the key initData reads, or the screen loads null.
     */
    public static void toH52Activity(Activity activity, String url) {
        Router.newIntent(activity)
                .to(H52Activity.class)
                .putString("url", url)
                .launch();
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

        url = getIntent().getStringExtra("url");

        WebSettings webSetting = web_view.getSettings();
        // Pages that run scripts or use localStorage need both settings. Overview mode zooms out a
        // wide page so it fits the screen width when it first loads.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        // Links open in this WebView; the page's own title becomes the screen's title.
        web_view.setWebViewClient(new WebViewClient());
        // onReceivedTitle can fire more than once for a page, and each call overwrites the header
        // text.
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tv_title.setText(title);
            }
        });
        web_view.loadUrl(url);
    }
}
