/*
 * Fetches one message by id for the message detail screen and gives its data to the activity.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.NewsDetailsActivity;
import com.valtato.materials.ui.home.bean.AlertInfoBean;

/**
 * 消息详情
 */

public class NewsDetailsPresenter extends BasePresenter<NewsDetailsActivity> {

    /**
     * The id is sent unchanged, and transport failures are ignored by the empty onFail.
     */
    public void getAlertInfo(long id){
        HttpRequest.getApiService().getAlertInfo(id)
                .compose(XApi.<AlertInfoBean>getApiTransformer())
                .compose(XApi.<AlertInfoBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<AlertInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AlertInfoBean AlertInfoBean) {
                        // No status branch is taken here, so the data is forwarded whatever status
                        // the reply carries.
                        getV().getAlertInfo(AlertInfoBean.getData());
                    }
                });
    }
}
