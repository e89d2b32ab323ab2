/*
 * Fetches HomeFragment's data: the main content block, an alert list for a list position, and a
 * page of recommended goods for one adapter holder. Each call goes through the XApi transformer
 * and scheduler and is bound to the fragment's lifecycle. A body status of 200 sends the data to
 * the fragment; any other status shows the server's message as a toast. The two getContent methods
 * fetch the same content, one for plain loading and one for pull-to-refresh that also stops the
 * refresh indicator. Values the view needs back, such as the position or the holder, are captured
 * by the subscriber and returned with the answer.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.bean.GoodsBean;
import com.valtato.materials.ui.home.bean.HomeContentBean;
import com.valtato.materials.ui.home.bean.MainBean;
import com.valtato.materials.ui.home.bean.NewBean;
import com.valtato.materials.ui.home.fragment.HomeFragment;
import com.valtato.materials.util.BeanUtils;
import com.valtato.materials.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeFragment> {
    public void getContent() {
        HttpRequest.getApiService().getContent()
                .compose(XApi.<HomeContentBean>getApiTransformer())
                .compose(XApi.<HomeContentBean>getScheduler())
                .compose(((HomeFragment) getV()).<HomeContentBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeContentBean>() {
                    @Override
                    public void onNext(HomeContentBean homeContentBean) {
                        if (homeContentBean.getStatus() == 200) {
                            getV().getHomeContent(homeContentBean);
                        } else {
                            ToastUtil.showLongToast(homeContentBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });

    }

    /**
     * The refresh variant: ends the refresh animation when the answer arrives, then shows the
     * content or reports the error.
     */
    public void getContent(RefreshLayout refreshLayout) {
        HttpRequest.getApiService().getContent()
                .compose(XApi.<HomeContentBean>getApiTransformer())
                .compose(XApi.<HomeContentBean>getScheduler())
                .compose(((HomeFragment) getV()).<HomeContentBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeContentBean>() {
                    @Override
                    public void onNext(HomeContentBean homeContentBean) {
                        // The refresh is finished before the status check, so it stops whether the
                        // body is accepted or rejected; onFail does the same for network errors,
                        // so either ending of the request stops it.
                        refreshLayout.finishRefresh();
                        if (homeContentBean.getStatus() == 200) {
                            getV().getHomeContent(homeContentBean);
                        } else {
                            ToastUtil.showLongToast(homeContentBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        refreshLayout.finishRefresh();
                    }

                });

    }

    /**
     * The position is not sent to the server; it is only passed back to the fragment together with
     * the alerts.
     */
    public void getAlertList(int position) {
        HttpRequest.getApiService().getAlertList()
                .compose(XApi.<NewBean>getApiTransformer())
                .compose(XApi.<NewBean>getScheduler())
                .compose(((HomeFragment) getV()).<NewBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NewBean>() {
                    @Override
                    public void onNext(NewBean NewBean) {
                        if (NewBean.getStatus() == 200) {
                            getV().getAlertList(NewBean.getData(), position);
                        } else {
                            ToastUtil.showLongToast(NewBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });

    }
    public void getMainList( int pageNum, int pageSize, HomeFragment.HomeAdapter.RecommendedHolder recommendedHolder) {
        // The filter map is serialized with fastjson and read back as a MainBean because the list
        // call takes a typed body; page number and size go in the call's own arguments.
        Map map = new HashMap();
        map.put("recommandStatus", 1);
        String json = JSON.toJSONString(map);
        MainBean mainBean=BeanUtils.json2Bean(json,MainBean.class);
        HttpRequest.getApiService().getMainList( pageNum,pageSize,mainBean)
                .compose(XApi.<GoodsBean>getApiTransformer())
                .compose(XApi.<GoodsBean>getScheduler())
                .compose(((HomeFragment)getV()).<GoodsBean >bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsBean>() {
                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        if (goodsBean.getStatus() == 200) {
                            // The holder that asked is handed back with the goods, so the fragment
                            // fills that holder and not another one.
                            getV().getMainList( goodsBean.getData(), recommendedHolder);
                        } else {
                            ToastUtil.showLongToast(goodsBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });
    }
}
