/*
 * Drives the order detail screen. It cancels an order, confirms receipt, loads order lines by id
 * or by id and order code, loads delivery paperwork, and asks for delivery PDFs. Each request uses
 * XApi's transformers and the view's lifecycle binding, and replies come back through same-named
 * view methods. The PDF request also shows a loading dialog and dismisses it on both success and
 * failure. Status handling varies: some callbacks check for 200 and toast otherwise, while the
 * order-list callbacks forward data without checking.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.OrderDetailsActivity;
import com.valtato.materials.ui.mine.bean.DeliveryPaperBean;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.ui.mine.bean.OrderPdfBean;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailsPrensenter extends BasePresenter<OrderDetailsActivity> {

    //取消订单
    public void getCancelOrder(long orderId){
        // Cancels the order with the given id.
        HttpRequest.getApiService().getCancelOrder(orderId)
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
                            // On 200 the view is notified with the bean. Otherwise the message is
                            // toasted, with a null message shown as "null" because of the ""
                            // concatenation.
                            getV().getCancelOrder(NullBean);
                        }else {
                            ToastUtil.showShortToast(""+NullBean.getMessage());
                        }
                    }
                });
    }

    //收货
    public void getReceivePostOrder(long orderId){
        // Confirms receipt of the order with the given id, using the same reply handling as
        // cancellation.
        HttpRequest.getApiService().getReceivePostOrder(orderId)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {}

                    @Override
                    public void onNext(NullBean NullBean) {
                        if(NullBean.getStatus()==200){
                            getV().getReceivePostOrder(NullBean);
                        }else {
                            ToastUtil.showShortToast(""+NullBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads order lines by id alone.
     */
    public void getOrderIdList(long id){
        HttpRequest.getApiService().getOrderIdList(id)
                .compose(XApi.<OrderListBean>getApiTransformer())
                .compose(XApi.<OrderListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderListBean OrderListBean) {
                        // The list is passed on without a status check, so a reply without data
                        // throws NullPointerException at getData().
                        getV().getOrderIdList(OrderListBean.getData().getList());
                    }
                });
    }

    /**
     * Overload that also sends orderCode, through the API's getOrderIdLists. Both overloads report
     * to the same view method.
     */
    public void getOrderIdList(long id,long orderCode){
        HttpRequest.getApiService().getOrderIdLists(id,orderCode)
                .compose(XApi.<OrderListBean>getApiTransformer())
                .compose(XApi.<OrderListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderListBean OrderListBean) {
                        getV().getOrderIdList(OrderListBean.getData().getList());
                    }
                });
    }

    /**
     * Loads delivery paperwork for one order.
     */
    public void getDeliveryPaper(long orderId){
        HttpRequest.getApiService().getDeliveryPaper(orderId)
                .compose(XApi.<DeliveryPaperBean>getApiTransformer())
                .compose(XApi.<DeliveryPaperBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<DeliveryPaperBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(DeliveryPaperBean DeliveryPaperBean) {
                        if(DeliveryPaperBean.getStatus()==200){
                            // orderId is captured from the method argument and passed along, so
                            // the view knows which order the paperwork belongs to. A non-200 reply
                            // is silently dropped.
                            getV().getDeliveryPaper(DeliveryPaperBean,orderId);
                        }
                    }
                });
    }

    /**
     * type is not sent to the server. It only travels to the view callback, so the view can tell
     * requests apart.
     */
    public void getCreateDeliveryPdf(List<Long> orderIds, int type) {
        // The dialog is shown before the request, and both callbacks dismiss it, so it never
        // outlives the request.
        getV().showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        // The body carries only the order id list under "orderIds".
        params.put("orderIds", orderIds);

        // This call goes through getApiServices() rather than the getApiService() used by every
        // other method in this presenter.
        HttpRequest.getApiServices().getCreateDeliveryPdf(RxJavaBodyUtils.getRequestBody(params))
                .compose(XApi.<OrderPdfBean>getApiTransformer())
                .compose(XApi.<OrderPdfBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderPdfBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Dismissing here keeps the dialog from staying up after a transport
                        // failure. The error itself is not shown.
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(OrderPdfBean OrderPdfBean) {
                        // The dialog is dismissed before the status is checked, so it closes
                        // whether or not the reply is 200.
                        getV().dismissLoadingDialog();
                        if(OrderPdfBean.getStatus()==200){
                            getV().getCreateOrderPdf(OrderPdfBean,type);
                        }else {
                            ToastUtil.showShortToast(OrderPdfBean.getMessage());
                        }
                    }
                });
    }
}
