/*
 * Shows one supplier's page. It reads a supplier id from the launching intent, then asks the
 * presenter for the supplier's profile and for its products one page at a time. The public methods
 * that take beans fill the screen from those results. The profile fills a rounded image banner
 * with full-screen preview, a logo, a name, a description and a collect toggle; that toggle's
 * state is refreshed by fetching the profile again. Products build up in beanList across pages and
 * are shown by one adapter, which is rebuilt whenever the user switches between a one-column list
 * and a two-column staggered grid.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.adapter.BusinessDetailsListAdapter;
import com.valtato.materials.ui.home.bean.BusinessDetailsListBean;
import com.valtato.materials.ui.home.bean.SupplyInfoBean;
import com.valtato.materials.ui.home.presenter.BusinessDetailsPresenter;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.GlideEngine;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.widget.CornerTransform;
import com.valtato.materials.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusinessDetailsActivity extends BaseActivity<BusinessDetailsPresenter> {

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_view)
    Toolbar toolbar_view;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.back_views)
    Button back_views;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.beanner)
    XBanner beanner;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.collection)
    ImageView collection;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.isType)
    ImageView isType;
    /**
     * Supplier id from the intent; every request parses it with Long.parseLong, so it must hold a
     * decimal long or the parse throws NumberFormatException.
     */
    private String supplyId;

    /**
     * 1-based page index; reset to 1 on refresh and incremented before each load-more request.
     */
    private int pageNum = 1;
    /**
     * Page size sent with each product request, and also the threshold getSupplyProduct uses to
     * stop further loading.
     */
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.business_details_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        supplyId = (String) getIntent().getStringExtra("supplyId");
        // Theme for the picture preview opened from the banner; themeId stays 0 until this line
        // runs.
        themeId = R.style.picture_default_style;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and reaches -getTotalScrollRange() when
                // fully collapsed; with a range of 300, an offset of -300 takes this branch and
                // -299 does not.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);
                    int alpha = getResources().getColor(R.color.color_33);
                    collapsingToolbar.setCollapsedTitleTextColor(alpha);
                    // dataBean is null until the first profile arrives, so the title stays empty
                    // instead of showing the text "null".
                    collapsingToolbar.setTitle(dataBean == null ? "" : "" + dataBean.getCompany());
                    back_views.setBackgroundResource(R.mipmap.common_returns);
                } else {
                    // While expanded the title is cleared and the back button switches back to its
                    // expanded icon.
                    collapsingToolbar.setTitle("");
                    back_views.setBackgroundResource(R.mipmap.back_icon);
                }
            }
        });

        // Pull-to-refresh is off, so the refresh listener below does not run from a pull gesture
        // while this stays false.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 and clearing beanList stops the next getSupplyProduct from
                // appending page 1 after the old pages.
                pageNum = 1;
                if (beanList.size() > 0) {
                    beanList.clear();
                }
                refreshLayout.finishRefresh();
                getP().getSupplyInfoId(Long.parseLong(supplyId));
                getP().getSupplyProduct(Long.parseLong(supplyId), pageNum, pageSize);

            }
        });
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Any drag on the header is cancelled at once, so the header cannot be held open
                // even though refresh is disabled.
                if (isDragging) {
                    mRefreshLayout.closeHeaderOrFooter();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer closes right away rather than when data arrives; pageNum then moves
                // to the next page, for example from 1 to 2 on the first load-more.
                mRefreshLayout.finishLoadMore();
                pageNum++;
                getP().getSupplyProduct(Long.parseLong(supplyId), pageNum, pageSize);
            }
        });

        // Initial load: the profile and page 1 are requested once all listeners are in place.
        getP().getSupplyInfoId(Long.parseLong(supplyId));
        getP().getSupplyProduct(Long.parseLong(supplyId), pageNum, pageSize);
        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the profile has loaded, because the current collected
                // state decides which request to send.
                if (dataBean == null) {
                    return;
                }
                // isCollected 0 means not collected, so a tap adds; any other value removes. The
                // icon changes only after the response causes a profile re-fetch.
                if (dataBean.getIsCollected() == 0) {
                    getP().getAttentionAdd(Long.parseLong(supplyId));
                } else {
                    getP().getAttentionDelete(Long.parseLong(supplyId));
                }

            }
        });

    }

    /**
     * Banner images as LocalMedia for the full-screen preview, in the same order as the banner
     * pages.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Latest profile; null until getSupplyInfoId first runs, which the click handlers and the
     * toolbar title check for.
     */
    SupplyInfoBean.DataBean dataBean;
    private int themeId;

    /**
     * Stores the profile and redraws the header from it; the banner part runs only when
     * otherImages is non-empty, so a profile without extra images leaves the banner as it was.
     */
    public void getSupplyInfoId(SupplyInfoBean.DataBean info) {
        this.dataBean = info;
        if (!StringUtil.isEmpty(info.getOtherImages())) {
            // otherImages is a comma-separated list of image paths, giving one banner page per
            // entry; for example "a.jpg,b.jpg" gives two pages.
            final List<String> list = Arrays.asList(
                    info.getOtherImages().split("\\,"));
            beanner.setData(list, null);
            // Each path is wrapped in a LocalMedia that carries only its path and is appended to
            // selectList.
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath((String) list.get(i));
                selectList.add(localMedia);
            }
            // Outline clipping exists only from API 21, so older devices show square banner
            // corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                beanner.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 5);
                    }
                });
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                beanner.setClipToOutline(true);
            }
            beanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {

                    // Glide also rounds each image by 5 px and shows the launcher icon while
                    // loading and on error.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
                    Glide.with((Activity) context)
                            .load(list.get(position))
                            .apply(options.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                            .into((ImageView) view);
                }
            });

            beanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // position indexes selectList, which is filled in the same order as the banner
                    // list.
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(position);
                        String pictureType = media.getMimeType();
                        // Any mime type other than 2 or 3 takes the default branch, which opens
                        // the image preview at the tapped position.
                        int mediaType = PictureMimeType.getMimeType(pictureType);
                        switch (mediaType) {
                            case 2:
                                // 预览视频
                                PictureSelector.create(context).externalPictureVideo(media.getPath());
                                break;
                            case 3:
                                // 预览音频
                                PictureSelector.create(context).externalPictureAudio(media.getPath());

                                break;
                            default:
                                // 预览图片
                                PictureSelector.create(context).themeStyle(themeId).
                                        isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).
                                        openExternalPreview(position, selectList);

                                break;
                        }
                    }
                }
            });
        }
        // Logo corners use 5 dp converted to pixels for the screen density; skipMemoryCache makes
        // each profile load fetch the logo again instead of reusing a bitmap held in memory.
        CornerTransform transformation2 = new CornerTransform(context, DisplayUtil.dip2px(context, 5));
        transformation2.setExceptCorner(false, false, false, false);
        Glide.with(context)
                .load(info.getLogo())
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .transform(transformation2)
                .into(logo);
        // String concatenation shows a null company as the text "null".
        name.setText("" + info.getCompany());
        if (StringUtil.isEmpty(info.getContent())) {
            content.setText("");
        } else {
            content.setText("" + info.getContent());
        }
        // The collect icon mirrors isCollected: 0 shows the not-collected icon, any other value
        // the collected one.
        if (info.getIsCollected() == 0) {
            collection.setImageDrawable(context.getResources().getDrawable(R.mipmap.shoucang_normal_icon));
        } else {
            collection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_comments));
        }

    }

    /**
     * true for the one-column list, false for the two-column grid; flipped by the isType button.
     */
    private boolean isTypes = true;
    /**
     * Created on the first non-empty product page and replaced on each layout switch; every
     * instance is given the same beanList.
     */
    BusinessDetailsListAdapter adapter = null;
    /**
     * All products loaded so far across pages; cleared only on refresh.
     */
    List<BusinessDetailsListBean.DataBean.ListBean> beanList = new ArrayList<>();

    /**
     * Appends one page of products. The first non-empty page builds the adapter in the current
     * layout mode; later pages only notify the existing adapter of the change.
     */
    public void getSupplyProduct(BusinessDetailsListBean.DataBean list) {
        // An empty page returns here, before the no-more-data check below is reached.
        if (list.getList().size() <= 0) {
            return;
        }
        for (int i = 0; i < list.getList().size(); i++) {
            beanList.add(list.getList().get(i));
        }
        if (adapter == null) {
            if (isTypes) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                adapter = new BusinessDetailsListAdapter(context, beanList, 0);
                recyclerView.setAdapter(adapter);
                recyclerView.setNestedScrollingEnabled(false);
            } else {
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // Spacing is added only when no decoration exists yet, so repeated grid setups do
                // not stack extra gaps.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
                }
                recyclerView.setLayoutManager(staggeredGridLayoutManager);
                recyclerView.setHasFixedSize(true);
                adapter = new BusinessDetailsListAdapter(context, beanList, 1);
                recyclerView.setAdapter(adapter);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setNestedScrollingEnabled(false);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        // This compares the running total, not this page: 7 items on page 1 give 7 < 10 and end
        // loading, while 10 and then 5 give 15 and leave load-more on.
        if (beanList.size() < pageSize) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public BusinessDetailsPresenter newP() {
        return new BusinessDetailsPresenter();
    }

    @OnClick({R.id.back_views, R.id.content, R.id.isType})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_views:
                finish();
                break;
            case R.id.content:
                if (dataBean == null) {
                    break;
                }
                // Shows the logo, company and full description in a dialog; the cancel callback
                // does nothing more.
                DialogUtil.dialogIntroduction(context, dataBean.getLogo(), dataBean.getCompany(), dataBean.getContent(), new DialogUtil.DialogCancelClickLisenter() {
                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.isType:
                // Each tap flips the mode, swaps the toggle icon and rebuilds the layout manager
                // and adapter over the same beanList, so the loaded items are kept.
                if (isTypes) {
                    isTypes = false;
                    isType.setImageDrawable(context.getResources().getDrawable(R.mipmap.liebiao2_icon));
                    grid();
                } else {
                    isTypes = true;
                    isType.setImageDrawable(context.getResources().getDrawable(R.mipmap.liebiao_icon));
                    line();
                }
                break;
        }
    }

    //格子
    private void grid() {
        // Two-column staggered grid with adapter mode 1, the same setup getSupplyProduct uses when
        // the first page arrives in grid mode.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
        }
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new BusinessDetailsListAdapter(context, beanList, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
    }

    //列表
    private void line() {
        // One-column vertical list with adapter mode 0, matching the list branch in
        // getSupplyProduct.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BusinessDetailsListAdapter(context, beanList, 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * These three callbacks receive a NullBean and use nothing from it; each re-fetches the
     * profile so dataBean and the collect icon match the server's state.
     */
    public void getSupplyCollection(NullBean nullBean) {
        getP().getSupplyInfoId(Long.parseLong(supplyId));
    }

    public void getAttentionAdd(NullBean info) {
        getP().getSupplyInfoId(Long.parseLong(supplyId));
    }

    public void getAttentionDelete(NullBean info) {
        getP().getSupplyInfoId(Long.parseLong(supplyId));
    }

    public static void toBusinessDetailsActivity(Activity activity, int type, String supplyId) {

        // Starts the page with "type" and "supplyId" extras; initData reads only supplyId, which
        // must be a numeric string.
        Router.newIntent(activity).to(BusinessDetailsActivity.class).putInt("type", type).putString("supplyId", supplyId).launch();
    }
}
