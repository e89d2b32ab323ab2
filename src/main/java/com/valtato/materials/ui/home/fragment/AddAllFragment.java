/*
 * Lists orders in three nested, checkable RecyclerViews: orders in AllAdapter, each order's
 * suppliers in ProjectListsAdapter, and each supplier's products in MakeSureOrderItemAdapters. The
 * user can add the checked orders to the order whose id arrives in the arguments. The presenter
 * loads orders in onResume and on pull-to-refresh, then calls getOrderList, which marks every
 * order editable and installs a fresh AllAdapter. Checkbox changes at any level write select flags
 * into the shared beans and end in AllAdapter.setAllselects. That method rebuilds the fragment's
 * carts list and posts a NumText event, and numEventBus uses it to sync select_all. Tapping add
 * confirms and sends carts to the presenter, whose success callback updateOrderProject clears
 * every selection.
 */
package com.valtato.materials.ui.home.fragment;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseFragment;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.cart.bean.NumText;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.activity.OrderDetailsActivity;
import com.valtato.materials.ui.home.presenter.AddAllPresenter;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.CornerTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAllFragment extends BaseFragment<AddAllPresenter> implements
        OnLoadMoreListener {

    /**
     * 10 is the value used when no arguments exist; it makes onResume and refresh call the
     * presenter overloads that take no type, while any other value is passed through.
     */
    int type = 10;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.select_all)
    CheckBox select_all;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Id of the order that the checked orders are added to; it is parsed as a long when the add
     * dialog is confirmed.
     */
    String id = "";
    AllAdapter allAdapter;
    boolean isType = true;
    /**
     * Intended state of select_all; toggled by a click on it and overwritten by each NumText
     * event.
     */
    boolean isselect = false;
    /**
     * Ids of the checked orders, stored as strings. AllAdapter.setAllselects clears and refills
     * this shared list, and getOrderList empties it on each load.
     */
    List<String> carts = new ArrayList<>();

    /**
     * initData reads back the type and id stored here; without this factory the defaults 10 and ""
     * stay in place.
     */
    public static AddAllFragment newInstance(int type, String id) {
        Bundle bundle = new Bundle();
        AddAllFragment fragment = new AddAllFragment();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AddAllPresenter newP() {
        return new AddAllPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_add_all_fragment;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            id = getArguments().getString("id");
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type == 10) {
                    getP().getOrderList(refreshLayout);
                } else {
                    getP().getOrderList(type, refreshLayout);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (type == 10) {
            getP().getOrderList();
        } else {
            getP().getOrderList(type);
        }
    }

    /**
     * Presenter callback for loaded orders. Status 200 with a non-empty list shows the orders.
     * Status 200 with an empty list hides the refresh layout and shows ll. Any other status only
     * shows the server message as a toast.
     */
    public void getOrderList(OrderListBean bean) {
        if (bean.getStatus() == 200) {
            if (bean.getData().getList().size() > 0) {
                // Setting editor on each order is what makes AllAdapter show the order-level
                // checkbox on every row.
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    bean.getData().getList().get(i).setEditor(true);
                }
                recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
                // The same RecyclerView is reused across loads, so this check stops each reload
                // from stacking another divider.
                if (recycler_view.getItemDecorationCount() == 0) {
                    recycler_view.addItemDecoration(itemDecoration);
                }
                // A fresh adapter per load resets all row checkboxes, so carts, select_all and
                // isselect are reset with them.
                allAdapter = new AllAdapter(context, bean.getData().getList());
                recycler_view.setAdapter(allAdapter);
                carts.clear();
                isselect = false;
                select_all.setChecked(false);
                // Nested scrolling is turned off so the outer scrolling container scrolls this
                // list as a whole.
                recycler_view.setHasFixedSize(true);
                recycler_view.setNestedScrollingEnabled(false);
            } else {
                mRefreshLayout.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
            }

        } else {
            ToastUtil.showShortToast("" + bean.getMessage());
        }
    }

    /**
     * Called after the presenter has added the orders. setAllselect(false) clears every order
     * flag, empties carts and posts NumText(false), which re-applies the unchecked state set here.
     */
    public void updateOrderProject(NullBean bean) {
        ToastUtil.showShortToast("成功");
        select_all.setChecked(false);
        isselect = false;
        allAdapter.setAllselect(isselect);
    }

    @OnClick({R.id.select_all,R.id.add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                // Before any list has loaded there is nothing to select, so the box is unchecked
                // again.
                if (allAdapter == null) {
                    select_all.setChecked(false);
                    break;
                }
                // The toggle follows isselect, not the box's own state, and forces the box to
                // match. Example: with isselect false, a click checks the box, marks every order
                // selected, and setAllselects fills carts with every id and posts NumText(true).
                if (isselect) {
                    select_all.setChecked(false);
                    isselect = false;
                    allAdapter.setAllselect(isselect);
                } else {
                    select_all.setChecked(true);
                    isselect = true;
                    allAdapter.setAllselect(isselect);
                }
                break;
            case R.id.add:
                //添加订单到追加订单
                if (carts.size()>0) {
                    // Nothing happens until the dialog's confirm runs; cancel leaves carts and the
                    // selection as they were.
                    DialogUtil.dialogText(context, "是否添加订单？", new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            List<Long> lo=new ArrayList<>();
                            // Each entry was built with String.valueOf of an order id, so
                            // Long.valueOf turns it back into that number.
                            for (int i=0;i<carts.size();i++){
                                lo.add(Long.valueOf(carts.get(i)));
                            }
                            getP().updateOrderProject(Long.parseLong(id),lo);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }else {
                    // With nothing checked the user only gets a prompt and no request is sent.
                    ToastUtil.showShortToast("请选择要添加的订单！");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void numEventBus(NumText text) {
        if (text.isType()) {
            isselect = true;
            select_all.setChecked(true);
        } else {
            isselect = false;
            select_all.setChecked(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    /**
     * One row per order. Its setAllselects keeps the shared selection state: the fragment's carts
     * list and the select-all event, and both nested adapters call back into it.
     */
    public class AllAdapter extends RecyclerView.Adapter<AllAdapter.ViewHolder> {
        private List<OrderListBean.DataBean.ListBean> listBeans;
        private Context context;
        /**
         * Scratch lists refilled by setAllselects: num gets every position and nums only the
         * selected ones, and comparing their sizes decides the select-all state.
         */
        List<Integer> nums = new ArrayList<>();
        List<Integer> num = new ArrayList<>();

        public AllAdapter(Context context, List<OrderListBean.DataBean.ListBean> listBeans) {
            this.listBeans = listBeans;
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_project_lists_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            OrderListBean.DataBean.ListBean bean = listBeans.get(i);
            viewHolder.OrderNumber.setText("订单号: " + bean.getOrderSn());
            viewHolder.time.setText("" + bean.getCreateTime());
            viewHolder.num.setText("共" + bean.getTotalCount() + "件商品");
            viewHolder.totalAmount.setText("¥" + bean.getTotalAmount());
            if (bean.isEditor()) {
                //显示选择框。
                viewHolder.ivShopCartShopSel.setVisibility(View.VISIBLE);
            } else {
                //隐藏选择框。
                viewHolder.ivShopCartShopSel.setVisibility(View.GONE);
            }
            // The listener is removed before setChecked, so restoring a recycled row's saved state
            // does not run the listener left from its previous bean.
            viewHolder.ivShopCartShopSel.setOnCheckedChangeListener(null);
            viewHolder.ivShopCartShopSel.setChecked(bean.isSelect());
            viewHolder.ivShopCartShopSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //设置我们的状态。
                    bean.setSelect(isChecked);
                    // Recomputes carts and the select-all state from all order flags after this
                    // one changed.
                    setAllselects();
                    //通知我们的适配器该项目已更改（同样在子项目中）。
                    notifyDataSetChanged();
                }
            });
            viewHolder.ivShopCartShopSel.setTag(bean);
            // The layout manager and nested adapter are replaced on every bind, so a recycled row
            // never shows the supplier list of its previous order.
            viewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            ProjectListsAdapter projectListsAdapter = new ProjectListsAdapter(context, bean.getSupplyList(), viewHolder, bean.getStatus(), bean, AllAdapter.this);
            viewHolder.recycler_view.setAdapter(projectListsAdapter);
            viewHolder.recycler_view.setHasFixedSize(true);
            viewHolder.recycler_view.setNestedScrollingEnabled(false);
        }

        /**
         * Rebuilds carts from scratch using only the order-level select flags, then posts
         * NumText(true) only when every order is selected. Example: three orders with the first
         * and third checked give num [0,1,2], nums [0,2], both ids in carts, and NumText(false,
         * 3). With no orders both lists are empty and NumText(true, 0) is posted.
         */
        public void setAllselects() {
            if (num.size() > 0) {
                num.clear();
            }
            if (nums.size() > 0) {
                nums.clear();
            }
            if (carts.size() > 0) {
                carts.clear();
            }
            for (int i = 0; i < listBeans.size(); i++) {
                num.add(i);
            }
            for (int n = 0; n < listBeans.size(); n++) {
                if (listBeans.get(n).isSelect()) {
                    carts.add(String.valueOf(listBeans.get(n).getId()));
                    nums.add(n);
                }
            }
            if (num.size() == nums.size()) {
                EventBus.getDefault().post(new NumText(true, num.size()));
            } else {
                EventBus.getDefault().post(new NumText(false, num.size()));
            }
        }

        /**
         * Writes b to every order bean only, not to suppliers or products. It then recomputes
         * carts and rebinds all rows.
         */
        public void setAllselect(boolean b) {
            for (int n = 0; n < listBeans.size(); n++) {
                listBeans.get(n).setSelect(b);
            }
            setAllselects();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return listBeans.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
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
            @BindView(R.id.ivShopCartShopSel)
            CheckBox ivShopCartShopSel;

            public ViewHolder(View view) {
                super(view);
                KnifeKit.bind(this, view);
            }
        }
    }

    public class ProjectListsAdapter extends RecyclerView.Adapter<ProjectListsAdapter.ViewHolder> {
        /**
         * Supplier rows inside one order. Each shows name, logo and the parent order's status, and
         * holds its own list of products.
         */
        private List<OrderListBean.DataBean.ListBean.SupplyListBean> bean;
        private Context context;
        private AllAdapter.ViewHolder viewHolders;
        private int Status;
        /**
         * Parent order, used for the status label and for the id passed to the details screen.
         */
        private OrderListBean.DataBean.ListBean beanss;
        /**
         * The order-list AllAdapter, whose setAllselects runs after supplier checkbox changes.
         */
        private AllAdapter projectListAdapter;

        public ProjectListsAdapter(Context context, List<OrderListBean.DataBean.ListBean.SupplyListBean> bean, AllAdapter.ViewHolder viewHolders, int Status, OrderListBean.DataBean.ListBean beanss, AllAdapter projectListAdapter) {
            this.bean = bean;
            this.context = context;
            this.viewHolders = viewHolders;
            this.Status = Status;
            this.beanss = beanss;
            this.projectListAdapter = projectListAdapter;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_order_all_items, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            OrderListBean.DataBean.ListBean.SupplyListBean bean = this.bean.get(i);
            if (bean.isEditor()) {
                //显示选择框。
                viewHolder.ivShopCartShopSel.setVisibility(View.VISIBLE);
            } else {
                //隐藏选择框。
                viewHolder.ivShopCartShopSel.setVisibility(View.GONE);
            }
            // Same pattern as the order rows: detach, restore the saved flag, then attach this
            // bean's listener.
            viewHolder.ivShopCartShopSel.setOnCheckedChangeListener(null);
            viewHolder.ivShopCartShopSel.setChecked(bean.isSelect());
            viewHolder.ivShopCartShopSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //设置我们的状态。
                    bean.setSelect(isChecked);
                    //这将更新当前项目，其后是子项目。
                    for (OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean supply : bean.getOrderItemList()) {
                        supply.setSelect(isChecked);
                    }
                    //通知我们的适配器该项目已更改（同样在子项目中）。
                    projectListAdapter.setAllselects();
                    notifyDataSetChanged();
                }
            });
            viewHolder.ivShopCartShopSel.setTag(bean);
            viewHolder.name.setText(bean.getSupplyTag() + " " + bean.getSupplyName());
            // Corner radius is 8 dp converted to pixels for this screen's density.
            CornerTransform cornerTransform = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
            cornerTransform.setExceptCorner(false, false, false, false);
            // skipMemoryCache(true) keeps the logo out of Glide's memory cache, and the same
            // drawable covers both loading and failure.
            Glide.with(context)
                    .load(bean.getSupplyLogo())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_buutton10)
                    .error(R.mipmap.ic_buutton10)//失败显示
                    .transform(cornerTransform)//transform转换图片的
                    .into(viewHolder.pic);
            // The label comes from the parent order, so all suppliers of one order show the same
            // text. A status outside 0 to 5 sets no text, leaving whatever a recycled view last
            // showed.
            viewHolder.state.setVisibility(View.VISIBLE);
            if (beanss.getStatus()==0){
                viewHolder.state.setText("已下单");
            }else if (beanss.getStatus()==1){
                viewHolder.state.setText("待收货");
            }else if (beanss.getStatus()==2){
                viewHolder.state.setText("待签收");
            }else if (beanss.getStatus()==3){
                viewHolder.state.setText("已完成");
            }else if (beanss.getStatus()==4){
                viewHolder.state.setText("已关闭");
            }else if (beanss.getStatus()==5){
                viewHolder.state.setText("无效订单");
            }
            viewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // A new product adapter is built on every bind from the supplier's current items,
            // which keeps item checkboxes in step after a supplier toggle.
            MakeSureOrderItemAdapters makeSureOrderItemAdapter = new MakeSureOrderItemAdapters(context, bean.getOrderItemList(), beanss, bean, projectListAdapter);
            viewHolder.recycler_view.setAdapter(makeSureOrderItemAdapter);
            viewHolder.recycler_view.setHasFixedSize(true);
            viewHolder.recycler_view.setNestedScrollingEnabled(false);

            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context is cast to Activity, so these adapters must be created with an
                    // Activity context, as the fragment's context is.
                    OrderDetailsActivity.toOrderDetailsActivity((Activity) context, String.valueOf(beanss.getId()), 1);
                }
            });

        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.pic)
            ImageView pic;
            @BindView(R.id.state)
            TextView state;
            @BindView(R.id.recycler_view)
            RecyclerView recycler_view;
            @BindView(R.id.item)
            LinearLayout item;
            @BindView(R.id.ivShopCartShopSel)
            CheckBox ivShopCartShopSel;

            public ViewHolder(View view) {
                super(view);
                KnifeKit.bind(this, view);
            }
        }
    }

    public class MakeSureOrderItemAdapters extends RecyclerView.Adapter<MakeSureOrderItemAdapters.ViewHolder> {
        /**
         * Product rows of one supplier. supplyBean is the parent supplier, and projectListAdapter
         * is the order-level AllAdapter that is refreshed after each change.
         */
        List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean;
        private Context context;
        private OrderListBean.DataBean.ListBean orderBean;
        OrderListBean.DataBean.ListBean.SupplyListBean supplyBean;
        AllAdapter projectListAdapter;

        public MakeSureOrderItemAdapters(Context context, List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean, OrderListBean.DataBean.ListBean orderBean, OrderListBean.DataBean.ListBean.SupplyListBean supplyBean, AllAdapter projectListAdapter) {
            this.bean = bean;
            this.context = context;
            this.orderBean = orderBean;
            this.supplyBean = supplyBean;
            this.projectListAdapter = projectListAdapter;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_make_sure_order_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean bean = this.bean.get(i);
            if (bean.isEditor()) {
                //显示选择框。
                viewHolder.ivShopCartClothSel.setVisibility(View.VISIBLE);
            } else {
                //隐藏选择框。
                viewHolder.ivShopCartClothSel.setVisibility(View.GONE);
            }
            // Detaching first stops the restored checked state from firing a listener that belongs
            // to the row's previous product.
            viewHolder.ivShopCartClothSel.setOnCheckedChangeListener(null);
            viewHolder.ivShopCartClothSel.setChecked(bean.isSelect());
            viewHolder.ivShopCartClothSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //设置我们的状态。
                    bean.setSelect(isChecked);
                    //检查列表中是否有未选择的项目。
                    boolean b = false;
                    // Scans every product of this supplier. b ends true if any product is still
                    // unchecked, and the supplier's flag becomes !b. Example: products [checked,
                    // unchecked] give b true, so the supplier is unchecked.
                    for (OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean bean1 : MakeSureOrderItemAdapters.this.bean) {
                        if (!bean1.isSelect()) {
                            b = true;
                        }
                    }
                    if (!b) {
                        supplyBean.setSelect(!b);
                        // Both branches recompute carts and rebind every order row, which rebuilds
                        // all nested adapters with the updated flags.
                        projectListAdapter.setAllselects();
                        projectListAdapter.notifyDataSetChanged();
                    } else {
                        supplyBean.setSelect(!b);
                        projectListAdapter.setAllselects();
                        projectListAdapter.notifyDataSetChanged();
                    }
                }
            });
            viewHolder.ivShopCartClothSel.setTag(bean);
            viewHolder.name.setText("" + bean.getProductName());
            CornerTransform cornerTransform = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
            cornerTransform.setExceptCorner(false, false, false, false);
            Glide.with(context)
                    .load(bean.getProductPic())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_buutton10)
                    .error(R.mipmap.ic_buutton10)//失败显示
                    .transform(cornerTransform)//transform转换图片的
                    .into(viewHolder.pic);
            viewHolder.specifications.setText(bean.getProductAttrStr());
            // The last price is shown when present, otherwise the base product price.
            if (bean.getProductLastPrice() != null) {
                viewHolder.price.setText("¥" + bean.getProductLastPrice());
            } else {
                viewHolder.price.setText("¥" + bean.getProductPrice());
            }

            viewHolder.num.setText("x" + bean.getProductQuantity());
            // Tapping a product row opens the details of the whole order, with the same id a
            // supplier row would pass.
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailsActivity.toOrderDetailsActivity((Activity) context, String.valueOf(orderBean.getId()), 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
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
            @BindView(R.id.ivShopCartClothSel)
            CheckBox ivShopCartClothSel;
            @BindView(R.id.item)
            LinearLayout item;

            public ViewHolder(View view) {
                super(view);
                KnifeKit.bind(this, view);
            }
        }
    }
}
