/*
 * Lists the user's quotation requests with pull-to-refresh and paging. Requests go to the
 * presenter as getXunjiaList(pageNum, pageSize), and the activity's getXunjiaList(DataBean)
 * appends each received page to beanList. The adapter is created on the first page and shares that
 * same list, so later pages and clears need just notifyDataSetChanged. Refresh and onResume both
 * restart from page 1 after emptying the list, and load-more advances pageNum. Tapping a row asks
 * the presenter for that row's details, and getXunjia opens them in BjDetailsActivity.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.bean.MyBjListBean;
import com.valtato.materials.ui.home.bean.XunjiaDetailsBean;
import com.valtato.materials.ui.home.presenter.MyBjPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报价单
 */
public class MyBjActivity extends BaseActivity<MyBjPresenter> {

    RelativeLayout rl_left;
    TextView tv_title;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView recycler_view;
    LinearLayout ll;

    /**
     * Starts at 1. A refresh or onResume resets it to 1 and each load-more adds 1, so after a
     * reset and two load-mores the request is page 3 with size 10.
     */
    private int pageNum = 1;//页数
    private int pageSize = 10;//每页展示数
    MyBjAdapter adapter = null;
    /**
     * This backing list is handed by reference to the adapter, so clearing or appending here
     * changes what the adapter shows once it is notified.
     */
    private List<MyBjListBean.DataBean.ListBean> beanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.my_bj_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的报价单");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed at once, before any data arrives, so it does not
                // reflect whether the request succeeded.
                mRefreshLayout.finishRefresh(); // 传入false表示刷新失败
                pageNum = 1;
                // Old rows are removed before page 1 is requested; otherwise the new first page
                // would be appended after the stale items.
                if (beanList.size() > 0) {
                    beanList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                getP().getXunjiaList(pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // pageNum is incremented before the request, and the response is appended after
                // the earlier pages instead of replacing them.
                pageNum++;
                getP().getXunjiaList(pageNum, pageSize);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the refresh reset, so the list reloads from page 1 whenever the screen returns
        // to the foreground, for example after the details screen closes.
        pageNum = 1;
        if (beanList.size() > 0) {
            beanList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        getP().getXunjiaList(pageNum, pageSize);
    }

    /* 获取列表 */
    public void getXunjiaList(MyBjListBean.DataBean orderBean) {
        //存数据
        for (int i = 0; i < orderBean.getList().size(); i++) {
            beanList.add(orderBean.getList().get(i));
        }

        // The list is set up once, when the first page arrives; later pages reuse the adapter,
        // which already holds beanList.
        if (adapter == null) {
            recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            //设置列表item分割线
            DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
            if (recycler_view.getItemDecorationCount() == 0) {
                recycler_view.addItemDecoration(decoration);
            }
            adapter = new MyBjAdapter(context, beanList);
            recycler_view.setAdapter(adapter);
            //提高滑动流畅度
            recycler_view.setHasFixedSize(true);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /* 获取详情 */
    public void getXunjia(XunjiaDetailsBean.DataBean dataBean) {
        // Opens the details screen for the quotation fetched after a row tap.
        BjDetailsActivity.toBjDetailsActivity(context, dataBean);
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    public MyBjPresenter newP() {
        return new MyBjPresenter();
    }

    /*我的报价单*/
    public static void toMyBjActivity(Activity activity) {
        Router.newIntent(activity)
                .to(MyBjActivity.class)
                .launch();
    }

    /**
     * list适配器
     */
    public class MyBjAdapter extends RecyclerView.Adapter<MyBjAdapter.ViewHolder> {

        /**
         * This is the same list object as the activity's beanList, not a copy.
         */
        private List<MyBjListBean.DataBean.ListBean> bean;
        private Context context;//声明一个上下文

        public MyBjAdapter(Context context, List<MyBjListBean.DataBean.ListBean> bean) {
            this.bean = bean;
            this.context = context;//初始化上下文
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView title;
            TextView num;
            TextView time;
            TextView no_price;
            TextView price;
            LinearLayout items;

            public ViewHolder(final View itemView) {
                super(itemView);
                // Fills title, num, time, no_price, price and items from the inflated row before
                // onBindViewHolder uses them.
                KnifeKit.bind(this, itemView);

            }
        }

        @Override
        public MyBjAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {//填充view
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_bj_item, parent, false);
            return new MyBjAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final MyBjAdapter.ViewHolder holder, final int position) {//绑定数据
            final MyBjListBean.DataBean.ListBean beans = bean.get(position);
            holder.title.setText(beans.getProductName() + "");//设置数据
            holder.num.setText(beans.getNeedAmount() + "");
            holder.time.setText(beans.getStartDate() + " 至 " + beans.getEndDate());

            // Both views are set in each branch because a recycled holder keeps the visibility
            // left by an earlier row. For example, an offerCount of 3 shows price as "3个报价" and
            // hides no_price.
            if (beans.getOfferCount() > 0) {
                holder.no_price.setVisibility(View.GONE);
                holder.price.setVisibility(View.VISIBLE);
                holder.price.setText(beans.getOfferCount() + "个报价");
            } else {
                holder.price.setVisibility(View.GONE);
                holder.no_price.setVisibility(View.VISIBLE);
                holder.no_price.setText("暂无报价");
            }

            // Because the adapter is an inner class, this listener can call the activity's getP();
            // the final beans supplies this row's id.
            holder.items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取详情
                    getP().getXunjia(beans.getId());
                }
            });

        }

        //获取数据的数量
        @Override
        public int getItemCount() {
            // Reads the shared list's current size, which is why the activity can clear or extend
            // the list and then just notify.
            return bean.size();
        }

    }

}
