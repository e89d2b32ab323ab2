/*
 * Runs the same four cart requests as the activity presenter, but for a CartFragment, and brackets
 * the three write calls with a loading dialog. getSupplyCartList fetches the list without a
 * dialog. getQuantity, getUpdateAttr and getdeleteCart call showLoadingDialog before building the
 * request. They call dismissLoadingDialog as the first step of both onNext and onFail, so the
 * dialog closes on success, on an error status and on failure. A body status of 200 forwards the
 * reply to the fragment method of the same name; any other status toasts the server's message.
 */
package com.valtato.materials.ui.cart.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.cart.bean.CartListBean;
import com.valtato.materials.ui.cart.fragment.CartFragment;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class CartPresenter extends XPresent<CartFragment> {
    /**
     * No dialog is shown here, so a failure leaves no dialog state to undo.
     */
    public void getSupplyCartList(int type, int source) {
        HttpRequest.
                getApiService().
                getSupplyCartList(type, source).
                compose(XApi.<CartListBean>getApiTransformer()).
                compose(XApi.<CartListBean>getScheduler()).
                compose(getV().<CartListBean>bindToLifecycle()).
                subscribe(new ApiSubscriber<CartListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }
                    @Override
                    public void onNext(CartListBean statusBean) {
                        if (statusBean.getStatus() == 200) {
                            getV().getSupplyCartList(statusBean);
                        } else {
                            ToastUtil.showLongToast(statusBean.getMessage());
                        }
                    }
                });
    }
    public void getQuantity(long id, int quantity) {
        // Shown before the request is built. Every callback below dismisses it, so any new
        // callback branch must dismiss it too.
        getV().showLoadingDialog();
        HttpRequest.
                getApiService().
                getQuantity(id,quantity).
                compose(XApi.<NullBean>getApiTransformer()).
                compose(XApi.<NullBean>getScheduler()).
                compose(getV().<NullBean>bindToLifecycle()).
                subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Dismissing on failure keeps the dialog from staying open over the
                        // fragment after a network error.
                        getV().dismissLoadingDialog();
                    }
                    @Override
                    public void onNext(NullBean statusBean) {
                        // Dismissed before the status check so that an error status, which only
                        // toasts, also closes the dialog.
                        getV().dismissLoadingDialog();
                        if (statusBean.getStatus() == 200) {
                            getV().getQuantity(statusBean);
                        } else {
                            ToastUtil.showLongToast(statusBean.getMessage());
                        }
                    }
                });
    }

    public void getUpdateAttr(long id, double price, String productAttr, long productId, String productPic, long productSkuId,int quantity) {
        // The map built below matches the activity presenter's key for key, so a change to a
        // server field name has to be made in both places.
        getV().showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("price", price);
        params.put("productAttr", productAttr);
        params.put("productId", productId);
        params.put("productPic", productPic);
        params.put("productSkuId", productSkuId);
        params.put("quantity", quantity);
        HttpRequest.
                getApiService().
                getUpdateAttr(RxJavaBodyUtils.getRequestBody(params)).
                compose(XApi.<NullBean>getApiTransformer()).
                compose(XApi.<NullBean>getScheduler()).
                compose(getV().<NullBean>bindToLifecycle()).
                subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                    @Override
                    public void onNext(NullBean statusBean) {
                        getV().dismissLoadingDialog();
                        if (statusBean.getStatus() == 200) {
                            getV().getUpdateAttr(statusBean);
                        } else {
                            ToastUtil.showLongToast(statusBean.getMessage());
                        }
                    }
                });
    }

    /**
     * ids are sent as given; duplicates and an empty list are not filtered here.
     */
    public void getdeleteCart(List<Long> ids) {
        getV().showLoadingDialog();
        HttpRequest.
                getApiService().
                getdeleteCart(ids).
                compose(XApi.<NullBean>getApiTransformer()).
                compose(XApi.<NullBean>getScheduler()).
                compose(getV().<NullBean>bindToLifecycle()).
                subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }
                    @Override
                    public void onNext(NullBean statusBean) {

                        // Dismissed first, then the fragment callback runs, then the success toast
                        // shows. With a status other than 200, only the server message is toasted.
                        getV().dismissLoadingDialog();
                        if (statusBean.getStatus() == 200) {
                            getV().getdeleteCart(statusBean);
                            ToastUtil.showLongToast("删除成功");
                        } else {
                            ToastUtil.showLongToast(statusBean.getMessage());
                        }
                    }
                });
    }
}
