/*
 * Loads the reading history into BrowsingHistoryActivity and deletes chosen entries, each through
 * a lifecycle-bound request whose 200 reply goes to a matching activity callback and whose other
 * statuses show the server message as a long toast.
 */
package com.valtato.materials.ui.mine.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.mine.activity.BrowsingHistoryActivity;
import com.valtato.materials.ui.mine.bean.ReadHistoryBean;
import com.valtato.materials.util.ToastUtil;

import java.util.List;

/**
 * 浏览历史
 */
public class BrowsingHistoryPresenter extends BasePresenter<BrowsingHistoryActivity> {

    public void getReadHistory(){
        HttpRequest.getApiService()
                .getReadHistory()
                .compose(XApi.<ReadHistoryBean>getApiTransformer())
                .compose(XApi.<ReadHistoryBean>getScheduler())
                .compose(getV().<ReadHistoryBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ReadHistoryBean>() {
                    @Override
                    public void onNext(ReadHistoryBean bean) {
                        if (bean.getStatus() == 200){
                            // The whole bean is passed, not just its data, so the activity unpacks
                            // the list itself.
                            getV().getReadHistory(bean);

                        }else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * paramList is sent as given in one request; an empty list is not checked for here and still
     * goes to the server.
     */
    public void getDeleteReadHistory(List<String> paramList){
        HttpRequest.getApiService()
                .getDeleteReadHistory(paramList)
                .compose(XApi.<NullBean>getApiTransformer())
                .compose(XApi.<NullBean>getScheduler())
                .compose(getV().<NullBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NullBean>() {
                    @Override
                    public void onNext(NullBean bean) {
                        if (bean.getStatus() == 200){
                            // After a 200 the activity learns only that the delete succeeded; this
                            // presenter does not reload the history, so any refresh has to be
                            // started by the activity.
                            getV().getDeleteReadHistory(bean);
                        }else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

}
