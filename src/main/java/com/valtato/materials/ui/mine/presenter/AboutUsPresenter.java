/*
 * Fetches the about-us content for AboutUsActivity and, when the reply status is 200, passes its
 * data to the view; any other status shows the server message as a long toast.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.mine.activity.AboutUsActivity;
import com.valtato.materials.ui.mine.bean.AboutUsBean;
import com.valtato.materials.util.ToastUtil;

/**
 * 关于我们
 */
public class AboutUsPresenter extends BasePresenter<AboutUsActivity> {

    public void getAboutUs() {
        HttpRequest.getApiService()
                .getAboutUs()
                .compose(XApi.<AboutUsBean>getApiTransformer())
                .compose(XApi.<AboutUsBean>getScheduler())
                .compose(getV().<AboutUsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AboutUsBean>() {
                    @Override
                    public void onNext(AboutUsBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getAboutUs(bean.getData());
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }

                    // A network failure ends here with no toast and no view callback, so the
                    // screen keeps whatever it showed before.
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
