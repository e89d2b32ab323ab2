/*
 * Shows the user's cart as a list of stores, each with a nested list of items, and handles
 * selection, totals, quantity and spec changes, deletion and checkout. Check boxes and buttons
 * change flags and quantities on the shared CartListBean beans and call CartPresenter.
 * ShoppingCartAdapter.setAllselects then refills cartIds and posts NumText, and getAllPrice feeds
 * an UpdataButton event. The two @Subscribe methods turn those events into the select-all box, the
 * footer buttons and the money text. The public methods taking CartListBean or NullBean reload the
 * list or reset the footer. isDelete switches item ticking between combined and single-choice
 * selection.
 */
package com.valtato.materials.ui.cart.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.bumptech.glide.Glide;
import com.valtato.materials.MainActivity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseFragment;
import com.valtato.materials.baseBean.JumpBean;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.cart.adapter.SkuAdapter;
import com.valtato.materials.ui.cart.bean.CartListBean;
import com.valtato.materials.ui.cart.bean.NumText;
import com.valtato.materials.ui.cart.bean.ShoppingBean;
import com.valtato.materials.ui.cart.bean.UpdataButton;
import com.valtato.materials.ui.cart.presenter.CartPresenter;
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

public class CartFragment
        extends BaseFragment<CartPresenter>
{
    /**
     * Clicks are handled in OnClick rather than by a checked-change listener, so the setChecked
     * calls made in this class never start a select-all.
     */
    @BindView(R.id.select_all)
    CheckBox select_all;
    @BindView(R.id.cart_money)
    TextView cart_money;

    @BindView(R.id.cart_shopp_moular_tv)
    TextView cart_shopp_moular_tv;
    @BindView(R.id.cart_shopp_moular)
    LinearLayout cart_shopp_moular;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.but_delete)
    LinearLayout but_delete;
    @BindView(R.id.but_delete_tv)
    TextView but_delete_tv;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.ll_done)
    LinearLayout ll_done;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private List<ShoppingBean.DataBean> data;

    ShoppingCartAdapter mallShopCartAdapter;
    /**
     * Mirrors the checked state select_all should show, and OnClick sets the box from this flag
     * rather than from the box's own toggle. numEventBus, OnClick and each reset write it.
     */
    boolean isselect=false;
    /**
     * True in management mode. Both adapters read it: the outer one to show store check boxes, and
     * the inner one to choose how an item tick combines with other selections.
     */
    boolean isDelete=false;

    /**
     * Cart item ids of every selected item, cleared and rebuilt by
     * ShoppingCartAdapter.setAllselects. Checkout sends this list and the footer delete button
     * deletes it, so its size should match Num after each recount.
     */
    ArrayList<String> cartIds=new ArrayList<>();
    /**
     * The last list passed to getSupplyCartList. The management toggle rebuilds the outer adapter
     * from its data, and is reached only once mallShopCartAdapter exists, which happens in the
     * same method that sets this field.
     */
    CartListBean bean;
    ShoppingBean shopCartBeans;

    /**
     * Count of selected items from the latest NumText. Checkout goes ahead only when it is
     * non-zero, and every reset path sets it back to 0.
     */
    public int Num=0;

    /**
     * Guards the handler so that its first-load work runs once for the life of this fragment
     * instance.
     */
    private boolean is_load=false;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UpdataButton updataButton) {
        // The event text is the string built by getAllPrice, shown behind a yen sign.
        cart_money.setText( "¥"+updataButton.getDiscribe());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void numEventBus(NumText numText) {
        // NumText carries true when setAllselects found every item selected. Because select_all
        // reacts to clicks only, checking it here does not select or clear anything.
        if (numText.isType()) {
            isselect=true;
            select_all.setChecked(true);
        } else {
            isselect=false;
            select_all.setChecked(false);
        }
        Num=numText.getNum();
        // A count of 0 disables the delete and checkout buttons, and any other count enables them.
        setBtnBackground(numText.getNum());
    }



    //首次收到消息时加载购物车列表
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            // Messages after the first do nothing. openTabNum is raised by one at most once and
            // never past totalTabNum.
            if(!is_load) {
                is_load = true;
                if(MainActivity.openTabNum<MainActivity.totalTabNum){
                    ++MainActivity.openTabNum;
                }
                if (UserInfoManager.getUserToken()!=null) {
                    // Requests the list with the same arguments as onResume and the initial load,
                    // and only when a user token is stored.
                    getP().getSupplyCartList(0, 100);
                }
            }
        }
    };
    public void sendMessage() {
        // Only queues an empty message; the load runs when the handler's looper delivers it, not
        // inside this call.
        handler.obtainMessage().sendToTarget();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while a token exists, so the list is refreshed each time the
        // user returns to this screen.
        if (UserInfoManager.getUserToken()!=null) {
            getP().getSupplyCartList(0, 100);
        }
    }

    /**
     * Outer adapter with one row per store. It keeps the list it is given, which is the fragment's
     * bean.getData(), so flags it sets stay on the beans that any later adapter built from that
     * list will read.
     */
    public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder>
    {
        private List<CartListBean.DataBean> bean;
        /**
         * Replaced on every bind, so after scrolling it holds only the inner adapter of the row
         * bound last.
         */
        private ShoppingcaCartAdapter mShopCartAdapter;
        private Context context;

        /**
         * Scratch lists for setAllselects. num gets one store index per selected item and nums one
         * per item, and only their sizes are compared.
         */
        List<Integer> num = new ArrayList<>();
        List<Integer> nums = new ArrayList<>();

        public  ShoppingCartAdapter(Context context,List<CartListBean.DataBean> bean)
        {
            this.bean = bean;
            this.context=context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_shopping_item, parent,false);
            ViewHolder viewHolder = new ViewHolder(itemview);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position)
        {
            CartListBean.DataBean beans = bean.get(position);

            holder.tv_store.setText(beans.getName()+"");

            // The store check box shows only in management mode; in normal mode items are ticked
            // singly.
            if (isDelete){
                holder.ivShopCartShopSel.setVisibility(View.VISIBLE);
            }else {
                holder.ivShopCartShopSel.setVisibility(View.GONE);
            }

            // A recycled holder still carries the previous row's listener, and removing it first
            // keeps setChecked from writing this row's state into another store.
            holder.ivShopCartShopSel.setOnCheckedChangeListener(null);
            holder.ivShopCartShopSel.setChecked(beans.isSelect());
            holder.ivShopCartShopSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // Ticking a store sets the same flag on all of its items, then counts again,
                    // redraws and posts the new total.
                    beans.setSelect(isChecked);
                    for (CartListBean.DataBean.CartItemListBean beans1 : beans.getCartItemList()) {
                      beans1.setSelect(isChecked);
                    }
                    setAllselects();
                    // A full rebind rebuilds each row's inner adapter, which is how the item check
                    // boxes pick up the flags just set.
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new UpdataButton(getAllPrice()));
                }
            });
            holder.ivShopCartShopSel.setTag(beans);


            // The nested list refuses vertical scrolling, so vertical drags are left to the outer
            // list.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            {
                @Override
                public boolean canScrollVertically() {

                    return false;
                }
            };

            List<CartListBean.DataBean.CartItemListBean> cartItemList= bean.get(position).getCartItemList();
            // Each bind builds a new inner adapter that receives the store bean, this adapter and
            // the whole store list. With these, item handlers can set the store's flag, count
            // again and clear selections in other stores.
            mShopCartAdapter = new ShoppingcaCartAdapter(context,cartItemList,beans,this,bean);
            holder.recycler_view.setLayoutManager(linearLayoutManager);
            holder.recycler_view.setAdapter(mShopCartAdapter);
            holder.recycler_view.setFocusableInTouchMode(false);
            holder.recycler_view.requestFocus();
            // Adds swipe handling to the nested list; the item holder's SwipeLayoutTypeCallBack
            // methods supply the swipe width and the view to move.
            WeSwipe.attach(holder.recycler_view);
        }

        @Override
        public int getItemCount()
        {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.tv_store)
            TextView tv_store;
            @BindView(R.id.recycler_view)
            RecyclerView recycler_view;
            @BindView(R.id.ivShopCartShopSel)
            CheckBox ivShopCartShopSel;

            public ViewHolder(View view)
            {
                super(view);
                KnifeKit.bind(this, view);
            }

        }

        /**
         * Walks every store and adds, for each selected item, its price multiplied by its quantity
         * through BigDecimalUtils.mul and BigDecimalUtils.add with 2 passed as the scale. It
         * starts from "0.00", so that string comes back when nothing is selected or the list is
         * null. Quantities are read from the beans, so changes made locally before the server
         * answers are already counted.
         */
        public String getAllPrice(){
            String allprice="0.00";
            List<CartListBean.DataBean.CartItemListBean> cartItemList;
            if(null!=bean){
                for(int i=0;i<bean.size();i++){
                    cartItemList = bean.get(i).getCartItemList();
                    for(int j=0;j<cartItemList.size();j++){
                        if(cartItemList.get(j).isSelect()){
                            Log.i("单价", "getAllPrice: ----->"+cartItemList.get(j).getProductPrice());
                            String Price= BigDecimalUtils.mul(String.valueOf(cartItemList.get(j).getProductPrice()),String.valueOf(cartItemList.get(j).getProductQuantity()),2);
                            allprice = BigDecimalUtils.add(allprice,Price,2);
                            Log.i("总价",allprice+"allprice"+Price);
                        }
                    }
                }
            }
            return allprice.toString();
        }
        /**
         * Clears num, nums and the fragment's cartIds, then fills them again from the beans'
         * flags. For example, with stores holding 2 and 1 items and 2 items selected, num has 2
         * entries and nums 3, so NumText(false, 2) is posted. An empty cart gives 0 and 0 and
         * posts NumText(true, 0).
         */
        public void setAllselects(){

            if (num.size()>0){
                num.clear();
            }
            if (nums.size()>0){
                nums.clear();
            }
            if (cartIds.size()>0){
                cartIds.clear();
            }
            for (int a=0;a<bean.size();a++){
                for (int b=0;b<bean.get(a).getCartItemList().size();b++){
                    if (bean.get(a).getCartItemList().get(b).isSelect()){
                        num.add(a);
                    }
                }
            }

            for (int a=0;a<bean.size();a++){
                for (int b=0;b<bean.get(a).getCartItemList().size();b++){
                    if (bean.get(a).getCartItemList().get(b).isSelect()){
                        // Ids are gathered in store order and then item order, and this is the
                        // order checkout and bulk delete receive them.
                        cartIds.add(bean.get(a).getCartItemList().get(b).getCartItemId());
                    }
                    nums.add(a);
                }
            }
            if (num.size()==nums.size()){
                EventBus.getDefault().post(new NumText(true,num.size()));
            }else {
                EventBus.getDefault().post(new NumText(false,num.size()));
            }

        }
        /**
         * Sets every store and item flag to bl, then posts NumText through setAllselects and the
         * new total, so the fragment's subscribers update the footer.
         */
        public void setAllselect(boolean bl){
            for (int a=0;a<bean.size();a++){
                bean.get(a).setSelect(bl);
                for (CartListBean.DataBean.CartItemListBean i:bean.get(a).getCartItemList()
                     ) {
                    i.setSelect(bl);
                }

            }
            setAllselects();
            notifyDataSetChanged();
            EventBus.getDefault().post(new UpdataButton(getAllPrice()));

        }
    }


    /**
     * Inner adapter for the items of one store. bean holds the store's items, dataBeans the store
     * itself and listbean all stores. shoppingCartAdapter is the outer adapter, used to count
     * again, redraw and total.
     */
    public class ShoppingcaCartAdapter extends RecyclerView.Adapter<ShoppingcaCartAdapter.ViewHolder>{

        private List<CartListBean.DataBean.CartItemListBean> bean;
        private Context context;

        private List<CartListBean.DataBean> listbean;
        private CartListBean.DataBean dataBeans;
        private ShoppingCartAdapter shoppingCartAdapter;


        public  ShoppingcaCartAdapter(Context context,List<CartListBean.DataBean.CartItemListBean> bean,CartListBean.DataBean dataBeans,ShoppingCartAdapter adapter,List<CartListBean.DataBean> listbean)
        {
            this.bean = bean;
            this.context=context;
            this.dataBeans=dataBeans;
            this.shoppingCartAdapter=adapter;
            this.listbean=listbean;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_shopping_items, parent,false);
            ShoppingcaCartAdapter.ViewHolder viewHolder = new ShoppingcaCartAdapter.ViewHolder(itemview);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position)
        {
            CartListBean.DataBean.CartItemListBean beans = bean.get(position);
            // For a store whose type is 0, the leading space of the name is replaced by an image
            // span over index 0 to 1, so a picture appears before the product name.
            if (dataBeans.getType()==0){
                SpannableString spannableString=new SpannableString(" "+beans.getProductName());
                Drawable d = context.getResources().getDrawable(R.mipmap.ic_button3);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                VerticalImageSpan imageSpan = new VerticalImageSpan(d);//生成VerticalImageSpan对象
                spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_item_shopcart_clothname.setText(spannableString);
            }else {
                holder.tv_item_shopcart_clothname.setText(beans.getProductName());
            }


            // BigEtcs on the quantity and "1" chooses between the two minus-label colours. The
            // minus handler below uses the same color_cc once a quantity drops to 1.
            if (BigDecimalUtils. BigEtcs( beans.getProductQuantity()+"","1")) {
                holder.iv_item_shopcart_cloth_minus_tv.setTextColor(context.getResources().getColor(R.color.color_cc));
            } else {
                holder.iv_item_shopcart_cloth_minus_tv.setTextColor(context.getResources().getColor(R.color.color_33));
            }
            holder.tv_goods_price.setText("¥"+beans.getProductPrice());
            holder.et_item_shopcart_cloth_num.setText(beans.getProductQuantity()+"");

            CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
            transformation.setExceptCorner(false, false, false, false);
            // skipMemoryCache(true) makes Glide load the picture again instead of taking it from
            // its memory cache, and the same resource serves as placeholder and error image.
            Glide.with(context).load(beans.getProductPic()).skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_buutton9)
                    .error(R.mipmap.ic_buutton9)
                    .transform(transformation)
                    .into(holder.iv_item_shopcart_cloth_pic);

            holder.specifications.setText(beans.getProductAttrStr()+"");

            // The listener is removed before the state is restored, for the same reason as on the
            // store check box: a recycled holder must not fire the old item's handler.
            holder.ivShopCartClothSel.setOnCheckedChangeListener(null);
            holder.ivShopCartClothSel.setChecked(beans.isSelect());
            holder.ivShopCartClothSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    if (isDelete){
                        beans.setSelect(isChecked);
                        // Despite its name, isAllSelect turns true as soon as any item in this
                        // store is unticked. Both branches then set the store flag to its
                        // negation, so a store is ticked exactly when all of its items are. For
                        // example, with 2 of 3 items ticked the store is set to false.
                        boolean isAllSelect = false;
                        for (CartListBean.DataBean.CartItemListBean cartItemListBean : bean) {
                            if (!cartItemListBean.isSelect()) {
                                isAllSelect = true;
                            }
                        }
                        if (!isAllSelect) {
                            dataBeans.setSelect(!isAllSelect);
                            shoppingCartAdapter.setAllselects();
                            shoppingCartAdapter.notifyDataSetChanged();
                        } else {
                            dataBeans.setSelect(!isAllSelect);
                            shoppingCartAdapter.setAllselects();
                            shoppingCartAdapter.notifyDataSetChanged();
                        }
                        EventBus.getDefault().post(new UpdataButton(shoppingCartAdapter.getAllPrice()));

                    }else {

                        // In normal mode every flag in every store is cleared before this item
                        // gets isChecked, so at most one item stays selected and checkout sees a
                        // count of 0 or 1.
                        for (int i=0;i<listbean.size();i++){
                            listbean.get(i).setSelect(false);
                            for (CartListBean.DataBean.CartItemListBean NUM:listbean.get(i).getCartItemList()
                                 ) {
                                NUM.setSelect(false);
                            }

                        }
                        beans.setSelect(isChecked);
                        shoppingCartAdapter.setAllselects();
                        shoppingCartAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new UpdataButton(shoppingCartAdapter.getAllPrice()));
                    }
                }
            });
            holder.ivShopCartClothSel.setTag(beans);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            //删除
            holder.item_slide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when StringUtil.isFastDoubleClick reports a repeat for this
                    // view id, and the same guard protects the minus and add buttons.
                    if(StringUtil.isFastDoubleClick(v.getId())){
                        return;
                    }
                    DialogUtil.dialogText((Activity) context,"确定要删除商品吗？",new DialogUtil.DialogClickLisenters(){

                        @Override
                        public void confirm() {
                            List<Long> ids=new ArrayList<>();
                            // The id string goes through Long.valueOf, which throws
                            // NumberFormatException inside this callback if the id is not numeric.
                            // The fragment's getdeleteCart(NullBean) resets the selection after a
                            // delete.
                            ids.add(Long.valueOf(beans.getCartItemId()));
                            getP().getdeleteCart(ids);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });

            //减
            holder.iv_item_shopcart_cloth_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(StringUtil.isFastDoubleClick(v.getId())){
                        return;
                    }
                    // Works only above 1, so the minus button cannot take a quantity below 1. From
                    // 3 the label stays dark at 2, and from 2 it turns grey at 1. The bean is
                    // changed before the server request, so the total posted here already counts
                    // the new quantity.
                    if (bean.get(position).getProductQuantity() > 1) {
                        int num = bean.get(position).getProductQuantity() - 1;
                        if (num <= 1) {
                            holder.iv_item_shopcart_cloth_minus_tv.setTextColor(context.getResources().getColor(R.color.color_cc));
                        }
                        bean.get(position).setProductQuantity(num);
                        getP().getQuantity(Long.parseLong(beans.getCartItemId()), num);
                        EventBus.getDefault().post(new UpdataButton(shoppingCartAdapter.getAllPrice()));
                        notifyDataSetChanged();
                    }
                }
            });

            //加
            holder.iv_item_shopcart_cloth_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(StringUtil.isFastDoubleClick(v.getId())){
                        return;
                    }
                    try {
                        // Adds one unless the quantity equals the stock parsed as an int. For
                        // example, with stock "5" a quantity of 4 becomes 5, and at 5 the toast is
                        // shown instead. A stock that cannot be parsed falls into the catch below.
                        if(bean.get(position).getProductQuantity()!= Integer.parseInt(bean.get(position).getProductSkuStock())) {
                            int num = bean.get(position).getProductQuantity() + 1;
                            if (num > 1) {
                                holder.iv_item_shopcart_cloth_minus_tv.setTextColor(context.getResources().getColor(R.color.color_33));
                            }
                            bean.get(position).setProductQuantity(num);
                            getP().getQuantity( Long.parseLong(beans.getCartItemId()),num);
                            EventBus.getDefault().post(new UpdataButton(shoppingCartAdapter.getAllPrice()));
                            notifyDataSetChanged();
                        }else {
                            ToastUtil.showShortToast("超过最大库存！");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ToastUtil.showShortToast("库存出错！");
                    }
                }
            });

            holder.et_item_shopcart_cloth_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quantity text opens the number dialog. It receives the outer adapter so that
                    // the total posted after confirming covers every store.
                    dialogNumber((Activity)context,beans,shoppingCartAdapter);
                }
            });

            holder.specifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the spec popup for this item, anchored at the spec text.
                    initData(
                            v,beans);

                }
            });

            holder.item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product id is passed as a string to the goods details screen.
                    GoodsDetailsActivityV2.toGoodsDetailsActivity((Activity) context,String.valueOf(beans.getProductId()));
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return bean.size();
        }

        /**
         * Gives the swipe helper item_slide's width as the swipe distance and item_ll for both
         * views it asks for.
         */
        public  class ViewHolder extends RecyclerView.ViewHolder  implements WeSwipeHelper.SwipeLayoutTypeCallBack
        {

            @BindView(R.id.tv_item_shopcart_clothname)
            TextView tv_item_shopcart_clothname;
            @BindView(R.id.ivShopCartClothSel)
            CheckBox ivShopCartClothSel;

            @BindView(R.id.item_slide)
            TextView item_slide;

            @BindView(R.id.item_ll)
            LinearLayout item_ll;

            @BindView(R.id.tv_goods_price)
            TextView tv_goods_price;

            @BindView(R.id.iv_item_shopcart_cloth_pic)
            ImageView iv_item_shopcart_cloth_pic;

            @BindView(R.id.iv_item_shopcart_cloth_minus)
            LinearLayout iv_item_shopcart_cloth_minus;

            @BindView(R.id.iv_item_shopcart_cloth_minus_tv)
            TextView iv_item_shopcart_cloth_minus_tv;

            @BindView(R.id.et_item_shopcart_cloth_num)
            TextView et_item_shopcart_cloth_num;

            @BindView(R.id.iv_item_shopcart_cloth_add)
            LinearLayout iv_item_shopcart_cloth_add;

            @BindView(R.id.specifications)
            TextView specifications;

            public ViewHolder(View view)
            {
                super(view);
                KnifeKit.bind(this, view);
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


        //修改商品数量的弹框
        public  void dialogNumber(Activity activity, CartListBean.DataBean.CartItemListBean bean, ShoppingCartAdapter adapter) {
            // Builds a full-width dialog whose EditText starts with the current quantity and the
            // cursor at the end.
            final Dialog dialog = new Dialog(activity, R.style.myDialogTheme);
            View view = View.inflate(activity, R.layout.dialog_cart_number, null);
            final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            final EditText tv_content  = (EditText) view.findViewById(R.id.tv_content);
            tv_content.setText(bean.getProductQuantity()+"");
            tv_content.setSelection(tv_content.getText().length());
            tv_content.addTextChangedListener(new TextWatcher() {
                private CharSequence temp;
                private int editStart;
                private int editEnd;
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    temp = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Editable.replace calls this watcher again, so every leading zero is stripped one
                // pass at a time. For example, "007" becomes "07" and then "7", and a lone "0"
                // becomes empty.
                public void afterTextChanged(Editable s) {
                    if (!StringUtil.isEmpty(tv_content.getText().toString())) {
                        String str = s.toString();
                        if(s.toString().length()>=1){
                            if(str.startsWith("0")){
                                s.replace(0, 1, "");
                            }
                        }
                    }
                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty or non-numeric input makes Integer.parseInt throw and lands in the
                    // catch with the stock error toast. The dialog is dismissed after the try
                    // block, so it closes whatever the result.
                    String s=tv_content.getText().toString();
                    try{
                        // When BigEtcs on the input and the stock string is true, the new quantity
                        // is applied to the bean, redrawn, sent to the server and added to the
                        // total. Otherwise the over-stock toast is shown.
                        if(BigDecimalUtils. BigEtcs( s,String.valueOf(bean.getProductSkuStock()))){
                            bean.setProductQuantity( Integer.parseInt(s));
                            notifyDataSetChanged();
                            getP().getQuantity( Long.parseLong(bean.getCartItemId()),Integer.parseInt(s));
                            EventBus.getDefault().post(new UpdataButton(adapter.getAllPrice()));
                        }
                        else{
                            ToastUtil.showShortToast("超过最大库存！");
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                        ToastUtil.showShortToast("库存出错！");
                    }

                    dialog.dismiss();
                }
            });

            dialog.setCanceledOnTouchOutside(true);
            // setCancelable(false) runs after setCanceledOnTouchOutside(true), so neither the back
            // key nor a touch outside closes the dialog, and only the two buttons do.
            dialog.setCancelable(false);
            dialog.setContentView(view);
            dialog.show();

            Window dialogWindow = dialog.getWindow();
            // The decor padding is cleared and the width set to match the parent after show, so
            // the dialog spans the screen.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams dialogWindowAttr = dialogWindow.getAttributes();
            dialogWindowAttr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(dialogWindowAttr);
        }

    }

    /**
     * A non-zero count enables the delete and checkout buttons, and zero disables them and greys
     * their text. The backgrounds are the same in both cases. The label shows the count; for
     * example, 3 gives a label ending in "(3)".
     */
    private void setBtnBackground(int Num) {
        if (Num != 0) {

            but_delete.setBackgroundResource(R.drawable.bg_8e9199_14);
            but_delete.setEnabled(true);
            but_delete_tv.setTextColor(getResources().getColor(R.color.color_8E9199));

            cart_shopp_moular.setBackgroundResource(R.drawable.round_gradlient_shape_ff601d_ff9318);
            cart_shopp_moular.setEnabled(true);
            cart_shopp_moular_tv.setTextColor(0xffffffff);

        } else {
            but_delete.setBackgroundResource(R.drawable.bg_8e9199_14);
            but_delete.setEnabled(false);
            but_delete_tv.setTextColor(ContextCompat.getColor(context, R.color.color_bcbcbc));

            cart_shopp_moular.setBackgroundResource( R.drawable.round_gradlient_shape_ff601d_ff9318);
            cart_shopp_moular.setEnabled (false);
            cart_shopp_moular_tv.setTextColor(getResources().getColor(R.color.color_f1f2f4));
        }

        cart_shopp_moular_tv.setText("结算  ("+Num+")");


    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Only pull-to-refresh is on; load-more, over-scroll and nested scrolling are off, and the
        // content takes no touches while refreshing.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setHeaderMaxDragRate(2F);
        mRefreshLayout.setHeaderTriggerRate(1F);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed at once, without waiting for the data. The footer and
                // selection state are reset before the new request goes out with 30 rather than
                // the 100 used elsewhere.
                refreshLayout.finishRefresh();
                Num = 0;
                cartIds.clear();
                isselect = false;
                select_all.setChecked(false);
                cart_money.setText( "¥"+"0.0");
                setBtnBackground(0);
                getP().getSupplyCartList(0,30);
            }
        });

        // First load at setup, sent only when a token exists.
        if (UserInfoManager.getUserToken()!=null) {
            getP().getSupplyCartList(0, 100);
        }
    }
    /**
     * Both branches build a new outer adapter and layout manager from the new data, so any old row
     * state goes away and flags come from the new beans. Only an empty cart also zeroes the money,
     * the checkout label, Num and select_all here.
     */
    public void getSupplyCartList(CartListBean bean){
        this.bean=bean;
        if (bean.getData().size()>0) {
            mallShopCartAdapter = new ShoppingCartAdapter(getContext(), this.bean.getData());
            recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recycler_view.setAdapter(mallShopCartAdapter);
        }else {
            mallShopCartAdapter = new ShoppingCartAdapter(getContext(), this.bean.getData());
            recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recycler_view.setAdapter(mallShopCartAdapter);
            cart_money.setText( "¥"+"0.0");
            cart_shopp_moular_tv.setText("结算（0）");
            Num = 0;
            select_all.setChecked(false);

        }

    }

    @OnClick({R.id.tv_right,R.id.select_all, R.id.cart_shopp_moular, R.id.but_delete})
    public void OnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_right:
                // The toggle is ignored until the first list has arrived.
                if (mallShopCartAdapter == null) {
                    break;
                }
                // isDelete is changed before the adapter is rebuilt, so the new rows bind in the
                // new mode. Selections are first cleared through the old adapter, which posts the
                // zero total and count, and select_all is hidden when leaving management mode.
                if (isDelete){
                    ll_done.setVisibility(View.VISIBLE);
                    ll_delete.setVisibility(View.GONE);
                    tv_right.setText("管理");
                    isDelete=false;
                    select_all.setVisibility(View.GONE);
                    select_all.setChecked(false);
                    mallShopCartAdapter.setAllselect(false);
                    mallShopCartAdapter = new ShoppingCartAdapter(getContext(), bean.getData());
                    recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    recycler_view.setAdapter(mallShopCartAdapter);
                }else {
                    ll_done.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.VISIBLE);
                    isDelete=true;
                    tv_right.setText("完成");
                    select_all.setVisibility(View.VISIBLE);
                    select_all.setChecked(false);
                    mallShopCartAdapter.setAllselect(false);
                    mallShopCartAdapter = new ShoppingCartAdapter(getContext(), bean.getData());
                    recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    recycler_view.setAdapter(mallShopCartAdapter);

                }

                break;

            case R.id.select_all:
                // Before any data exists, the click's own toggle is undone by resetting the box to
                // isselect.
                if (mallShopCartAdapter == null) {
                    select_all.setChecked(isselect);
                    break;
                }
                // The box's state comes from isselect rather than from the click's toggle.
                // setAllselect then posts NumText, which sets both the flag and the box again to
                // agree with the beans.
                if (isselect){
                    select_all.setChecked(false);
                    isselect=false;
                    mallShopCartAdapter.setAllselect(false);
                }else {
                    select_all.setChecked(true);
                    isselect=true;
                    mallShopCartAdapter.setAllselect(true);
                }

                break;
            case R.id.cart_shopp_moular:

                // Num and cartIds are both filled from the selected items in setAllselects, so a
                // non-zero Num means cartIds holds that many ids to order.
                if(Num!=0) {
                    MakeSureOrderActivity.toMakeSureOrderActivity(context ,1,cartIds);
                }
                else
                {
                    ToastUtil.showShortToast( "请选择购物车");
                }

                break;
            case R.id.but_delete:
                // Deletes all selected items in one request after confirmation. The button can
                // only be clicked after a non-zero count has enabled it, so cartIds is not empty
                // here. An id that is not numeric makes Long.valueOf throw.
                DialogUtil.dialogText(context,"确定要删除商品吗？",new DialogUtil.DialogClickLisenters(){

                    @Override
                    public void confirm() {
                        List<Long> ids=new ArrayList<>();
                        for (int a=0;a<cartIds.size();a++){
                            ids.add(Long.valueOf(cartIds.get(a)));
                        }
                        getP().getdeleteCart(ids);
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;


            default:
                break;
        }
    }

    public static CartFragment newInstance()
    {
        // Arguments are an empty bundle; nothing reads them in this class.
        Bundle args = new Bundle();

        CartFragment fragment = new CartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.cart_fragment;
    }

    @Override
    public CartPresenter newP()
    {
        return new CartPresenter();
    }

    /**
     * Turns an item's attributes and SKU list into the models the spec popup uses. Value ids run
     * on across attributes from 1; for example with two values in attribute 0, attribute 1's first
     * value gets 3. They stay unique whatever the number of values.
     */
    private void initData(View view, CartListBean.DataBean.CartItemListBean bean) {
        UiData mUiData=new UiData();
        ProductModel productModel=new ProductModel();
        BaseSkuModel baseSkuModel=new BaseSkuModel();
        baseSkuModel.setPrice(bean.getProductPrice()+"");
        baseSkuModel.setPicture(bean.getProductPic());
        // The stock string is parsed as a long, and a non-numeric stock throws from this click
        // handler.
        baseSkuModel.setStock(Long.parseLong(bean.getProductSkuStock()));

        mUiData.setBaseSkuModel(baseSkuModel);

        for (int a=0,memberId=0;a<bean.getProductAttributeValueList().size();a++){

            // The loop stops at the first attribute whose name and value are both empty, which
            // drops that attribute and every one after it.
            if (checkIsEmpty(bean,a)) {
                break;
            }

            // Values are split on commas, so "Red,Blue" gives two members. The list is stored on
            // the bean because the SKU key loop below reads it back from there.
            List<String> productAttributeValueLists= Arrays.asList(bean.getProductAttributeValueList().get(a).getValue().split("\\,"));
            bean.getProductAttributeValueList().get(a).setInputLists(productAttributeValueLists);

            ProductModel.AttributesEntity detail=new ProductModel.AttributesEntity();
            detail.setName(bean.getProductAttributeValueList().get(a).getProductAttributeName());
            if (a < bean.getSkuStockList().size()){
                // Reads the SKU at the same index as the attribute, where there is one.
                List<String> skuStockLists= Arrays.asList(bean.getSkuStockList().get(a).getSpDataStr().split("\\,"));
                bean.getSkuStockList().get(a).setSpDataList(skuStockLists);
            }
            for(int b=0;b<bean.getProductAttributeValueList().get(a).getInputLists().size();b++){
                // Inserting at index b appends, because b grows by one each time. Each member
                // records its attribute index a and the next id from the counter shared across
                // attributes.
                detail.getAttributeMembers().add(b,new ProductModel.AttributesEntity.AttributeMembersEntity(a,++memberId,bean.getProductAttributeValueList().get(a).getInputLists().get(b)));
            }
            // Attributes and their names are added at index a. Because the loop breaks instead of
            // skipping, the indices stay contiguous and these index-based adds do not throw.
            productModel.getAttributes().add(a,detail);

            String Projecttype=bean.getProductAttributeValueList().get(a).getProductAttributeName();
            mUiData.getProjecttype().add(a,Projecttype);

        }

        //剩下需要对应的sku关系
        StringBuilder newkeysb;
        // Each SKU key is its value ids joined with ";", for example "2;3", built in attribute
        // order. SKUs whose values match nothing get no entry.
        for (int i=0;i<bean.getSkuStockList().size();i++){
            List<String> keys1 = new ArrayList<>();
            List<String> skulists= Arrays.asList(SkuUtil.convertStrToArray(bean.getSkuStockList().get(i).getSpDataStr()));
            newkeysb=new StringBuilder();
            // The SKU's n-th value is matched only against attribute n, so values must come in
            // attribute order. A SKU with more values than the attributes read above throws
            // IndexOutOfBoundsException.
            for (int a=0;a<skulists.size();a++){
                for(int b=0;b<bean.getProductAttributeValueList().get(a).getInputLists().size();b++){
                    if (skulists.get(a).equals(bean.getProductAttributeValueList().get(a).getInputLists().get(b))){
                        // With attribute 0 holding "Red,Blue" as ids 1 and 2, and attribute 1
                        // holding "S,M" as ids 3 and 4, the SKU "Blue,M" builds "2;4;". Matching
                        // uses equals, so case and spacing must agree exactly.
                        newkeysb.append(productModel.getAttributes().get(a).getAttributeMembers().get(b).getAttributeMemberId() + ";");
                    }
                }
            }
            //除去最后一个分号
            if (newkeysb.length()!=0)
            {
                String newkey = newkeysb.substring(0, newkeysb.length() - 1);
                // Two SKUs producing the same key share one map entry, and the later one replaces
                // the earlier.
                productModel.getProductStocks().put(newkey,new BaseSkuModel(bean.getSkuStockList().get(i).getPrice().toString(), bean.getSkuStockList().get(i).getStock(), "", bean.getSkuStockList().get(i).getPic(), bean.getSkuStockList().get(i).getSpData(), bean.getSkuStockList().get(i).getId()));
            }
        }
        Log.e("---testda", productModel.toString());

        ShowPop(view,mUiData,productModel, bean);
    }


    private void ShowPop(View view, UiData mUiData, ProductModel productDataCup, CartListBean.DataBean.CartItemListBean bean) {

        if (mUiData.getmBottomSheetDialog()==null) {
            mUiData.getSelectedEntities().clear();
            mUiData.getAdapters().clear();

            for (int a = 0; a < productDataCup.getAttributes().size(); a++) {
                // One SkuAdapter per attribute, in attribute order, so the adapter at index j
                // shows attribute j's members.
                SkuAdapter adapter = new SkuAdapter(productDataCup.getAttributes().get(a).getAttributeMembers());
                mUiData.getAdapters().add(adapter);
            }
            mUiData.setResult(SkuUtil.skuCollection(productDataCup.getProductStocks()));
            for (String key : mUiData.getResult().keySet()) {
                Log.e("SKU Result", "key = " + key + " value = " + mUiData.getResult().get(key));
            }
            for (SkuAdapter adapter : mUiData.getAdapters()) {
                adapter.setOnClickListener(new ItemClickListener(mUiData, adapter));
            }
            for (int j = 0; j < mUiData.getAdapters().size(); j++) {
                for (ProductModel.AttributesEntity.AttributeMembersEntity entity : mUiData.getAdapters().get(j).getAttributeMembersEntities()) {
                    // Each member is looked up by its own id as a string in the result of
                    // SkuUtil.skuCollection. A member with no entry, or with a stock of 0 or less,
                    // gets status 2.
                    if (mUiData.getResult().get(entity.getAttributeMemberId() + "") == null
                            || mUiData.getResult().get(entity.getAttributeMemberId() + "").getStock() <= 0) {
                        entity.setStatus(2);
                    }
                }
            }

            mUiData.setmBottomSheetDialog(new BabyPopWindow(context,mUiData, bean));
        }
        // SkuUtil.setBabyShowData runs on every call, including when a dialog already existed,
        // before the popup is shown under the tapped view.
        SkuUtil.setBabyShowData(mUiData);
        mUiData.getmBottomSheetDialog().showAsDropDown(view);
        // The listener is set after showAsDropDown and again on each call, so the latest bean and
        // UiData handle the OK press.
        mUiData .getmBottomSheetDialog().setOnItemClickListener(new BabyPopWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String quantity, PopupWindow pop) {
                // Sends the cart item id with the chosen SKU's price, spec data, picture and SKU
                // id, plus the product id and the quantity from the popup. The price and quantity
                // strings are parsed here and throw if they are not numeric. The fragment's
                // getUpdateAttr(NullBean) then reloads the cart.
                getP().getUpdateAttr(Long.parseLong(bean.getCartItemId()),
                        Double.parseDouble(mUiData.getCurrentskumodel().getPrice()),
                        mUiData.getCurrentskumodel().getSpData(),
                        bean.getProductId(),
                        mUiData.getCurrentskumodel().getPicture(),
                        mUiData.getCurrentskumodel().getSkuId(),
                        Integer.parseInt(quantity));

            }

            @Override
            public void cancel() {

            }
        });

    }

    private boolean checkIsEmpty(CartListBean.DataBean.CartItemListBean bean, int position) {
        // TextUtils.isEmpty treats null as empty, so an attribute with null name and null value
        // counts as empty too.
        return (TextUtils.isEmpty(bean.getProductAttributeValueList().get(position).getProductAttributeName())
                &&TextUtils.isEmpty(bean.getProductAttributeValueList().get(position).getValue()));
    }

    public void getQuantity(NullBean bean) {
        // After a quantity change the list is requested again and every selection is dropped, so
        // the footer returns to zero until the user ticks items again. A JumpBean with code 2 and
        // id "cart" is then posted.
        getP().getSupplyCartList(0, 100);
        cartIds.clear();
        isselect = false;
        setBtnBackground(0);
        cart_money.setText( "¥"+"0.0");
        cart_shopp_moular_tv.setText("结算（0）");
        Num = 0;
        select_all.setChecked(false);
        JumpBean jumpBean = new JumpBean();
        jumpBean.setCode(2);
        jumpBean.setId("cart");
        EventBus.getDefault().post(jumpBean);
    }

    public void getUpdateAttr(NullBean bean) {
        // Same reset as getQuantity without the JumpBean post: reload, clear the ids, the flag and
        // the count, and zero the footer.
        getP().getSupplyCartList(0, 100);
        cartIds.clear();
        isselect = false;
        setBtnBackground(0);
        cart_money.setText( "¥"+"0.0");
        cart_shopp_moular_tv.setText("结算（0）");
        Num = 0;
        select_all.setChecked(false);
    }

    public void getdeleteCart(NullBean bean) {
        // Same reset as after a quantity change, including the JumpBean with code 2 and id "cart",
        // used after a single delete and after a bulk delete.
        getP().getSupplyCartList(0, 100);
        cartIds.clear();
        isselect = false;
        setBtnBackground(0);
        cart_money.setText( "¥"+"0.0");
        cart_shopp_moular_tv.setText("结算（0）");
        Num = 0;
        select_all.setChecked(false);
        JumpBean jumpBean = new JumpBean();
        jumpBean.setCode(2);
        jumpBean.setId("cart");
        EventBus.getDefault().post(jumpBean);
    }
}
