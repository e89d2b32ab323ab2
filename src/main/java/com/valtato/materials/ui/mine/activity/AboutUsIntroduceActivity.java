/*
 * Shows an HTML page in a WebView, choosing its source from the intent's int "type": 0 and 1 ask
 * AboutUsIntroducePresenter for about data, 10 asks it for finance data, and 20 uses the HTML
 * passed in the "text" extra. getAboutUs, getAboutFinance and mainUrl each apply the same WebView
 * settings, widen images to the screen and load the string. The two static launchers build the
 * intent, and only the four-argument one supplies "text".
 */
package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.mine.bean.AboutFinanceBean;
import com.valtato.materials.ui.mine.bean.AboutUsBean;
import com.valtato.materials.ui.mine.presenter.AboutUsIntroducePresenter;
import com.valtato.materials.util.StringUtil;

public class AboutUsIntroduceActivity extends BaseActivity<AboutUsIntroducePresenter> {



    RelativeLayout rl_left;
    TextView tv_title;
    WebView web_view;
    /**
     * Defaults to 0 until initData reads the intent; getAboutUs later reads it again to pick which
     * HTML field to show.
     */
    int type = 0;
    String title = "";
    /**
     * Holds the HTML that is loaded last; each load path overwrites it before rendering.
     */
    String content = "";

    @Override
    public void initData(Bundle savedInstanceState) {

        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type",0);

        // A missing title extra shows as the text "null" because of the string concatenation.
        tv_title.setText(""+title);
        // Any type other than 0, 1, 10 or 20 loads nothing and leaves the WebView empty.
        if(type == 0){
            getP().getAboutYcc();
        }else if(type == 1){
            getP().getAboutUs();
        }else if(type == 10){
            getP().getAboutFinance();
        }else if(type==20){
            content=getIntent().getStringExtra("text");
            mainUrl();
        }
        
        
    }

    /**
     * Type 0 takes the detail HTML, and every other type that reaches here, in practice 1, takes
     * the clause HTML.
     */
    public void getAboutUs(AboutUsBean.DataBean dataBean) {
        if(type == 0){
            content = dataBean.getDetailHtml();
        }else{
            content = dataBean.getClauseHtml();
        }

        // Empty content skips all WebView setup, so the page stays blank instead of showing an
        // error.
        if(!StringUtil.isEmpty(content)){
            WebSettings settings = web_view.getSettings();
            settings.setJavaScriptEnabled(true);//启用js交互
            settings.setUseWideViewPort(false);

            settings.setDisplayZoomControls(false);//隐藏缩放控件
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局,一共四种方式
            settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

            settings.setDomStorageEnabled(true);
            // Every img tag gets an inline style so images shrink to the view width, for example
            // "<img src=a>" becomes "<img style=\"max-width:100%;height:auto\" src=a>".
            content = content.replace("<img", "<img style=\"max-width:100%;height:auto\"");
            // The HTML is loaded from the string itself with no base URL, as UTF-8 text/html.
            web_view.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    /**
     * Same rendering as getAboutUs, but the HTML comes straight from the bean's data string.
     */
    public void getAboutFinance(AboutFinanceBean dataBean) {
        if(!StringUtil.isEmpty(dataBean.getData())){
            WebSettings settings = web_view.getSettings();
            settings.setJavaScriptEnabled(true);//启用js交互
            settings.setUseWideViewPort(false);

            settings.setDisplayZoomControls(false);//隐藏缩放控件
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局,一共四种方式
            settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

            settings.setDomStorageEnabled(true);
            content = dataBean.getData().replace("<img", "<img style=\"max-width:100%;height:auto\"");
            web_view.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    /**
     * Renders the HTML already in content, which initData has filled from the "text" extra for
     * type 20.
     */
    private void mainUrl(){
        if(!StringUtil.isEmpty(content)){
            WebSettings settings = web_view.getSettings();
            settings.setJavaScriptEnabled(true);//启用js交互
            settings.setUseWideViewPort(false);

            settings.setDisplayZoomControls(false);//隐藏缩放控件
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局,一共四种方式
            settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

            settings.setDomStorageEnabled(true);
            content = content.replace("<img", "<img style=\"max-width:100%;height:auto\"");
            web_view.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    public void OnClick(View view){
        switch (view.getId()){
            case R.id.rl_left:
                finish();
                break;
        }
    }


    @Override
    public AboutUsIntroducePresenter newP() {
        return new AboutUsIntroducePresenter();
    }



    public static void toAboutUsIntroduceActivity(Activity activity,String title,int type){
        Router.newIntent(activity)
                .to(AboutUsIntroduceActivity.class)
                .putString("title",title)
                .putInt("type",type)
                .launch();
    }
    /**
     * Use this overload for type 20, since only it puts the "text" extra that mainUrl renders.
     */
    public static void toAboutUsIntroduceActivity(Activity activity,String title,int type,String data){
        Router.newIntent(activity)
                .to(AboutUsIntroduceActivity.class)
                .putString("title",title)
                .putInt("type",type)
                .putString("text",data)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aboutus_introduce_activity;
    }
    
}
