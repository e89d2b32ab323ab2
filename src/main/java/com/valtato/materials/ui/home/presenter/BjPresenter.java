/*
 * Supports BjActivity in loading the product category tree and submitting a new inquiry.
 * getProductCategoryTree hands the tree data to the view. getCreateXunjia packs eleven form values
 * into a map, turns the map into a request body and reports the outcome. Both calls go through the
 * API transformer, the scheduler and the view's lifecycle binding, and both show the server
 * message as a toast when the status is not 200.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;
import com.valtato.materials.ui.home.activity.BjActivity;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;

public class BjPresenter extends BasePresenter<BjActivity> {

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


    public void getCreateXunjia(long productCategoryId, String productCategoryName, String productName,
                                String projectInfo, String projectAddress, String startDate, String endDate,
                                String needAmount, String note, String projectLinkman, String mobile) {
        // The dialog opens before the map is built and is closed in both onFail and onNext, so
        // either callback takes it down.
        getV().showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("productCategoryId", productCategoryId);
        map.put("productCategoryName", productCategoryName);
        map.put("productName", productName);
        map.put("projectInfo", projectInfo);
        map.put("projectAddress", projectAddress);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("needAmount", needAmount);
        // A note that StringUtil.isEmpty treats as empty is sent as an empty string, so the note
        // key is always present. The other fields are put as passed, with no such check.
        if (StringUtil.isEmpty(note)) {
            map.put("note", "");
        } else {
            map.put("note", note);
        }
        map.put("projectLinkman", projectLinkman);
        map.put("mobile", mobile);
        // RxJavaBodyUtils.getRequestBody turns the map, with productCategoryId as a number and the
        // other values as strings, into the body of the create call.
        HttpRequest.getApiService()
                .getCreateXunjia(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(NullBean bjAddBean) {
                        getV().dismissLoadingDialog();
                        if (bjAddBean.getStatus() == 200) {
                            getV().getCreateXunjia(bjAddBean);
                        } else {
                            // Concatenating with an empty string turns a null message into the
                            // text "null" instead of passing null to the toast.
                            ToastUtil.showShortToast("" + bjAddBean.getMessage());
                        }
                    }
                });
    }
}
