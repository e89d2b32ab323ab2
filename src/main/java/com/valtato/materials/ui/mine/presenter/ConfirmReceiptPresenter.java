/*
 * Submits a goods-receipt confirmation for ConfirmReceiptActivity and uploads the images that can
 * go with it. The receipt fields are gathered into a map, the required ones always and the
 * optional ones only when non-empty, then turned into an UploadReceiptBean through fastjson and
 * sent with the id. Each upload shows a loading dialog from start to finish and hands the returned
 * data back with the image type it was for.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.bean.UploadFileBean;
import com.valtato.materials.ui.mine.activity.ConfirmReceiptActivity;
import com.valtato.materials.ui.mine.bean.UploadReceiptBean;
import com.valtato.materials.util.BeanUtils;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 确认收货
 */
public class ConfirmReceiptPresenter extends BasePresenter<ConfirmReceiptActivity> {

    public void getSignPost(long id, String receiverName, String mobile, String actualDeliveredQuantity,
                            String address, String deliveryNoteUrl,
                            String localUrl, String otherUrl,
                            long orderItemId, String lat, String lng){
        // receiverName, mobile, actualDeliveredQuantity, address and orderItemId are always put,
        // even if empty; the three URLs and the coordinates are added only when non-empty, so
        // their keys are absent otherwise.
        HashMap<String, Object> map = new HashMap<>();
        map.put("receiverName",receiverName);
        map.put("mobile",mobile);
        map.put("actualDeliveredQuantity",actualDeliveredQuantity);
        map.put("address",address);
        if (!StringUtil.isEmpty(deliveryNoteUrl)){
            map.put("deliveryNoteUrl",deliveryNoteUrl);
        }
        if (!StringUtil.isEmpty(localUrl)){
            map.put("localUrl",localUrl);
        }
        if (!StringUtil.isEmpty(otherUrl)){
            map.put("otherUrl",otherUrl);
        }
        map.put("orderItemId",orderItemId);
        // lat and lng are checked one at a time, so a request can carry one coordinate without the
        // other.
        if (!StringUtil.isEmpty(lat)){
            map.put("lat",lat);
        }
        if (!StringUtil.isEmpty(lng)){
            map.put("lng",lng);
        }

        // The map is written as JSON text and read back into UploadReceiptBean, so the body sent
        // is that bean, not the map.
        UploadReceiptBean bean = BeanUtils.json2Bean(JSON.toJSONString(map),UploadReceiptBean.class);
        // id goes as a separate argument beside the bean.
        HttpRequest.getApiService()
                .getSignPost(id,bean)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200){
                            getV().getSignPost(bean);
                        }else {
                            ToastUtil.showShortToast(""+bean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    public void upload(File file, final int imgType) {
        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("image/png"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData(
                        "file", file.getName(), requestBody);
        HttpRequest.getApiService()
                .uploadFile(body)
                .compose(XApi.<UploadFileBean>getApiTransformer())
                .compose(XApi.<UploadFileBean>getScheduler())
                .compose(getV().<UploadFileBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadFileBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Shown in onStart so the dialog covers the whole upload; onFail and
                        // onNext both dismiss it.
                        getV().showLoadingDialog();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The error message is toasted before the dialog closes.
                        ToastUtil.showLongToast(error.getMessage());
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(UploadFileBean bean) {
                        // Dismissed before the status check so the dialog closes even when the
                        // reply is not 200.
                        getV().dismissLoadingDialog();
                        if(bean.getStatus() == 200 && bean.getData() != null){
                            // imgType is handed back unchanged so the activity can tell which kind
                            // of image the returned data is for.
                            getV().upload(bean.getData(), imgType);
                        }
                    }
                });
    }

}
