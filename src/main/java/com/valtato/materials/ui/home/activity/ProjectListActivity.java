/*
 * Shows the orders of one project, chosen by the id in the launching intent, as three nested
 * lists: orders, the supplies in each order, and the items of each supply, with a selection
 * checkbox on every row. The presenter is asked for the order list and the project amount in
 * initData, on every resume and after a removal, and getOrderList and getProjectAmount fill the
 * screen with the results. rl_right switches between browse and edit mode. Checkbox changes at all
 * three levels end in ProjectListAdapter.setAllselects, which rebuilds cartIds and posts a NumText
 * that numEventBus uses to sync select_all. removedFrom sends the selected order ids to the
 * presenter after a confirm dialog.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.cart.bean.NumText;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.presenter.ProjectListPresenter;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.CornerTransform;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectListActivity extends BaseActivity<ProjectListPresenter> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.editorType)
    LinearLayout editorType;
    @BindView(R.id.add)
    LinearLayout add;
    @BindView(R.id.quick_order)
    LinearLayout quick_order;
    @BindView(R.id.removedFrom)
    LinearLayout removedFrom;
    @BindView(R.id.editorType2)
    LinearLayout editorType2;
    //全选
    @BindView(R.id.select_all)
    CheckBox select_all;
    /**
     * True while browsing, when tv_right reads 管理, and false while editing. rl_right flips it, and
     * updateOrderProject sets it back to true.
     */
    boolean isType = true;
    ProjectListAdapter myProjectAdapter;
    /**
     * Mirrors select_all. Both the click handler and numEventBus write it, so the next click knows
     * which way to toggle.
     */
    boolean isselect = false;
    /**
     * Holds the last loaded orders. It starts empty, so rl_right can loop over it before the first
     * load without a null list.
     */
    List<OrderListBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    /**
     * Holds the ids of the selected orders as strings. ProjectListAdapter.setAllselects rebuilds
     * it from scratch on each selection change, and removedFrom converts the ids to Long.
     */
    List<String> cartIds = new ArrayList<>();
    String id;

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的项目");
        tv_right.setText("管理");
        tv_right.setVisibility(View.GONE);

        // The extra must hold a decimal long. It is parsed here and on every reload, and
        // Long.parseLong throws NumberFormatException for null or non-numeric text.
        id = getIntent().getStringExtra("id");
        getP().getOrderList(Long.parseLong(id));
        getP().getProjectAmount(Long.parseLong(id));
    }

    @Override
    public ProjectListPresenter newP() {
        return new ProjectListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_project_list_activity;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Presenter callback. It builds a fresh adapter and stores it in myProjectAdapter, so
     * select-all and removal act on the list that is shown.
     */
    public void getOrderList(OrderListBean data) {
        // The same list instance goes into dataBeanList and into the adapter, so editor flags that
        // rl_right sets through dataBeanList reach the rows on the next bind.
        dataBeanList = data.getData().getList();
        orderNumber.setText(data.getData().getTotal() + "个订单");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        myProjectAdapter = new ProjectListAdapter(context, data.getData().getList());
        recycler_view.setAdapter(myProjectAdapter);
    }

    public void getProjectAmount(NullBean data) {
        // When StringUtil.isEmpty reports the data empty, the amount shows only the currency sign.
        // Otherwise the data is appended to it, so "1200" gives "¥1200".
        if (StringUtil.isEmpty(data.getData())) {
            amount.setText("¥");
        } else {
            amount.setText("¥" + data.getData());
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, for example after adding orders or placing a quick order, so
        // the list and the amount reflect changes made on other screens.
        getP().getOrderList(Long.parseLong(id));
        getP().getProjectAmount(Long.parseLong(id));
    }

    /**
     * Runs after a successful removal. It reloads the list and the amount and forces the screen
     * back to browse mode with everything unselected. myProjectAdapter must be non-null here; it is
     * set by each list load and by rl_right, which is the only way to reach removedFrom.
     */
    public void updateOrderProject(NullBean data) {
        ToastUtil.showShortToast("成功");
        getP().getOrderList(Long.parseLong(id));
        getP().getProjectAmount(Long.parseLong(id));

        // These steps match the browse branch of rl_right, but the adapter is not rebuilt.
        // setAllselect(false) clears the select flag on each current order bean, recounts, which
        // empties cartIds and posts an unchecked NumText, and then redraws.
        isType = true;
        tv_right.setText("管理");
        editorType.setVisibility(View.VISIBLE);
        editorType2.setVisibility(View.GONE);
        select_all.setChecked(false);
        isselect = false;
        myProjectAdapter.setAllselect(false);
    }

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.select_all, R.id.add, R.id.quick_order, R.id.removedFrom})
    public void OnClick(View v) {
        // Dispatches on the view id; the @OnClick annotation above attaches this handler to
        // exactly these six ids.
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;

            case R.id.rl_right:
                //管理
                if (isType) {
                    // Entering edit mode sets editor on every order bean before the new adapter is
                    // attached, so the fresh bind reads the flag and shows each order checkbox.
                    isType = false;
                    tv_right.setText("完成");
                    editorType.setVisibility(View.GONE);
                    editorType2.setVisibility(View.VISIBLE);
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setEditor(true);
                    }

                    // A new layout manager and adapter make every row bind again from
                    // dataBeanList, instead of relying on change notifications.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    recycler_view.setLayoutManager(layoutManager);
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                    itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_12));
                    // The divider is added only when the list has no decoration yet, so repeated
                    // toggles do not stack extra dividers.
                    if (recycler_view.getItemDecorationCount() == 0) {
                        recycler_view.addItemDecoration(itemDecoration);
                    }
                    //设置适配器
                    myProjectAdapter = new ProjectListAdapter(context, dataBeanList);
                    recycler_view.setAdapter(myProjectAdapter);
                } else {
                    isType = true;
                    tv_right.setText("管理");
                    editorType.setVisibility(View.VISIBLE);
                    editorType2.setVisibility(View.GONE);
                    // Leaving edit mode clears editor on each order. Select flags and select_all
                    // are left as they are.
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setEditor(false);
                    }

                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    recycler_view.setLayoutManager(layoutManager);
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                    itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_12));
                    if (recycler_view.getItemDecorationCount() == 0) {
                        recycler_view.addItemDecoration(itemDecoration);
                    }
                    //设置适配器
                    myProjectAdapter = new ProjectListAdapter(context, dataBeanList);
                    recycler_view.setAdapter(myProjectAdapter);
                }
                break;

            //全选按钮
            case R.id.select_all:
                // A CheckBox has already toggled itself by the time the click reaches here.
                // setChecked forces it to the state that isselect implies, and setAllselect pushes
                // the same value into every order bean and recounts.
                if (isselect) {
                    select_all.setChecked(false);
                    isselect = false;
                    //更新Item
                    myProjectAdapter.setAllselect(false);
                } else {
                    select_all.setChecked(true);
                    isselect = true;
                    //更新Item
                    myProjectAdapter.setAllselect(true);
                }
                break;

            case R.id.add:
                // Nothing is refreshed here. The list and the amount reload in onResume when this
                // screen comes back.
                AddProjectListActivity.toAddProjectListActivity(context, id, 0);
                break;

            case R.id.quick_order:
                QuickOrderActivity.toQuickOrderActivity(context, id);
                break;

            //移出订单
            case R.id.removedFrom:
                // cartIds reflects the last setAllselects run. When it is empty, a prompt is shown
                // instead of the dialog.
                if (cartIds.size() > 0) {
                    DialogUtil.dialogText(context, "是否移出订单？", new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            // The string ids are rebuilt as Long in selection order, so
                            // ["12","15"] becomes [12, 15]. They are then sent to the presenter
                            // with 0 as the first argument.
                            List<Long> ll = new ArrayList<>();
                            for (int j = 0; j < cartIds.size(); j++) {
                                ll.add(Long.valueOf(cartIds.get(j)));
                            }
                            getP().updateOrderProject(Long.parseLong("0"), ll);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    ToastUtil.showShortToast("请选择要移出的订单！");
                }
                break;
        }
    }

    /**
     * Top-level adapter with one row per order. It owns the selection count, which the nested
     * adapters reach through the reference passed down to them.
     */
    public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder> {

        private Context context;
        /**
         * Kept by reference, not copied. Flags changed on the beans elsewhere, such as editor and
         * select, show on the next bind.
         */
        private List<OrderListBean.DataBean.ListBean> listBeans;
        //已选中的条目
        List<Integer> nums = new ArrayList<Integer>();
        //一共有多少条
        List<Integer> num = new ArrayList<Integer>();

        public ProjectListAdapter(Context context, List<OrderListBean.DataBean.ListBean> listBeans) {
            this.context = context;
            this.listBeans = listBeans;
        }

        @Override
        public ProjectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertViw = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_project_lists_item, parent, false);
            ProjectListAdapter.ViewHolder holder = new ProjectListAdapter.ViewHolder(convertViw);
            return holder;
        }

        @Override
        public void onBindViewHolder(ProjectListAdapter.ViewHolder holder, int position) {
            OrderListBean.DataBean.ListBean bean = listBeans.get(position);
            holder.OrderNumber.setText("订单号: " + bean.getOrderSn());
            holder.time.setText(bean.getCreateTime() + "");
            holder.num.setText("共" + bean.getTotalCount() + "件商品");
            holder.totalAmount.setText("¥" + bean.getTotalAmount());

            //编辑状态下显示选择框
            if (bean.isEditor()) {
                holder.ivShopCartShopSel.setVisibility(View.VISIBLE);
            } else {
                holder.ivShopCartShopSel.setVisibility(View.GONE);
            }

            // The listener is removed before setChecked. Otherwise restoring the state of a
            // recycled holder would fire the previous bean's listener and overwrite that bean's
            // select flag.
            holder.ivShopCartShopSel.setOnCheckedChangeListener(null);
            holder.ivShopCartShopSel.setChecked(bean.isSelect());
            holder.ivShopCartShopSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    // The flag is saved first, so the recount sees it. notifyDataSetChanged then
                    // rebinds every order row, which also builds a new ProjectListsAdapter for
                    // each one.
                    bean.setSelect(isCheck);
                    setAllselects();
                    notifyDataSetChanged();
                }
            });
            holder.ivShopCartShopSel.setTag(bean);

            // Each bind creates a new nested adapter and hands it this holder, the order bean and
            // this adapter. That is how supply and item checkboxes can call setAllselects on the
            // order list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.recycler_view.setLayoutManager(layoutManager);
            ProjectListsAdapter adapter = new ProjectListsAdapter(context, bean.getSupplyList(), holder, bean.getStatus(), bean, this);
            holder.recycler_view.setAdapter(adapter);
            holder.recycler_view.setHasFixedSize(true);

            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            holder.recycler_view.setNestedScrollingEnabled(false);
        }

        @Override
        public int getItemCount() {
            return listBeans.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivShopCartShopSel)
            CheckBox ivShopCartShopSel;
            @BindView(R.id.OrderNumber)
            TextView OrderNumber;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.recycler_view)
            RecyclerView recycler_view;
            @BindView(R.id.num)
            TextView num;
            @BindView(R.id.totalAmount)
            TextView totalAmount;

            public ViewHolder(View itemView) {
                super(itemView);
                // KnifeKit.bind fills the @BindView fields below from itemView. Every id must
                // exist in home_project_lists_item.
                KnifeKit.bind(this, itemView);
            }
        }

        //统计选中状态并通知全选按钮
        public void setAllselects() {
            // Each of these loops runs its body once, because clear() empties the list and the
            // size check fails on the next pass. All three lists, including the activity's
            // cartIds, are empty before the recount.
            if (num.size() > 0) {
                for (int i = 0; i < num.size(); ) {
                    num.clear();
                }
            }
            if (nums.size() > 0) {
                for (int i = 0; i < nums.size(); ) {
                    nums.clear();
                }
            }
            if (cartIds.size() > 0) {
                for (int i = 0; i < cartIds.size(); ) {
                    cartIds.clear();
                }
            }
            // num gets one entry per order, so its size is the order count. nums and cartIds get
            // only the selected orders.
            for (int i = 0; i < listBeans.size(); i++) {
                num.add(i);
            }
            for (int i = 0; i < listBeans.size(); i++) {
                //第i个是否为选中状态 如果是则记数
                if (listBeans.get(i).isSelect() == true) {
                    cartIds.add(String.valueOf(listBeans.get(i).getId()));
                    nums.add(i);
                }
            }
            // With 3 orders all selected, this posts NumText(true, 3); with 2 of them selected, it
            // posts NumText(false, 3). The second argument is always the total order count. An
            // empty list compares 0 with 0 and posts true.
            if (num.size() == nums.size()) {
                EventBus.getDefault().post(new NumText(true, num.size()));
            } else {
                EventBus.getDefault().post(new NumText(false, num.size()));
            }
        }

        /**
         * Sets every order bean's select flag to s, then recounts, which refills cartIds and posts
         * NumText, and redraws. Supply and item flags are not touched.
         */
        public void setAllselect(boolean s) {
            for (int i = 0; i < listBeans.size(); i++) {
                if (s) {
                    listBeans.get(i).setSelect(true);
                } else {
                    listBeans.get(i).setSelect(false);
                }
            }
            setAllselects();
            notifyDataSetChanged();
        }
    }

    /**
     * Middle list with one row per supply in an order. It keeps the parent order bean, beanss, for
     * the status label and the detail link, and keeps the top-level adapter so it can trigger
     * recounts.
     */
    public class ProjectListsAdapter extends RecyclerView.Adapter<ProjectListsAdapter.ViewHolder> {
        private List<OrderListBean.DataBean.ListBean.SupplyListBean> bean;
        private Context context;
        private ProjectListAdapter.ViewHolder viewHolders;
        private int Status;
        private OrderListBean.DataBean.ListBean beanss;
        private ProjectListAdapter projectListAdapter;

        public ProjectListsAdapter(Context context, List<OrderListBean.DataBean.ListBean.SupplyListBean> bean, ProjectListAdapter.ViewHolder viewHolders, int Status, OrderListBean.DataBean.ListBean beanss, ProjectListAdapter projectListAdapter) {
            this.bean = bean;
            this.context = context;
            this.viewHolders = viewHolders;
            this.Status = Status;
            this.beanss = beanss;
            this.projectListAdapter = projectListAdapter;
        }

        @Override
        public ProjectListsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertViw = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_order_all_items, parent, false);
            ProjectListsAdapter.ViewHolder holder = new ProjectListsAdapter.ViewHolder(convertViw);
            return holder;
        }

        @Override
        public void onBindViewHolder(ProjectListsAdapter.ViewHolder holder, int position) {
            OrderListBean.DataBean.ListBean.SupplyListBean beans = bean.get(position);
            //编辑状态下显示选择框
            if (beans.isEditor()) {
                holder.ivShopCartShopSel.setVisibility(View.VISIBLE);
            } else {
                holder.ivShopCartShopSel.setVisibility(View.GONE);
            }

            // The listener is detached before setChecked for the same reason as in
            // ProjectListAdapter, so rebinding does not write a stale flag.
            holder.ivShopCartShopSel.setOnCheckedChangeListener(null);
            holder.ivShopCartShopSel.setChecked(beans.isSelect());
            holder.ivShopCartShopSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    // Checking a supply copies the value to each of its order items, then recounts
                    // at the order level; the order's own select flag is not changed here.
                    // getOrderItemList must not be null, or the for-each loop throws. Redrawing
                    // this adapter gives each supply row a new item adapter that shows the copied
                    // flags.
                    beans.setSelect(isCheck);
                    List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> orderItemList = beans.getOrderItemList();
                    for (OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean orderItemListBean : orderItemList) {
                        orderItemListBean.setSelect(isCheck);
                    }
                    projectListAdapter.setAllselects();
                    notifyDataSetChanged();
                }
            });
            holder.ivShopCartShopSel.setTag(beans);

            holder.name.setText(beans.getSupplyTag() + " " + beans.getSupplyName());
            holder.projectName.setText("所属项目：" + beans.getProjectName());
            CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
            transformation.setExceptCorner(false, false, false, false);
            // skipMemoryCache(true) makes Glide bypass its memory cache for this load. The same
            // mipmap appears while loading and when the load fails.
            Glide.with(context)
                    .load(beans.getSupplyLogo())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_buutton10)
                    .error(R.mipmap.ic_buutton10)
                    .transform(transformation)
                    .into(holder.pic);

            // Labels come from the parent order's status, so every supply row in one order shows
            // the same text. Only status 4 changes the text color.
            holder.state.setVisibility(View.VISIBLE);
            if (beanss.getStatus() == 0) {
                holder.state.setText("已下单");
            } else if (beanss.getStatus() == 1) {
                holder.state.setText("待收货");
            } else if (beanss.getStatus() == 2) {
                holder.state.setText("待签收");
            } else if (beanss.getStatus() == 3) {
                holder.state.setText("已完成");
            } else if (beanss.getStatus() == 4) {
                holder.state.setText("已关闭");
                holder.state.setTextColor(context.getResources().getColor(R.color.color_ff3c3c));
            } else if (beanss.getStatus() == 5) {
                holder.state.setText("无效订单");
            }


            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.recycler_view.setLayoutManager(layoutManager);
            // Each supply bind builds a new item adapter that receives the order, this supply and
            // the top-level adapter. Item checks can then update the supply flag and the order
            // count.
            MakeSureOrderItemAdapters adapter = new MakeSureOrderItemAdapters(context, beans.getOrderItemList(), beanss, beans, projectListAdapter);
            holder.recycler_view.setAdapter(adapter);
            holder.recycler_view.setHasFixedSize(true);

            holder.recycler_view.setNestedScrollingEnabled(false);

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter's context to be an Activity. The id passed
                    // belongs to the parent order, not to the supply.
                    OrderDetailsActivity.toOrderDetailsActivity((Activity) context, String.valueOf(beanss.getId()), 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivShopCartShopSel)
            CheckBox ivShopCartShopSel;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.pic)
            ImageView pic;
            @BindView(R.id.recycler_view)
            RecyclerView recycler_view;
            @BindView(R.id.state)
            TextView state;
            @BindView(R.id.item)
            LinearLayout item;
            @BindView(R.id.projectName)
            TextView projectName;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }
        }
    }

    /**
     * Innermost list with one row per order item of a supply. It holds the parent order, beanss,
     * for the detail link and the parent supply, beansss, whose flag it keeps in step with the
     * items.
     */
    public class MakeSureOrderItemAdapters extends RecyclerView.Adapter<MakeSureOrderItemAdapters.ViewHolder> {

        List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean;
        private Context context;
        private OrderListBean.DataBean.ListBean beanss;
        OrderListBean.DataBean.ListBean.SupplyListBean beansss;
        ProjectListAdapter projectListAdapter;

        public MakeSureOrderItemAdapters(Context context, List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean, OrderListBean.DataBean.ListBean beanss, OrderListBean.DataBean.ListBean.SupplyListBean beansss, ProjectListAdapter projectListAdapter) {
            this.bean = bean;
            this.context = context;
            this.beanss = beanss;
            this.beansss = beansss;
            this.projectListAdapter = projectListAdapter;
        }

        @Override
        public MakeSureOrderItemAdapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertViw = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_make_sure_order_item, parent, false);
            MakeSureOrderItemAdapters.ViewHolder holder = new MakeSureOrderItemAdapters.ViewHolder(convertViw);
            return holder;
        }

        @Override
        public void onBindViewHolder(MakeSureOrderItemAdapters.ViewHolder holder, int position) {
            OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean beans = bean.get(position);
            //编辑状态下显示选择框
            if (beans.isEditor()) {
                holder.ivShopCartClothSel.setVisibility(View.VISIBLE);
            } else {
                holder.ivShopCartClothSel.setVisibility(View.GONE);
            }

            holder.ivShopCartClothSel.setOnCheckedChangeListener(null);
            holder.ivShopCartClothSel.setChecked(beans.isSelect());
            holder.ivShopCartClothSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    beans.setSelect(isCheck);
                    //计数
                    boolean ss = false;
                    // ss becomes true when any item in this supply is unchecked, so the supply is
                    // marked checked only when all of its items are. For example, 2 of 3 items
                    // checked gives ss = true and leaves the supply unchecked.
                    for (OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean b : bean) {
                        if (b.isSelect() == false) {
                            ss = true;
                        }
                    }
                    // Both branches do the same steps, setting the supply flag to !ss and
                    // recounting. Redrawing from the top-level adapter also rebuilds this adapter.
                    if (!ss) {
                        beansss.setSelect(!ss);
                        projectListAdapter.setAllselects();
                        projectListAdapter.notifyDataSetChanged();
                    } else {
                        beansss.setSelect(!ss);
                        projectListAdapter.setAllselects();
                        projectListAdapter.notifyDataSetChanged();
                    }
                }
            });
            holder.ivShopCartClothSel.setTag(beans);

            holder.name.setText(beans.getProductName() + "");
            CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(context)
                    .load(beans.getProductPic())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_buutton10)
                    .error(R.mipmap.ic_buutton10)
                    .transform(transformation)
                    .into(holder.pic);
            holder.specifications.setText(beans.getProductAttrStr());
            holder.price.setText(beans.getProductPrice() + "");
            // The quantity is prefixed with x, so 4 shows as "x4".
            holder.num.setText("x" + beans.getProductQuantity());

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like the supply row, this opens the parent order's details, and the cast
                    // needs an Activity context.
                    OrderDetailsActivity.toOrderDetailsActivity((Activity) context, String.valueOf(beanss.getId()), 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivShopCartClothSel)
            CheckBox ivShopCartClothSel;
            @BindView(R.id.pic)
            ImageView pic;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.specifications)
            TextView specifications;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.num)
            TextView num;
            @BindView(R.id.item)
            LinearLayout item;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }
        }
    }

    //单选接受事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void numEventBus(NumText numText) {
        // setAllselects posts true only when every order is selected, so this keeps select_all and
        // isselect in step with row clicks. ThreadMode.MAIN delivers the event on the UI thread,
        // where the checkbox may be changed.
        if (numText.isType()) {
            isselect = true;
            select_all.setChecked(true);
        } else {
            isselect = false;
            select_all.setChecked(false);
        }
    }

    /**
     * The id must be a numeric string, because this screen parses it with Long.parseLong on every
     * load.
     */
    public static void toProjectListActivity(Activity activity, String id) {
        Router.newIntent(activity)
                .to(ProjectListActivity.class)
                .putString("id", id)
                .launch();
    }
}
