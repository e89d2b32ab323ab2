/*
 * Drives the home tab: initData binds the views and listeners and asks the presenter for the home
 * content, which comes back through getHomeContent to fill the banners and the hot-category tabs.
 * The recommended list has a single row whose first bind requests page one; later pages come
 * through getMainList and are appended to that row's own list. Pull-down refresh reloads the
 * content and the unread count and restarts paging, while pull-up asks for the next page. The
 * unread badge is reloaded on resume, on being shown again and on refresh, but only while a user
 * token exists.
 */
package com.valtato.materials.ui.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtato.materials.H52Activity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseFragment;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.home.activity.BjActivity;
import com.valtato.materials.ui.home.activity.FavourableActivity;
import com.valtato.materials.ui.home.activity.GoodsDetailsActivityV2;
import com.valtato.materials.ui.home.activity.LocateSurroundingActivity;
import com.valtato.materials.ui.home.activity.MallHeadlinesActivity;
import com.valtato.materials.ui.home.activity.MyBjActivity;
import com.valtato.materials.ui.home.activity.NewsActivity;
import com.valtato.materials.ui.home.activity.QuickOrderActivity;
import com.valtato.materials.ui.home.activity.SearchActivity;
import com.valtato.materials.ui.home.activity.SupplierActivity;
import com.valtato.materials.ui.home.adapter.ClassificationAdapter;
import com.valtato.materials.ui.home.bean.GoodsBean;
import com.valtato.materials.ui.home.bean.HomeContentBean;
import com.valtato.materials.ui.home.bean.NewBean;
import com.valtato.materials.ui.home.presenter.HomePresenter;
import com.valtato.materials.ui.login.activity.LoginSignActivity;
import com.valtato.materials.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the search box and the message badge, the banners, the entries to the finding-goods,
 * news, quote and supplier screens, the hot-category tabs (each showing a ClassificationFragment)
 * and the recommended products, paged by pulling up.
 */
public class HomeFragment extends BaseFragment<HomePresenter> {

    TextView home_search;
    TextView home_news;
    TextView home_news_num;
    TextView home_headlines;
    TextView home_favourable;
    TextView home_quick_order;
    TextView home_locate;
    TextView home_bj;
    TextView home_my_bj;
    TextView home_supplier;
    SmartRefreshLayout mRefreshLayout;
    XBanner beanner;
    RecyclerView classification;
    RecyclerView recycler_view;

    /**
     * Cleared and refilled in place on each content response, so the tab adapter, which holds
     * hotCategoryList, sees the new items.
     */
    List<HomeContentBean.DataBean.AdvertiseListBean> advertiseList = new ArrayList<>();
    List<HomeContentBean.DataBean.HotCategoryListBean> hotCategoryList = new ArrayList<>();
    ClassificationAdapter classificationAdapter;
    HomeAdapter homeAdapter;
    /**
     * The recommended-products row, once the list has drawn it; pages are loaded into it.
     */
    HomeAdapter.RecommendedHolder recommendedHolder;

    /**页数*/
    int pageNum = 1;
    /**每页多少数据*/
    int pageSize = 10;

