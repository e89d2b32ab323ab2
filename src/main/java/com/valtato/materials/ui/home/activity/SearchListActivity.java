/*
 * Shows paged product results for either a search term or a category id, with three sort tabs and
 * a switch between a two-column grid and a single list. initData reads the launch extras and asks
 * the presenter for page 1. Sort taps, pull-to-refresh and load-more then call the presenter again
 * with pageNum, pageSize and orderType, and type chooses between the search request and the
 * category request. getSearchProductList appends each delivered page to listBeans, the one list
 * that every SearchAdapter here reads. The layout switch rebuilds the adapter over that same list.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.bean.GoodsBean;
import com.valtato.materials.ui.home.presenter.SearchListPresenter;
import com.valtato.materials.widget.CornerTransform;
import com.valtato.materials.widget.GridSpacingItemDecoration;
import com.valtato.materials.widget.VerticalImageSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends BaseActivity<SearchListPresenter> {

   /**
    * SearchListActivity_ViewBinding assigns these from the layout and its unbind sets them back to
    * null, so they are usable only between those two calls.
    */
   SmartRefreshLayout mRefreshLayout;
   RelativeLayout rl_left;
   TextView tv_title;
   LinearLayout rl_right;
   ImageView search_type;
   LinearLayout comprehensive_ll;
   LinearLayout sales_ll;
   LinearLayout price_ll;
   TextView comprehensive_color;
   TextView sales_color;
   TextView price_color;
   ImageView price_bg;
   RecyclerView recycler_view;

   /**
    * The search term from the "title" extra; it is also shown as the page title and sent with
    * every type 0 request.
    */
   private String title = "";
   /**
    * True while the staggered grid is in use; the layout toggle flips it, and getSearchProductList
    * reads it to pick the adapter's row type.
    */
   private boolean searchType = true;
   /**
    * Picks the price code for the next price tap: true sends 4 and false sends 3. The other tabs
    * do not reset it.
    */
   private boolean priceType = true;

   /**
    * Page number, from 1. A refresh or a sort tab resets it to 1 and a load-more adds 1.
    */
   int pageNum = 1;
   /**
    * Rows asked for per request; no code here changes it.
    */
   int pageSize = 10;
   /**
    * The sort code of the chosen tab, kept for refresh and load-more.
    */
   int orderType = 0;

   /**
    * Any value other than 0 sends category requests, which need id to parse as a long.
    */
   int type = 0; //0代表普通查询 1代表详情的二级分类查询

   /**
    * Category id from the "id" extra; every category request parses it with Long.parseLong, so a
    * null or non-numeric value throws there.
    */
   String id = "";

   /**
    * Handles taps on the title bar and on the three sort tabs. Each sort tab highlights its own
    * label, empties the list, returns to page 1, stores its code in orderType and fetches page 1
    * again from the current source.
    */
   public void OnClick(View view) {
      switch (view.getId()) {
         case R.id.rl_left:
            finish();
            break;
         case R.id.tv_title:
            // A tap on the title closes the page only for a plain search.
            if (type == 0) {
               finish();
            }
            break;
         case R.id.rl_right:
            // Example: on the first tap searchType is true, so the rows switch to the list layout
            // with the search_type icon; the next tap returns to the grid.
            if (searchType) {
               linear();
               search_type.setBackgroundResource(R.mipmap.search_type);
               searchType = false;
            } else {
               grid();
               search_type.setBackgroundResource(R.mipmap.search_type2);
               searchType = true;
            }
            break;
         case R.id.comprehensive_ll:
            comprehensive_color.setTextColor(getResources().getColor(R.color.color_ff8c00));
            sales_color.setTextColor(getResources().getColor(R.color.color_33));
            price_color.setTextColor(getResources().getColor(R.color.color_33));
            price_bg.setBackgroundResource(R.mipmap.ic_search_type);
            // The adapter holds this same list, so it is emptied and the adapter notified before
            // the request; otherwise the new sort's page would be added after the old sort's rows.
            listBeans.clear();
            if (shareAdapter != null) {
               shareAdapter.notifyDataSetChanged();
            }
            pageNum = 1;
            orderType = 0;
            if (type == 0) {
               getP().getSearchProductList(pageNum, pageSize, title, 0);
            } else {
               getP().getproductCategoryProductList(pageNum, pageSize, Long.parseLong(id), 0);
            }
            break;
         case R.id.sales_ll:
            comprehensive_color.setTextColor(getResources().getColor(R.color.color_33));
            sales_color.setTextColor(getResources().getColor(R.color.color_ff8c00));
            price_color.setTextColor(getResources().getColor(R.color.color_33));
            price_bg.setBackgroundResource(R.mipmap.ic_search_type);
            listBeans.clear();
            if (shareAdapter != null) {
               shareAdapter.notifyDataSetChanged();
            }
            pageNum = 1;
            orderType = 2;
            if (type == 0) {
               getP().getSearchProductList(pageNum, pageSize, title, 2);
            } else {
               getP().getproductCategoryProductList(pageNum, pageSize, Long.parseLong(id), 2);
            }
            break;
         case R.id.price_ll:
            price_color.setTextColor(getResources().getColor(R.color.color_ff8c00));
            comprehensive_color.setTextColor(getResources().getColor(R.color.color_33));
            sales_color.setTextColor(getResources().getColor(R.color.color_33));
            listBeans.clear();
            if (shareAdapter != null) {
               shareAdapter.notifyDataSetChanged();
            }
            pageNum = 1;
            // Example: the first price tap sends code 4 and sets priceType false; the next sends 3
            // and sets it true, swapping the arrow icon each time. The alternation carries on even
            // if another tab was chosen in between.
            if (priceType) {
               price_bg.setBackgroundResource(R.mipmap.ic_search_type2);
               priceType = false;
               orderType = 4;
               if (type == 0) {
                  getP().getSearchProductList(pageNum, pageSize, title, 4);
               } else {
                  getP().getproductCategoryProductList(pageNum, pageSize, Long.parseLong(id), 4);
               }
            } else {
               price_bg.setBackgroundResource(R.mipmap.ic_search_type3);
               priceType = true;
               orderType = 3;
               if (type == 0) {
                  getP().getSearchProductList(pageNum, pageSize, title, 3);
               } else {
                  getP().getproductCategoryProductList(pageNum, pageSize, Long.parseLong(id), 3);
               }
            }
            break;
      }
   }

   @Override
   public int getLayoutId() {
      return R.layout.home_search_list_activity;
   }

   /**
    * Every row loaded so far, across all pages; each adapter keeps a reference to this same list,
    * not a copy.
    */
   List<GoodsBean.DataBean> listBeans = new ArrayList<>();

   @Override
   public void initData(Bundle savedInstanceState) {
      title = getIntent().getStringExtra("title");
      type = getIntent().getIntExtra("type", 0);
      id = getIntent().getStringExtra("id");
      tv_title.setText(title + "");
      if (listBeans.size() > 0) {
         listBeans.clear();
      }
      pageNum = 1;
      if (type == 0) {
         getP().getSearchProductList(pageNum, pageSize, title, 0);
      } else {
         getP().getproductCategoryProductList(pageNum, pageSize, Long.parseLong(id), 0);
      }
      mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
         @Override
         public void onRefresh(RefreshLayout refreshLayout) {
            // The refresh indicator is closed at once, before the new request is made.
            refreshLayout.finishRefresh();
            // Rows are cleared before page 1 is fetched again, so the refreshed results replace
            // the old ones instead of being added after them.
            if (listBeans.size() > 0) {
               listBeans.clear();
               if (shareAdapter != null) {
                  shareAdapter.notifyDataSetChanged();
               }
            }
            pageNum = 1;
            if (type == 0) {
               getP().getSearchProductList(pageNum, pageSize, title, orderType);
            } else {
               getP().getproductCategoryProductList(pageNum, pageSize, Long.parseLong(id), orderType);
            }
         }
      });
      mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
         @Override
         public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more keeps orderType and the current source. Example: after page 1 it asks for
            // page 2, and getSearchProductList appends those rows below the existing ones.
            refreshLayout.finishLoadMore();
            pageNum = pageNum + 1;
            if (type == 0) {
               getP().getSearchProductList(pageNum, pageSize, title, orderType);
            } else {
               getP().getproductCategoryProductList(pageNum, pageSize, Long.parseLong(id), orderType);
            }
         }
      });
   }

   SearchAdapter shareAdapter = null;

   /**
    * Appends the given page to listBeans and shows it. The first call builds the adapter for the
    * current mode: a two-column staggered grid with row type 0, or a vertical LinearLayoutManager
    * with row type 1. Later calls only hand the list back to the existing adapter.
    */
   public void getSearchProductList(List<GoodsBean.DataBean> list) {
      for (int i = 0; i < list.size(); i++) {
         listBeans.add(list.get(i));
      }
      if (searchType) {
         if (shareAdapter == null) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
            // The decoration is added only when none is present, so building the grid again does
            // not stack spacing.
            if (recycler_view.getItemDecorationCount() == 0) {
               recycler_view.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
            }
            recycler_view.setLayoutManager(layoutManager);
            recycler_view.setHasFixedSize(true);
            shareAdapter = new SearchAdapter(context, listBeans, 0);
            recycler_view.setAdapter(shareAdapter);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
         } else {
            // listBeans is already the adapter's list, so this mainly forces a full redraw that
            // takes in the rows just appended.
            shareAdapter.setSearchList(listBeans);
         }
      } else {
         if (shareAdapter == null) {
            recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            shareAdapter = new SearchAdapter(context, listBeans, 1);
            recycler_view.setAdapter(shareAdapter);
         } else {
            shareAdapter.setSearchList(listBeans);
         }
      }
   }

   @Override
   public SearchListPresenter newP() {
      return new SearchListPresenter();
   }

   /**
    * Without an id this overload fits only type 0; a nonzero type would make every category
    * request parse a null id.
    */
   public static void toSearchListActivity(Activity activity, String title, int type) {
      Router.newIntent(activity).to(SearchListActivity.class).putString("title", title).putInt("type", type).launch();
   }

   public static void toSearchListActivity(Activity activity, String title, int type, String id) {
      Router.newIntent(activity).to(SearchListActivity.class).putString("title", title).putInt("type", type).putString("id", id).launch();
   }

   /**
    * Builds a fresh list-row adapter over listBeans and stores it as shareAdapter, so later pages
    * and notifications reach the adapter on screen.
    */
   private void linear() {
      recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      SearchAdapter adapter = new SearchAdapter(context, listBeans, 1);
      recycler_view.setAdapter(adapter);
      shareAdapter = adapter;
   }

   /**
    * Does the same as linear but for the two-column grid with row type 0. The decoration check
    * again keeps the spacing from being added twice.
    */
   private void grid() {
      StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
      if (recycler_view.getItemDecorationCount() == 0) {
         recycler_view.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
      }
      recycler_view.setLayoutManager(manager);
      recycler_view.setHasFixedSize(true);
      SearchAdapter adapter = new SearchAdapter(context, listBeans, 0);
      recycler_view.setAdapter(adapter);
      recycler_view.setItemAnimator(new DefaultItemAnimator());
      shareAdapter = adapter;
   }


   /**
    * Binds rows of the activity's list to one of two row layouts. layoutType 0 means the grid row
    * and any other value the list row; it also chooses the image placeholder, the corner rounding
    * and which second price is shown.
    */
   public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

      private List<GoodsBean.DataBean> beanList;
      private Context context;
      private int layoutType = -1;

      public SearchAdapter(Context context, List<GoodsBean.DataBean> beanList, int layoutType) {
         this.beanList = beanList;
         this.context = context;
         this.layoutType = layoutType;
      }


      /**
       * Replaces the list reference and redraws every row; the activity always passes listBeans
       * here.
       */
      public void setSearchList(List<GoodsBean.DataBean> list) {
         this.beanList = list;
         notifyDataSetChanged();
      }

      @Override
      public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View itemView = null;
         // Only layoutType is read and viewType is ignored, so every row of one adapter uses the
         // same layout.
         if (layoutType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_type_item, parent, false);
         } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_type_item2, parent, false);
         }
         ViewHolder vh = new ViewHolder(itemView);
         return vh;
      }

      @Override
      public void onBindViewHolder(ViewHolder holder, int position) {
         GoodsBean.DataBean beans = beanList.get(position);
         // For supplyType 0 a leading space is added to the name, and the icon span then covers
         // index 0 to 1. The icon sits before the name without hiding its first character.
         if (beans.getSupplyType() == 0) { //物采
            SpannableString spanString = new SpannableString(" " + beans.getName());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_button3);
            // A drawable needs bounds before an image span can draw it, so its minimum width and
            // height are used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            spanString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(spanString);
         } else {
            holder.name.setText(beans.getName());
         }
         if (layoutType == 0) {
            CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
            //只是绘制左上角和右上角圆角
            transformation.setExceptCorner(false, false, true, true);
            // skipMemoryCache(true) makes Glide bypass its memory cache on each bind; the same
            // image serves as both the placeholder and the error image.
            Glide.with(context)
                  .load(beans.getPic())
                  .skipMemoryCache(true)
                  .placeholder(R.mipmap.ic_buutton10)
                  .error(R.mipmap.ic_buutton10)
                  .transform(transformation)
                  .into(holder.pic);
         } else {
            CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
            // No corner is excepted here, whereas the grid branch excepts the last two.
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(context)
                  .load(beans.getPic())
                  .skipMemoryCache(true)
                  .placeholder(R.mipmap.ic_buutton9)
                  .error(R.mipmap.ic_buutton9)
                  .transform(transformation)
                  .into(holder.pic);
         }
         holder.price.setText("¥" + beans.getPrice());
         // Grid rows show getOriginalPrice as the second price and list rows show
         // getYccMonthPrice; both are shown after a "¥" prefix.
         if (layoutType == 0) {
            holder.prices.setText("¥" + beans.getOriginalPrice());
         } else {
            holder.prices.setText("¥" + beans.getYccMonthPrice());
         }
         holder.people_buy.setText("历史成交:" + beans.getProductSale());
         holder.supplyName.setText("" + beans.getSupplyName());
         // A new listener is set on every bind, so a recycled row opens the product it shows now.
         // The cast requires the adapter's context to be an Activity.
         holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //商品详情
               GoodsDetailsActivityV2.toGoodsDetailsActivity((Activity) context, String.valueOf(beans.getId()));
            }
         });
      }


      @Override
      public int getItemCount() {
         return beanList.size();
      }

      /**
       * Holds one row's views; KnifeKit.bind fills them from the row view when the holder is
       * created in onCreateViewHolder.
       */
      public class ViewHolder extends RecyclerView.ViewHolder {

         ImageView pic;
         TextView name;
         TextView price;
         TextView prices;
         TextView people_buy;
         LinearLayout item;
         TextView supplyName;

         public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
         }
      }
   }

}
