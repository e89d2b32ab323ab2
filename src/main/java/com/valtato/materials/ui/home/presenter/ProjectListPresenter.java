/*
 * Backs ProjectListActivity with three separate server calls: loading a supplier's order list,
 * assigning a set of projects to an order, and querying a project's amount. Each call builds the
 * same transformer, scheduler and lifecycle chain, then checks the status field inside the
 * response body. A status of 200 forwards the whole bean to the matching view method, and anything
 * else becomes a long toast of the server message. Failures before a body arrives reach an empty
 * onFail and change nothing on screen. The presenter keeps no fields, so the calls can run in any
 * order.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.ProjectListActivity;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.util.ToastUtil;

import java.util.List;

public class ProjectListPresenter extends BasePresenter<ProjectListActivity> {


    public void getOrderList(long supplierId) {
        // getV() is called while the chain is being built, so the view is needed when the request
        // starts, not only in the callback.
        HttpRequest.getApiService().getOrderList(supplierId).compose(XApi.<OrderListBean>getApiTransformer()).compose(XApi.<OrderListBean>getScheduler()).compose(getV().<OrderListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(OrderListBean msg) {
                        if (msg.getStatus() == 200) {
                            getV().getOrderList(msg);
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }

    /**
     * projectIds is handed to the API as a list; an empty list is passed on as it is, and what it
     * means is left to the server.
     */
    public void updateOrderProject(long orderId, List<Long> projectIds) {
        HttpRequest.getApiService().updateOrderProject(orderId,projectIds).compose(XApi.<NullBean>getApiTransformer()).compose(XApi.<NullBean>getScheduler()).compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NullBean msg) {
                        if (msg.getStatus() == 200) {
                            // The whole response bean is forwarded, and the view reads what it
                            // needs from it.
                            getV().updateOrderProject(msg);
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }

    public void getProjectAmount(long projectId) {
        HttpRequest.getApiService().getProjectAmount(projectId).compose(XApi.<NullBean>getApiTransformer()).compose(XApi.<NullBean>getScheduler()).compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NullBean msg) {
                        if (msg.getStatus() == 200) {
                            getV().getProjectAmount(msg);
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }
}
