/*
 * Creates, updates and deletes a delivery address for EditAddressActivity. Add and update build
 * the same field map, and they include lat and lng only when those strings are non-empty. Add
 * posts the map as a request body. Update serializes the map to JSON with fastjson, converts it
 * into an AddresBean.DataBean, and sends that bean together with the id. Every response is checked
 * for status 200, which calls the matching view method; any other status shows the server message
 * as a short toast.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.bean.AddresBean;
import com.valtato.materials.ui.mine.activity.EditAddressActivity;
import com.valtato.materials.util.BeanUtils;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;

public class EditAddressPresenter extends BasePresenter<EditAddressActivity> {
    /**
     * All eight address fields go into the map even when null or empty. Only the coordinates are
     * optional. defaultStatus is stored as an int, not a string.
     */
    public void getAddressAdd(int defaultStatus, String name,
                              String phoneNumber, String postCode, String province,
                              String city, String region, String detailAddress,String lat,String lng) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("defaultStatus", defaultStatus);
        map.put("name", name);
        map.put("phoneNumber", phoneNumber);
        map.put("postCode", postCode);
        map.put("province", province);
        map.put("city", city);
        map.put("region", region);
        map.put("detailAddress", detailAddress);
        // When a coordinate is empty its key is missing from the map altogether, rather than being
        // sent as an empty value.
        if (!StringUtil.isEmpty(lat)){
            map.put("lat",lat);
        }
        if (!StringUtil.isEmpty(lng)){
            map.put("lng",lng);
        }

        HttpRequest.getApiService()
                .getAddressAdd(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200){
                            getV().getAddressAdd(bean);
                        }else {
                            // The ""+ concatenation turns a null message into the text "null"
                            // instead of passing null to the toast.
                            ToastUtil.showShortToast(""+bean.getMessage());
                        }
                    }
                });

    }
    /**
     * Takes the same fields as getAddressAdd, plus the address id. The id is passed to the service
     * as its own argument rather than inside the map.
     */
    public void getUpdate(long id, int defaultStatus, String name,
                          String phoneNumber, String postCode, String province,
                          String city, String region,
                          String detailAddress, String lat, String lng) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("defaultStatus", defaultStatus);
        map.put("name", name);
        map.put("phoneNumber", phoneNumber);
        map.put("postCode", postCode);
        map.put("province", province);
        map.put("city", city);
        map.put("region", region);
        map.put("detailAddress", detailAddress);
        if (!StringUtil.isEmpty(lat)){
            map.put("lat",lat);
        }
        if (!StringUtil.isEmpty(lng)){
            map.put("lng",lng);
        }
        // The map is serialized to a JSON string and BeanUtils.json2Bean builds a DataBean from
        // it. The service therefore receives a typed DataBean object instead of a map or a raw
        // request body.
        String s = JSON.toJSONString(map);
        AddresBean.DataBean json2Bean = BeanUtils.json2Bean(s, AddresBean.DataBean.class);
        HttpRequest.getApiService()
                .getUpdate(id,json2Bean)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200){
                            getV().getUpdate(bean);
                        }else {
                            ToastUtil.showShortToast(""+bean.getMessage());
                        }
                    }
                });

    }
    /**
     * Sends only the id. On success the view receives the empty NullBean, so all it learns is that
     * the deletion succeeded.
     */
    public void getDddressDelete(long id) {
        HttpRequest.getApiService()
                .getDddressDelete(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200){
                            getV().getDddressDelete(bean);
                        }else {
                            ToastUtil.showShortToast(""+bean.getMessage());
                        }
                    }
                });

    }
}
