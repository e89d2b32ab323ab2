/*
 * Loads order lists and updates an order's project links for the AddAllFragment view. Each call
 * takes a request from HttpRequest's service, passes it through the XApi API transformer and
 * scheduler, and binds it to the view's lifecycle. The four getOrderList overloads differ only in
 * whether a status value is sent and whether a RefreshLayout is closed, and all of them report to
 * the same getV().getOrderList callback. Nothing is stored in the presenter between calls.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.fragment.AddAllFragment;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class AddAllPresenter extends BasePresenter<AddAllFragment> {

    /**
     * Unpaged load. The response bean goes to the view as received, with no status check, and a
     * failed request makes no view update.
     */
    public void getOrderList() {
        HttpRequest.getApiService()
                .getOrderList()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        getV().getOrderList(orderListBean);
                    }
                });
    }

    /**
     * Status variant: page is the tab's order status; the result lands in the same view callback
     * as the unpaged call.
     */
    public void getOrderList(int page) {
        HttpRequest.getApiService()
                .getOrderList(page, 0, 1, 100)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        getV().getOrderList(orderListBean);
                    }
                });
    }

    /**
     * Pull-to-refresh variant: the refresh indicator is closed on both success and failure.
     */
    public void getOrderList(RefreshLayout refreshLayout) {
        HttpRequest.getApiService()
                .getOrderList()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Without this call, a network error would leave the pull-to-refresh
                        // indicator spinning, because onNext never runs on failure.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        refreshLayout.finishRefresh();
                        getV().getOrderList(orderListBean);
                    }
                });
    }

    /**
     * Paged refresh variant with the same rule: finishRefresh runs in onNext and onFail.
     */
    public void getOrderList(int page, RefreshLayout refreshLayout) {
        // Sends the same fixed trailing arguments as getOrderList(int), and only the RefreshLayout
        // handling differs.
        HttpRequest.getApiService()
                .getOrderList(page, 0, 1, 100)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        refreshLayout.finishRefresh();
                        getV().getOrderList(orderListBean);
                    }
                });
    }


    /**
     * Sends the order id and the whole list of chosen project ids in one request. On status 200
     * the bean goes to the view. Otherwise the server message is shown as a long toast and the
     * view is not called. A failed request does neither.
     */
    public void updateOrderProject(long id, List<Long> projectIds) {
        HttpRequest.getApiService()
                .updateOrderProject(id, projectIds)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean nullBean) {
                        if (nullBean.getStatus() == 200) {
                            getV().updateOrderProject(nullBean);
                        } else {
                            ToastUtil.showLongToast(nullBean.getMessage());
                        }
                    }
                });
    }
}
