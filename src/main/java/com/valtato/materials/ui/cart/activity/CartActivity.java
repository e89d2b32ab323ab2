/*
 * Shows the cart as groups with nested item lists and handles item selection, quantity and spec
 * changes, deletion and checkout. getSupplyCartList builds the outer adapter, and each outer row
 * builds an inner adapter over its items. Selection lives in the beans' own flags. After a change,
 * the outer adapter's setAllselects rebuilds cartIds and posts a NumText, and getAllPrice's total
 * goes out as an UpdataButton; the two subscribers turn these into the select-all box, the
 * checkout count and the total. Quantity, spec and delete changes go to the presenter, and the
 * callbacks at the end reload the list and clear all selection.
 */
package com.valtato.materials.ui.cart.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.cart.adapter.SkuAdapter;
import com.valtato.materials.ui.cart.bean.CartListBean;
import com.valtato.materials.ui.cart.bean.NumText;
import com.valtato.materials.ui.cart.bean.ShoppingBean;
import com.valtato.materials.ui.cart.bean.UpdataButton;
import com.valtato.materials.ui.cart.presenter.CartActivityPresenter;
import com.valtato.materials.ui.cart.sku.BabyPopWindow;
import com.valtato.materials.ui.cart.sku.BaseSkuModel;
import com.valtato.materials.ui.cart.sku.ItemClickListener;
import com.valtato.materials.ui.cart.sku.ProductModel;
import com.valtato.materials.ui.cart.sku.SkuUtil;
import com.valtato.materials.ui.cart.sku.UiData;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.activity.GoodsDetailsActivityV2;
import com.valtato.materials.ui.home.activity.MakeSureOrderActivity;
import com.valtato.materials.util.BigDecimalUtils;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.CornerTransform;
import com.valtato.materials.widget.VerticalImageSpan;
import com.valtato.materials.widget.weswipe.WeSwipe;
import com.valtato.materials.widget.weswipe.WeSwipeHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class CartActivity extends BaseActivity<CartActivityPresenter> {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.cart_shopp_moular)
    LinearLayout cart_shopp_moular;
    @BindView(R.id.cart_shopp_moular_tv)
    TextView cart_shopp_moular_tv;
    @BindView(R.id.cart_money)
    TextView cart_money;
    @BindView(R.id.select_all)
    CheckBox select_all;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_done)
    LinearLayout ll_done;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.but_delete)
    LinearLayout but_delete;
    @BindView(R.id.but_delete_tv)
    TextView but_delete_tv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private List<ShoppingBean.DataBean> data;
    ShoppingBean shopCartBeans;
    /**
     * Outer adapter. It is null until the first list arrives, which the tv_right and select_all
     * cases check, and a new one replaces it on each load and each edit-mode toggle.
     */
    ShoppingCartAdapter mallShopCartAdapter;

    /**
     * Mirrors the select-all box: numEventBus sets it from each NumText, and the select_all click
     * flips it.
     */
    boolean isselect = false;
    /**
     * Edit mode. When true, the group and select-all boxes and the delete bar show, and items can
     * be multi-selected. When false, checking an item clears every other selection, so checkout
     * gets at most one item.
     */
    boolean isDelete = false;
    /**
     * Ids of the selected items, rebuilt from scratch by setAllselects after every selection
     * change and read by checkout and deletion.
     */
    ArrayList<String> cartIds = new ArrayList<>();

    /**
     * Selected item count from the latest NumText; checkout only proceeds while it is not 0.
     */
    public int Num = 0;


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UpdataButton event) {

        // Shows the total from getAllPrice as given, after the currency sign; it is reposted after
        // every selection or quantity change.
        cart_money.setText("¥" + event.getDiscribe());
    }

    /**
     * NumText says whether all items are selected and how many are. For example, with 2 of 3
     * selected it carries false and 2, so the box is cleared and the checkout label reads (2).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void numEventBus(NumText event) {
        if (event.isType()) {
            isselect = true;
            // setChecked does not fire the click handler, so updating the box here doesn't loop
            // back into setAllselect.
            select_all.setChecked(true);
        } else {
            isselect = false;
            select_all.setChecked(false);
        }
        Num = event.getNum();
        setBtnBackground(event.getNum());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 不做上拉加载
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        // The list ignores touches during a refresh, and load-more, nested and over-scroll
        // behaviours are all turned off.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setHeaderMaxDragRate(2f);
        mRefreshLayout.setHeaderTriggerRate(1f);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes at once rather than when the new data arrives; selection state
                // is reset to match the fresh adapter the reload will build.
                refreshLayout.finishRefresh();
                Num = 0;
                cartIds.clear();
                isselect = false;
                select_all.setChecked(false);
                cart_money.setText("¥0.0");
                setBtnBackground(0);
                getP().getSupplyCartList(0, 30);
            }
        });
        // First load; nothing is shown until the list comes back through getSupplyCartList.
        getP().getSupplyCartList(0, 30);

    }

    /**
     * Enables delete and checkout only when num is not 0. Both branches set the same backgrounds,
     * so only the enabled state and text colours change. The label shows the count, e.g. 3 gives
     * (3).
     */
    private void setBtnBackground(int num) {
        if (num != 0) {
            but_delete.setBackgroundResource(R.drawable.bg_8e9199_14);
            but_delete.setEnabled(true);
            but_delete_tv.setTextColor(this.getResources().getColor(R.color.color_8E9199));
            cart_shopp_moular.setBackgroundResource(R.drawable.round_gradlient_shape_ff601d_ff9318);
            cart_shopp_moular.setEnabled(true);
            cart_shopp_moular_tv.setTextColor(Color.WHITE);

        } else {
            but_delete.setBackgroundResource(R.drawable.bg_8e9199_14);
            but_delete.setEnabled(false);
            but_delete_tv.setTextColor(ContextCompat.getColor(context, R.color.color_bcbcbc));
            cart_shopp_moular.setBackgroundResource(R.drawable.round_gradlient_shape_ff601d_ff9318);
            cart_shopp_moular.setEnabled(false);
            cart_shopp_moular_tv.setTextColor(this.getResources().getColor(R.color.color_f1f2f4));

        }
        cart_shopp_moular_tv.setText("结算  (" + num + ")");
    }

    CartListBean bean;

    // 购物车列表回调
    public void getSupplyCartList(CartListBean cartListBean) {
        // Kept so the edit toggle can rebuild the adapter over the same beans, with their current
        // flags, without reloading.
        bean = cartListBean;
        // A new outer adapter per load; the inner adapters are created afresh in its binds.
        mallShopCartAdapter = new ShoppingCartAdapter(context, bean.getData());
        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(mallShopCartAdapter);
    }


    /**
     * One handler for back, the edit toggle, checkout, delete and select-all, dispatched on the
     * clicked view's id.
     */
    @OnClick({R.id.rl_left, R.id.tv_right, R.id.cart_shopp_moular, R.id.but_delete, R.id.select_all})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
                // Before the first list arrives there is nothing to toggle, and bean would still
                // be null.
                if (mallShopCartAdapter == null) {
                    break;
                }
                // Leaving edit mode: hides select-all and the delete bar and clears every
                // selection. It then rebuilds the adapter so each row rebinds with isDelete false
                // and hides its group box.
                if (isDelete) {
                    ll_done.setVisibility(View.VISIBLE);
                    ll_delete.setVisibility(View.GONE);
                    isDelete = false;
                    select_all.setVisibility(View.GONE);
                    select_all.setChecked(false);
                    // Clears every flag and posts NumText and UpdataButton, which reset the count,
                    // the checkout button and the total.
                    mallShopCartAdapter.setAllselect(false);
                    mallShopCartAdapter = new ShoppingCartAdapter(context, bean.getData());
                    recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    recycler_view.setAdapter(mallShopCartAdapter);
                } else {
                    // Entering edit mode also starts from no selection, so items picked before the
                    // toggle don't carry into a delete.
                    ll_done.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.VISIBLE);
                    isDelete = true;
                    select_all.setVisibility(View.VISIBLE);
                    select_all.setChecked(false);
                    mallShopCartAdapter.setAllselect(false);

                    mallShopCartAdapter = new ShoppingCartAdapter(context, bean.getData());
                    recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    recycler_view.setAdapter(mallShopCartAdapter);
                }

                break;
            case R.id.cart_shopp_moular:
                // cartIds holds the ids collected by the last setAllselects; with no selection
                // only a toast shows.
                if (Num != 0) {
                    MakeSureOrderActivity.toMakeSureOrderActivity(context, 1, cartIds);
                } else {
                    ToastUtil.showShortToast("请选择购物车");
                }
                break;
            case R.id.but_delete:
                DialogUtil.dialogText(context, "确定要删除商品吗？", new DialogUtil.DialogClickLisenters() {
                    @Override
                    public void confirm() {
                        // Ids are stored as strings, and Long.valueOf throws on any that is not a
                        // whole number. An empty cartIds sends an empty list.
                        List<Long> id = new ArrayList<>();
                        for (int i = 0; i < cartIds.size(); i++) {
                            id.add(Long.valueOf(cartIds.get(i)));
                        }
                        getP().getdeleteCart(id);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.select_all:
                // With no adapter, the box is put back to isselect, undoing the tap's own toggle.
                if (mallShopCartAdapter == null) {
                    select_all.setChecked(isselect);
                    break;
                }
                // The new state comes from isselect, not from the box; setAllselect then posts a
                // NumText whose flag sets isselect again.
                if (isselect) {
                    select_all.setChecked(false);
                    isselect = false;
                    mallShopCartAdapter.setAllselect(false);
                } else {
                    select_all.setChecked(true);
                    isselect = true;
                    mallShopCartAdapter.setAllselect(true);
                }
                break;
        }
    }


    /**
     * Outer adapter: one row per group, showing its name, an optional group checkbox and a nested
     * item list. It also keeps the bookkeeping for the whole cart, since setAllselects,
     * getAllPrice and setAllselect walk every group in its list.
     */
    public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {
        private Context context;
        private List<CartListBean.DataBean> bean;
        /**
         * Holds only the inner adapter of the row bound last; each row's RecyclerView holds its
         * own.
         */
        private ShoppingcaCartAdapter mShopCartAdapter;

        public ShoppingCartAdapter(Context context, List<CartListBean.DataBean> bean) {

            this.bean = bean;
            this.context = context;
        }

        @NonNull
        @Override
        public ShoppingCartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_shopping_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ShoppingCartAdapter.ViewHolder viewHolder, int i) {
            CartListBean.DataBean beans = bean.get(i);
            // The empty-string prefix turns a null name into the text null instead of failing.
            viewHolder.tv_store.setText("" + beans.getName());

            if (isDelete) {
                viewHolder.ivShopCartShopSel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivShopCartShopSel.setVisibility(View.GONE);
            }
            // The listener is removed before the flag is restored; otherwise setChecked on a
            // recycled row would fire the old row's listener and rewrite its selection.
            viewHolder.ivShopCartShopSel.setOnCheckedChangeListener(null);
            viewHolder.ivShopCartShopSel.setChecked(beans.isSelect());
            viewHolder.ivShopCartShopSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking a group selects it and all its items, and unchecking clears them.
                    // It then recounts, rebinds every row and reposts the total.
                    beans.setSelect(isChecked);
                    for (CartListBean.DataBean.CartItemListBean item : beans.getCartItemList()) {
                        item.setSelect(isChecked);
                    }
                    setAllselects();
//数据刷新
                    notifyDataSetChanged();
//重新计算总价等
                    EventBus.getDefault().post(new UpdataButton(getAllPrice()));
                }
            });

            viewHolder.ivShopCartShopSel.setTag(beans);
            // Vertical scrolling is switched off for the inner list, so drags scroll the outer
            // list rather than the inner one.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            List<CartListBean.DataBean.CartItemListBean> bean_s = bean.get(i).getCartItemList();
            // Creates a fresh inner adapter on each bind, passing this adapter and the full group
            // list so an item change can clear other groups and recount the whole cart.
            mShopCartAdapter = new ShoppingcaCartAdapter(context, bean_s, beans, this, bean);
            viewHolder.recycler_view.setLayoutManager(manager);
            viewHolder.recycler_view.setAdapter(mShopCartAdapter);
            viewHolder.recycler_view.setFocusableInTouchMode(false);
            viewHolder.recycler_view.requestFocus();
            // Adds swipe handling to the inner list; the inner ViewHolder supplies the sliding
            // view and the swipe width through its callback methods.
            WeSwipe.attach(viewHolder.recycler_view);
        }


        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_store)
            TextView tv_store;
            @BindView(R.id.recycler_view)
            RecyclerView recycler_view;
            @BindView(R.id.ivShopCartShopSel)
            CheckBox ivShopCartShopSel;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }
        }

        /**
         * Totals price times quantity over every selected item in every group. The values go as
         * strings through BigDecimalUtils with 2 as the last argument, starting from 0.00. For
         * example, an item at 12.5 with quantity 2 is passed as mul of 12.5 and 2, and that
         * product is added to the running total. With no selection, or a null list, 0.00 is
         * returned.
         */
        public String getAllPrice() {
            String allPrice = "0.00";
            if (bean != null) {
                for (int i = 0; i < bean.size(); i++) {
                    List<CartListBean.DataBean.CartItemListBean> bean1 = bean.get(i).getCartItemList();
                    for (int j = 0; j < bean1.size(); j++) {
                        if (bean1.get(j).isSelect()) {
                            Log.i("单价", "getAllPrice: ----->" + bean1.get(j).getProductPrice());
                            String goodPrice = BigDecimalUtils.mul(String.valueOf(bean1.get(j).getProductPrice()), String.valueOf(bean1.get(j).getProductQuantity()), 2);
                            allPrice = BigDecimalUtils.add(allPrice, goodPrice, 2);
                            Log.i("总价", allPrice + "allprice" + goodPrice);
                        }
                    }
                }
            }
            return allPrice.toString();
        }

        /**
         * num gets the group index once per selected item, and nums gets it once per item; only
         * their sizes are used.
         */
        List<Integer> num = new ArrayList<>();
        List<Integer> nums = new ArrayList<>();

        /**
         * Recounts from the flags: clears num, nums and cartIds, refills them, and posts a NumText
         * saying whether every item is selected. For example, groups of 2 and 1 items with the
         * first and third selected give num [0,1], nums [0,0,1] and two ids, so it posts false and
         * 2. An empty cart gives sizes 0 and 0 and posts true and 0.
         */
        public void setAllselects() {
            if (num.size() > 0) {
                num.clear();
            }
            if (nums.size() > 0) {
                nums.clear();
            }
            // cartIds belongs to the activity; clearing it here makes this method the only place
            // that fills it.
            if (cartIds.size() > 0) {
                cartIds.clear();
            }
            for (int i = 0; i < bean.size(); i++) {
                for (int j = 0; j < bean.get(i).getCartItemList().size(); j++) {
                    if (bean.get(i).getCartItemList().get(j).isSelect()) {
                        num.add(i);

                    }
                }
            }
            for (int i = 0; i < bean.size(); i++) {
                for (int j = 0; j < bean.get(i).getCartItemList().size(); j++) {
                    if (bean.get(i).getCartItemList().get(j).isSelect()) {
                        cartIds.add(bean.get(i).getCartItemList().get(j).getCartItemId());
                    }
                    nums.add(i);
                }
            }
            if (num.size() == nums.size()) {
                EventBus.getDefault().post(new NumText(true, num.size()));
            } else {

                EventBus.getDefault().post(new NumText(false, num.size()));
            }
        }

        /**
         * Sets every group and item flag first, since setAllselects and getAllPrice read them; it
         * then rebinds and posts the new total.
         */
        public void setAllselect(boolean isselect) {
            for (int i = 0; i < bean.size(); i++) {
                bean.get(i).setSelect(isselect);
                for (CartListBean.DataBean.CartItemListBean item : bean.get(i).getCartItemList()) {
                    item.setSelect(isselect);
                }
            }
//数据刷新
            setAllselects();
            notifyDataSetChanged();
//重新计算总价等
            EventBus.getDefault().post(new UpdataButton(getAllPrice()));
        }
    }

    /**
     * Inner adapter over one group's items. Besides its item list, it keeps the group bean, the
     * outer adapter and the full group list. A check change can therefore set the group flag or
     * clear the other groups, and then have the outer adapter recount and repost the total.
     * Quantity, delete and spec actions call the presenter through the activity's getP().
     */
    public class ShoppingcaCartAdapter extends RecyclerView.Adapter<ShoppingcaCartAdapter.ViewHolder> {
        private Context context;
        private List<CartListBean.DataBean.CartItemListBean> bean;
        private CartListBean.DataBean dataBeans;
        private ShoppingCartAdapter shoppingCartAdapter;
        private List<CartListBean.DataBean> listbean;

        public ShoppingcaCartAdapter(Context context, List<CartListBean.DataBean.CartItemListBean> bean, CartListBean.DataBean dataBeans,
                                     ShoppingCartAdapter shoppingCartAdapter, List<CartListBean.DataBean> listbean) {
            this.bean = bean;
            this.context = context;
            this.dataBeans = dataBeans;
            this.shoppingCartAdapter = shoppingCartAdapter;
            this.listbean = listbean;
        }

        @NonNull
        @Override
        public ShoppingcaCartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_shopping_items, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ShoppingcaCartAdapter.ViewHolder viewHolder, int i) {
            final int position = i;
            final CartListBean.DataBean.CartItemListBean beans = bean.get(position);
            // Type 0 names get an icon drawn over the leading space (span 0 to 1); other types
            // show the plain name.
            if (dataBeans.getType() == 0) {
                SpannableString clothName = new SpannableString(" " + beans.getProductName());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_button3);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                clothName.setSpan(verticalImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tv_item_shopcart_clothname.setText(clothName);
            } else {
                viewHolder.tv_item_shopcart_clothname.setText(beans.getProductName());
            }
            // The minus label's colour follows BigDecimalUtils.BigEtcs of the quantity against 1;
            // the minus and plus handlers recolour it directly when they step the quantity.
            if (BigDecimalUtils.BigEtcs(beans.getProductQuantity() + "", "1")) {
                viewHolder.iv_item_shopcart_cloth_minus_tv.setTextColor(context.getResources().getColor(R.color.color_cc));
            } else {
                viewHolder.iv_item_shopcart_cloth_minus_tv.setTextColor(context.getResources().getColor(R.color.color_33));
            }
            viewHolder.tv_goods_price.setText("¥" + beans.getProductPrice());

            viewHolder.et_item_shopcart_cloth_num.setText(beans.getProductQuantity() + "");

            //设置图片圆角角度
            CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8f));
            // This transform rounds the image loaded just below. That load skips Glide's memory
            // cache, so each bind loads the image again, and it uses one placeholder for both
            // loading and errors.
            transformation.setExceptCorner(false, false, false, false);
