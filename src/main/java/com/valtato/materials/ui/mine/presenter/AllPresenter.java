/*
 * Drives the order screen in AllFragment: paged order loading, order actions such as cancel,
 * receive and reorder, and the delivery-receipt requests. Every method builds a service call, runs
 * it through XApi's API and scheduler transformers, binds it to the fragment's lifecycle, and
 * reports the reply through a matching fragment callback. Most actions check for status 200 and
 * otherwise toast the server message, but the list loaders pass the reply through unchecked. The
 * receipt requests pass caller values such as the order id and order number back to the fragment
 * with the reply, and creating a PDF runs behind a loading dialog.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.mine.bean.DeliveryPaperBean;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.ui.mine.bean.OrderPdfBean;
import com.valtato.materials.ui.mine.fragment.AllFragment;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 我的订单
 */
public class AllPresenter extends BasePresenter<AllFragment> {
    //获取订单列表
    public void getOrderList(int pageNum, int pageSize, int status){
        // The three-int form takes pageNum first, but the service call takes status first, and the
        // four-int overloads take status first, so switching overloads means reordering arguments.
        // Example: getOrderList(1, 10, 2) asks for page 1 of 10 items with status 2.
        HttpRequest.getApiService()
                .getOrderList(status, pageNum, pageSize)
                .compose(XApi.<OrderListBean>getApiTransformer())
                .compose(XApi.<OrderListBean>getScheduler())
                .compose(getV().<OrderListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    public void onNext(OrderListBean bean) {
                        // The bean goes to the fragment without a status check, so non-200 replies
                        // reach getOrderList too and the fragment has to inspect them.
                        getV().getOrderList(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    public void getOrderList(int status, int pageNum, int pageSize, int source){
        // Same as the three-int form plus source, which is forwarded unchanged as the fourth
        // argument of the service call.
        HttpRequest.getApiService()
                .getOrderList(status, pageNum, pageSize, source)
                .compose(XApi.<OrderListBean>getApiTransformer())
                .compose(XApi.<OrderListBean>getScheduler())
                .compose(getV().<OrderListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    public void onNext(OrderListBean bean) {
                        getV().getOrderList(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });

    }

    public void getOrderList(int pageNum, int pageSize, final int status,
                             final RefreshLayout refreshLayout){
        // Same request and fragment callback as the three-int overload that takes no
        // RefreshLayout.
        HttpRequest.getApiService()
                .getOrderList(status, pageNum, pageSize)
                .compose(XApi.<OrderListBean>getApiTransformer())
                .compose(XApi.<OrderListBean>getScheduler())
                .compose(getV().<OrderListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    public void onNext(OrderListBean bean) {
                        getV().getOrderList(bean);

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    public void getOrderList(int status, int pageNum, int pageSize, int source,
                             final RefreshLayout refreshLayout){
        // Same request and fragment callback as the four-int overload that takes no RefreshLayout.
        HttpRequest.getApiService()
                .getOrderList(status, pageNum, pageSize, source)
                .compose(XApi.<OrderListBean>getApiTransformer())
                .compose(XApi.<OrderListBean>getScheduler())
                .compose(getV().<OrderListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    public void onNext(OrderListBean bean) {
                        getV().getOrderList(bean);

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //取消订单
    public void getCancelOrder(long orderId){
        HttpRequest.getApiService()
                .getCancelOrder(orderId)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200){
                            // Only the reply bean reaches the fragment; orderId is not passed back
                            // with it.
                            getV().getCancelOrder(bean);
                        }else {
                            // Prepending an empty string turns a null message into the text null
                            // instead of passing null to the toast.
                            ToastUtil.showShortToast(""+bean.getMessage());
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //确认收货
    public void getReceivePostOrder(long orderId){
        HttpRequest.getApiService()
                .getReceivePostOrder(orderId)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200){
                            getV().getReceivePostOrder(bean);
                        }else {
                            ToastUtil.showShortToast(""+bean.getMessage());
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //再次购买
    public void getReOrder(List<Long> orderIds){
        // All ids go in one request, and a single reply covers them all.
        HttpRequest.getApiService()
                .getReOrder(orderIds)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200){
                            getV().getReOrder(bean);
                        }else {
                            // Unlike cancel and receive, the message is toasted directly rather
                            // than joined onto an empty string.
                            ToastUtil.showLongToast(bean.getMessage());
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //获取投递签收单信息
    public void getDeliveryPaper(final long orderId, final String orderSn){
        // Only orderId is sent; orderSn is captured and handed back with the reply along with
        // orderId.
        HttpRequest.getApiService()
                .getDeliveryPaper(orderId)
                .compose(XApi.<DeliveryPaperBean>getApiTransformer())
                .compose(XApi.<DeliveryPaperBean>getScheduler())
                .compose(getV().<DeliveryPaperBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DeliveryPaperBean>() {
                    @Override
                    public void onNext(DeliveryPaperBean bean) {
                        // A non-200 status is dropped without a toast or callback.
                        if (bean.getStatus() == 200){
                            getV().getDeliveryPaper(bean, orderId, orderSn);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //创建签收单
    public void getCreateDeliveryPdf(List<Long> orderIds, final int type, final long id, final String orderSn){
        // The dialog opens before the request is built, so both onNext and onFail must close it; a
        // path that skipped dismissLoadingDialog would leave it on screen.
        getV().showLoadingDialog();
        // The ids are wrapped under the single key orderIds, for example {orderIds=[12, 15]}, and
        // that map becomes the request body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderIds", orderIds);
        // This call uses getApiServices, a different accessor from the getApiService used by every
        // other method in this class.
        HttpRequest.getApiServices()
                .getCreateDeliveryPdf(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<OrderPdfBean>getApiTransformer())
                .compose(XApi.<OrderPdfBean>getScheduler())
                .compose(getV().<OrderPdfBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderPdfBean>() {
                    @Override
                    public void onNext(OrderPdfBean bean) {
                        // Dismissed first so the dialog closes whatever the status is.
                        getV().dismissLoadingDialog();
                        if (bean.getStatus() == 200){
                            // type, id and orderSn are not sent to the server; they only ride
                            // along so the fragment gets them back with the PDF bean.
                            getV().getCreateOrderPdf(bean, type, id, orderSn);
                        }else {
                            ToastUtil.showShortToast(bean.getMessage());
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                });
    }




}
