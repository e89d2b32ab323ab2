/*
 * Serves SupplierActivity: loading supplier categories, requesting an auth code for a mobile
 * number, uploading an image file, creating or updating the supplier record, and reading the
 * current supplier info. Each request builds the transformer, scheduler and lifecycle chain and
 * reacts to the status field in the response body. create and update both report success through
 * the view's create callback. Only upload tells the user about a transport failure; the other
 * calls ignore it.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.SupplierActivity;
import com.valtato.materials.ui.home.bean.SupplyCategoryListBean;
import com.valtato.materials.ui.home.bean.SupplyInfoBean;
import com.valtato.materials.ui.home.bean.SupplyUpdateBean;
import com.valtato.materials.ui.home.bean.UploadFileBean;
import com.valtato.materials.util.BeanUtils;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SupplierPresenter extends BasePresenter<SupplierActivity> {
    /**
     * categoryId is not sent to the server. The subscriber holds on to it and hands it back to the
     * view together with the category list, so the activity gets both in one call.
     */
    public void getSupplyCategoryList(long categoryId) {
        HttpRequest.getApiService().getSupplyCategoryList().compose(XApi.<SupplyCategoryListBean>getApiTransformer()).compose(XApi.<SupplyCategoryListBean>getScheduler()).compose(getV().<SupplyCategoryListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SupplyCategoryListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(SupplyCategoryListBean msg) {
                        if (msg.getStatus() == 200) {
                            getV().getSupplyCategoryList(msg.getData(), categoryId);
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }

    public void getSupplyBusinessList(long supplierCategoryId) {
        HttpRequest.getApiService().getSupplyBusinessList().compose(XApi.<SupplyCategoryListBean>getApiTransformer()).compose(XApi.<SupplyCategoryListBean>getScheduler()).compose(getV().<SupplyCategoryListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SupplyCategoryListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(SupplyCategoryListBean msg) {
                        if (msg.getStatus() != 200) {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }

    public void getAuthCode(String mobile) {
        HttpRequest.getApiService().getAuthCode(mobile).compose(XApi.<NullBean>getApiTransformer()).compose(XApi.<NullBean>getScheduler()).compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NullBean msg) {
                        // On success the view is told first and the server message is still
                        // toasted. The message therefore shows in both branches, and only the
                        // callback depends on the status.
                        if (msg.getStatus() == 200) {
                            getV().getAuthCode(msg);
                            ToastUtil.showLongToast(msg.getMessage());
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }

    /**
     * 上传服务
     *
     * @param file
     */
    public void upload(File file, int supplierType) {

        // The part is always labelled image/png whatever the file's real type is. It is sent under
        // the form field name file, with the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        HttpRequest.getApiService().uploadFile(body).compose(XApi.<UploadFileBean>getApiTransformer())
                .compose(XApi.<UploadFileBean>getScheduler())
                .compose(getV().<UploadFileBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadFileBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog(true);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // This is the only call here that shows the error message on a transport
                        // failure; it then closes the dialog.
                        ToastUtil.showLongToast(error.getMessage());
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(UploadFileBean msg) {
                        getV().dismissLoadingDialog();
                        // The view hears back only when the status is 200 and data is present; any
                        // other body just closes the dialog, with no toast. supplierType is passed
                        // through unchanged alongside the uploaded file data.
                        if (msg.getStatus() == 200 && msg.getData() != null) {
                            getV().upload(msg.getData(), supplierType);
                        }
                    }
                });
    }

    public void create(long categoryId, String company, String nickname, String mobile, String authCode, String name, String address, String emall, String business,
                       String businessLicenseUrl, String otherImages, String lat, String lng) {
        // The supplier fields go to the API call as separate arguments rather than as a single
        // request bean.
        HttpRequest.getApiService().create(categoryId, company, nickname, mobile, authCode, name, address, emall, business, businessLicenseUrl, otherImages).compose(XApi.<NullBean>getApiTransformer()).compose(XApi.<NullBean>getScheduler()).compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NullBean msg) {
                        if (msg.getStatus() == 200) {
                            getV().create(msg);
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }

    public void update(long id, long categoryId, String company, String nickname, String mobile, String authCode, String name, String address, String emall, String business,
                       String businessLicenseUrl, String otherImages, String lat, String lng) {
        // Unlike create, update sends a typed bean. The fields are collected in a raw map,
        // serialised by fastjson and converted to a SupplyUpdateBean, which is sent with the
        // supplier id.
        Map map = new HashMap();
        map.put("categoryId", categoryId);
        map.put("company", company);
        map.put("mobile", mobile);
        map.put("authCode", authCode);
        map.put("name", name);
        map.put("nickname", nickname);
        map.put("address", address);
        map.put("emall", emall);
        map.put("business", business);
        map.put("businessLicenseUrl", businessLicenseUrl);
        map.put("otherImages", otherImages);
        // status is always sent as 0 on update, whatever the record's current status is.
        map.put("status", 0);
        // lat and lng are added only when StringUtil.isEmpty reports them non-empty. For example,
        // lat "31.2" with lng "" puts only lat in the map, so the JSON has no lng key at all.
        if (!StringUtil.isEmpty(lat)) {
            map.put("lat", lat);
        }
        if (!StringUtil.isEmpty(lng)) {
            map.put("lng", lng);
        }
        SupplyUpdateBean supplyUpdateBean = BeanUtils.json2Bean(JSON.toJSONString(map), SupplyUpdateBean.class);
        HttpRequest.getApiService().update(id, supplyUpdateBean).compose(XApi.<NullBean>getApiTransformer()).compose(XApi.<NullBean>getScheduler()).compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NullBean msg) {
                        if (msg.getStatus() == 200) {
                            // A successful update is reported through the same view callback that
                            // create() uses.
                            getV().create(msg);
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }
    public void getSupplyInfo(){
        HttpRequest.getApiService().getSupplyInfo().compose(XApi.<SupplyInfoBean>getApiTransformer()).compose(XApi.<SupplyInfoBean>getScheduler()).compose(getV().<SupplyInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SupplyInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(SupplyInfoBean msg) {
                        if (msg.getStatus() == 200) {
                            // Only the data part of the supplier info reaches the view.
                            getV().getSupplyInfo(msg.getData());
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }
}
