/*
 * Sends the cart's network requests for a CartActivity and hands each successful reply back to
 * that activity. Every method runs the same chain: build a call from the shared API service, apply
 * the library's API transformer and scheduler, bind it to the activity's lifecycle, then
 * subscribe. A reply whose status field is 200 goes to the activity method of the same name. Any
 * other status only shows the server's message as a long toast. None of these methods shows a
 * loading dialog.
 */
package com.valtato.materials.ui.cart.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.cart.activity.CartActivity;
import com.valtato.materials.ui.cart.bean.CartListBean;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class CartActivityPresenter extends BasePresenter<CartActivity> {
    /**
     * Loads the cart list; type and source are passed to the service unchanged.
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
                        // 200 is the status field inside the reply body, not the HTTP code. Any
                        // other value ends in a toast of the body's message, and the activity is
                        // not called.
                        if (statusBean.getStatus() == 200) {
                            getV().getSupplyCartList(statusBean);
                        } else {
                            ToastUtil.showLongToast(statusBean.getMessage());
                        }
                    }
                });
    }
    /**
     * Sends the new quantity for one cart line, identified by id. The reply carries no data, so
     * the activity is only told that the update succeeded.
     */
    public void getQuantity(long id, int quantity) {
        HttpRequest.
                getApiService().
                getQuantity(id,quantity).
                compose(XApi.<NullBean>getApiTransformer()).
                compose(XApi.<NullBean>getScheduler()).
                compose(getV().<NullBean>bindToLifecycle()).
                subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }
                    @Override
                    public void onNext(NullBean statusBean) {
                        if (statusBean.getStatus() == 200) {
                            getV().getQuantity(statusBean);
                        } else {
                            ToastUtil.showLongToast(statusBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts all attributes of a cart line as one request body built from a map. The seven keys are
     * the names the server reads, and the primitives are boxed when put in the map; for example,
     * id 7 and quantity 3 become the entries "id" to 7L and "quantity" to 3.
     */
    public void getUpdateAttr(long id, double price, String productAttr, long productId, String productPic, long productSkuId,int quantity) {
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
                    }
                    @Override
                    public void onNext(NullBean statusBean) {
                        if (statusBean.getStatus() == 200) {
                            getV().getUpdateAttr(statusBean);
                        } else {
                            ToastUtil.showLongToast(statusBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes the cart lines whose ids are listed; the list is sent as given, even when it is
     * empty.
     */
    public void getdeleteCart(List<Long> ids) {
        HttpRequest.
                getApiService().
                getdeleteCart(ids).
                compose(XApi.<NullBean>getApiTransformer()).
                compose(XApi.<NullBean>getScheduler()).
                compose(getV().<NullBean>bindToLifecycle()).
                subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }
                    @Override
                    public void onNext(NullBean statusBean) {
                        if (statusBean.getStatus() == 200) {
                            // The activity is told first, then the fixed success toast is shown. A
                            // status other than 200 shows the server message instead and skips the
                            // activity.
                            getV().getdeleteCart(statusBean);
                            ToastUtil.showLongToast("删除成功");
                        } else {
                            ToastUtil.showLongToast(statusBean.getMessage());
                        }
                    }
                });
    }
}
