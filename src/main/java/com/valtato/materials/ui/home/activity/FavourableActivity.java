/*
 * Shows promotion banners above a two-column grid of promoted products. initData finds the views,
 * sets how the banner loads each picture and where a banner tap leads, and attaches the grid
 * adapter to listBeans. Only then does it ask the presenter for type-1 advertisements and for the
 * promoted products. The two public methods with the same names take those results and refill the
 * lists the banner and the adapter read.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.valtato.materials.H52Activity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.bean.AdvertiseBean;
import com.valtato.materials.ui.home.bean.GoodsBean;
import com.valtato.materials.ui.home.fragment.HomeFragment;
import com.valtato.materials.ui.home.presenter.FavourablePresenter;
import com.valtato.materials.util.StringUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日特惠: the promotion banners (advertisement type 1) over the promoted products.
 */
public class FavourableActivity extends BaseActivity<FavourablePresenter> {

    RelativeLayout rl_left;
    TextView tv_title;
    XBanner beanner;
    RecyclerView recycler_view;

    /**
     * Handed to the banner on every setData, so its entries are the models the banner callbacks
     * receive.
     */
    List<AdvertiseBean.DataBean> advertiseList = new ArrayList<>();
    List<GoodsBean.DataBean> listBeans = new ArrayList<>();
    /**
     * Built over listBeans; the callback below refills that same list and then notifies this
     * adapter.
     */
    HomeFragment.GoodsAdapter favourableAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.home_favourable_activity;
    }

    @Override
    public FavourablePresenter newP() {
        return new FavourablePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rl_left = findViewById(R.id.rl_left);
        tv_title = findViewById(R.id.tv_title);
        beanner = findViewById(R.id.beanner);
        recycler_view = findViewById(R.id.recycler_view);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("今日特惠");

        // Set before any data arrives; for each page shown, Glide loads the advertisement's pic
        // into the page's ImageView, with the launcher icon while loading and on failure.
        beanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(context)
                        .load(((AdvertiseBean.DataBean) model).getPic())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into((ImageView) view);
            }
        });
        beanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The cast holds because the banner is only given advertiseList entries.
                AdvertiseBean.DataBean bean = (AdvertiseBean.DataBean) model;
                // A banner with a web address opens it; otherwise it opens its product.
                if (!StringUtil.isEmpty(bean.getUrl())) {
                    H52Activity.toH52Activity(context, bean.getUrl());
                } else if (bean.getProductId() != 0) {
                    GoodsDetailsActivityV2.toGoodsDetailsActivity(context, String.valueOf(bean.getProductId()));
                }
            }
        });

        recycler_view.setLayoutManager(new GridLayoutManager(context, 2));
        favourableAdapter = new HomeFragment.GoodsAdapter(context, listBeans);
        recycler_view.setAdapter(favourableAdapter);

        // Both requests go out after the adapter is attached, so a result can be shown as soon as
        // it is handed over.
        getP().getAdvertiseList(1);
        getP().getPromotionStatusProductList();
    }

    /**推广商品*/
    public void getPromotionStatusProductList(List<GoodsBean.DataBean> data) {
        // Cleared even when data is null, so an empty result empties the grid instead of leaving
        // earlier products.
        listBeans.clear();
        if (data != null) {
            listBeans.addAll(data);
        }
        favourableAdapter.notifyDataSetChanged();
    }

    /**轮播图*/
    public void getAdvertiseList(AdvertiseBean bean) {
        advertiseList.clear();
        // Only the data list may be null; bean itself is read directly, and a null list gives the
        // banner an empty list.
        if (bean.getData() != null) {
            advertiseList.addAll(bean.getData());
        }
        beanner.setData(advertiseList, null);
    }

    /**
     * Starts the screen with no extras; everything it shows is fetched in initData.
     */
    public static void toFavourableActivity(Activity activity) {
        Router.newIntent(activity)
                .to(FavourableActivity.class)
                .launch();
    }
}
