/*
 * Backs the product detail screen with five calls: load the product, add it to the cart, read the
 * cart count, and save or remove the product. Each request runs through the XApi transformer and
 * scheduler, is bound to GoodsDetailsActivity's lifecycle, and reports back through a matching
 * method on getV(). Most handlers pass data on only when the body status is 200. The cart add
 * instead hands every answer to the activity together with the popup that started it. Only the
 * detail load and the product save show a toast on network failure; the other calls end without
 * one.
 */
package com.valtato.materials.ui.home.presenter;

import android.widget.PopupWindow;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.IntBean;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.GoodsDetailsActivity;
import com.valtato.materials.ui.home.bean.GoodsDetailsBean;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsActivity> {
    public void getProductDetail(long id) {
        HttpRequest.getApiService().getProductDetail(id)
                .compose(XApi.<GoodsDetailsBean>getApiTransformer())
                .compose(XApi.<GoodsDetailsBean>getScheduler())
                .compose(((GoodsDetailsActivity) getV()).<GoodsDetailsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean goodsDetailsBean) {
                        if (goodsDetailsBean.getStatus() == 200) {
                            getV().getProductDetail(goodsDetailsBean.getData());
                        } else {
                            ToastUtil.showLongToast(goodsDetailsBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A fixed message is shown for every network failure of the detail load,
                        // whatever the error says.
                        ToastUtil.showLongToast("暂无商品详情");

                    }

                });

    }

    /**
     * The popup window is not sent to the server; it is only carried into the subscriber so the
     * activity gets it back with the result.
     */
    public void addcart(double price, String productAttr, long productId, String productPic,
                                           long productSkuId, int quantity, PopupWindow popupWindow) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        map.put("price", price);
        map.put("productAttr", productAttr);
        map.put("productId", productId);
        map.put("productPic", productPic);
        map.put("productSkuId", productSkuId);
        map.put("quantity", quantity);
        HttpRequest.getApiService().addcart(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(((GoodsDetailsActivity) getV()).<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // There is no status check here: the activity gets the raw answer,
                        // rejected or not, together with the popup, and decides what to do with
                        // both.
                        getV().addcart(nullBean, popupWindow);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });

    }

    public void getCartProductCount() {
        HttpRequest.getApiService().getCartProductCount()
                .compose(XApi.<IntBean>getApiTransformer())
                .compose(XApi.<IntBean>getScheduler())
                .compose(((GoodsDetailsActivity) getV()).<IntBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IntBean>() {
                    @Override
                    public void onNext(IntBean bean) {
                        // Only a 200 body updates the cart count on the activity; any other status
                        // shows the server's message instead.
                        if (bean.getStatus() == 200) {
                            getV().getCartProductCount(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });

    }

    public void addProduct(long productId, String productPic, double productPrice) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("productPic", productPic);
        map.put("productPrice", productPrice);
        // The product id, picture and price go to the server together as one JSON body.
        HttpRequest.getApiService().addProduct(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(((GoodsDetailsActivity) getV()).<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().addProduct(bean);
                        } else {
                            // Any status other than 200 shows this same fixed message, whatever
                            // text the server sent back.
                            ToastUtil.showShortToast("已收藏该商品！");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Adding "" keeps a null error message from reaching the toast; it appears
                        // as the text "null".
                        ToastUtil.showShortToast(error.getMessage() + "");
                    }

                });

    }

    public void deleteProduct(long productId) {
        HttpRequest.getApiService().deleteProduct(productId)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(((GoodsDetailsActivity) getV()).<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean bean) {
                        // Only a 200 body tells the activity the product was removed and shows the
                        // fixed success toast; other answers show the server's message.
                        if (bean.getStatus() == 200) {
                            getV().deleteProduct(bean);
                            ToastUtil.showLongToast("取消成功");
                        } else {
                            ToastUtil.showShortToast(bean.getMessage() + "");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });

    }

}
