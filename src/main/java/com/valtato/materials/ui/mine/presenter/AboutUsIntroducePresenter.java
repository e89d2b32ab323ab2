/*
 * Loads about-page content for AboutUsIntroduceActivity through three requests that each follow
 * the same steps: build the service call, apply XApi's API and scheduler transformers, bind the
 * subscription to the view's lifecycle, then hand a 200 reply to the view or toast the server
 * message. getV() is called while each chain is built, so a view must be attached before any of
 * these methods is called. Two of the three endpoints share a bean type and a view callback.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.mine.activity.AboutUsIntroduceActivity;
import com.valtato.materials.ui.mine.bean.AboutFinanceBean;
import com.valtato.materials.ui.mine.bean.AboutUsBean;
import com.valtato.materials.util.ToastUtil;

/**
 * 关于我们
 */
public class AboutUsIntroducePresenter extends BasePresenter<AboutUsIntroduceActivity> {

    public void getAboutUs(){
        HttpRequest.getApiService()
                .getAboutUs()
                .compose(XApi.<AboutUsBean>getApiTransformer())
                .compose(XApi.<AboutUsBean>getScheduler())
                .compose(getV().<AboutUsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AboutUsBean>() {
                    @Override
                    public void onNext(AboutUsBean bean) {
                        if (bean.getStatus() == 200){
                            // Only the data part of the reply is passed on, while the other two
                            // methods pass the whole bean.
                            getV().getAboutUs(bean.getData());
                        }else {
                            // Any status other than 200 shows the server's message as a long
                            // toast, and the view is not called.
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    public void getAboutFinance(){
        HttpRequest.getApiService()
                .getAboutFinance()
                .compose(XApi.<AboutFinanceBean>getApiTransformer())
                .compose(XApi.<AboutFinanceBean>getScheduler())
                .compose(getV().<AboutFinanceBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AboutFinanceBean>() {
                    @Override
                    public void onNext(AboutFinanceBean bean) {
                        if (bean.getStatus() == 200){
                            getV().getAboutFinance(bean);
                        }else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    public void getAboutYcc(){
        HttpRequest.getApiService()
                .getAboutYcc()
                .compose(XApi.<AboutFinanceBean>getApiTransformer())
                .compose(XApi.<AboutFinanceBean>getScheduler())
                .compose(getV().<AboutFinanceBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AboutFinanceBean>() {
                    @Override
                    public void onNext(AboutFinanceBean bean) {
                        if (bean.getStatus() == 200){
                            // This uses the same view callback as getAboutFinance, so the view
                            // cannot tell from the call which of the two endpoints answered.
                            getV().getAboutFinance(bean);
                        }else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }


}
