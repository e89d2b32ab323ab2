package com.valtato.materials.ui.login.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.login.activity.SetPasswordActivity;
import com.valtato.materials.util.ToastUtil;

/**
 * 设置密码: sets the first password of the account just registered (the token saved by the
 * register step identifies it).
 */
public class SetPasswordPresenter extends BasePresenter<SetPasswordActivity> {

    public void setPassword(String password) {
        HttpRequest.getApiService().setPassword(password)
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
                            getV().setPassword(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }
}
