/*
 * Loads the two lists the promotion screen shows, recommended products and adverts of a given
 * type, and hands each one to FavourableActivity. The data reaches the activity only when the
 * status in the body is 200; otherwise the server's message is shown as a toast. Both calls go
 * through the XApi transformer and scheduler and are bound to the activity's lifecycle.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.FavourableActivity;
import com.valtato.materials.ui.home.bean.AdvertiseBean;
import com.valtato.materials.ui.home.bean.GoodsBean;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FavourablePresenter extends BasePresenter<FavourableActivity> {
    public void getPromotionStatusProductList() {
        Map<String, Object> map = new HashMap<>();
        // isPage 0 and recommandStatus 1 are sent together as the JSON body of the product list
        // request.
        map.put("isPage", 0);
        map.put("recommandStatus", 1);
        HttpRequest.getApiService().getPromotionStatusProductList(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<GoodsBean>getApiTransformer())
                .compose(XApi.<GoodsBean>getScheduler())
                .compose(((FavourableActivity) getV()).<GoodsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsBean>() {
                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        if (goodsBean.getStatus() == 200) {
                            // Only the data part of a 200 answer reaches the activity, so it never
                            // sees the status or message.
                            getV().getPromotionStatusProductList(goodsBean.getData());
                        } else {
                            ToastUtil.showLongToast(goodsBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });

    }

    /**
     * The type is the call's only argument. The activity receives the whole AdvertiseBean rather
     * than just its data, so it can read any field of the answer.
     */
    public void getAdvertiseList(int type) {
        HttpRequest.getApiService().getAdvertiseList(type)
                .compose(XApi.<AdvertiseBean>getApiTransformer())
                .compose(XApi.<AdvertiseBean>getScheduler())
                .compose(((FavourableActivity) getV()).<AdvertiseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AdvertiseBean>() {
                    @Override
                    public void onNext(AdvertiseBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getAdvertiseList(bean);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });

    }

}
