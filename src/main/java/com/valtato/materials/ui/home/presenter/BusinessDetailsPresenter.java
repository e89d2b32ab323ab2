/*
 * Drives BusinessDetailsActivity: it loads a supplier's info and paged products, sets the
 * supplier's collected state, and adds or removes an attention entry. Every method builds one
 * service call and applies the API transformer, the scheduler and the view's lifecycle binding. On
 * status 200 it calls the matching view method. Other statuses show the server message as a toast,
 * long for the first three methods and short for the two attention calls.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.BusinessDetailsActivity;
import com.valtato.materials.ui.home.bean.BusinessDetailsListBean;
import com.valtato.materials.ui.home.bean.SupplyCollectionBean;
import com.valtato.materials.ui.home.bean.SupplyInfoBean;
import com.valtato.materials.util.BeanUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;

public class BusinessDetailsPresenter extends BasePresenter<BusinessDetailsActivity> {


    /**
     * Only the data part of the response goes to the view, and a failed request leaves the view
     * unchanged.
     */
    public void getSupplyInfoId(long supplyId) {
        HttpRequest.getApiService()
                .getSupplyInfoId(supplyId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SupplyInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(SupplyInfoBean supplyInfoBean) {
                        if (supplyInfoBean.getStatus() == 200) {
                            getV().getSupplyInfoId(supplyInfoBean.getData());
                        } else {
                            ToastUtil.showLongToast(supplyInfoBean.getMessage());
                        }
                    }
                });
    }


    /**
     * page and pageSize are passed through as given, and no paging state is kept here, so the
     * caller must supply the next page number. The view gets only the data part.
     */
    public void getSupplyProduct(long supplyId, int page, int pageSize) {

        HttpRequest.getApiService()
                .getSupplyProduct(supplyId, page, pageSize)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BusinessDetailsListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BusinessDetailsListBean businessDetailsListBean) {
                        if (businessDetailsListBean.getStatus() == 200) {
                            getV().getSupplyProduct(businessDetailsListBean.getData());
                        } else {
                            ToastUtil.showLongToast(businessDetailsListBean.getMessage());
                        }
                    }
                });

    }


    public void getSupplyCollection(long supplyId, int isCollected) {

        // isCollected goes into the body, while supplyId is passed as a separate argument of the
        // service call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("isCollected", isCollected);

        // fastjson serialises the one-entry map and BeanUtils.json2Bean builds a
        // SupplyCollectionBean from that JSON. For example, isCollected 1 becomes
        // {"isCollected":1} before it is parsed.
        SupplyCollectionBean collectionBean = BeanUtils.json2Bean(JSON.toJSONString(map), SupplyCollectionBean.class);

        HttpRequest.getApiService()
                .getSupplyCollection(supplyId, collectionBean)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean addrandDeletBean) {
                        if (addrandDeletBean.getStatus() == 200) {
                            // The whole NullBean is handed to the view, as in the attention calls
                            // below.
                            getV().getSupplyCollection(addrandDeletBean);
                        } else {
                            ToastUtil.showLongToast(addrandDeletBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Adds an attention entry for id and reports success through getV().getAttentionAdd. It has
     * the same shape as getAttentionDelete below.
     */
    public void getAttentionAdd(long id) {

        HttpRequest.getApiService()
                .getAttentionAdd(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean nullBean) {
                        if (nullBean.getStatus() == 200) {
                            getV().getAttentionAdd(nullBean);
                        } else {
                            ToastUtil.showShortToast(nullBean.getMessage());
                        }
                    }
                });

    }

    /**
     * Removes the attention entry for id. getV().getAttentionDelete receives the bean only on
     * status 200.
     */
    public void getAttentionDelete(long id) {

        HttpRequest.getApiService()
                .getAttentionDelete(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean nullBean) {
                        if (nullBean.getStatus() == 200) {
                            getV().getAttentionDelete(nullBean);
                        } else {
                            ToastUtil.showShortToast(nullBean.getMessage());
                        }
                    }
                });

    }

}
