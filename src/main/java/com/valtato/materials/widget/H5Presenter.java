/*
 * Loads one topic's details for H5Activity. getTopicInfo requests the topic by id and runs the
 * response through the app's transformer, its scheduler and the view's lifecycle binding. It then
 * hands the data to the view on status 200, or shows the server message as a long toast otherwise.
 */
package com.valtato.materials.widget;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.H5Activity;
import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.bean.TopicInfoBean;
import com.valtato.materials.util.ToastUtil;

/**
 * 话题详情
 */
public class H5Presenter extends BasePresenter<H5Activity> {

    public void getTopicInfo(long id) {
        HttpRequest.getApiService().getTopicInfo(id)
                .compose(XApi.<TopicInfoBean>getApiTransformer())
                .compose(XApi.<TopicInfoBean>getScheduler())
                .compose(getV().<TopicInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<TopicInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(TopicInfoBean topicInfoBean) {
                        // Only status 200 counts as success; for any other status the user sees
                        // just the message text.
                        if (topicInfoBean.getStatus() == 200) {
                            getV().getTopicInfo(topicInfoBean.getData());
                        } else {
                            ToastUtil.showLongToast(topicInfoBean.getMessage());
                        }
                    }
                });
    }
}
