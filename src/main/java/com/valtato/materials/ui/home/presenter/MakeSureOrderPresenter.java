/*
 * Backs the order confirmation screen. Each method sends one request through the shared API
 * service and passes a successful reply back to the activity through a view method of the same
 * name. Order submissions build a map of fields that RxJavaBodyUtils turns into a request body.
 * Every call is piped through XApi's API and scheduler transformers and then the view's lifecycle
 * binding. Each subscriber treats only status 200 as success and toasts the server message
 * otherwise. The presenter keeps no fields of its own, but the view must be attached, because
 * getV() is read both at subscribe time and inside the callbacks.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.MakeSureOrderActivity;
import com.valtato.materials.ui.home.bean.AddresBean;
import com.valtato.materials.ui.home.bean.InvoiceBean;
import com.valtato.materials.ui.home.bean.InvoiceTitleBean;
import com.valtato.materials.ui.home.bean.MakeSureOederBean;
import com.valtato.materials.ui.home.bean.OrderBean;
import com.valtato.materials.ui.home.bean.ProjectListBean;
import com.valtato.materials.ui.home.bean.ReturnBean;
import com.valtato.materials.util.RxJavaBodyUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 确认订单信息
 */

public class MakeSureOrderPresenter extends BasePresenter<MakeSureOrderActivity> {

