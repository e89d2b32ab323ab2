/*
 * Loads the member-centre data and an alert list for MineFragment. Both use the same chain as the
 * other presenters: the API service, XApi's transformer and scheduler, then the fragment's
 * lifecycle binding. A status of 200 hands the payload to the fragment method of the same name,
 * and any other status shows the server message as a long toast.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.bean.NewBean;
import com.valtato.materials.ui.mine.bean.UserMemberBean;
import com.valtato.materials.ui.mine.fragment.MineFragment;
import com.valtato.materials.util.ToastUtil;

public class MinePresenter extends BasePresenter<MineFragment> {
    public void getMemberCenter() {
        HttpRequest.getApiService()
                .getMemberCenter()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UserMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(UserMemberBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getMemberCenter(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * num is never sent to the server. The subscriber captures it and returns it alongside the
     * alert data, so getAlertList(3) ends in getV().getAlertList(data, 3).
     */
    public void getAlertList(int num) {
        HttpRequest.getApiService()
                .getAlertList()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NewBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NewBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getAlertList(bean.getData(),num);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }
}
