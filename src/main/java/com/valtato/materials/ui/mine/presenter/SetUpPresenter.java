package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.mine.activity.SetUpActivity;
import com.valtato.materials.util.ToastUtil;

/**
 * 设置: logs the member out of the helpdesk account on the server; the view then clears the
 * local session.
 */
public class SetUpPresenter extends BasePresenter<SetUpActivity> {

    /**
     * Only a 200 status reaches the view, which then clears the local session. On a network
     * failure or any other status, a toast shows and the view is not called.
     */
    public void getIMlogout() {
        HttpRequest.getApiService().getIMlogout()
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                    }

                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getIMlogout(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }
}