    /**
     * The arguments are an empty Bundle; nothing is read back from them.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public HomePresenter newP() {
        return new HomePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs the fragment's view to exist already, since getView() is null before onCreateView
        // returns.
        View view = getView();
        home_search = view.findViewById(R.id.home_search);
        home_news = view.findViewById(R.id.home_news);
        home_news_num = view.findViewById(R.id.home_news_num);
        home_headlines = view.findViewById(R.id.home_headlines);
        home_favourable = view.findViewById(R.id.home_favourable);
        home_quick_order = view.findViewById(R.id.home_quick_order);
        home_locate = view.findViewById(R.id.home_locate);
        home_bj = view.findViewById(R.id.home_bj);
        home_my_bj = view.findViewById(R.id.home_my_bj);
        home_supplier = view.findViewById(R.id.home_supplier);
        mRefreshLayout = view.findViewById(R.id.mRefreshLayout);
        beanner = view.findViewById(R.id.beanner);
        classification = view.findViewById(R.id.classification);
        recycler_view = view.findViewById(R.id.recycler_view);

        // One listener sends all nine entry views to OnClick, which picks the action by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClick(v);
            }
        };
        home_search.setOnClickListener(onClickListener);
        home_news.setOnClickListener(onClickListener);
        home_headlines.setOnClickListener(onClickListener);
        home_favourable.setOnClickListener(onClickListener);
        home_quick_order.setOnClickListener(onClickListener);
        home_locate.setOnClickListener(onClickListener);
        home_bj.setOnClickListener(onClickListener);
        home_my_bj.setOnClickListener(onClickListener);
        home_supplier.setOnClickListener(onClickListener);

        // The banner hands each model back as an Object; it is cast to AdvertiseListBean because
        // getHomeContent fills the banner with that type only.
        beanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(context)
                        .load(((HomeContentBean.DataBean.AdvertiseListBean) model).getPic())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into((ImageView) view);
            }
        });
        beanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeContentBean.DataBean.AdvertiseListBean bean = (HomeContentBean.DataBean.AdvertiseListBean) model;
                // A banner with a web address opens it; otherwise it opens its product.
                if (!StringUtil.isEmpty(bean.getUrl())) {
                    H52Activity.toH52Activity(context, bean.getUrl());
                } else if (bean.getProductId() != 0) {
                    GoodsDetailsActivityV2.toGoodsDetailsActivity(context, String.valueOf(bean.getProductId()));
                }
            }
        });

        // Tabs scroll sideways; a tap is passed on to showClassification with the tapped position.
        classification.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        classificationAdapter = new ClassificationAdapter(context, hotCategoryList);
        classificationAdapter.setOnItemClickListener(new ClassificationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showClassification(position);
            }
        });
        classification.setAdapter(classificationAdapter);

        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler_view.setNestedScrollingEnabled(false);
        // The adapter always reports one row, so the recommended row is created and bound as soon
        // as the list is laid out.
        homeAdapter = new HomeAdapter(context);
        recycler_view.setAdapter(homeAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike the first load at the end of initData, this call hands the refresh layout
                // to the presenter.
                getP().getContent(refreshLayout);
                loadAlertList();
                // Before the row is first bound there is no holder and nothing to restart; its
                // bind will request page one itself.
                if (recommendedHolder != null) {
                    pageNum = 1;
                    // Old items are cleared and redrawn empty before page one is requested, so the
                    // new page is not appended after stale items.
                    recommendedHolder.list.clear();
                    recommendedHolder.goodsAdapter.notifyDataSetChanged();
                    getP().getMainList(pageNum, pageSize, recommendedHolder);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is finished at once rather than when the page arrives; the new items
                // show later through getMainList.
                refreshLayout.finishLoadMore();
                if (recommendedHolder != null) {
                    // pageNum rises before the request, e.g. from 1 to 2 on the first pull-up, and
                    // is not lowered if that page comes back empty.
                    pageNum += 1;
                    getP().getMainList(pageNum, pageSize, recommendedHolder);
                }
            }
        });

        // Only the content is requested here; the first recommended page comes from the row's
        // first bind, and the unread count from onResume.
        getP().getContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the badge each time the fragment returns to the foreground, e.g. after coming
        // back from the news screen.
        loadAlertList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When fragments are switched by hide and show, onResume does not fire, so the badge is
        // also reloaded when this fragment is shown again.
        if (!hidden) {
            loadAlertList();
        }
    }

    /**
     * The unread count needs a member; without one the badge is hidden.
     */
    private void loadAlertList() {
        if (UserInfoManager.getUserToken() != null) {
            getP().getAlertList(0);
        } else {
            home_news_num.setVisibility(View.GONE);
        }
    }

    /**首页内容：轮播图、热门分类*/
    public void getHomeContent(HomeContentBean homeContentBean) {
        // Needs data to be non-null; only its two lists are checked for null.
        HomeContentBean.DataBean data = homeContentBean.getData();
        advertiseList.clear();
        if (data.getAdvertiseList() != null) {
            advertiseList.addAll(data.getAdvertiseList());
        }
        beanner.setData(advertiseList, null);

        hotCategoryList.clear();
        if (data.getHotCategoryList() != null) {
            hotCategoryList.addAll(data.getHotCategoryList());
        }
        // With tabs, selecting the first one also notifies the adapter. With none, the adapter is
        // still notified so old tabs disappear, and the content area keeps whatever category
        // fragment it showed last.
        if (hotCategoryList.size() > 0) {
            showClassification(0);
        } else {
            classificationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the tab at position and shows its products below the tabs.
     */
    private void showClassification(int position) {
        // Exactly one tab gets type true, e.g. position 2 of 4 gives false, false, true, false.
        for (int i = 0; i < hotCategoryList.size(); i++) {
            hotCategoryList.get(i).setType(i == position);
        }
        classificationAdapter.notifyDataSetChanged();
        // replace removes the previous category fragment, so only one sits in
        // classification_content; commitAllowingStateLoss lets this run even after state was
        // saved, at the cost of the change being lost if that state is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.classification_content, ClassificationFragment.newInstance(hotCategoryList.get(position)))
                .commitAllowingStateLoss();
    }

    /**未读消息数*/
    public void getAlertList(NewBean.DataBean dataBean, int position) {
        // System and order unread counts are added, e.g. 60 + 45 = 105, which shows as "99+"; a
        // total of 0 or less hides the badge.
        int num = dataBean.getSysAlertUnReadCount() + dataBean.getOrderAlertUnReadCount();
        if (num > 0) {
            home_news_num.setVisibility(View.VISIBLE);
            if (num > 99) {
                home_news_num.setText("99+");
            } else {
                home_news_num.setText(num + "");
            }
        } else {
            home_news_num.setVisibility(View.GONE);
        }
    }

    /**推荐商品：一页追加到推荐列表*/
    public void getMainList(List<GoodsBean.DataBean> data, HomeAdapter.RecommendedHolder holder) {
        // A null page adds nothing but still notifies, so the grid redraws unchanged.
        if (data != null) {
            holder.list.addAll(data);
        }
        holder.goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Search, headlines, favourable and locate open for anyone; home_news, home_quick_order,
     * home_bj, home_my_bj and home_supplier first need a user token and open the login screen
     * without one.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.home_search:
                SearchActivity.toSearchActivity(context);
                break;
            case R.id.home_headlines:
                MallHeadlinesActivity.toMallHeadlinesActivity(context);
                break;
            case R.id.home_favourable:
                FavourableActivity.toFavourableActivity(context);
                break;
            case R.id.home_locate:
                LocateSurroundingActivity.toLocateSurroundingActivity(context);
                break;
            case R.id.home_news:
                if (UserInfoManager.getUserToken() == null) {
                    LoginSignActivity.toLoginSignActivity(context);
                    // return rather than break, so the tapped screen is skipped once login has
                    // been opened.
                    return;
                }
                NewsActivity.toNewsActivity(context);
                break;
            case R.id.home_quick_order:
                if (UserInfoManager.getUserToken() == null) {
                    LoginSignActivity.toLoginSignActivity(context);
                    return;
                }
                QuickOrderActivity.toQuickOrderActivity(context);
                break;
            case R.id.home_bj:
                if (UserInfoManager.getUserToken() == null) {
                    LoginSignActivity.toLoginSignActivity(context);
                    return;
                }
                BjActivity.toBjActivity(context);
                break;
            case R.id.home_my_bj:
                if (UserInfoManager.getUserToken() == null) {
                    LoginSignActivity.toLoginSignActivity(context);
                    return;
                }
                MyBjActivity.toMyBjActivity(context);
                break;
            case R.id.home_supplier:
                if (UserInfoManager.getUserToken() == null) {
                    LoginSignActivity.toLoginSignActivity(context);
                    return;
                }
                SupplierActivity.toSupplierActivity(context);
                break;
        }
    }

    /**
     * The home list: one row, the recommended products. The row asks for its first page when it
     * is first drawn; later pages come with pulling up.
     */
    public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.RecommendedHolder> {
        private Context context;

        public HomeAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecommendedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recommended_item, parent, false);
            return new RecommendedHolder(view);
        }

