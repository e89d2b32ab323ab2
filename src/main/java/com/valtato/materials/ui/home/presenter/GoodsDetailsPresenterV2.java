/*
 * Serves the product detail screen that picks SKUs through a ProductSkuDialog: it loads the
 * product, adds it to the cart, reads the cart count, and saves or removes the product. Every
 * request is composed with the XApi transformer and scheduler, bound to GoodsDetailsActivityV2's
 * lifecycle, and answered through the matching method on getV(). A body status of 200 is the
 * success test in every handler except the cart add, which returns each answer to the activity
 * together with the dialog. On network failure only the detail load and the save show a toast; the
 * other calls do nothing.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.IntBean;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.GoodsDetailsActivityV2;
import com.valtato.materials.ui.home.bean.GoodsDetailsBean;
import com.valtato.materials.ui.home.view.ProductSkuDialog;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailsPresenterV2 extends BasePresenter<GoodsDetailsActivityV2> {
    public void getProductDetail(long id) {
        HttpRequest.getApiService().getProductDetail(id)
                .compose(XApi.<GoodsDetailsBean>getApiTransformer())
                .compose(XApi.<GoodsDetailsBean>getScheduler())
                .compose(((GoodsDetailsActivityV2) getV()).<GoodsDetailsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean goodsDetailsBean) {
                        // The status in the body decides, not the HTTP result; only 200 hands the
                        // detail data to the activity.
                        if (goodsDetailsBean.getStatus() == 200) {
                            getV().getProductDetail(goodsDetailsBean.getData());
                        } else {
                            ToastUtil.showLongToast(goodsDetailsBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Every network failure of the detail load shows this one fixed message,
                        // whatever the error held.
                        ToastUtil.showLongToast("暂无商品详情");

                    }

                });

    }

    /**
     * The dialog travels with the request only so the activity gets it back with the answer; it is
     * not part of the request body.
     */
    public void addcart(double price, String productAttr, long productId, String productPic,
                        long productSkuId, int quantity, ProductSkuDialog productSkuDialog) {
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
                .compose(((GoodsDetailsActivityV2) getV()).<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // The answer goes to the activity unchecked, whether accepted or rejected,
                        // together with the dialog, and the activity chooses what to do.
                        getV().addcart(nullBean, productSkuDialog);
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
                .compose(((GoodsDetailsActivityV2) getV()).<IntBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IntBean>() {
                    @Override
                    public void onNext(IntBean bean) {
                        if (bean.getStatus() == 200) {
                            // Only a 200 body reaches the activity as the new cart count; any
                            // other status shows the server's text.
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
        // The saved product is described by its id, picture and price in a single JSON body.
        HttpRequest.getApiService().addProduct(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(((GoodsDetailsActivityV2) getV()).<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().addProduct(bean);
                        } else {
                            // Every status other than 200 gets this fixed message rather than the
                            // server's own text.
                            ToastUtil.showShortToast("已收藏该商品！");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The + "" makes a null error message show as "null" rather than handing
                        // null to the toast.
                        ToastUtil.showShortToast(error.getMessage() + "");
                    }

                });

    }

    public void deleteProduct(long productId) {
        HttpRequest.getApiService().deleteProduct(productId)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(((GoodsDetailsActivityV2) getV()).<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean bean) {
                        // A 200 answer both updates the activity and shows a fixed toast; other
                        // statuses show only the server's message.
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