    /*生成订单后去支付*/
    public void generateOrderByProduct(String invoiceId, long memberReceiveAddressId,double price,String productAttr,long productId,
                                       String productPic,long productSkuId,String projectId,int quantity,int receiverType,
                                       String presetTime,String note){
        // Keys are the server's field names. RxJavaBodyUtils.getRequestBody builds the body from
        // this map, so a key that is never put here is left out of the body.
        HashMap<String, Object> map = new HashMap<>();
        // "0" means no invoice was chosen, and the key is skipped. Any other value must be decimal
        // text: "15" becomes 15L, while "abc" makes Long.parseLong throw NumberFormatException.
        // invoiceId must be non-null, since equals is called on it.
        if(!invoiceId.equals("0")){
            map.put("invoiceId",Long.parseLong(invoiceId));
        }
        map.put("memberReceiveAddressId",memberReceiveAddressId);
        map.put("price",price);
        map.put("productAttr",productAttr);
        map.put("productId",productId);
        map.put("productPic",productPic);
        map.put("productSkuId",productSkuId);
        // Same rule as for invoiceId: "0" leaves projectId out, and any other value is parsed to a
        // long.
        if(!projectId.equals("0")) {
            map.put("projectId", Long.parseLong(projectId));
        }
        map.put("quantity",quantity);
        map.put("receiverType",receiverType);
        map.put("presetTime",presetTime);
        map.put("note",note);
        // The body goes through XApi's API transformer, then its scheduler transformer, then the
        // view's bindToLifecycle, which ties the subscription to the activity's lifecycle.
        HttpRequest.getApiService().generateOrderByProduct(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<MakeSureOederBean>getApiTransformer())
                .compose(XApi.<MakeSureOederBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<MakeSureOederBean>() {
                    // Network failures are toasted, so the user sees when order creation fails
                    // in transit.
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                    }

                    @Override
                    public void onNext(MakeSureOederBean MakeSureOederBean) {
                        // Only status 200 counts as success, and the whole bean is handed to the
                        // view. Any other status shows the server's message instead.
                        if(MakeSureOederBean.getStatus()==200) {

                            getV().generateOrderByProduct(MakeSureOederBean);
                        }else {
                            // Concatenating with "" means a null message is toasted as the text
                            // "null" instead of passing null to the toast.
                            ToastUtil.showShortToast(""+MakeSureOederBean.getMessage());
                        }
                    }
                });
    }

    /*生成订单*/
    public void generateConfirmOrderByCart(List<Long> cartIds){
        // The cart ids go straight to the API method as a list instead of being wrapped in a JSON
        // map.
        HttpRequest.getApiService().generateConfirmOrderByCart(cartIds)
                .compose(XApi.<OrderBean>getApiTransformer())
                .compose(XApi.<OrderBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderBean>() {
                    // Transport failures are swallowed here, so neither a toast nor a view
                    // callback follows.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OrderBean OrderBean) {
                        // On 200 the full OrderBean reaches the view. Otherwise the message is
                        // toasted.
                        if(OrderBean.getStatus()==200){
                            getV().generateConfirmOrderByCart(OrderBean);
                        }else {
                            ToastUtil.showLongToast(OrderBean.getMessage());
                        }
                    }
                });
    }

    /*提交订单*/
    public void generateOrderByCart(List<Long> ids, String invoiceId, long memberReceiveAddressId,
                                    int payType, String projectId,int receiverType){
        // Submits the cart items under "ids" together with address, pay type and receiver type.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids",ids);
        // Same "0"-means-absent rule as in generateOrderByProduct. Long.valueOf also throws
        // NumberFormatException on non-numeric text.
        if(!invoiceId.equals("0")){
            map.put("invoiceId",Long.valueOf(invoiceId));
        }
        map.put("memberReceiveAddressId",memberReceiveAddressId);
        map.put("payType",payType);
        if(!projectId.equals("0")) {
            map.put("projectId", Long.valueOf(projectId));
        }
        map.put("receiverType",receiverType);

        HttpRequest.getApiService().generateOrderByCart(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<ReturnBean>getApiTransformer())
                .compose(XApi.<ReturnBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ReturnBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                    }

                    @Override
                    public void onNext(ReturnBean ReturnBean) {
                        // A 200 reply hands the ReturnBean to the view, and any other status
                        // toasts its message.
                        if(ReturnBean.getStatus()==200){
                            getV().generateOrderByCart(ReturnBean);
                        }else {
                            ToastUtil.showLongToast(ReturnBean.getMessage());
                        }
                    }
                });
    }

    /*获取发票信息*/
    public void getInvoiceTitle(){
        // Requests the invoice title with the fixed argument 1L. Only the data part of a 200 reply
        // goes to the view.
        HttpRequest.getApiService().getInvoiceTitle(1L)
                .compose(XApi.<InvoiceTitleBean>getApiTransformer())
                .compose(XApi.<InvoiceTitleBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<InvoiceTitleBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(InvoiceTitleBean InvoiceTitleBean) {
                        if(InvoiceTitleBean.getStatus()==200){

                            getV().getInvoiceTitle(InvoiceTitleBean.getData());
                        }else {
                            ToastUtil.showLongToast(InvoiceTitleBean.getMessage());
                        }
                    }
                });
    }

    /*抬头列表*/
    public void getInvoiceTitleList(){
        HttpRequest.getApiService().getInvoiceTitleList()
                .compose(XApi.<InvoiceBean>getApiTransformer())
                .compose(XApi.<InvoiceBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<InvoiceBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(InvoiceBean InvoiceBean) {
                        if(InvoiceBean.getStatus()==200){
                            // Only the inner list is passed on, so a 200 reply must carry data, or
                            // getData().getList() throws NullPointerException.
                            getV().getInvoiceTitleList(InvoiceBean.getData().getList());
                        }else {
                            ToastUtil.showLongToast(InvoiceBean.getMessage());
                        }
                    }
                });
    }

    /*新增抬头*/
    public void getAddInvoiceTitle(String category, String type, String name, String mobile
            , String emall, String contentType, int defaultStatus){
        // Every parameter goes into the body unconditionally, with none of the "0" checks used by
        // the order methods.
        HashMap<String, Object> map = new HashMap<>();
        map.put("category",category);
        map.put("type",type);
        map.put("name",name);
        map.put("mobile",mobile);
        map.put("emall",emall);
        map.put("contentType",contentType);
        map.put("defaultStatus",defaultStatus);

        HttpRequest.getApiService().getAddInvoiceTitle(RxJavaBodyUtils.getRequestBody(map))
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showLongToast(error.getMessage());
                    }

                    @Override
                    public void onNext(NullBean NullBean) {
                        // On success the view is notified first and the server message is toasted
                        // too, so a message shows on both branches.
                        if(NullBean.getStatus()==200){
                            getV().getAddInvoiceTitle(NullBean);
                            ToastUtil.showLongToast(NullBean.getMessage());
                        }else {
                            ToastUtil.showLongToast(NullBean.getMessage());
                        }
                    }
                });
    }

    /**
     * pageNum and pageSize are passed through unchanged, and only the list inside data reaches the
     * view.
     */
    public void getProjectList(int pageNum,int pageSize){
        HttpRequest.getApiService().getProjectList( pageNum, pageSize)
                .compose(XApi.<ProjectListBean>getApiTransformer())
                .compose(XApi.<ProjectListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(ProjectListBean ProjectListBean) {
                        if(ProjectListBean.getStatus()==200){
                            getV().getProjectList(ProjectListBean.getData().getList());
                        }else {
                            ToastUtil.showLongToast(ProjectListBean.getMessage());
                        }
                    }
                });
    }

    public void getAddressList(){
        HttpRequest.getApiService().getAddressList()
                .compose(XApi.<AddresBean>getApiTransformer())
                .compose(XApi.<AddresBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<AddresBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AddresBean AddresBean) {
                        if(AddresBean.getStatus()==200){
                            // Unlike the project list, the whole data object is handed to the
                            // view.
                            getV().getAddressList(AddresBean.getData());
                        }else {
                            ToastUtil.showLongToast(AddresBean.getMessage());
                        }
                    }
                });
    }

}