        @Override
        public void onBindViewHolder(RecommendedHolder holder, int position) {
            // A null goodsAdapter marks a holder's first bind, so setup and the page-one request
            // run once per holder, not on every rebind.
            if (holder.goodsAdapter == null) {
                holder.recycler_view.setLayoutManager(new GridLayoutManager(context, 2));
                holder.recycler_view.setNestedScrollingEnabled(false);
                holder.goodsAdapter = new GoodsAdapter(context, holder.list);
                holder.recycler_view.setAdapter(holder.goodsAdapter);
                // Publishes the holder so refresh and pull-up can page into it; until this runs
                // they skip paging.
                recommendedHolder = holder;
                pageNum = 1;
                getP().getMainList(pageNum, pageSize, holder);
            }
        }

        @Override
        public int getItemCount() {
            // One row only; the product grid lives inside it, so paging changes the inner adapter,
            // not this one.
            return 1;
        }

        public class RecommendedHolder extends RecyclerView.ViewHolder {
            RecyclerView recycler_view;
            /**
             * Owned by the holder and shared with its GoodsAdapter; getMainList appends pages to
             * it and refresh clears it.
             */
            List<GoodsBean.DataBean> list = new ArrayList<>();
            GoodsAdapter goodsAdapter;

            public RecommendedHolder(View view) {
                super(view);
                recycler_view = view.findViewById(R.id.recycler_view);
            }
        }
    }

    /**
     * A grid of products; a tap opens the product. The promotions screen shows its products with
     * it too.
     */
    public static class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
        /**
         * The list is held by reference, so the owner adds items and calls notify; getItemCount
         * reads its current size.
         */
        private List<GoodsBean.DataBean> bean;
        private Context context;

        public GoodsAdapter(Context context, List<GoodsBean.DataBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public GoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_goods_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GoodsAdapter.ViewHolder holder, int position) {
            // Declared final so the tap listener can capture this row's product.
            final GoodsBean.DataBean beans = bean.get(position);
            Glide.with(context)
                    .load(beans.getPic())
                    .placeholder(R.mipmap.ic_buutton10)
                    .error(R.mipmap.ic_buutton10)
                    .into(holder.pic);
            // A null name shows as the text "null".
            holder.name.setText("" + beans.getName());
            holder.price.setText("￥" + beans.getPrice());
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Needs an Activity context; any other context type makes the cast throw
                    // ClassCastException.
                    GoodsDetailsActivityV2.toGoodsDetailsActivity((Activity) context, String.valueOf(beans.getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout item;
            ImageView pic;
            TextView name;
            TextView price;

            public ViewHolder(View view) {
                super(view);
                item = view.findViewById(R.id.item);
                pic = view.findViewById(R.id.pic);
                name = view.findViewById(R.id.name);
                price = view.findViewById(R.id.price);
            }
        }
    }
}
