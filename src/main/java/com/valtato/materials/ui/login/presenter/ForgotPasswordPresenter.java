/*
 * Each request passes through the XApi API transformer and scheduler and is bound to the view's
 * lifecycle, so the subscription ends with the view. A network failure shows its error message; an
 * answer with status 200 goes to the matching view method, and any other status shows the server's
 * message.
 */
package com.valtato.materials.ui.login.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.login.activity.ForgotPasswordActivity;
import com.valtato.materials.util.ToastUtil;

/**
 * 找回密码: asks for an SMS code, then sets a new password with it.
 */
public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordActivity> {

    public void getAuthCode(String telephone) {
        // Only the phone number is sent; the view hears of the code request only on status 200.
        HttpRequest.getApiService().getAuthCode(telephone)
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
                            getV().getAuthCode(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    public void updatePassword(String telephone, String password, String authCode) {
        // The phone number, the new password and the SMS code go in one request.
        HttpRequest.getApiService().updatePassword(telephone, password, authCode)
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
                            // The server's message is toasted before the view is told of the
                            // success; concatenating with "" turns a null message into text.
                            ToastUtil.showShortToast("" + bean.getMessage());
                            getV().updatePassword(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }
}
