/*
 * Shows the about screen: it sets the title, hides the view iv, asks AboutUsPresenter for about
 * data and writes the app version label from PackageUtils. getAboutUs takes a returned data bean
 * and loads its logo into the ImageView. OnClick, wired up by AboutUsActivity_ViewBinding, either
 * closes the screen or opens AboutUsIntroduceActivity for the company introduction (type 0) or the
 * service terms (type 1).
 */
package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.mine.bean.AboutUsBean;
import com.valtato.materials.ui.mine.presenter.AboutUsPresenter;
import com.valtato.materials.util.PackageUtils;

public class AboutUsActivity extends BaseActivity<AboutUsPresenter> {



    /**
     * These view fields are assigned by AboutUsActivity_ViewBinding and set back to null on
     * unbind.
     */
    RelativeLayout rl_left;
    TextView tv_title;
    View iv;
    ImageView logo;
    TextView version;

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_title.setText("关于我们");
        iv.setVisibility(View.GONE);
        
        getP().getAboutUs();

        // Concatenating with an empty string means a null version name shows as the text "null"
        // rather than throwing.
        version.setText(""+PackageUtils.getVersionName(context));
    }

    public void getAboutUs(AboutUsBean.DataBean dataBean) {
        // The memory cache is skipped, so each call decodes the logo again, and the same drawable
        // is used while loading and on failure.
        Glide.with(context)
                .load(dataBean.getLogo())
                .skipMemoryCache(true)//跳过内存缓存
                .placeholder(R.mipmap.ic_buutton9)//占位图
                .error(R.mipmap.ic_buutton9)//加载错误
                .into(logo);
    }

    public void OnClick(View view){
        switch (view.getId()){
            case R.id.rl_left:
                finish();
                break;
            // The type passed here picks which HTML AboutUsIntroduceActivity shows: 0 uses the
            // detail HTML and 1 uses the clause HTML.
            case R.id.introduce:
                AboutUsIntroduceActivity.toAboutUsIntroduceActivity(context,"公司介绍",0);
                break;
            case R.id.terms:
                AboutUsIntroduceActivity.toAboutUsIntroduceActivity(context,"服务条款",1);
                break;

        }
    }


    @Override
    public AboutUsPresenter newP() {
        return new AboutUsPresenter();
    }



    public static void toAboutUsActivity(Activity activity){
        Router.newIntent(activity)
                .to(AboutUsActivity.class)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_about_us_activity;
    }
    
}
