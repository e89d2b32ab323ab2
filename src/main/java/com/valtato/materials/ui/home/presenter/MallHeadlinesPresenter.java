/*
 * Loads one page of topics for the headlines screen. On status 200 the whole TopicBean goes to the
 * activity; otherwise the server message is toasted. Transport failures end in an empty onFail, so
 * the screen gets no callback.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.MallHeadlinesActivity;
import com.valtato.materials.ui.home.bean.TopicBean;
import com.valtato.materials.util.ToastUtil;

/**
 * 话题列表
 */

public class MallHeadlinesPresenter extends BasePresenter<MallHeadlinesActivity> {

    /**
     * pageNum and pageSize go to the API unchanged, so paging is chosen entirely by the caller.
     */
    public void getTopicList(int pageNum, int pageSize){
        HttpRequest.getApiService().getTopicList(pageNum, pageSize)
                .compose(XApi.<TopicBean>getApiTransformer())
                .compose(XApi.<TopicBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<TopicBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(TopicBean TopicBean) {
                        // The full bean, not just its data, is handed to the view.
                        if(TopicBean.getStatus()==200){
                            getV().getTopicList(TopicBean);
                        }else {
                            ToastUtil.showLongToast(TopicBean.getMessage());
                        }
                    }
                });
    }
}
