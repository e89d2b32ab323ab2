/*
 * Shows a searchable, sortable, paged list of supply products, filtered by category and an
 * optional project, and lets each row change a quantity, add to cart or start an order. initData
 * fires the first list, cart-count and category-tree requests through the presenter. Results come
 * back through getSupplyOrderItemList, getCartProductCount, getProductCategoryTree and addcart.
 * The shared fields pageNum, orderType, productCategoryId and projectId, plus the search text,
 * form every list query, and pageNum decides whether a result replaces or extends beanList. The
 * category picker exists only after getProductCategoryTree has built its three index-aligned name
 * lists and the parallel beans tree.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.IntBean;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.cart.activity.CartActivity;
import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.bean.QuickOrderBean;
import com.valtato.materials.ui.home.presenter.QuickOrderPresenter;
import com.valtato.materials.util.BigDecimalUtils;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.SoftKeyBoardListener;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.CornerTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QuickOrderActivity extends BaseActivity<QuickOrderPresenter> {
    @BindView(R.id.price_bg)
    ImageView price_bg;
    @BindView(R.id.price_color)
    TextView price_color;
    @BindView(R.id.comprehensive_color)
    TextView comprehensive_color;
    @BindView(R.id.sales_color)
    TextView sales_color;
    @BindView(R.id.edit)
    XEditTextUtil edit;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.rl_right)
    LinearLayout rl_right;

    //滑动导航分类
    @BindView(R.id.typeName)
    TextView typeName;

    //购物车
    @BindView(R.id.car)
    RelativeLayout car;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.ll)
    LinearLayout ll;


    //选择框
    private List<String> options1Items = new ArrayList<>();
    /**
     * options1Items holds top-level names, options2Items the second-level names under each top
     * level, and options3Items the third-level names under each second level. The picker reports
     * selections by the same indices, and onOptionsSelect maps those indices onto beans, so all
     * four structures must stay aligned.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Null until getProductCategoryTree has run, which is why the category button checks it before
     * showing.
     */
    private OptionsPickerView pvOptions;
    //选择框分类列表
    List<ProductCategoryTreeBean.DataBean> beans = new ArrayList<>();

    private boolean priceType = true;//下次点击价格排序时是否按升序(orderType 3)

    //(0->综合；1->销量；3->价格从低到高；4->价格从高到低)
    int orderType = 0;
    //分类id
    long productCategoryId = 0;
    
    private int type = 0;

    /**
     * Project filter sent with every list request; it stays 0 when the activity was started
     * without a projectId.
     */
    private long projectId = 0;
    //分页
    private int pageNum = 1;
    /**
     * pageNum is set back to 1 before every fresh query (refresh, search, sort, category) and
     * raised by load-more. getSupplyOrderItemList reads it when results arrive to choose between
     * replacing and appending, so it must be set before the request is sent.
     */
    private int pageSize = 10;
        /******************************************* 重写父类方法 **************************************************/
    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type",0);
        // projectId arrives as a string extra and is parsed to a long. When StringUtil.isEmpty
        // reports the extra empty, the id is 0.
        if (!StringUtil.isEmpty(getIntent().getStringExtra("projectId"))){
            projectId = Long.parseLong(getIntent().getStringExtra("projectId"));
        }else {
            projectId = 0;
        }
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The first page is requested with the shorter overload, which takes no search text or
        // category. The cart badge count and the category tree are fetched alongside it, and the
        // picker is built only once the tree comes back.
        getP().getSupplyOrderItemList(pageNum,pageSize,orderType,projectId);
        getP().getCartProductCount();
        getP().getProductCategoryTree();
    
        // 刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 and clears beanList first, so the rows start afresh.
                pageNum = 1;
                if (beanList.size()>0){
                    beanList.clear();
                    if (quickOrderAdapter != null) {
                        quickOrderAdapter.notifyDataSetChanged();
                    }
                }
                // Only this call passes the refresh layout to the presenter. The search text,
                // current category and sort order are kept, so a refresh reloads the same filtered
                // view from page 1.
                getP().getSupplyOrderItemList(pageNum,pageSize,refreshLayout
                        ,orderType,edit.getTextEx().toString(),productCategoryId,projectId);
            }
        });
        // 加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The load-more indicator is closed at once, before the next page is requested, so
                // it does not wait on the response. The rows arrive later through
                // getSupplyOrderItemList, which appends them because pageNum is now above 1.
                refreshlayout.finishLoadMore();
                pageNum++;
                getP().getSupplyOrderItemList(pageNum,pageSize,orderType,edit.getTextEx().toString(),productCategoryId,projectId);
            }
        });

        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling. The current sort and category are kept, and
                // only the keyword changes.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    SoftKeyBoardListener.hideKeyboard(edit);
                    // A search starts again at page 1, whose rows replace those shown.
                    pageNum = 1;
                    getP().getSupplyOrderItemList(pageNum,pageSize,orderType,edit.getTextEx().toString(),productCategoryId,projectId);
                    return true;
                }
                return false;
            }
        });

    }
    /**
     * 选择框
     */
    private void initOptionPicker() {
        // When the user confirms, the three wheel indices pick a third-level name for typeName and
        // a category id from beans, and then the list is reloaded.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                // typeName shows only the third-level label, so choosing "全部" or a blank slot
                // shows that text rather than the parent's name.
                typeName.setText(options3Items.get(options1).get(options2).get(options3));
                // A "全部" entry at index 0, or a blank padding entry, stands for the whole enclosing
                // category, so that category's id is used. Otherwise the leaf's own id is used. This depends on
                // getProductCategoryTree putting "全部" first in both beans and options3Items.
                if (beans.get(options1).getChildren().size() <= options2) {
                    // Reached when the top level has no second level. Its options2 list is the
                    // single padding entry [""], beans has no children for it, and 0 <= 0 picks
                    // the top-level id.
                    productCategoryId = beans.get(options1).getId();
                } else if (options3Items.get(options1).get(options2).get(options3).equals("全部")
                        || beans.get(options1).getChildren().get(options2).getChildren().size() <= options3) {
                    // Example: a second level with leaves [A, B] has options3 ["全部", A, B], and
                    // index 0 lands here. A second level with no leaves has ["全部", ""] while beans
                    // holds only its "全部" entry, so index 1 gives 1 <= 1 and also lands here.
                    productCategoryId = beans.get(options1).getChildren().get(options2).getId();
                } else {
                    // Index k in options3 equals index k in the beans third level, because both
                    // put "全部" at 0. So picking B at index 2 reads the id copied from the second
                    // leaf.
                    productCategoryId = beans.get(options1).getChildren().get(options2).getChildren().get(options3).getId();
                }
                // The list is requested again with the new category, from page 1.
                pageNum = 1;
                getP().getSupplyOrderItemList(pageNum,pageSize,orderType,edit.getTextEx().toString(),productCategoryId,projectId);
            }
        })
                .setTitleText("请选择分类")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleColor(Color.LTGRAY)
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();
        // The three lists are passed as the picker's cascading data and must be filled before this
        // call. getProductCategoryTree ensures this by calling initOptionPicker last.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge count is fetched on every resume, so it reflects items added or removed in the
        // cart screen after the user returns.
        getP().getCartProductCount();
    }

    /**
     * Builds the picker data from the category tree in two passes. The first pass copies ids and
     * names into beans, with a "全部" entry put first in each second level's children. The second
     * pass builds the three name lists. Each call appends to beans and the name lists rather than
     * replacing them.
     */
    public void getProductCategoryTree(List<ProductCategoryTreeBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            ProductCategoryTreeBean.DataBean dataBean = new ProductCategoryTreeBean.DataBean();
            dataBean.setId(data.get(i).getId());
            dataBean.setName(data.get(i).getName());
            beans.add(dataBean);

            for (int j = 0; j < data.get(i).getChildren().size(); j++) {
                ProductCategoryTreeBean.DataBean.ChildrenBeanX childrenBeanX = new ProductCategoryTreeBean.DataBean.ChildrenBeanX();
                childrenBeanX.setId(data.get(i).getChildren().get(j).getId());
                childrenBeanX.setName(data.get(i).getChildren().get(j).getName());
                beans.get(i).getChildren().add(childrenBeanX);

                // The loop runs size+1 times. k = 0 adds "全部" carrying the second level's own id,
                // and k >= 1 copies leaf k-1, shifting every leaf one place. With leaves [A, B]
                // the result is [全部, A, B].
                for (int k = 0; k < data.get(i).getChildren().get(j).getChildren().size()+1; k++) {
                    ProductCategoryTreeBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean = new ProductCategoryTreeBean.DataBean.ChildrenBeanX.ChildrenBean();
                    if (k==0){
                        childrenBean.setId(data.get(i).getChildren().get(j).getId());
                        childrenBean.setName("全部");
                        beans.get(i).getChildren().get(j).getChildren().add(childrenBean);
                    }else {
                        childrenBean.setId(data.get(i).getChildren().get(j).getChildren().get(k-1).getId());
                        childrenBean.setName(data.get(i).getChildren().get(j).getChildren().get(k-1).getName());
                        beans.get(i).getChildren().get(j).getChildren().add(childrenBean);
                    }
                }
            }
        }
        // Unlike the first pass, this one checks for empty child lists with StringUtil.isEmpty and
        // pads the gaps with "", so every wheel has at least one entry under each parent.
        for (int i = 0; i < data.size(); i++) {
            options1Items.add(data.get(i).getName());
            List<String> s1 = new ArrayList<>();
            List<List<String>> s2 = new ArrayList<>();
            if (!StringUtil.isEmpty(data.get(i).getChildren())) {
                for (int j = 0; j < data.get(i).getChildren().size(); j++) {
                    s1.add(data.get(i).getChildren().get(j).getName());
                    List<String> s = new ArrayList<>();
                    if (!StringUtil.isEmpty(data.get(i).getChildren().get(j).getChildren())) {
                        for (int k = 0; k < data.get(i).getChildren().get(j).getChildren().size(); k++) {
                            // A blank leaf name becomes "" rather than being skipped, which keeps
                            // index k here in step with index k+1 in beans.
                            if (!StringUtil.isEmpty(data.get(i).getChildren().get(j).getChildren().get(k).getName())) {
                                s.add(data.get(i).getChildren().get(j).getChildren().get(k).getName());
                            }else {
                                s.add("");
                            }
                        }
                    }else {
                        // With no leaves this yields ["全部", ""]. beans holds only the "全部" entry
                        // there, so the "" slot takes the second level's id as well.
                        s.add("");
                    }
                    // "全部" is inserted at the front after the leaves are added. This mirrors the k
                    // == 0 entry in beans, so both lists are shifted by one.
                    s.add(0,"全部");
                    s2.add(s);
                }
            } else {
                // A top level with no children still gets one blank second-level entry and one
                // blank third-level entry. onOptionsSelect maps this slot to the top-level id.
                s1.add("");
                List<String> s = new ArrayList<>();
                s.add("");
                s2.add(s);
            }
            options2Items.add(s1);
            options3Items.add(s2);

        }
        initOptionPicker();
    }

    /**
     * The adapter holds this same list by reference, so clearing or appending to it and then
     * notifying the adapter is how the rows change.
     */
    List<QuickOrderBean.DataBean.ListBean> beanList = new ArrayList<>();
    QuickOrderAdapter quickOrderAdapter = null;
    /**
     * Page 1 replaces the rows shown; later pages are appended. The empty-state view ll shows only
     * when nothing has been collected.
     */
    public void getSupplyOrderItemList(List<QuickOrderBean.DataBean.ListBean> beans) {
        // A search, sort or category change receives page 1 and replaces the rows, while load-more
        // pages arrive with pageNum > 1 and are appended. An empty page 1 therefore leaves
        // beanList empty and shows ll.
        if (pageNum == 1) beanList.clear();
        for (int i = 0; i <beans.size();i++){
            beanList.add(beans.get(i));
        }
        if (beanList.size()>0){
            ll.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            // The layout manager, divider and adapter are set up only on the first non-empty
            // result. Later results just notify the existing adapter.
            if (quickOrderAdapter==null){
                recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
                DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                divider.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider_main_bg_height_1));
                // The decoration count check keeps repeated setup from stacking a second divider.
                if (recycler_view.getItemDecorationCount() == 0) {
                    recycler_view.addItemDecoration(divider);
                }
                quickOrderAdapter = new QuickOrderAdapter(context,beanList);
                recycler_view.setAdapter(quickOrderAdapter);
            }else {
                quickOrderAdapter.notifyDataSetChanged();
            }
        }else {
            ll.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    public class QuickOrderAdapter extends RecyclerView.Adapter<QuickOrderAdapter.ViewHolder>{
        private List<QuickOrderBean.DataBean.ListBean> bean;
        private Context context;

        public QuickOrderAdapter(Context context, List<QuickOrderBean.DataBean.ListBean> bean) {
            this.bean = bean;
            this.context = context;
            }

        @Override
        public int getItemCount() {
            // Reads the shared beanList, so the count follows whatever the activity last put
            // there.
            return bean.size();
        }

        @Override
        public QuickOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_quick_order_item,parent,false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(QuickOrderAdapter.ViewHolder holder, int position) {
            QuickOrderBean.DataBean.ListBean beans = bean.get(position);
            holder.name.setText(""+beans.getProductName());
            // Each row shows data from the first entry of its SKU list only, so every item needs
            // at least one SKU. The image is loaded only when that SKU has a picture path.
            if (!StringUtil.isEmpty(beans.getSkuStockList().get(0).getPic())){
                CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
                transformation.setExceptCorner(false, false, false, false);
                Glide.with(context)
                        .load(beans.getSkuStockList().get(0).getPic())
                        .skipMemoryCache(true)//跳过内存缓存
                        .placeholder(R.mipmap.ic_buutton9)
                        .error(R.mipmap.ic_buutton9)
                        .transform(transformation)
                        .into(holder.pic);
            }

            holder.specifications.setText(""+beans.getSkuStockList().get(0).getSpDataStr()+"  编号: "+beans.getSkuStockList().get(0).getSkuCode());
            holder.price.setText("¥"+beans.getSkuStockList().get(0).getPrice());
            holder.prices.setText("月结价: ¥"+beans.getSkuStockList().get(0).getMonthPrice());
            holder.inventory.setText("库存: "+beans.getSkuStockList().get(0).getStock());
            // The quantity shown is the row bean's productQuantity. The minus, plus and dialog
            // handlers change it in place and then redraw the list.
            holder.item_chlid_num.setText(""+beans.getProductQuantity());
            holder.supplyName.setText(""+beans.getSupplyName());

            holder.item_chlid_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The minus button never takes the quantity below 1; at 1 the click does
                    // nothing. Example: 3 becomes 2, and the whole list is redrawn.
                    if ((bean.get(position).getProductQuantity())>1){
                        int a = bean.get(position).getProductQuantity();
                        int b = a-1;
                        bean.get(position).setProductQuantity(b);
                        notifyDataSetChanged();
                    }
                }
            });

            //加
            holder.item_chlid_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plus button stops once the quantity equals the first SKU's stock and
                    // shows a toast instead. With stock 5, clicks go 4 to 5, and the next click
                    // only shows the toast.
                    if ((bean.get(position).getProductQuantity())!=beans.getSkuStockList().get(0).getStock()){
                        int a = bean.get(position).getProductQuantity();
                        int b = a+1;
                        bean.get(position).setProductQuantity(b);
                        notifyDataSetChanged();
                    }else {
                        ToastUtil.showShortToast("超过最大库存！");
                    }
                }
            });
            //点击数量弹出框
            holder.item_chlid_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the number opens dialogNumber so the user can type a quantity
                    // directly.
                    dialogNumber((Activity) context,beans,QuickOrderAdapter.this);
                }
            });

            holder.ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add-to-cart dialog is shown first. Only confirm sends addcart, with the
                    // first SKU's price, spec data, ids and picture plus the current quantity; the
                    // result returns through addcart below.
                    DialogUtil.dialogCart((Activity) context, beans, new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            getP().addcart(beans.getSkuStockList().get(0).getPrice().doubleValue ()
                                    ,beans.getSkuStockList().get(0).getSpData(),
                                    beans.getSkuStockList().get(0).getProductId(),
                                    beans.getSkuStockList().get(0).getPic(),
                                    beans.getSkuStockList().get(0).getId(),
                                    beans.getProductQuantity());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });

            holder.buy_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buy-now skips the cart. The first SKU's details and the current quantity are
                    // passed as string extras to the order confirmation screen, with prices and
                    // ids converted through String.valueOf.
                    Intent intent = new Intent(context, MakeSureOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("price", String.valueOf(beans.getSkuStockList().get(0).getPrice()));  //商品价格
                    bundle.putString("quantity", beans.getProductQuantity()+"");      //数量
                    bundle.putString("productId", String.valueOf(beans.getSkuStockList().get(0).getProductId()));  //商品Id
                    bundle.putString("productAttr", beans.getSkuStockList().get(0).getSpData());  //商品属性
                    bundle.putString("productPic",beans.getSkuStockList().get(0).getPic());  //商品展示图
                    bundle.putString("productSkuId", String.valueOf(beans.getSkuStockList().get(0).getId()));  //skuId
                    bundle.putString("spDataStr", beans.getSkuStockList().get(0).getSpDataStr());  //展示的规格
                    bundle.putString("supplyName", beans.getSupplyName());  //供应商名称
                    bundle.putString("productName", beans.getProductName());  //商品名称
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the rest of the row opens the product detail screen for the row's
                    // product id.
                    GoodsDetailsActivityV2.toGoodsDetailsActivity((Activity) context,String.valueOf(beans.getProductId()));
                }
            });

        }

        /**
         * Its fields are filled by KnifeKit.bind in the constructor, one per row view used in
         * onBindViewHolder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.pic)
            ImageView pic;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.specifications)
            TextView specifications;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.prices)
            TextView prices;
            @BindView(R.id.inventory)
            TextView inventory;
            @BindView(R.id.item_chlid_close)
            LinearLayout item_chlid_close;
            @BindView(R.id.item_chlid_num)
            TextView item_chlid_num;
            @BindView(R.id.item_chlid_add)
            LinearLayout item_chlid_add;
            @BindView(R.id.ok)
            LinearLayout ok;
            @BindView(R.id.item)
            LinearLayout item;
            @BindView(R.id.buy_now)
            LinearLayout buy_now;
            @BindView(R.id.supplyName)
            TextView supplyName;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }
        }

        /**
         * 数量选择框
         * @param context
         * @param bean
         * @param adapter
         */
        public void dialogNumber(final Activity context, QuickOrderBean.DataBean.ListBean bean, QuickOrderAdapter adapter) {
            // Shows a full-width dialog with an editable quantity. Confirm writes the typed number
            // into bean and redraws the list through notifyDataSetChanged; cancel only hides the
            // keyboard and dismisses.
            final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
            View view = View.inflate(context, R.layout.dialog_cart_number, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            EditText tv_content = (EditText) view.findViewById(R.id.tv_content);
            tv_content.setText(""+bean.getProductQuantity());
            // Putting the cursor after the prefilled quantity lets the user keep typing or delete
            // from the end.
            tv_content.setSelection(tv_content.getText().length());
            tv_content.addTextChangedListener(new TextWatcher() {
                private CharSequence temp;
                private int editStart;
                private int editEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    temp = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field is left as it is, so the user can clear it and type a new
                    // number.
                    if (StringUtil.isEmpty(tv_content.getText().toString())){

                    }else {
                        String contents = s.toString();
                        int length = s.toString().length();
                        if (length >= 1) {
                            // A leading zero is removed. Editing s from inside afterTextChanged
                            // fires the watcher again, so "007" becomes "07" and then "7", and a
                            // lone "0" becomes empty.
                            if (contents.startsWith("0")) {
                                s.replace(0, 1, "");
                            }
                        }
                    }
                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoftKeyBoardListener.hideKeyboard(v);
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoftKeyBoardListener.hideKeyboard(v);
                    //输入的数量
                    String str = tv_content.getText().toString();
                    // The typed text and the first SKU's stock go to BigDecimalUtils.BigEtcs. Only
                    // when it returns true is the quantity stored; otherwise the stock toast is
                    // shown and the old quantity is kept. The dialog closes either way.
                    if (BigDecimalUtils.BigEtcs(str, String.valueOf(bean.getSkuStockList().get(0).getStock()))) {
                        bean.setProductQuantity(Integer.parseInt(str));
                        notifyDataSetChanged();
                    }else{
                        ToastUtil.showShortToast("超过最大库存！");
                    }
                    dialog.dismiss();
                }

            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(false);
            dialog.setContentView(view);
            dialog.show();

            //全屏展示
            Window dialogWindow = dialog.getWindow();
            // The decor padding is removed and the width set to MATCH_PARENT, so the dialog spans
            // the full screen width.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }


    /**
     * Sorting sets page 1, so the sorted rows replace those shown.
     */
    public void OnClick(View view) {
        // Handles clicks from the sort bar, category, back and cart buttons. Each sort option
        // highlights its own label in orange, greys the others and reloads page 1 with the current
        // keyword and category.
        switch (view.getId()){
            //综合排序
            case R.id.comprehensive_ll:
                pageNum = 1;
                comprehensive_color.setTextColor(getResources().getColor(R.color.color_ff8c00));
                sales_color.setTextColor(getResources().getColor(R.color.color_33));
                price_color.setTextColor(getResources().getColor(R.color.color_33));
                price_bg.setBackgroundResource(R.mipmap.ic_search_type);
                orderType = 0;
                getP().getSupplyOrderItemList(pageNum,pageSize,orderType,edit.getTextEx().toString(),productCategoryId,projectId);
                break;
            //销量排序
            case R.id.sales_ll:
                pageNum = 1;
                comprehensive_color.setTextColor(getResources().getColor(R.color.color_33));
                sales_color.setTextColor(getResources().getColor(R.color.color_ff8c00));
                price_color.setTextColor(getResources().getColor(R.color.color_33));
                price_bg.setBackgroundResource(R.mipmap.ic_search_type);
                orderType = 1;
                getP().getSupplyOrderItemList(pageNum,pageSize,orderType,edit.getTextEx().toString(),productCategoryId,projectId);
                break;
                //价格排序
            case R.id.price_ll:
                price_color.setTextColor(getResources().getColor(R.color.color_ff8c00));
                comprehensive_color.setTextColor(getResources().getColor(R.color.color_33));
                sales_color.setTextColor(getResources().getColor(R.color.color_33));
                pageNum = 1;
                // priceType alternates on every price click. The first click sorts low-to-high (3)
                // and flips it to false; the next sorts high-to-low (4) and flips it back.
                // Choosing comprehensive or sales in between leaves it unchanged, so the next
                // price click continues the alternation.
                if (priceType){
                    price_bg.setBackgroundResource(R.mipmap.ic_search_type2);
                    priceType= false;
                    //(0->综合；1->销量；3->价格从低到高；4->价格从高到低)
                    orderType = 3;
                    getP().getSupplyOrderItemList(pageNum,pageSize,orderType,edit.getTextEx().toString(),productCategoryId,projectId);
                }else {
                    price_bg.setBackgroundResource(R.mipmap.ic_search_type3);
                    priceType= true;
                    //(0->综合；1->销量；3->价格从低到高；4->价格从高到低)
                    orderType = 4;
                    getP().getSupplyOrderItemList(pageNum,pageSize,orderType,edit.getTextEx().toString(),productCategoryId,projectId);
                }
                break;
            //滑动导航
            case R.id.rl_right:
                // A click before the category tree has arrived does nothing, since the picker is
                // still null.
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.rl_left:
                finish();
                break;
                //购物车
            case R.id.car:
                CartActivity.toCartActivity(context);
                break;
            default:break;
        }
    }

    /**
     * The badge ll_num appears only for a count above 0; a count of 0 or below hides it.
     */
    public void getCartProductCount(IntBean baseBean) {
        if (baseBean.getData()>0){
            ll_num.setVisibility(View.VISIBLE);
            num.setText(""+baseBean.getData());
        }else {
            ll_num.setVisibility(View.GONE);
        }
    }

    /**
     * 添加购物车
     * @param baseBean
     */
    public void addcart(NullBean baseBean) {
        // Only status 200 gives feedback: the server message is toasted and the cart count is
        // fetched again so the badge updates. Other statuses produce nothing here.
        if (baseBean.getStatus()==200){
            ToastUtil.showShortToast(""+baseBean.getMessage());
            getP().getCartProductCount();
        }
    }

    /**
     * A null window token skips the call. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown
     * with SHOW_FORCED.
     */
    public void hideSoftInput(IBinder token) {//隐藏软件盘
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public QuickOrderPresenter newP() {
        return new QuickOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_quick_order_activity;
    }
    /**
     * Starts the screen without a projectId extra. The overload below passes projectId as the
     * string that initData parses.
     */
    public static void toQuickOrderActivity(Activity activity) {
        Router.newIntent(activity)
                .to(QuickOrderActivity.class)
                .launch();
    }
    public static void toQuickOrderActivity(Activity activity,String projectId) {
        Router.newIntent(activity)
                .to(QuickOrderActivity.class)
                .putString("projectId",projectId)
                .launch();
    }
}
