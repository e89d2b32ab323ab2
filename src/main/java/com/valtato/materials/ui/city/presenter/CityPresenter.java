/*
 * Requests district data for a city and passes the result to a CityActivity, with the stream tied
 * to the activity lifecycle.
 */
package com.valtato.materials.ui.city.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.city.activity.CityActivity;

public class CityPresenter extends BasePresenter<CityActivity> {
    /**
     * city is final so the subscriber can capture it and return it with the result.
     */
    public void getDistrict(final String city) {
        HttpRequest.getApiService().getDistrict(city).
                compose(XApi.<NullBean>getApiTransformer()).
                compose(XApi.<NullBean>getScheduler()).
                compose(getV().<NullBean>bindToLifecycle()).
                subscribe(new ApiSubscriber<NullBean>() {

                    @Override
                    protected void onFail(NetError error) {
                    }

                    // Every response is forwarded without a status check, paired with the city
                    // that was requested.
                    @Override
                    public void onNext(NullBean categorieBean) {
                        getV().getDistrict(categorieBean, city);
                    }
                });
    }
}
