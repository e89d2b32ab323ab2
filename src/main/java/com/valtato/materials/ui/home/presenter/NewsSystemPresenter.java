/*
 * Serves the system message screen with three requests: the advert list, a paged message list
 * filtered by type, and removal of all messages of a type. Each uses the same transformer and
 * lifecycle chain. Only status 200 leads to a view callback, and any other status toasts the
 * server message. Transport failures are swallowed in empty onFail handlers.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.NewsSystemActivity;
import com.valtato.materials.ui.home.bean.NewBean;
import com.valtato.materials.ui.home.bean.NewListBean;
import com.valtato.materials.util.ToastUtil;

/**
 * 系统消息
 */

public class NewsSystemPresenter extends BasePresenter<NewsSystemActivity> {

    //获取广告消息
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

                        }else {
                            ToastUtil.showLongToast(NewBean.getMessage());
                        }
                    }
                });
    }

    //消息列表
    public void getList(int pageNum,int pageSize,int type){
        // Sends the caller's page number, page size and type unchanged.
        HttpRequest.getApiService().getList(pageNum, pageSize,type)
                .compose(XApi.<NewListBean>getApiTransformer())
                .compose(XApi.<NewListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NewListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NewListBean NewListBean) {
                        if(NewListBean.getStatus()==200) {
                            // The paged message data is delivered through the view's getAlertList,
                            // the same callback name used for advert messages.
                            getV().getAlertList(NewListBean.getData());
                        }else {
                            ToastUtil.showLongToast(NewListBean.getMessage());
                        }
                    }
                });
    }

    //删除消息
    public void getRemoveAll(int type){
        // Removes the messages of the given type with a single request.
        HttpRequest.getApiService().getRemoveAll(type)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean NullBean) {
                        if(NullBean.getStatus()==200){
                            // The view is told through getRemoveAll with the whole bean, so it can
                            // react once the deletion succeeds.
                            getV().getRemoveAll(NullBean);
                        }else{
                            ToastUtil.showLongToast(NullBean.getMessage());
                        }
                    }
                });
    }


}
