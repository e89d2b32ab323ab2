/*
 * Feeds DataAnalysisActivity with order product statistics, order amount totals, the category tree
 * and project lists, and asks the server to create a PDF for chosen orders. The two statistics
 * calls build a parameter map that leaves out unset filters and send it as a body through
 * RxJavaBodyUtils.getRequestBodyNull. The PDF call puts every field in its map and sends it
 * through getRequestBody and the getApiServices accessor. All requests share the API transformer,
 * scheduler and lifecycle chain. They hand results to the view only when the status is 200 and
 * otherwise show the server message as a toast.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;
import com.valtato.materials.ui.home.bean.ProjectListBean;
import com.valtato.materials.ui.mine.activity.DataAnalysisActivity;
import com.valtato.materials.ui.mine.bean.OrderMoneyBean;
import com.valtato.materials.ui.mine.bean.OrderPdfBean;
import com.valtato.materials.ui.mine.bean.OrderProdcutBean;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class DataAnalysisPresenter extends BasePresenter<DataAnalysisActivity> {

    /**
     * Filters that are not set are left out of the map. For example, productCategoryId 0,
     * projectId 5 and orderBy 2 with both times empty give the map {projectId=5, sort=2}.
     */
    public void getOrderProdcutList(String startTime, String endTime,
                                    long productCategoryId, long projectId,
                                    int orderBy) {
        HashMap<String, Object> params = new HashMap<>();
        // Times that StringUtil.isEmpty reports as empty are skipped, so the server receives no
        // startTime or endTime key at all.
        if (!StringUtil.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!StringUtil.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        // A zero id or sort value means no selection and is left out rather than sent as 0.
        if (productCategoryId != 0) {
            params.put("productCategoryId", productCategoryId);
        }
        if (projectId != 0) {
            params.put("projectId", projectId);
        }
        if (orderBy != 0) {
            params.put("sort", orderBy);
        }
        HttpRequest.getApiService()
                .getOrderProdcutList(RxJavaBodyUtils.getRequestBodyNull(params))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderProdcutBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderProdcutBean orderProdcutBean) {
                        if (orderProdcutBean.getStatus() == 200) {
                            getV().getOrderProdcutList(orderProdcutBean);
                        } else {
                            ToastUtil.showLongToast(orderProdcutBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlike getOrderProdcutList, the times are compared with equals, so both arguments must be
     * non-null. An empty string leaves that key out, and two empty strings send an empty map.
     */
    public void getOrderMoneyStatic(String startTime, String endTime) {
        HashMap<String, Object> params = new HashMap<>();
        if (!startTime.equals("")) {
            params.put("startTime", startTime);
        }
        if (!endTime.equals("")) {
            params.put("endTime", endTime);
        }
        HttpRequest.getApiService()
                .getOrderMoneyStatic(RxJavaBodyUtils.getRequestBodyNull(params))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderMoneyBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderMoneyBean orderMoneyBean) {
                        if (orderMoneyBean.getStatus() == 200) {
                            getV().getOrderMoneyStatic(orderMoneyBean);
                        } else {
                            ToastUtil.showLongToast(orderMoneyBean.getMessage());
                        }
                    }
                });
    }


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
                    public void onNext(ProductCategoryTreeBean productCategoryTreeBean) {
                        if (productCategoryTreeBean.getStatus() == 200) {
                            getV().getProductCategoryTree(productCategoryTreeBean.getData());
                        } else {
                            ToastUtil.showLongToast(productCategoryTreeBean.getMessage());
                        }
                    }
                });

    }

    /**
     * Both ids go to the service as given. The view receives only the inner list from the data
     * part, not the whole bean.
     */
    public void getProjectList(int productCategoryId, int allProjectId) {

        HttpRequest.getApiService()
                .getProjectList(productCategoryId, allProjectId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(ProjectListBean projectListBean) {
                        if (projectListBean.getStatus() == 200) {
                            getV().getProjectList(projectListBean.getData().getList());
                        } else {
                            ToastUtil.showLongToast(projectListBean.getMessage());
                        }

                    }
                });
    }

    /**
     * orderIds is put in the map as a list, so the body carries every id. name and note are put
     * without the emptiness checks used for the filters above.
     */
    public void getCreateOrderPdf(List<Long> orderIds, String name, String note, int type) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderIds", orderIds);
        map.put("name", name);
        map.put("note", note);


        // This call uses getApiServices, while every other request in this file uses
        // getApiService.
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
                    public void onNext(OrderPdfBean orderPdfBean) {
                        if (orderPdfBean.getStatus() == 200) {
                            // type is never sent in the request and is only passed back to the
                            // view with the response. On success, the server message is shown as a
                            // toast after the view is updated.
                            getV().getCreateOrderPdf(orderPdfBean, type);
                            ToastUtil.showShortToast(orderPdfBean.getMessage());
                        } else {
                            ToastUtil.showShortToast(orderPdfBean.getMessage());
                        }
                    }
                });
    }

}
