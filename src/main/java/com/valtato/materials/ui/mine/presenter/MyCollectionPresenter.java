/*
 * Runs four requests for MyCollectionActivity: fetch a product list, delete a product by id,
 * delete an attention entry by id, and fetch a supplier list. All of them share the same request
 * chain and the same status-200 check. On success the activity method of the same name receives
 * the payload, the inner list, or the empty NullBean. Because the delete calls pass back only a
 * NullBean, the view learns that the deletion succeeded but gets no updated data.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.mine.activity.MyCollectionActivity;
import com.valtato.materials.ui.mine.bean.SupplyListBean;
import com.valtato.materials.ui.mine.bean.listProductBean;
import com.valtato.materials.util.ToastUtil;

public class MyCollectionPresenter extends BasePresenter<MyCollectionActivity> {
    public void getlistProduct() {
        HttpRequest.getApiService()
                .getlistProduct()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<listProductBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(listProductBean bean) {
                        if (bean.getStatus() == 200){
                            // The view receives getData() as returned, with no unwrapping beyond
                            // that.
                            getV().getlistProduct(bean.getData());
                        }else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes the product with the given id.
     */
    public void deleteProduct(long id) {
        HttpRequest.getApiService()
                .deleteProduct(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean bean) {
                        // On success the view is notified first, then a fixed long toast
                        // confirming the deletion is shown instead of the server message. On
                        // failure the server message appears as a short toast.
                        if (bean.getStatus() == 200){
                            getV().deleteProduct(bean);
                            ToastUtil.showLongToast("删除成功");
                        }else {
                            ToastUtil.showShortToast(""+bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes the attention entry with the given id. On success only the view callback runs and no
     * toast is shown.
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
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200){
                            getV().getAttentionDelete(bean);
                        }else {
                            ToastUtil.showShortToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests page 0 with size 100 and parses the response as SupplyListBean.
     * DataAnalysisPresenterV2.getSupplyList calls a different service method with page 1 and size
     * 1000 and parses the response as SupplyListBeans, so the two methods cannot replace each
     * other.
     */
    public void getgetSupplyList() {
        HttpRequest.getApiService()
                .getgetSupplyList(0,100)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SupplyListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(SupplyListBean bean) {
                        if (bean.getStatus() == 200){
                            getV().getgetSupplyList(bean.getData().getList());
                        }else {
                            ToastUtil.showShortToast(bean.getMessage());
                        }
                    }
                });
    }
}
