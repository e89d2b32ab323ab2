/*
 * Loads category screen data for a CategorieFragment over three independent requests. Each one
 * runs the same chain: call the API service, apply the XApi response transformer and scheduler,
 * bind the stream to the fragment's lifecycle, then subscribe. A response with status 200 is
 * handed to the matching fragment callback, and any other status shows its message as a long
 * toast. getV() is read when the chain is built, so a view must be attached before any of these
 * methods is called.
 */
package com.valtato.materials.ui.categorie.presenter;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;
import com.valtato.materials.ui.categorie.fragment.CategorieFragment;
import com.valtato.materials.ui.home.bean.HomeContentBean;
import com.valtato.materials.ui.home.bean.NewBean;
import com.valtato.materials.util.ToastUtil;

public class CategoriePresenter extends BasePresenter<CategorieFragment> {
    /**
     * On status 200 passes only the data list from the response to the fragment, not the whole
     * bean.
     */
    public void getProductCategoryTree() {

        HttpRequest.getApiService().getProductCategoryTree().
                compose(XApi.<ProductCategoryTreeBean>getApiTransformer()).
                compose(XApi.<ProductCategoryTreeBean>getScheduler()).
                compose(getV().<ProductCategoryTreeBean>bindToLifecycle()).
                subscribe(new ApiSubscriber<ProductCategoryTreeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(ProductCategoryTreeBean ProductCategoryTreeBean) {
                        if (ProductCategoryTreeBean.getStatus() == 200) {
                            getV().getProductCategoryTree(ProductCategoryTreeBean.getData());
                        } else {
                            ToastUtil.showLongToast(ProductCategoryTreeBean.getMessage());
                        }
                    }
                });
    }

    /**
     * num is not used in the request; it is carried unchanged into the fragment callback, for
     * example getAlertList(3) ends in getV().getAlertList(data, 3). It is final so the anonymous
     * subscriber can capture it.
     */
    public void getAlertList(final int num) {

        HttpRequest.getApiService().getAlertList().
                compose(XApi.<NewBean>getApiTransformer()).
                compose(XApi.<NewBean>getScheduler()).
                compose(getV().<NewBean>bindToLifecycle()).
                subscribe(new ApiSubscriber<NewBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(NewBean bean) {
                        if (bean.getStatus() == 200) {
                            getV().getAlertList(bean.getData(), num);
                        } else {
                            ToastUtil.showLongToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlike the category request, this forwards the whole HomeContentBean to getHomeContent on
     * status 200.
     */
    public void getContent() {

        HttpRequest.getApiService().getContent().
                compose(XApi.<HomeContentBean>getApiTransformer()).
                compose(XApi.<HomeContentBean>getScheduler()).
                compose(getV().<HomeContentBean>bindToLifecycle()).
                subscribe(new ApiSubscriber<HomeContentBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(HomeContentBean HomeContentBean) {
                        if (HomeContentBean.getStatus() == 200) {
                            getV().getHomeContent(HomeContentBean);
                        } else {
                            ToastUtil.showLongToast(HomeContentBean.getMessage());
                        }
                    }
                });
    }
}
