/*
 * Handles the two network calls behind phone registration for RegisteredFragment: asking for an
 * SMS code, and then registering the number with that code. Each call takes its request from
 * HttpRequest's API service and passes it through the XApi transformer and scheduler. It then
 * binds the request to the fragment's lifecycle before subscribing. A reply with status 200 is
 * handed to the fragment method of the same name. Any other status, or a network failure, shows a
 * long toast with the message, and the fragment is not called.
 */
package com.valtato.materials.ui.login.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.login.bean.TokenBean;
import com.valtato.materials.ui.login.fragment.RegisteredFragment;
import com.valtato.materials.util.ToastUtil;

/**
 * 注册: asks for an SMS code, then registers the phone number with it.
 */
public class RegisteredPresenter extends BasePresenter<RegisteredFragment> {

    /**
     * Sends only the phone number. On status 200 the fragment's getAuthCode is told that the code
     * was requested; the presenter does not keep the number.
     */
    public void getAuthCode(String telephone) {
        HttpRequest.getApiService().getAuthCode(telephone)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // onFail is used when no reply body arrives, so the toast shows the
                        // NetError's own message rather than one from the server.
                        ToastUtil.showLongToast(error.getMessage());
                    }

                    @Override
                    public void onNext(NullBean bean) {
                        // A call that reaches onNext can still be a failure reported in the body,
                        // so the status field decides success, not the arrival of the reply.
                        if (bean.getStatus() == 200) {
                            getV().getAuthCode(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the number with the code the user typed. A reply with a non-200 status ends at a toast
     * with the server's message, and the fragment's getRegister is never called.
     */
    public void getRegister(String telephone, String authCode) {
        HttpRequest.getApiService().getRegister(telephone, authCode)
                .compose(XApi.<TokenBean>getApiTransformer())
                .compose(XApi.<TokenBean>getScheduler())
                .compose(getV().<TokenBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<TokenBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                    }

                    @Override
                    public void onNext(TokenBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getRegister(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }
}
