/*
 * Lists the messages of one category in pages, with pull-to-refresh and load-more. The "type" and
 * "name" extras choose the category and the title. onResume, pull-to-refresh and mark-all-read
 * each restart from page 1, and load-more requests the next page. The presenter answers through
 * getAlertList, which appends each page to listBeans, the one list both adapters hold, and creates
 * the adapter on the first non-empty page. Tapping a type 1 row opens a detail screen chosen by
 * the row's source table.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.adapter.NewsSystemAdapter;
import com.valtato.materials.ui.home.bean.NewListBean;
import com.valtato.materials.ui.home.presenter.NewsSystemPresenter;
import com.valtato.materials.ui.mine.activity.BillDetailActivity;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.widget.CornerTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsSystemActivity extends BaseActivity<NewsSystemPresenter> {
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_right)
    TextView tv_right;


    /**
     * Category sent to the presenter; only 0 and 1 get an adapter, so any other value loads data
     * but shows nothing.
     */
    int type = 0;
    String name = "";


    /**
     * Next page number to request, starting at 1; every path that restarts the list resets it to
     * 1.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Adapter for type 0, with the next field for type 1; each stays null until the first
     * non-empty page for its type arrives.
     */
    NewsSystemAdapter newsSystemActivity = null;
    NewsOrderAdapter newsOrderAdapter = null;

    /**
     * Shared backing list: the adapters keep this same reference, so appending here and then
     * notifying is how new rows reach the screen.
     */
    List<NewListBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {

        type = getIntent().getIntExtra("type", 0);
        // name may be null; the "" prefix below then shows the text "null".
        name = getIntent().getStringExtra("name");

        tv_title.setText("" + name);

        // Only type 1 gets the right-hand label, and OnClick ignores tv_right for any other type.
        if (type == 1) {
            tv_right.setText("全部已读");
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the spinner at once instead of when the response arrives.
                refreshLayout.finishRefresh();

                // Clears and notifies before the request, so stale rows are not shown next to the
                // fresh page 1 once it is appended.
                if (listBeans.size() > 0) {
                    listBeans.clear();
                    if (recycler_view.getAdapter() != null) {
                        recycler_view.getAdapter().notifyDataSetChanged();
                    }
                }
                pageNum = 1;

                getP().getList(type, pageNum, pageSize);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // pageNum advances even if the page comes back empty, so the next pull asks for
                // the page after it; starting from 1, two pulls request pages 2 and 3.
                refreshLayout.finishLoadMore();

                pageNum++;
                getP().getList(type, pageNum, pageSize);
            }
        });

    }

    /**
     * Appends one page to listBeans; an empty page changes nothing and does not notify the
     * adapter.
     */
    public void getAlertList(NewListBean.DataBean bean) {
        // The type 0 and type 1 branches differ only in the adapter class they create.
        if (type == 0) {
            if (bean.getList().size() > 0) {

                for (int i = 0; i < bean.getList().size(); i++) {
                    listBeans.add(bean.getList().get(i));
                }

                // On the first non-empty page the layout manager, divider and adapter are set up
                // once; later pages only notify.
                if (newsSystemActivity == null) {

                    recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                    DividerItemDecoration dividers = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                    dividers.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
                    // Keeps a single divider even if this setup runs more than once on the same
                    // RecyclerView.
                    if (recycler_view.getItemDecorationCount() == 0) {
                        recycler_view.addItemDecoration(dividers);
                    }

                    newsSystemActivity = new NewsSystemAdapter(context, listBeans);
                    recycler_view.setAdapter(newsSystemActivity);
                    // Tells RecyclerView that its own size does not depend on the adapter
                    // contents, so data changes do not relayout the list's bounds.
                    recycler_view.setHasFixedSize(true);

                } else {
                    // notifyDataSetChanged rebinds every row, because the appended positions are
                    // not reported one by one.
                    newsSystemActivity.notifyDataSetChanged();
                }

            }
        } else if (type == 1) {


            if (bean.getList().size() > 0) {

                for (int i = 0; i < bean.getList().size(); i++) {
                    listBeans.add(bean.getList().get(i));
                }

                if (newsOrderAdapter == null) {

                    recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                    DividerItemDecoration dividers = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                    dividers.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
                    if (recycler_view.getItemDecorationCount() == 0) {
                        recycler_view.addItemDecoration(dividers);
                    }

                    newsOrderAdapter = new NewsOrderAdapter(context, listBeans);
                    recycler_view.setAdapter(newsOrderAdapter);
                    recycler_view.setHasFixedSize(true);

                } else {
                    newsOrderAdapter.notifyDataSetChanged();
                }

            }

        }
    }


    /**
     * Reloads from page 1 each time the screen comes back to the foreground, so the list shows
     * current server data after returning from a detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (listBeans.size() > 0) {
            listBeans.clear();
            if (recycler_view.getAdapter() != null) {
                recycler_view.getAdapter().notifyDataSetChanged();
            }
        }
        pageNum = 1;

        getP().getList(type, pageNum, pageSize);

    }

    @OnClick({R.id.rl_left, R.id.tv_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
                // Mark-all-read applies only to type 1; cancelling the dialog does nothing.
                if (type == 1) {
                    DialogUtil.dialogText(context, "是否已读全部消息？", new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            // The presenter answers through getRemoveAll, which reloads the list.
                            getP().getRemoveAll(type);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;

        }
    }

    /**
     * After mark-all-read, restarts from page 1; the list is filled again as getAlertList appends
     * the new page.
     */
    public void getRemoveAll(NullBean nullBean) {
        if (listBeans.size() > 0) {
            listBeans.clear();
        }
        pageNum = 1;
        getP().getList(type, pageNum, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_system_activity;
    }

    @Override
    public NewsSystemPresenter newP() {
        return new NewsSystemPresenter();
    }

    /**
     * Entry point; it sets both extras that initData reads.
     */
    public static void toNewsSystemActivity(Activity context, int type, String name) {
        Router.newIntent(context)
                .to(NewsSystemActivity.class)
                .putInt("type", type)
                .putString("name", name)
                .launch();
    }

    /**
     * Renders type 1 rows from the list it is given and routes each tap by the row's source table.
     */
    public class NewsOrderAdapter extends RecyclerView.Adapter<NewsOrderAdapter.ViewHolder> {
        private List<NewListBean.DataBean.ListBean> bean;
        private Context context;

        public NewsOrderAdapter(Context context, List<NewListBean.DataBean.ListBean> newsOrder) {
            this.bean = newsOrder;
            this.context = context;
        }

        /**
         * Replaces the held reference, so after this call the adapter no longer sees rows the
         * activity appends to listBeans.
         */
        public void setNewsOrder(List<NewListBean.DataBean.ListBean> newsOrder) {
            this.bean = newsOrder;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_order_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(NewsOrderAdapter.ViewHolder holder, int position) {

            // The click listener below captures beans, so each tap uses the row that was bound at
            // that time.
            NewListBean.DataBean.ListBean beans = bean.get(position);

            holder.title.setText("" + beans.getTitle());
            holder.time.setText(beans.getCreateTime());
            holder.content.setText(beans.getAlert());

            // imgs is shown for any isRead value other than 1.
            if (beans.getIsRead() == 1) {
                holder.imgs.setVisibility(View.GONE);
            } else {
                holder.imgs.setVisibility(View.VISIBLE);
            }


            // The radius is 8dp converted to pixels for this display.
            CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
            transformation.setExceptCorner(false, false, false, false);

            // Skipping the memory cache means the logo is decoded again on each bind; the same
            // image serves as both placeholder and error drawable.
            Glide.with(context).load("" + beans.getCreatorLogo())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_buutton9)
                    .error(R.mipmap.ic_buutton9)
                    .transform(transformation)
                    .into(holder.pic);


            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Putting the constant first avoids a NullPointerException when getSourceTable
                    // is null, and an unmatched table makes the tap do nothing. Each branch casts
                    // context to Activity, so the adapter must be built with an Activity.
                    if ("oms_order_bill".equals(beans.getSourceTable())) {
                        BillDetailActivity.toBillDetailActivity((Activity) context, 1, String.valueOf(beans.getSourceId()), "", "");
                    } else if ("oms_order".equals(beans.getSourceTable())) {
                        OrderDetailsActivity.toOrderDetailsActivity((Activity) context, 2, String.valueOf(beans.getSourceId()), String.valueOf(beans.getId()));
                    } else if ("ums_xunjia_relation".equals(beans.getSourceTable())) {
                        BjDetailsActivity.toBjDetailsActivity((Activity) context, String.valueOf(beans.getSourceId()), 0);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Reads the held list's size live, so rows appended to it are counted after a notify.
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.content)
            TextView content;
            @BindView(R.id.pic)
            ImageView pic;
            @BindView(R.id.item)
            LinearLayout item;
            @BindView(R.id.imgs)
            ImageView imgs;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds the six annotated fields of this holder from the row view.
                KnifeKit.bind(this, itemView);
            }
        }
    }


}
