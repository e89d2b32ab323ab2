/*
 * Runs the three calls SetPasswordActivity makes: setting the password, loading the user info, and
 * loading the helpdesk chat account. All three use the same pipeline. The request from
 * HttpRequest's API service passes through the XApi transformer and scheduler, is tied to the
 * activity's lifecycle, and a handler forwards status-200 replies to the activity method with the
 * same name. The presenter holds no state and does not chain the calls, so the activity decides
 * when getInfo and getIMlogin run after setPassword. Failures and non-200 replies show a long
 * toast and stop there.
 */
package com.valtato.materials.ui.login.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.bean.UserBean;
import com.valtato.materials.ui.login.activity.SetPasswordActivity;
import com.valtato.materials.ui.mine.bean.HuanxinBean;
import com.valtato.materials.util.ToastUtil;

/**
 * 设置密码: sets the first password of the account just registered (the token saved by the
 * register step identifies it), then loads the user info and the helpdesk account like the log-in.
 */
public class SetPasswordPresenter extends BasePresenter<SetPasswordActivity> {

    /**
     * Only the password is passed, and no account or token appears in this call. The activity's
     * setPassword receives the empty-bodied NullBean only when the status is 200.
     */
    public void setPassword(String password) {
        HttpRequest.getApiService().setPassword(password)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A network or parsing error ends here, so the activity gets no callback
                        // and cannot tell that the request finished.
                        ToastUtil.showLongToast(error.getMessage());
                    }

                    @Override
                    public void onNext(NullBean bean) {
                        // Status 200 in the body means success. Any other value shows the server's
                        // message instead of calling the activity.
                        if (bean.getStatus() == 200) {
                            getV().setPassword(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Takes no arguments. On success the whole UserBean goes to the activity's getInfo, which
     * decides what to keep from it.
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
     * Fetches the helpdesk chat account as a HuanxinBean. The activity's getIMlogin receives it
     * only on status 200, so with any other reply the chat account stays unknown to the activity.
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
