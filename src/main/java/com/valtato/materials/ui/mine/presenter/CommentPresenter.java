/*
 * Posts an order-item review for CommentActivity and uploads its pictures one file at a time. A
 * review is built as a map of item, product, attribute, star rating and text, with the pictures
 * string added only when non-empty, and sent as a request body; the row's view holder and item
 * travel along with the request. Uploads are multipart requests whose returned data is handed back
 * with the LocalMedia it came from, so the activity can match each reply to its picture.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.bean.UploadFileBean;
import com.valtato.materials.ui.mine.activity.CommentActivity;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 评论
 */
public class CommentPresenter extends BasePresenter<CommentActivity> {

    //添加订单评论
    public void getCommentAdd(long orderItemId, long id, String name, int star,
                              String content, String pics,
                              final CommentActivity.ProjectListItemAdapter.ViewHolder holder,
                              final OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean item){
        HashMap<String, Object> map = new HashMap<>();
        // The keys are the field names the server receives: name is sent as productAttribute and
        // id as productId, so the argument names do not match the keys.
        map.put("orderItemId",orderItemId);
        map.put("productAttribute",name);
        map.put("productId",id);
        map.put("star",star);
        map.put("content",content);
        // When StringUtil.isEmpty reports pics empty, the pics key is left out altogether rather
        // than sent blank.
        if (!StringUtil.isEmpty(pics)){
            map.put("pics",pics);
        }
        HttpRequest.getApiService()
                .getCommentAdd(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200){
                            // holder and item are passed back so the view can update the row and
                            // the item that were commented on, and the success toast comes after
                            // the view callback.
                            getV().getCommentAdd(bean, holder, item);
                            ToastUtil.showLongToast("评论成功");

                        }else {
                            // On a non-200 status the server message is toasted and the view is
                            // not called.
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * The file is always sent with the image/png type, whatever its real format, under the form
     * field "file". media is handed back with the reply so the view can tell whose file it was.
     */
    public void upload(File file, LocalMedia media) {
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
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Network failures toast the error message, while a failed review post
                        // shows nothing.
                        ToastUtil.showLongToast(error.getMessage());
                    }

                    @Override
                    public void onNext(UploadFileBean bean) {
                        // A 200 reply with null data is dropped silently, as is any other status,
                        // so the view never receives a null result.
                        if(bean.getStatus() == 200 && bean.getData() != null){
                            getV().upload(bean.getData(), media);
                        }
                    }
                });
    }
}
