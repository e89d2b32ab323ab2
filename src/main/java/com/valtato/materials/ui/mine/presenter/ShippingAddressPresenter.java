package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.bean.AddresBean;
import com.valtato.materials.ui.mine.activity.ShippingAddressActivity;
import com.valtato.materials.util.ToastUtil;

/**
 * 收货地址: loads the member's shipping addresses for ShippingAddressActivity.
 */
public class ShippingAddressPresenter extends BasePresenter<ShippingAddressActivity> {

    /**
     * Only a 200 answer hands the address list to the view. Any other status shows the server's
     * message as a toast.
     */
    public void getAddressList() {
        HttpRequest.getApiService().getAddressList()
                .compose(XApi.<AddresBean>getApiTransformer())
                .compose(XApi.<AddresBean>getScheduler())
                .compose(getV().<AddresBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AddresBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AddresBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getAddressList(bean.getData());
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }
}
