/*
 * Sends a single delete request for a delivery paper, identified by id, on behalf of
 * OrderTypeActivity. A response with status 200 is passed to the activity's getDleteDeliveryPaper,
 * and any other status shows the server message as a long toast.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.mine.activity.OrderTypeActivity;
import com.valtato.materials.util.ToastUtil;

public class OrderTypePresenter extends BasePresenter<OrderTypeActivity> {
    /**
     * The id is the only argument sent. The view receives the empty NullBean, so success is the
     * only thing it learns.
     */
    public void getDleteDeliveryPaper(long id) {
        HttpRequest.getApiService()
                .getDleteDeliveryPaper(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getDleteDeliveryPaper(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }
}
