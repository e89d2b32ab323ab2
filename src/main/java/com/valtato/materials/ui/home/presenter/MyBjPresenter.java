/*
 * Serves the quote screen with two reads: a paged list of inquiries and the details of one
 * inquiry. Both run through the same transformer and lifecycle chain. Only the data part of a 200
 * reply reaches the view, and any other status has its message toasted. Transport failures produce
 * no callback or toast.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.MyBjActivity;
import com.valtato.materials.ui.home.bean.MyBjListBean;
import com.valtato.materials.ui.home.bean.XunjiaDetailsBean;
import com.valtato.materials.util.ToastUtil;

public class MyBjPresenter extends BasePresenter<MyBjActivity> {

    /**
     * Requests one page of the inquiry list with the caller's page number and size.
     */
    public void getXunjiaList(int pageNum,int pageSize){
        HttpRequest.getApiService().getXunjiaList(pageNum, pageSize)
                .compose(XApi.<MyBjListBean>getApiTransformer())
                .compose(XApi.<MyBjListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<MyBjListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(MyBjListBean MyBjListBean) {
                        if(MyBjListBean.getStatus()==200){
                            // Only getData() is forwarded, so the view works from the payload
                            // rather than from the status wrapper.
                            getV().getXunjiaList(MyBjListBean.getData());
                        }else {
                            ToastUtil.showLongToast(MyBjListBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches a single inquiry by its id.
     */
    public void getXunjia(long inquiryId){
        HttpRequest.getApiService().getXunjia(inquiryId)
                .compose(XApi.<XunjiaDetailsBean>getApiTransformer())
                .compose(XApi.<XunjiaDetailsBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<XunjiaDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(XunjiaDetailsBean XunjiaDetailsBean) {
                        // On 200 the detail data goes to the view's getXunjia. Any other status
                        // toasts the server message.
                        if(XunjiaDetailsBean.getStatus()==200){
                            getV().getXunjia(XunjiaDetailsBean.getData());
                        }else {
                            ToastUtil.showLongToast(XunjiaDetailsBean.getMessage());
                        }
                    }
                });
    }
}
