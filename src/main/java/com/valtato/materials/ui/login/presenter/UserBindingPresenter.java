/*
 * Supports UserBindingActivity when a user who signed in through a third-party profile must bind a
 * phone number. It requests an SMS code, registers the profile together with that code, and then
 * loads the user info and the helpdesk chat account. All four methods use one pipeline: API
 * service request, XApi transformer and scheduler, then binding to the activity's lifecycle. A
 * status-200 reply goes to the activity method with the same name as the presenter method. Other
 * statuses and NetError failures end at a long toast. No state is kept between calls, so the
 * activity has to order them.
 */
package com.valtato.materials.ui.login.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.bean.UserBean;
import com.valtato.materials.ui.login.activity.UserBindingActivity;
import com.valtato.materials.ui.login.bean.TokenBean;
import com.valtato.materials.ui.mine.bean.HuanxinBean;
import com.valtato.materials.util.ToastUtil;

/**
 * 绑定手机: registers a WeChat user with a phone number and its SMS code, then loads the user info
 * and the helpdesk account like the password log-in.
 */
public class UserBindingPresenter extends BasePresenter<UserBindingActivity> {

    /**
     * This is the same request as RegisteredPresenter.getAuthCode. Only the view that gets the
     * status-200 reply is different.
     */
    public void getAuthCode(String telephone) {
        HttpRequest.getApiService().getAuthCode(telephone)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request only shows a toast. The activity's getAuthCode is not
                        // called, so whatever it does after a successful request is skipped.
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

    /**
     * The seven strings go to the API in the order written here, so callers must keep that order.
     * authCode comes first in this method, while telephone is the only argument of getAuthCode.
     * None of the values is checked for null or empty before it is sent.
     */
    public void wxRegister(String authCode, String city, String headimgurl, String telephone,
                           String nickname, String openid, String sex) {
        HttpRequest.getApiService().wxRegister(authCode, city, headimgurl, telephone, nickname, openid, sex)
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
                        // A status-200 TokenBean goes to the activity's wxRegister. With any other
                        // status the server's message is shown and no token reaches the activity.
                        if (bean.getStatus() == 200) {
                            getV().wxRegister(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * This is the same no-argument info request as SetPasswordPresenter.getInfo. On success the
     * result goes to UserBindingActivity.getInfo.
     */
    public void getInfo() {
        HttpRequest.getApiService().getInfo()
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getInfo(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Looks up the helpdesk chat account. As with the other calls here, the activity's getIMlogin
     * runs only on status 200.
     */
    public void getIMlogin() {
        HttpRequest.getApiService().getIMlogin()
                .compose(XApi.<HuanxinBean>getApiTransformer())
                .compose(XApi.<HuanxinBean>getScheduler())
                .compose(getV().<HuanxinBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HuanxinBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                    }

                    @Override
                    public void onNext(HuanxinBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getIMlogin(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }
}
