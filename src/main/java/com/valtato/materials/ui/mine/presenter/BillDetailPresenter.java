/*
 * Loads one bill by its trade number for BillDetailActivity and updates that bill's status,
 * passing the server reply to the activity on status 200 and toasting the message otherwise.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.mine.activity.BillDetailActivity;
import com.valtato.materials.ui.mine.bean.BillDetailBean;
import com.valtato.materials.ui.mine.bean.OmsOrderBillBean;
import com.valtato.materials.util.BeanUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;

/**
 * 账单详细
 */
public class BillDetailPresenter extends BasePresenter<BillDetailActivity> {

    public void getBillDetail(long tradeNo){
        HttpRequest.getApiService()
                .getBillDetail(tradeNo)
                .compose(XApi.<BillDetailBean>getApiTransformer())
                .compose(XApi.<BillDetailBean>getScheduler())
                .compose(getV().<BillDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BillDetailBean>() {
                    @Override
                    public void onNext(BillDetailBean bean) {
                        if (bean.getStatus() == 200){
                            // Only the data part of the reply reaches the activity.
                            getV().getBillDetail(bean.getData());
                        }else {
                            // Non-200 replies show the message as a short toast; the empty-string
                            // prefix turns a null message into the text null.
                            ToastUtil.showShortToast(""+bean.getMessage());
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    public void getUpdateBillStatus(long tradeNo){
        // The request body is made by a round trip: the map becomes the JSON text {"status":1},
        // which json2Bean then reads into an OmsOrderBillBean, so status is the only value the map
        // supplies.
        HashMap<String, Object> map = new HashMap<>();
        map.put("status",1);
        OmsOrderBillBean bean = BeanUtils.json2Bean(JSON.toJSONString(map),OmsOrderBillBean.class);
        // tradeNo is passed beside the bean rather than inside it.
        HttpRequest.getApiService()
                .getUpdateBillStatus(tradeNo,bean)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200){
                            // The activity gets the whole reply bean, not its data.
                            getV().getUpdateBillStatus(bean);
                        }else {
                            ToastUtil.showShortToast(""+bean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
