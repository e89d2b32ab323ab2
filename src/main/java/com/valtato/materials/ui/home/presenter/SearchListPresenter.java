/*
 * Loads paged product lists for SearchListActivity, either by keyword or by category. Both methods
 * put their two filters into a raw map, serialise it with fastjson and turn the JSON into a typed
 * request bean through BeanUtils.json2Bean. That bean is sent along with page and pageSize.
 * Results from either search go to the same view callback, getSearchProductList, and only the data
 * part of the response is passed. A non-200 status in the body becomes a long toast, and transport
 * failures do nothing.
 */
package com.valtato.materials.ui.home.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.home.activity.SearchListActivity;
import com.valtato.materials.ui.home.bean.CategoryListBean;
import com.valtato.materials.ui.home.bean.GoodsBean;
import com.valtato.materials.ui.home.bean.SearchListBean;
import com.valtato.materials.util.BeanUtils;
import com.valtato.materials.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SearchListPresenter extends BasePresenter<SearchListActivity> {

    public void getSearchProductList(int page, int pageSize, String keyWords, int orderType) {
        // The map is raw-typed, so it accepts any value type. It holds only keywords and
        // orderType, and it exists only to be turned into a SearchListBean.
        Map map = new HashMap();
        map.put("keywords", keyWords);
        map.put("orderType", orderType);
        SearchListBean searchListBean = BeanUtils.json2Bean(JSON.toJSONString(map), SearchListBean.class);
        HttpRequest.getApiService().getSearchProductList(page, pageSize, searchListBean).compose(XApi.<GoodsBean>getApiTransformer()).compose(XApi.<GoodsBean>getScheduler()).compose(getV().<GoodsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(GoodsBean msg) {
                        if (msg.getStatus() == 200) {
                            getV().getSearchProductList(msg.getData());
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }

    public void getproductCategoryProductList(int page, int pageSize, long productCategoryId, int orderType) {
        Map map = new HashMap();
        map.put("productCategoryId", productCategoryId);
        map.put("orderType", orderType);
        // This follows the same map-to-JSON-to-bean route as the keyword search, with
        // productCategoryId in place of keywords; the id is sent as given, zero included.
        CategoryListBean categoryListBean = BeanUtils.json2Bean(JSON.toJSONString(map), CategoryListBean.class);
        HttpRequest.getApiService().getproductCategoryProductList(page, pageSize, categoryListBean).compose(XApi.<GoodsBean>getApiTransformer()).compose(XApi.<GoodsBean>getScheduler()).compose(getV().<GoodsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(GoodsBean msg) {
                        if (msg.getStatus() == 200) {
                            // Category results reuse the keyword-search callback, so the activity
                            // fills one list from both kinds of search.
                            getV().getSearchProductList(msg.getData());
                        } else {
                            ToastUtil.showLongToast(msg.getMessage());
                        }
                    }
                });
    }

}
