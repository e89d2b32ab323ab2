/*
 * Fetches paged sales statistics for a date range and generates an order PDF for
 * SalesManagementActivity. Both methods show a loading dialog before building the request. They
 * dismiss it in onFail and at the start of onNext, so it closes on either outcome the subscriber
 * receives. A status of 200 forwards the data to the activity and toasts the server message; any
 * other status only toasts.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.mine.activity.SalesManagementActivity;
import com.valtato.materials.ui.mine.bean.OrderPdfBean;
import com.valtato.materials.ui.mine.bean.SalesManagement;
import com.valtato.materials.ui.mine.bean.SalesManagementBean;
import com.valtato.materials.util.BeanUtils;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class SalesManagementPresenter extends BasePresenter<SalesManagementActivity> {
    /**
     * Only the dates vary; status is fixed at 3 and isPage at 1. The map is serialized with
     * fastjson and converted into a SalesManagement bean, which is sent with page and size as
     * separate arguments. For example, getSailStatic(1, 20, startDate, endDate) passes a bean
     * built from startDate, endDate, status 3 and isPage 1, plus page 1 and size 20.
     */
    public void getSailStatic(int page, int size, String startDate, String endDate) {
        // The dialog is shown before the map is built, so it is already visible when the request
        // starts.
        getV().showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("status", 3);
        map.put("isPage", 1);
        String s = JSON.toJSONString(map);
        SalesManagement json2Bean = BeanUtils.json2Bean(s, SalesManagement.class);
        HttpRequest.getApiService()
                .getSailStatic(json2Bean, page, size)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SalesManagementBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(SalesManagementBean bean) {
                        getV().dismissLoadingDialog();
                        if (bean.getStatus() == 200) {
                            getV().getSailStatic(bean.getData());
                            ToastUtil.showShortToast(bean.getMessage());
                        } else {
                            ToastUtil.showShortToast(bean.getMessage());
                        }
                    }
                });
    }


    /**
     * Sends the same body as DataAnalysisPresenterV2.getCreateOrderPdf (orderIds, name and note
     * through getApiServices()) and adds the loading dialog. type is not sent; the subscriber
     * captures it and returns it to the view with the result.
     */
    public void getCreateOrderPdf(List<Long> orderIds, String name, String note, final int type) {
        getV().showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderIds", orderIds);
        map.put("name", name);
        map.put("note", note);
        HttpRequest.getApiServices()
                .getCreateOrderPdf(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderPdfBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(OrderPdfBean bean) {
                        // Dismissing first closes the dialog whether the status is 200 or not.
                        getV().dismissLoadingDialog();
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
