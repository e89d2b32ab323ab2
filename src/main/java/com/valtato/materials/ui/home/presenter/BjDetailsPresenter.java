/*
 * Fetches one inquiry record and its related records for BjDetailsActivity, each through the
 * shared chain of API transformer, scheduler and lifecycle binding. Both calls forward the result
 * only when the response status is 200 and otherwise show the server message as a long toast. The
 * two calls are independent and can be made in either order.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.BjDetailsActivity;
import com.valtato.materials.ui.home.bean.BjRelationBean;
import com.valtato.materials.ui.home.bean.XunjiaDetailsBean;
import com.valtato.materials.util.ToastUtil;

public class BjDetailsPresenter extends BasePresenter<BjDetailsActivity> {


    /**
     * xunjiaId and quotedOrOrdered are passed to the service unchanged. The whole bean, not just
     * its data, reaches getV().getXunjiaRelation.
     */
    public void getXunjiaRelation(long xunjiaId, int quotedOrOrdered) {

        HttpRequest.getApiService()
                .getXunjiaRelation(xunjiaId, quotedOrOrdered)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BjRelationBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BjRelationBean bjRelationBean) {
                        if (bjRelationBean.getStatus() == 200) {
                            getV().getXunjiaRelation(bjRelationBean);
                        } else {
                            ToastUtil.showLongToast(bjRelationBean.getMessage());
                        }
                    }
                });
    }


    public void getXunjia(long xunjiaId) {
        HttpRequest.getApiService()
                .getXunjia(xunjiaId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<XunjiaDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(XunjiaDetailsBean xunjiaDetailsBean) {

                        if (xunjiaDetailsBean.getStatus() == 200) {
                            // Unlike getXunjiaRelation, only the data part of the bean is passed
                            // to the view.
                            getV().getXunjia(xunjiaDetailsBean.getData());
                        } else {
                            ToastUtil.showLongToast(xunjiaDetailsBean.getMessage());
                        }
                    }
                });

    }
}
