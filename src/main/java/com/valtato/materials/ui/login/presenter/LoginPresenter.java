/*
 * Each method sends one request through the XApi API transformer and scheduler, bound to the
 * view's lifecycle so the subscription ends with the view. A network failure shows its error as a
 * long toast. A successful status hands the bean to the view method of the same name; any other
 * status shows the server's message and the view is not called.
 */
package com.valtato.materials.ui.login.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.bean.UserBean;
import com.valtato.materials.ui.login.bean.TokenBean;
import com.valtato.materials.ui.login.bean.WeixinBean;
import com.valtato.materials.ui.login.fragment.LoginFragment;
import com.valtato.materials.ui.mine.bean.HuanxinBean;
import com.valtato.materials.util.ToastUtil;

/**
 * 登陆: password or WeChat log-in, then the user info and the helpdesk account of the member.
 */
public class LoginPresenter extends BasePresenter<LoginFragment> {

    /**
     * Username and password are sent as given; the view receives the token answer only on status
     * 200.
     */
    public void getlogin(String username, String password) {
        HttpRequest.getApiService().getlogin(username, password)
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
                            getV().getlogin(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * WeChat log-in by openid. Status 404 (no member bound to this WeChat user yet) also goes to
     * the view, which then opens the phone binding with the WeChat data.
     */
    public void wxlogin(String openid, final WeixinBean weixinBean) {
        // weixinBean is final so the subscriber can hand it to the view unchanged.
        HttpRequest.getApiService().wxlogin(openid)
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
                        // Any other status only shows the server's message, and the view is not
                        // called.
                        if (bean.getStatus() == 200 || bean.getStatus() == 404) {
                            getV().wxlogin(bean, weixinBean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    public void getInfo() {
        // Takes no parameters, so nothing here chooses which member is described.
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
                        // Only a 200 answer reaches the view; otherwise the user info is not
                        // passed on.
                        if (bean.getStatus() == 200) {
                            getV().getInfo(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    public void getIMlogin() {
        // Takes no parameters; the view receives the helpdesk account only on status 200.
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
                        // A non-200 answer ends in a toast of the server's message, and the view
                        // is not called.
                        if (bean.getStatus() == 200) {
                            getV().getIMlogin(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }
}