//图片
            Glide.with(context)
                    .load(beans.getProductPic())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_buutton9)
                    .error(R.mipmap.ic_buutton9)
                    .transform(transformation)
                    .into(viewHolder.iv_item_shopcart_cloth_pic);

            viewHolder.specifications.setText("" + beans.getProductAttrStr());
            // Cleared before the flag is restored, for the same recycled-row reason as the group
            // checkbox.
            viewHolder.ivShopCartClothSel.setOnCheckedChangeListener(null);
            viewHolder.ivShopCartClothSel.setChecked(beans.isSelect());
            viewHolder.ivShopCartClothSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    final boolean isAllcheck;
                    // In edit mode items toggle independently, and the group flag becomes true
                    // only when no item in the group is unselected. With 3 items and 2 checked,
                    // isAllSelect is true, so the group is set false.
                    if (isDelete) {
                        beans.setSelect(isChecked);
                        boolean isAllSelect = false;
                        for (CartListBean.DataBean.CartItemListBean item : bean) {
                            if (item.isSelect() == false) {
                                isAllSelect = true;
                            }
                        }
                        isAllcheck = isAllSelect;
                        if (isAllSelect == false) {
                            dataBeans.setSelect(!isAllcheck);
                            shoppingCartAdapter.setAllselects();
                            shoppingCartAdapter.notifyDataSetChanged();
                        } else {
                            dataBeans.setSelect(!isAllcheck);
                            shoppingCartAdapter.setAllselects();
                            shoppingCartAdapter.notifyDataSetChanged();
                        }
                        //重新计算总价等
                        EventBus.getDefault().post(new UpdataButton(shoppingCartAdapter.getAllPrice()));
                    } else {
                        // Outside edit mode the selection is single: every item and group in the
                        // cart is cleared first, then this item takes the new state. Checking B
                        // after A leaves only B, and unchecking leaves none.
                        for (int i = 0; i < listbean.size(); i++) {
                            listbean.get(i).setSelect(false);
                            for (CartListBean.DataBean.CartItemListBean item : listbean.get(i).getCartItemList()) {
                                item.setSelect(false);
                            }
                        }
                        beans.setSelect(isChecked);
                        shoppingCartAdapter.setAllselects();
                        // The outer rebind recreates every inner adapter, so the cleared rows in
                        // other groups redraw too.
                        shoppingCartAdapter.notifyDataSetChanged();
//重新计算总价等
                        EventBus.getDefault().post(new UpdataButton(shoppingCartAdapter.getAllPrice()));
                    }

                }
            });

            viewHolder.ivShopCartClothSel.setTag(beans);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            viewHolder.item_slide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that StringUtil.isFastDoubleClick reports for this view id are dropped.
                    if (StringUtil.isFastDoubleClick(view.getId())) {
                        return;
                    }
                    // The delete button revealed by swiping removes only this item, after
                    // confirmation; the delete callback then reloads the list.
                    DialogUtil.dialogText((Activity) context, "确定要删除商品吗？", new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            List<Long> id = new ArrayList<>();
                            id.add(Long.valueOf(beans.getCartItemId()));
                            getP().getdeleteCart(id);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });
            viewHolder.iv_item_shopcart_cloth_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isFastDoubleClick(v.getId())) {
                        return;
                    }
                    // Only steps down while the quantity is above 1, so it never drops below 1.
                    // For example, 3 becomes 2 on the bean, 2 is sent to the presenter, and the
                    // total is reposted from the bean before the redraw.
                    if (bean.get(i).getProductQuantity() > 1) {
                        int number = bean.get(i).getProductQuantity() - 1;
                        if (number <= 1) {
                            viewHolder.iv_item_shopcart_cloth_minus_tv.setTextColor(context.getResources().getColor(R.color.color_cc));
                        }
                        bean.get(i).setProductQuantity(number);
                        getP().getQuantity(Long.parseLong(beans.getCartItemId()), number);
//重新计算总价等
                        EventBus.getDefault().post(new UpdataButton(shoppingCartAdapter.getAllPrice()));
                        notifyDataSetChanged();
                    }
                }
            });
            viewHolder.iv_item_shopcart_cloth_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isFastDoubleClick(v.getId())) {
                        return;
                    }
                    try {
                        // Steps up until the quantity equals the stock parsed from
                        // getProductSkuStock. With stock 5, going from 4 to 5 is the last step,
                        // and the next tap shows the stock toast. A null or non-numeric stock
                        // makes parseInt throw, and the catch turns that into the stock-error
                        // toast.
                        if (bean.get(i).getProductQuantity() != Integer.parseInt(bean.get(i).getProductSkuStock())) {
                            int number = bean.get(i).getProductQuantity() + 1;
                            if (number > 1) {
                                viewHolder.iv_item_shopcart_cloth_minus_tv.setTextColor(context.getResources().getColor(R.color.color_33));
                            }
                            // The bean is updated before the total is posted, so getAllPrice
                            // already sees the new quantity.
                            bean.get(i).setProductQuantity(number);
                            getP().getQuantity(Long.parseLong(beans.getCartItemId()), number);
                            EventBus.getDefault().post(new UpdataButton(shoppingCartAdapter.getAllPrice()));
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortToast("超过最大库存！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast("库存出错！");
                    }
                }
            });
            viewHolder.et_item_shopcart_cloth_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogNumber((Activity) context, beans, shoppingCartAdapter);
                }
            });
            viewHolder.specifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds sku data from this item and shows the spec picker anchored below the
                    // tapped text. This calls the activity's initData(View, ...), not the
                    // lifecycle one.
                    initData(view, beans);
                }
            });
            viewHolder.item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailsActivityV2.toGoodsDetailsActivity((Activity) context, String.valueOf(beans.getProductId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        /**
         * Swipe callbacks: item_ll is the view that slides, and item_slide's width sets how far it
         * opens. That width is 0 until the row has been laid out.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
            @BindView(R.id.tv_item_shopcart_clothname)
            TextView tv_item_shopcart_clothname;
            @BindView(R.id.ivShopCartClothSel)
            CheckBox ivShopCartClothSel;
            @BindView(R.id.iv_item_shopcart_cloth_pic)
            ImageView iv_item_shopcart_cloth_pic;
            @BindView(R.id.iv_item_shopcart_cloth_minus_tv)
            TextView iv_item_shopcart_cloth_minus_tv;
            @BindView(R.id.et_item_shopcart_cloth_num)
            TextView et_item_shopcart_cloth_num;
            @BindView(R.id.specifications)
            TextView specifications;
            @BindView(R.id.iv_item_shopcart_cloth_add)
            LinearLayout iv_item_shopcart_cloth_add;
            @BindView(R.id.iv_item_shopcart_cloth_minus)
            LinearLayout iv_item_shopcart_cloth_minus;
            @BindView(R.id.tv_goods_price)
            TextView tv_goods_price;  //单价
            @BindView(R.id.item_ll)
            LinearLayout item_ll;
            @BindView(R.id.item_slide)
            TextView item_slide;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }

            @Override
            public float getSwipeWidth() {
                return item_slide.getWidth();
            }

            @Override
            public View onScreenView() {
                return item_ll;
            }

            @Override
            public View needSwipeLayout() {
                return item_ll;
            }
        }

        //    数量输入框
        public void dialogNumber(Activity activity, CartListBean.DataBean.CartItemListBean bean, ShoppingCartAdapter shoppingCartAdapter) {
            // Quantity entry dialog: prefilled with the current quantity, with the cursor at the
            // end and leading zeros stripped while typing. Confirm applies the number only when
            // BigDecimalUtils.BigEtcs(entry, stock) is true; it then redraws, sends the number to
            // the presenter and reposts the total. The dialog closes after confirm whatever the
            // outcome.
            final Dialog dialog = new Dialog(activity, R.style.myDialogTheme);
            View view = View.inflate(activity, R.layout.dialog_cart_number, null);

            final TextView tvTitle = view.findViewById(R.id.tv_title);
            final EditText tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(bean.getProductQuantity() + "");
            tv_content.setSelection(tv_content.getText().length());
            tv_content.addTextChangedListener(new TextWatcher() {
                private CharSequence temp;//监听前的文本
                private int editStart;//光标开始位置
                private int editEnd;//光标结束位置

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    temp = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 去掉开头的 0
                    if (!StringUtil.isEmpty(tv_content.getText().toString())) {
                        String edittext = s.toString();
                        // Removes one leading 0 per change. The replace fires afterTextChanged
                        // again, so 007 loses its zeros one at a time, and a lone 0 becomes empty,
                        // where the isEmpty check stops it.
                        if (s.toString().length() >= 1 && edittext.startsWith("0")) {
                            s.replace(0, 1, "");
                        }
                    }
                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String num = tv_content.getText().toString();
                    // Any exception, such as Integer.parseInt on an empty or non-numeric entry, is
                    // caught and shown as the stock-error toast.
                    try {
                        if (BigDecimalUtils.BigEtcs(num, String.valueOf(bean.getProductSkuStock()))) {
                            bean.setProductQuantity(Integer.parseInt(num));
                            // Only this inner adapter rebinds; the group rows are left as they
                            // are.
                            notifyDataSetChanged();
                            getP().getQuantity(Long.parseLong(bean.getCartItemId()), Integer.parseInt(num));
//重新计算总价等
                            EventBus.getDefault().post(new UpdataButton(shoppingCartAdapter.getAllPrice()));
                        } else {
                            ToastUtil.showShortToast("超过最大库存！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast("库存出错！");
                    }
                    dialog.dismiss();
                }
            });

            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(false);
            dialog.setContentView(view);
            dialog.show();

            // Attributes are changed after show(): the decor padding is removed and the width set
            // to match the parent, so the dialog spans the window width.
            Window window = dialog.getWindow();
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //设置宽
            window.setAttributes(lp);
        }
    }

    /**
     * Builds sku picker data. Members get ids running on from 1 across attributes, so no two share
     * one; each sku is keyed by its members' ids joined by ";", such as "2;3".
     */
    private void initData(View view, CartListBean.DataBean.CartItemListBean bean) {
        final BaseSkuModel mBean;
        UiData mUiData;
        ProductModel allSpecData;
        mUiData = new UiData();
        allSpecData = new ProductModel();
        mBean = new BaseSkuModel();
        mBean.setPrice(bean.getProductPrice() + "");
        mBean.setPicture(bean.getProductPic());

        // An empty stock string counts as 0; otherwise parseLong is used, which throws on
        // non-numeric text.
        if (StringUtil.isEmpty(bean.getProductSkuStock())) {
            mBean.setStock(0L);
        } else {
            mBean.setStock(Long.parseLong(bean.getProductSkuStock()));
        }
        mUiData.setBaseSkuModel(mBean);

        // 属性名称
        for (int i = 0, memberId = 0; i < bean.getProductAttributeValueList().size(); i++) {
            // Stops at the first attribute whose name and value are both empty, so any attributes
            // after it are dropped too; one with only a name still goes on.
            if (checkIsEmpty(bean, i)) {
                break;
            }
            //属性值数据进行分割
            List<String> inputLists = Arrays.asList(bean.getProductAttributeValueList().get(i).getValue().split("\\,"));
            bean.getProductAttributeValueList().get(i).setInputLists(inputLists);
            ProductModel.AttributesEntity entity = new ProductModel.AttributesEntity();
            entity.setName(bean.getProductAttributeValueList().get(i).getProductAttributeName());

            //skuStockList中spDataStr数据进行分割
            if (i < bean.getSkuStockList().size()) {
                // Uses the sku at the same index as the attribute, where there is one.
                List<String> spDataList = Arrays.asList(bean.getSkuStockList().get(i).getSpDataStr().split("\\,"));
                bean.getSkuStockList().get(i).setSpDataList(spDataList);
            }
            for (int j = 0; j < bean.getProductAttributeValueList().get(i).getInputLists().size(); j++) {
                ProductModel.AttributesEntity.AttributeMembersEntity attributeMember = new ProductModel.AttributesEntity.AttributeMembersEntity(i, ++memberId, bean.getProductAttributeValueList().get(i).getInputLists().get(j));
                entity.getAttributeMembers().add(j, attributeMember);
            }
            // Added at index i, so attribute k of the model lines up with attribute k of the value
            // list, which the sku loop below relies on.
            allSpecData.getAttributes().add(i, entity);
            String projecttype = bean.getProductAttributeValueList().get(i).getProductAttributeName();
            mUiData.getProjecttype().add(i, projecttype);  //属性名称
        }

        // For each sku, entry k from SkuUtil.convertStrToArray is matched against attribute k's
        // values, and each match's member id is appended. For example, if the entries are Red and
        // L and those are members 1 and 4, the key becomes 1;4.
        for (int i = 0; i < bean.getSkuStockList().size(); i++) {
            List<String> ids = new ArrayList<>();
            List<String> saleList = Arrays.asList(SkuUtil.convertStrToArray(bean.getSkuStockList().get(i).getSpDataStr()));
            StringBuilder id = new StringBuilder();
            for (int k = 0; k < saleList.size(); k++) {
                for (int i1 = 0; i1 < bean.getProductAttributeValueList().get(k).getInputLists().size(); i1++) {
                    if (saleList.get(k).equals(bean.getProductAttributeValueList().get(k).getInputLists().get(i1))) {
                        id.append(allSpecData.getAttributes().get(k).getAttributeMembers().get(i1).getAttributeMemberId()).append(";");
                    }
                }
            }
            // A sku none of whose entries match any value gets no key and is left out; partial
            // matches give a shorter key.
            if (id.length() == 0) {

            } else {
                // Drops the trailing semicolon.
                String s = id.substring(0, id.length() - 1);
                String price = bean.getSkuStockList().get(i).getPrice().toString();
                long stock = bean.getSkuStockList().get(i).getStock();
                String date = "";
                String pic = bean.getSkuStockList().get(i).getPic();
                String skuId = bean.getSkuStockList().get(i).getSpData();
                long id1 = bean.getSkuStockList().get(i).getId();
                allSpecData.getProductStocks().put(s, new BaseSkuModel(price, stock, date, pic, skuId, id1));
            }
        }
        Log.e("---testda", allSpecData.toString());
        ShowPop(view, mUiData, allSpecData, bean);
    }

    /**
     * Builds the picker the first time this mUiData is used. It creates one SkuAdapter per
     * attribute in model order, the combination result from SkuUtil.skuCollection, the click
     * listeners and each member's initial status, then shows the picker below the anchor view.
     */
    private void ShowPop(View view, UiData mUiData, ProductModel allSpecData, CartListBean.DataBean.CartItemListBean bean) {
        if (mUiData.getmBottomSheetDialog() == null) {
            mUiData.getSelectedEntities().clear();
            mUiData.getAdapters().clear();
            for (int i = 0; i < allSpecData.getAttributes().size(); i++) {
                SkuAdapter adapter = new SkuAdapter(allSpecData.getAttributes().get(i).getAttributeMembers());
                mUiData.getAdapters().add(adapter);
            }

            mUiData.setResult(SkuUtil.skuCollection(allSpecData.getProductStocks()));
            for (String key : mUiData.getResult().keySet()) {
                Log.e("SKU Result", "key = " + key + " value = " + mUiData.getResult().get(key));
            }
            for (SkuAdapter adapter : mUiData.getAdapters()) {
                adapter.setOnClickListener(new ItemClickListener(mUiData, adapter));
            }
            for (int i = 0; i < mUiData.getAdapters().size(); i++) {
                for (ProductModel.AttributesEntity.AttributeMembersEntity entity : mUiData.getAdapters().get(i).getAttributeMembersEntities()) {
                    // A member with no result under its own id, or whose result has stock 0 or
                    // less, gets status 2; the rest keep theirs.
                    if (mUiData.getResult().get(entity.getAttributeMemberId() + "") == null) {
                        entity.setStatus(2);
                    } else if (mUiData.getResult().get(entity.getAttributeMemberId() + "").getStock() > 0) {

                    } else {
                        entity.setStatus(2);
                    }
                }
            }

            mUiData.setmBottomSheetDialog(new BabyPopWindow(context, mUiData, bean));
        }
        // Refreshes the shown data before every showing, not only on the first build.
        SkuUtil.setBabyShowData(mUiData);
        mUiData.getmBottomSheetDialog().showAsDropDown(view);
        // OK按钮回调
        mUiData.getmBottomSheetDialog().setOnItemClickListener(new BabyPopWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String number, PopupWindow bottomSheetDialog) {
                getP().getUpdateAttr(Long.parseLong(bean.getCartItemId()), Double.parseDouble(mUiData.getCurrentskumodel().getPrice()), mUiData.getCurrentskumodel().getSpData(),
                        bean.getProductId(), mUiData.getCurrentskumodel().getPicture(), mUiData.getCurrentskumodel().getSkuId(), Integer.parseInt(number));
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * True only when both the name and the value are empty; TextUtils.isEmpty counts null as
     * empty.
     */
    private boolean checkIsEmpty(CartListBean.DataBean.CartItemListBean bean, int i) {
        boolean isEmpty = TextUtils.isEmpty(bean.getProductAttributeValueList().get(i).getProductAttributeName()) && TextUtils.isEmpty(bean.getProductAttributeValueList().get(i).getValue());
        return isEmpty;
    }

    // 数量修改回掉
    public void getQuantity(NullBean bean) {
        // Quantity callback: requests a fresh list, then at once resets the ids, select-all, count
        // and total; the new list arrives later through getSupplyCartList. The spec and delete
        // callbacks below do the same.
        getP().getSupplyCartList(0, 100);
        cartIds.clear();
        isselect = false;
        setBtnBackground(0);
        cart_money.setText("¥0.0");
        cart_shopp_moular_tv.setText("结算（0）");
        Num = 0;
        select_all.setChecked(false);
    }

    // 规格修改回调
    public void getUpdateAttr(NullBean bean) {
        getP().getSupplyCartList(0, 100);
        cartIds.clear();
        isselect = false;
        setBtnBackground(0);
        cart_money.setText("¥0.0");
        cart_shopp_moular_tv.setText("结算（0）");
        Num = 0;
        select_all.setChecked(false);
    }

    // 删除商品回调
    public void getdeleteCart(NullBean bean) {
        getP().getSupplyCartList(0, 100);
        cartIds.clear();
        isselect = false;
        setBtnBackground(0);
        cart_money.setText("¥0.0");
        cart_shopp_moular_tv.setText("结算（0）");
        Num = 0;
        select_all.setChecked(false);
    }

    @Override
    public CartActivityPresenter newP() {
        return new CartActivityPresenter();
    }

    /**
     * Opens this screen from the given activity through Router.
     */
    public static void toCartActivity(Activity context) {
        Router.newIntent(context)
                .to(CartActivity.class)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cart_activity;
    }
}
