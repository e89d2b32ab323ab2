/*
 * Loads the advert message list with no paging parameters. On status 200 its data goes to the
 * activity; otherwise the server message is toasted.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.NewsActivity;
import com.valtato.materials.ui.home.bean.NewBean;
import com.valtato.materials.util.ToastUtil;

/**
 * 广告消息
 */


public class NewsPresenter extends BasePresenter<NewsActivity> {

    /**
     * Takes no arguments, so every call fetches the same list.
     */
    public void getAlertList(){
        HttpRequest.getApiService().getAlertList()
                .compose(XApi.<NewBean>getApiTransformer())
                .compose(XApi.<NewBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NewBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NewBean NewBean) {
                        if(NewBean.getStatus()==200){
                            // Only getData() reaches the view, which receives the payload without
                            // the status wrapper.
                            getV().getAlertList(NewBean.getData());
                        }else{
                            ToastUtil.showLongToast(NewBean.getMessage());
                        }
                    }
                });
    }
}
