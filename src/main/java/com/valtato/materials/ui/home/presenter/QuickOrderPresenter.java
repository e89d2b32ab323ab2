/*
 * Drives QuickOrderActivity: paged loading of supply order items, adding a product SKU to the
 * cart, reading the cart count and loading the product category tree. The three
 * getSupplyOrderItemList overloads build the same kind of condition map and call the same
 * endpoint. They differ only in which filters they include and how they show progress: not at all,
 * with a loading dialog, or with a pull-to-refresh layout. All three pass only the list inside the
 * response data to one view callback, so the activity receives a page the same way whichever
 * overload produced it. The presenter keeps no state between requests.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.IntBean;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;
import com.valtato.materials.ui.home.activity.QuickOrderActivity;
import com.valtato.materials.ui.home.bean.QuickOrderBean;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class QuickOrderPresenter extends BasePresenter<QuickOrderActivity> {

    public void getSupplyOrderItemList(int page, int pageSize, int orderType, String keywords, long productCategoryId, long projectId) {
        // The filters go into a map that RxJavaBodyUtils turns into the request body. A zero id
        // means no filter, so its key is left out rather than sent as 0. For example,
        // productCategoryId 0 with projectId 12 sends only orderType, keywords and projectId 12.
        Map<String, Object> condition = new HashMap<>();
        condition.put("orderType", orderType);
        // keywords is put even when it is null or empty; how that value is serialised is up to
        // RxJavaBodyUtils.
        condition.put("keywords", keywords);
        if (productCategoryId != 0) {
            condition.put("productCategoryId", productCategoryId);
        }
        if (projectId != 0) {
            condition.put("projectId", projectId);
        }
        HttpRequest.getApiService().getSupplyOrderItemList(page, pageSize, RxJavaBodyUtils.getRequestBody(condition)).compose(XApi.<QuickOrderBean>getApiTransformer()).compose(XApi.<QuickOrderBean>getScheduler()).compose(getV().<QuickOrderBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<QuickOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(QuickOrderBean msg) {
                        if (msg.getStatus() == 200) {
                            // Only the list inside data reaches the view; the rest of the response
                            // is dropped here.
                            getV().getSupplyOrderItemList(msg.getData().getList());
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }
    /**
     * This variant has no keyword or category filter and shows a loading dialog while the request
     * runs. The condition carries orderType and, when it is non-zero, projectId.
     */
    public void getSupplyOrderItemList(int page, int pageSize, int orderType, long projectId) {
        getV().showLoadingDialog();
        Map<String, Object> condition = new HashMap<>();
        condition.put("orderType", orderType);
        if (projectId != 0) {
            condition.put("projectId", projectId);
        }
        HttpRequest.getApiService().getSupplyOrderItemList(page, pageSize, RxJavaBodyUtils.getRequestBody(condition)).compose(XApi.<QuickOrderBean>getApiTransformer()).compose(XApi.<QuickOrderBean>getScheduler()).compose(getV().<QuickOrderBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<QuickOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(QuickOrderBean msg) {
                        // The dialog is dismissed on both the failure and the success path, and
                        // before the status check, so it also closes for a non-200 body.
                        getV().dismissLoadingDialog();
                        if (msg.getStatus() == 200) {
                            getV().getSupplyOrderItemList(msg.getData().getList());
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }
    /**
     * This variant reports completion through the caller's RefreshLayout instead of a dialog. The
     * anonymous subscriber captures refreshLayout, so the parameter must stay effectively final.
     */
    public void getSupplyOrderItemList(int page, int pageSize,RefreshLayout refreshLayout, int orderType, String keywords, long productCategoryId, long projectId) {
        Map<String, Object> condition = new HashMap<>();
        condition.put("orderType", orderType);
        condition.put("keywords", keywords);
        if (productCategoryId != 0) {
            condition.put("productCategoryId", productCategoryId);
        }
        if (projectId != 0) {
            condition.put("projectId", projectId);
        }
        HttpRequest.getApiService().getSupplyOrderItemList(page, pageSize, RxJavaBodyUtils.getRequestBody(condition)).compose(XApi.<QuickOrderBean>getApiTransformer()).compose(XApi.<QuickOrderBean>getScheduler()).compose(getV().<QuickOrderBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<QuickOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(QuickOrderBean msg) {
                        // finishRefresh runs before the status check, so the refresh indicator
                        // stops for any response body, whether it succeeded or not.
                        refreshLayout.finishRefresh();
                        if (msg.getStatus() == 200) {
                            getV().getSupplyOrderItemList(msg.getData().getList());
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }
    /**
     * 添加商品
     *
     * @param productPrice
     * @param productSkuCode
     * @param productId
     * @param productPic
     * @param productSkuId
     * @param quantity
     */
    public void addcart(double productPrice, String productSkuCode, long productId, String productPic, long productSkuId, int quantity) {
        // The cart entry is sent as a map body, and some server keys differ from the parameter
        // names: productSkuCode is stored under productAttr and productPrice under price.
        Map<String, Object> condition = new HashMap<>();
        condition.put("price", productPrice);
        condition.put("productAttr", productSkuCode);
        condition.put("productId", productId);
        condition.put("productPic", productPic);
        condition.put("productSkuId", productSkuId);
        condition.put("quantity", quantity);
        HttpRequest.getApiService().addcart(RxJavaBodyUtils.getRequestBody(condition)).compose(XApi.<NullBean>getApiTransformer()).compose(XApi.<NullBean>getScheduler()).compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NullBean msg) {
                        // Unlike the other calls here, the response is forwarded without a status
                        // check and no toast is shown, so the view's addcart has to inspect the
                        // status itself.
                        getV().addcart(msg);
                    }
                });
    }

    /**
     * 获取添加购物车数量
     */
    public void getCartProductCount() {
        // The dialog opened here is closed in both onFail and onNext, so every finished request
        // leaves it dismissed.
        getV().showLoadingDialog();
        HttpRequest.getApiService().getCartProductCount().compose(XApi.<IntBean>getApiTransformer()).compose(XApi.<IntBean>getScheduler()).compose(getV().<IntBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IntBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(IntBean msg) {
                        getV().dismissLoadingDialog();
                        if (msg.getStatus() == 200) {
                            // The whole IntBean is passed to the view rather than a single value
                            // taken from it.
                            getV().getCartProductCount(msg);
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }

    public void getProductCategoryTree() {
        // Takes no parameters and, on a 200 status, passes only the data of the category tree to
        // the view.
        HttpRequest.getApiService().getProductCategoryTree().compose(XApi.<ProductCategoryTreeBean>getApiTransformer()).compose(XApi.<ProductCategoryTreeBean>getScheduler()).compose(getV().<ProductCategoryTreeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProductCategoryTreeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(ProductCategoryTreeBean msg) {
                        if (msg.getStatus() == 200) {
                            getV().getProductCategoryTree(msg.getData());
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }
}
