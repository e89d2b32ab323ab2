/*
 * Fetches the comments for one product and passes them to ProductEvaluationActivity. The request
 * goes through the library's API transformer, then the scheduler transformer, then the activity's
 * lifecycle binding before it subscribes. A body whose own status field is 200 goes to the view's
 * getComment callback. Any other status shows the server message as a long toast.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.ProductEvaluationActivity;
import com.valtato.materials.ui.home.bean.CommentListBean;
import com.valtato.materials.util.ToastUtil;

public class ProductEvaluationPresenter extends BasePresenter<ProductEvaluationActivity> {
    public void getComment(Long productId) {
        HttpRequest.getApiService().getComment(productId).compose(XApi.<CommentListBean>getApiTransformer()).compose(XApi.<CommentListBean>getScheduler()).compose(getV().<CommentListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommentListBean>() {
                    // A transport failure ends here with no view callback and no toast, so the
                    // screen stays as it was.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(CommentListBean msg) {
                        if (msg.getStatus() == 200) {
                            getV().getComment(msg);
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }
}
