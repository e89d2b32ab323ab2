/*
 * Uploads an image file, saves profile fields and loads user information for
 * PersonalInformationActivity. upload is the only request here that drives a loading dialog:
 * onStart shows it, and onFail and onNext both dismiss it. getUpdateUser passes its response to
 * the view without checking the status. getInfo checks for status 200 and shows the server message
 * as a toast whether or not the call succeeded.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.bean.UploadFileBean;
import com.valtato.materials.ui.home.bean.UserBean;
import com.valtato.materials.ui.mine.activity.PersonalInformationActivity;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInformationPresenter extends BasePresenter<PersonalInformationActivity> {

    public void upload(File file) {
        // The part is sent with media type image/png regardless of the file's name or contents.
        // Its form field is "file" and its filename is the local file's name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HttpRequest.getApiService().uploadFile(part)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadFileBean>() {

                    // super.onStart() runs first, then the dialog is shown, so it is visible while
                    // the upload is in progress.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getV().showLoadingDialog(true);
                    }

                    // A failed upload shows the error's message as a long toast and then closes
                    // the dialog.
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(UploadFileBean bean) {
                        // The dialog is dismissed before the status check, so it closes for every
                        // response. A response with a non-200 status or null data reaches the view
                        // as nothing, and no toast is shown.
                        getV().dismissLoadingDialog();
                        if (bean.getStatus() == 200) {
                            if (bean.getData() != null) {
                                getV().upload(bean.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Maps fileId to "icon", name to "nickname", phone to "phone" and address to "city". All four
     * keys are sent even when their values are null.
     */
    public void getUpdateUser(String fileId, String name, String phone, String address) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("icon", fileId);
        map.put("nickname", name);
        map.put("phone", phone);
        map.put("city", address);
        HttpRequest.getApiService()
                .getUpdateUser(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(NullBean bean) {
                        // The view receives the bean for any status, so it gets non-200 responses
                        // as well.
                        getV().getUpdateUser(bean);
                    }
                });
    }

    public void getInfo() {
        HttpRequest.getApiService()
                .getInfo()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(UserBean bean) {
                        // On success the view receives the whole UserBean and the server message
                        // is also shown as a long toast.
                        if (bean.getStatus() == 200) {
                            getV().getInfo(bean);
                            ToastUtil.showLongToast(bean.getMessage());
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }
}
