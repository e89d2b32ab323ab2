/*
 * Sends the order-analysis requests for DataAnalysisActivityV2 and passes successful results back
 * to it. Each public method builds an observable from HttpRequest's API service. It passes it
 * through XApi's API transformer and scheduler, then through the view's bindToLifecycle, and
 * subscribes with an ApiSubscriber. In onNext a status of 200 hands the payload to the activity
 * method of the same name, and any other status shows the server message as a toast. getV() is
 * used before subscribing, so a view must be attached whenever one of these methods is called.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;
import com.valtato.materials.ui.home.bean.ProjectListBean;
import com.valtato.materials.ui.mine.activity.DataAnalysisActivityV2;
import com.valtato.materials.ui.mine.bean.OrderPdfBean;
import com.valtato.materials.ui.mine.bean.OrderProdcutBeanV2;
import com.valtato.materials.ui.mine.bean.SupplyListBeans;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class DataAnalysisPresenterV2 extends BasePresenter<DataAnalysisActivityV2> {

    /**
     * Builds a filter map that holds only the criteria actually given. Empty strings and zero ids
     * are left out rather than sent, so 0 acts as "no filter". For example, an empty startTime,
     * productCategoryId 5 and every other argument empty or 0 gives a map with just
     * productCategoryId=5. Two keys are renamed on the way: supLier goes under "supplyId" and
     * statuss under "sort".
     */
    public void getOrderStatic(String startTime, String endTime, long productCategoryId, long projectId, long supLier, int statuss) {
        HashMap<String, Object> map = new HashMap<>();
        if (!StringUtil.isEmpty(startTime)) {
            map.put("startTime", startTime);
        }
        if (!StringUtil.isEmpty(endTime)) {
            map.put("endTime", endTime);
        }
        if (productCategoryId != 0) {
            map.put("productCategoryId", productCategoryId);
        }
        if (projectId != 0) {
            map.put("projectId", projectId);
        }
        if (supLier != 0) {
            map.put("supplyId", supLier);
        }
        if (statuss != 0) {
            map.put("sort", statuss);
        }
        // The map is turned into the request body with getRequestBodyNull, not with the
        // getRequestBody call used for the PDF request below.
        HttpRequest.getApiService()
                .getOrderStatic(RxJavaBodyUtils.getRequestBodyNull(map))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderProdcutBeanV2>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderProdcutBeanV2 bean) {
                        // 200 is the only status treated as success. Any other status shows the
                        // server message as a long toast and does not call the view.
                        if (bean.getStatus() == 200) {
                            getV().getOrderStatic(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Takes no arguments. On success the view receives only bean.getData(), not the whole response
     * bean.
     */
    public void getProductCategoryTree() {
        HttpRequest.getApiService()
                .getProductCategoryTree()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ProductCategoryTreeBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(ProductCategoryTreeBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getProductCategoryTree(bean.getData());
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks for page 1 with size 1000 in a single call, so at most that many suppliers reach the
     * view. The view receives the inner list from getData().getList(), not the wrapper.
     */
    public void getSupplyList() {
        HttpRequest.getApiService()
                .getSupplyList(1, 1000)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SupplyListBeans>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(SupplyListBeans bean) {
                        if (bean.getStatus() == 200) {
                            getV().getSupplyList(bean.getData().getList());
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * page and size are passed straight to the service. Only data.list is forwarded, so any paging
     * fields in the response stop at this layer.
     */
    public void getProjectList(int page, int size) {
        HttpRequest.getApiService()
                .getProjectList(page, size)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(ProjectListBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getProjectList(bean.getData().getList());
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /*获取PDF*/
    public void getCreateOrderPdf(List<Long> orderIds, String name, String note, int type) {
        // type is not put in the request. The subscriber captures it and hands it back with the
        // result, so the view receives the same value it passed in.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderIds", orderIds);
        map.put("name", name);
        map.put("note", note);
        // Uses getApiServices() instead of the getApiService() accessor that the other requests in
        // this file use.
        HttpRequest.getApiServices()
                .getCreateOrderPdf(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderPdfBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderPdfBean bean) {
                        // On success the view callback runs first and the server message is then
                        // shown as a short toast. On any other status only the toast appears.
                        if (bean.getStatus() == 200) {
                            getV().getCreateOrderPdf(bean, type);
                            ToastUtil.showShortToast(bean.getMessage());
                        } else {
                            ToastUtil.showShortToast(bean.getMessage());
                        }
                    }
                });
    }

}
