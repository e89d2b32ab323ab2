/*
 * Shows one product's detail screen: banner images, price, name, stock, shipping address, up to
 * three comments, the HTML description, and a spec picker for adding to the cart or buying.
 * initData reads the product id from the intent and asks the presenter for the detail and the cart
 * count. The public methods named like those requests (getProductDetail, getCartProductCount,
 * addProduct, deleteProduct, addcart) take bean data and write it into the views. getProductDetail
 * stores the detail in dataBean and ends by building the SKU model, which ShowPop turns into a
 * popup on the first cart or buy tap. BuyType, set by the tapped button, later decides in
 * onClickOKPop whether the chosen SKU goes to the cart or to the order screen.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.IntBean;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.cart.activity.CartActivity;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.adapter.SkuAdapter;
import com.valtato.materials.ui.home.bean.GoodsDetailsBean;
import com.valtato.materials.ui.home.presenter.GoodsDetailsPresenter;
import com.valtato.materials.ui.home.sku.BabyPopWindow;
import com.valtato.materials.ui.home.sku.BaseSkuModel;
import com.valtato.materials.ui.home.sku.ItemClickListener;
import com.valtato.materials.ui.home.sku.ProductModel;
import com.valtato.materials.ui.home.sku.SkuUtil;
import com.valtato.materials.ui.home.sku.UiData;
import com.valtato.materials.ui.login.activity.LoginSignActivity;
import com.valtato.materials.ui.mine.activity.ChatAcActivity;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.CornerTransform;
import com.valtato.materials.widget.VerticalImageSpan;
import com.valtato.materials.widget.xlhratingbar.XLHRatingBar;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsPresenter> implements View.OnClickListener, BabyPopWindow.OnItemClickListener {
    /**
     * Product id from the launching intent. initData parses it as a long, so a missing or
     * non-numeric value throws NumberFormatException there.
     */
    String id;

    @BindView(R.id.toolbar_view)
    Toolbar toolbar_view;
    @BindView(R.id.back_views)
    Button back_views;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.beanner)
    XBanner beanner;
    @BindView(R.id.addProduct_ic)
    ImageView addProduct_ic;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.yccMonthPrice)
    TextView yccMonthPrice;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.productSn)
    TextView productSn;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.addCart)
    LinearLayout addCart;
    @BindView(R.id.buyNow)
    LinearLayout buyNow;
    @BindView(R.id.addProduct)
    LinearLayout addProduct;
    @BindView(R.id.num_ll)
    LinearLayout num_ll;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.shopCar)
    LinearLayout shopCar;
    @BindView(R.id.productCommentCount)
    TextView productCommentCount;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.release)
    Button release;
    @BindView(R.id.customer_service)
    LinearLayout customer_service;

    /**
     * Null until getProductDetail runs. The collapse title, the comments link and the favourite,
     * cart and buy taps check it before use, and the favourite callbacks flip its collected flag.
     */
    GoodsDetailsBean.DataBean dataBean = null;
    GoodsDetailsBean goodsDetailsBean = null;
    private static final String TAG = "MainActivity";

    /**
     * Puts the id under the extra key "id", which initData reads back.
     */
    public static void toGoodsDetailsActivity(Activity context, String id) {
        Router.newIntent(context).to(GoodsDetailsActivity.class).putString("id", id).launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        //折叠改变标题
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Counts as collapsed only once the offset reaches the full scroll range. Until the
                // detail arrives the title stays empty.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // The collapsed bar gets a centred dark title with the dark back and share
                    // icons; the expanded state swaps in the white icon variants. The share button
                    // stays hidden in both states.
                    collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);
                    int color = getResources().getColor(R.color.color_33);
                    collapsingToolbar.setCollapsedTitleTextColor(color);
                    collapsingToolbar.setTitle(dataBean == null ? "" : "" + dataBean.getProduct().getName());
                    back_views.setBackgroundResource(R.mipmap.common_returns);
                    release.setBackgroundResource(R.mipmap.ic_share);
                    release.setVisibility(View.GONE);
                } else {
                    collapsingToolbar.setTitle(("")); // 不显示
                    back_views.setBackgroundResource(R.mipmap.common_return_whites);
                    release.setBackgroundResource(R.mipmap.ic_shares);
                    release.setVisibility(View.GONE);
                }
            }
        });
        //商品详情
        getP().getProductDetail(Long.parseLong(id));
        //购物车数量
        getP().getCartProductCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_goods_details_activity;
    }

    /**
     * Shows the badge only for a positive count; zero or a negative value hides the whole badge
     * instead of showing 0. addcart asks the presenter for the count again after each successful
     * add.
     */
    public void getCartProductCount(IntBean bean) {
        if (bean.getData() > 0) {
            num_ll.setVisibility(View.VISIBLE);
            num.setText("" + bean.getData());
        } else
            num_ll.setVisibility(View.GONE);
    }

    /**
     * Fills every section in a fixed order and ends by building the SKU model. The cart and buy
     * taps only check dataBean, so they rely on this method having run to its end. dataBean is
     * assigned first so that the collapse listener can show the name as soon as the data is set.
     */
    public void getProductDetail(GoodsDetailsBean.DataBean data) {
        dataBean = data;
        //商品图片
        if (!StringUtil.isEmpty(data.getProduct().getAlbumPics())) {
            // albumPics is one comma-separated string of image URLs. The banner gets the resulting
            // list, and the loader below reads the URL at each position from the same list.
            List list = Arrays.asList(data.getProduct().getAlbumPics().split("\\,"));
            beanner.setData(list, null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later the banner is clipped to a rectangle with 5 px corners,
                // which matches the 5 px RoundedCorners applied to each loaded image.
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
                    // The launcher icon shows both while an image loads and when it fails.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
                    Glide.with(context)
                            .load((String) list.get(position))
                            .apply(options.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                            .into((ImageView) view);
                }
            });
        }
        //是否收藏
        if (!dataBean.isCollecedStatus())
            addProduct_ic.setBackgroundResource(R.mipmap.good_collection);
        else
            addProduct_ic.setBackgroundResource(R.mipmap.good_collection_no);
        //商品价格
        price.setText("" + data.getProduct().getPrice() + "/" + data.getProduct().getUnit());
        //月采产价
        yccMonthPrice.setText("¥" + data.getProduct().getYccMonthPrice() + "/" + data.getProduct().getUnit());

        // Supplier type 0 gets a badge image before the name. The leading space is the one
        // character the image span covers (range 0 to 1), so without that space the badge would
        // cover the first letter of the name.
        if (!StringUtil.isEmpty(data.getUmsSupply()) && data.getUmsSupply().getType() == 0) {//供应商的商品
            SpannableString ss = new SpannableString(" " + data.getProduct().getName());//这里," "是给图片留的位置
            Drawable d = context.getResources().getDrawable(R.mipmap.ic_button3);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            ss.setSpan(new VerticalImageSpan(d), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(ss);
        } else {
            //商品名称
            name.setText("" + data.getProduct().getName());
        }
        //商品编号
        productSn.setText("编号: " + data.getProduct().getProductSn());
        //商品库存
        stock.setText("库存: " + data.getProduct().getStock());
        //发货地址
        if (!StringUtil.isEmpty(data.getUmsSupply()))
            companyAddress.setText("发货地: " + data.getUmsSupply().getCompanyAddress());
        else
            companyAddress.setText("发货地: ");
        //商品评论
        if (data.getPmsCommentList().size() > 0) {
            List<GoodsDetailsBean.DataBean.PmsCommentListBean> beanList = new ArrayList<>();
            // Copies at most the first three comments into the inline list, while the header shows
            // the full count. With seven comments, three rows appear under a header reading 7.
            if (data.getPmsCommentList().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    beanList.add(data.getPmsCommentList().get(i));
                }
            } else {
                for (int i = 0; i < data.getPmsCommentList().size(); i++) {
                    beanList.add(data.getPmsCommentList().get(i));
                }
            }
            productCommentCount.setText("商品评价（" + data.getPmsCommentList().size() + "）");

            // The layout manager and adapter are set only when there is at least one comment. With
            // no comments the list gets no adapter and the header text is left as it was.
            recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            ProductEvaluationAdapter adapter = new ProductEvaluationAdapter(context, beanList);
            recycler_view.setAdapter(adapter);
        }
        //图文详情
        if (!StringUtil.isEmpty(data.getProduct().getDetailMobileHtml())) {
            //声明WebSettings子类
            WebSettings webSettings = web_view.getSettings();
//如果访问的页面中有Javascript，则webview必须设置支持Javascript。
            webSettings.setJavaScriptEnabled(true);
            // Turning off the wide viewport and using single-column layout with overview mode
            // makes the page fit the WebView width instead of a wide desktop canvas.
            webSettings.setUseWideViewPort(false);
//缩放操作
            webSettings.setDisplayZoomControls(false);
//其他细节操作
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //适应内容大小
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);//打开DOM存储
            //图片宽度不超过屏幕
            String rich = data.getProduct().getDetailMobileHtml().replace("<img", "<img style=\"max-width:100%;height:auto\"");
            // Every "<img" tag gets an inline style that caps its width at 100% and keeps the
            // height in proportion, so wide pictures do not overflow the screen width.
            web_view.loadDataWithBaseURL(null, rich, "text/html", "utf-8", null);
        }
        //sku
        initData(dataBean);
    }

    /**
     * Handles the seven bound buttons. Taps that need detail data do nothing until dataBean is
     * set, and taps that need an account send a user without a token to the sign-in page.
     */
    @OnClick({R.id.back_views, R.id.customer_service, R.id.shopCar, R.id.more, R.id.addProduct, R.id.addCart, R.id.buyNow})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_views:
                finish();
                break;
            case R.id.customer_service://联系客服
                // The chat SDK login runs asynchronously: its success taps this again to open the
                // chat, its failure sends the user to the sign-in page.
                if (UserInfoManager.getUserToken() != null) {
                    if (!ChatClient.getInstance().isLoggedInBefore()) {
                        // Logs in to the chat SDK with the stored user's phone number. The break
                        // leaves the case at once, and hxLogin's callback decides what happens
                        // next.
                        hxLogin(UserInfoManager.getUserInfo().getData().getPhone(), "IM_PASSWORD_PLACEHOLDER");
                        break;
                    }
                    if (ChatClient.getInstance().isLoggedInBefore()) {
                        // Opens the chat screen, titled for customer service and aimed at a fixed
                        // service account.
                        Intent intent = new IntentBuilder(context)
                                .setTargetClass(ChatAcActivity.class)
                                .setTitleName("客服")//聊天窗口的title
                                .setServiceIMNumber("SERVICE_IM_NUMBER_PLACEHOLDER")//指定客服
                                .build();
                        context.startActivity(intent);
                    } else {
                        LoginSignActivity.toLoginSignActivity(context);
                    }
                } else {
                    LoginSignActivity.toLoginSignActivity(context);
                }
                break;
            case R.id.more://更多评论
                if (dataBean != null)
                    ProductEvaluationActivity.toProductEvaluationActivity(context, String.valueOf(dataBean.getProduct().getId()));
                break;
            case R.id.addProduct://点击收藏或取消收藏
                if (UserInfoManager.getUserToken() != null) {
                    if (dataBean != null) {
                        // The addProduct/deleteProduct callbacks change the icon and the status, so
                        // the next tap undoes this one.
                        if (!dataBean.isCollecedStatus())
                            getP().addProduct(dataBean.getProduct().getId(), dataBean.getProduct().getPic(), dataBean.getProduct().getPrice().doubleValue());
                        else
                            getP().deleteProduct(dataBean.getProduct().getId());
                    }
                } else
                    LoginSignActivity.toLoginSignActivity(context);
                break;
            case R.id.addCart://加入购车按钮
                if (dataBean != null) {
                    // BuyType is set before the popup opens so that onClickOKPop, called when the
                    // user confirms, knows whether to add to the cart (1) or go to the order
                    // screen (2).
                    BuyType = 1;
                    ShowPop(view);
                }
                break;
            case R.id.buyNow://立即购买
                if (dataBean != null) {
                    BuyType = 2;
                    ShowPop(view);
                }
                break;
            case R.id.shopCar://点击进入购物车
                if (UserInfoManager.getUserToken() != null) {
                    CartActivity.toCartActivity(context);
                } else
                    LoginSignActivity.toLoginSignActivity(context);
                break;
        }
    }

    /**
     * The login result comes back through the callback. Both outcomes go through runOnUiThread
     * because they start activities. Progress updates are ignored.
     */
    private void hxLogin(String s, String password) {
        ChatClient.getInstance().login(s, password, new Callback() {
            @Override
            public void onSuccess() {
                Log.d("MainActivity", "demo login success!");
                runOnUiThread(() -> OnClick(customer_service));
            }

            @Override
            public void onError(int code, String s) {
                Log.e("MainActivity", "login fail,code:" + code + ",error:" + s);
                runOnUiThread(() -> LoginSignActivity.toLoginSignActivity(context));
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Marks the product as collected. good_collection_no is the icon for a collected product,
     * which matches the choice made in getProductDetail.
     */
    public void addProduct(NullBean data) {
        ToastUtil.showShortToast("收藏成功");
        addProduct_ic.setBackgroundResource(R.mipmap.good_collection_no);
        dataBean.setCollecedStatus(true);
    }

    /**
     * Reverts to the not-collected icon and flag. Unlike addProduct, it shows no toast.
     */
    public void deleteProduct(NullBean data) {
        addProduct_ic.setBackgroundResource(R.mipmap.good_collection);
        dataBean.setCollecedStatus(false);
    }

    @Override
    public GoodsDetailsPresenter newP() {
        return new GoodsDetailsPresenter();
    }

    /*商品评价Adapter*/
    public class ProductEvaluationAdapter extends RecyclerView.Adapter<ProductEvaluationAdapter.ViewHolder> {
        /**
         * Comment rows to show; this screen passes at most the first three comments.
         */
        private List<GoodsDetailsBean.DataBean.PmsCommentListBean> bean;
        private Context context;

        public ProductEvaluationAdapter(Context context, List<GoodsDetailsBean.DataBean.PmsCommentListBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_product_evaluation_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ProductEvaluationAdapter.ViewHolder holder, final int position) {
            // Fills the row from the comment at this position. The rating bar and the picture list
            // are hidden on every bind, so only the nickname, avatar, content and time show.
            GoodsDetailsBean.DataBean.PmsCommentListBean bean = this.bean.get(position);
            //昵称
            holder.name.setText(bean.getMemberNickName());
            //头像
            final CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 0));
            transformation.setExceptCorner(false, false, false, false);
            // Concatenating with "" passes the text "null" instead of null when pics is missing.
            // The memory cache is skipped, and ic_buutton9 shows while loading and on error.
            Glide.with(context).load("" + bean.getPics())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_buutton9).error(R.mipmap.ic_buutton9)
                    .transform(transformation).into(holder.pic);
            //评分
            holder.rating.setVisibility(View.GONE);
            //图片
            holder.recycler_view.setVisibility(View.GONE);
            //评论内容
            holder.content.setText(bean.getContent() + "");
            //评论时间
            holder.time.setText(bean.getCreateTime() + "");
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name)
            TextView name;//用户昵称
            @BindView(R.id.pic)
            ImageView pic;//用户头像
            @BindView(R.id.content)
            TextView content;//评论内容
            @BindView(R.id.time)
            TextView time;//评论时间
            @BindView(R.id.rating)
            XLHRatingBar rating;//评论等级
            @BindView(R.id.recycler_view)
            RecyclerView recycler_view;//图片列表

            public ViewHolder(View view) {
                super(view);
                KnifeKit.bind(this, view);
            }
        }
    }

    //sku属性
    private ProductModel product;
    /**
     * Selection state and the cached popup for the spec picker. initData(data) replaces it with a
     * fresh object on each run, which also drops any popup built earlier.
     */
    UiData mUiData;
    /**
     * Scratch holders for the latest split option and spec lists; each loop pass overwrites them.
     */
    List<String> list;
    List<String> list2;
    /**
     * 0 until a cart or buy tap, then 1 for add to cart or 2 for buy now. Any value other than 1
     * makes onClickOKPop take the buy path.
     */
    int BuyType = 0;

    /**
     * Builds the spec model from the detail. It makes one attribute per attribute-value entry with
     * its comma-split options, then a map from member-id keys to each SKU's price, stock, code,
     * picture and ids. The default SKU model carries the product's own price, picture and stock
     * for use before any choice is made.
     */
    private void initData(GoodsDetailsBean.DataBean data) {
        mUiData = new UiData();
        product = new ProductModel();
        BaseSkuModel currentskumodel = new BaseSkuModel();
        currentskumodel.setPrice("" + data.getProduct().getPrice());
        currentskumodel.setPicture(data.getProduct().getPic());
        currentskumodel.setStock(data.getProduct().getStock());
        mUiData.setBaseSkuModel(currentskumodel);

        // Stops at the first entry whose attribute name and value are both empty, so that entry
        // and every later one are left out of the picker. An entry with only one of the two empty
        // is still used.
        for (int i = 0, memberId = 0; i < data.getProductAttributeValueList().size(); i++) {
            boolean b = checkIsEmpty(data, i);
            if (b)
                break;

            list = Arrays.asList(data.getProductAttributeValueList().get(i).getValue().split("\\,"));
            data.getProductAttributeValueList().get(i).setInputLists(list);

            ProductModel.AttributesEntity attribute = new ProductModel.AttributesEntity();
            attribute.setName(data.getProduct().getName());

            if (i < data.getSkuStockList().size()) {//拆分规格参数
                // Reads the SKU at the same index i as the attribute, where there is one.
                list2 = Arrays.asList(data.getSkuStockList().get(i).getSpDataStr().split("\\,"));
                data.getSkuStockList().get(i).setSpDataList(list2);
            }

            for (int x = 0; x < data.getProductAttributeValueList().get(i).getInputLists().size(); x++) {
                // Attribute member ids run on across attributes from 1, so attribute 0 with three
                // values gives 1, 2, 3 and attribute 1 goes on from 4; no two share one.
                ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity = new ProductModel.AttributesEntity.AttributeMembersEntity(i, ++memberId, data.getProductAttributeValueList().get(i).getInputLists().get(x));
                attribute.getAttributeMembers().add(x, attributeMembersEntity);
            }
            // add(i, ...) keeps each attribute, and its name in mUiData, at the same index as its
            // source entry. This holds because each pass adds exactly one of each, and the loop
            // breaks instead of skipping.
            product.getAttributes().add(i, attribute);

            String productAttributeName = data.getProductAttributeValueList().get(i).getProductAttributeName();
            mUiData.getProjecttype().add(i, productAttributeName);//商品规格

        }


        for (int i = 0; i < data.getSkuStockList().size(); i++) {
            List<String> value = new ArrayList<>();
            // The j-th value of a SKU's spec string is matched against the options of the j-th
            // attribute, so SKU values must be listed in attribute order and must not outnumber
            // the attributes. For example, with colour options red and blue (ids 1, 2) and size
            // options S, M and L (ids 3, 4, 5), a SKU with blue and M builds "2;4;" and is stored
            // under "2;4".
            String[] split = SkuUtil.convertStrToArray(data.getSkuStockList().get(i).getSpDataStr());
            List<String> stringList = Arrays.asList(split);
            StringBuilder attributeIds = new StringBuilder();
            for (int j = 0; j < stringList.size(); j++) {
                // Takes the ids the member loop above gave, so the key matches what the selection
                // popup reports.
                for (int l = 0; l < data.getProductAttributeValueList().get(j).getInputLists().size(); l++) {
                    // There is no break after a match, so a value that equals two options of one
                    // attribute appends both ids.
                    if (stringList.get(j).equals(data.getProductAttributeValueList().get(j).getInputLists().get(l))) {
                        attributeIds.append(product.getAttributes().get(j).getAttributeMembers().get(l).getAttributeMemberId()).append(";");
                    }
                }
            }
            if (attributeIds.length() == 0)
                continue;
            // Drops the trailing ";" so the key reads like "1;5". A SKU whose values match no
            // option was already skipped above, so this never runs on an empty builder.
            String key = attributeIds.substring(0, attributeIds.length() - 1);
            BaseSkuModel skuModel;
            Map<String, BaseSkuModel> productStocks = product.getProductStocks();
            skuModel = new BaseSkuModel(data.getSkuStockList().get(i).getPrice().toString(), data.getSkuStockList().get(i).getStock(), data.getSkuStockList().get(i).getSkuCode(), data.getSkuStockList().get(i).getPic(), data.getSkuStockList().get(i).getSpData(), data.getSkuStockList().get(i).getId(), data.getSkuStockList().get(i).getSpDataStr());

            // A later SKU with the same key replaces the earlier one in the map.
            productStocks.put(key, skuModel);
        }


        Log.e("---testda", product.toString());
    }

    /**
     * True only when both the attribute name and its value text are empty; TextUtils counts null
     * as empty.
     */
    private boolean checkIsEmpty(GoodsDetailsBean.DataBean data, int position) {
        return TextUtils.isEmpty(data.getProductAttributeValueList().get(position).getProductAttributeName()) && TextUtils.isEmpty(data.getProductAttributeValueList().get(position).getValue());
    }

    /**
     * Builds the popup once per mUiData. The adapters, the result map from SkuUtil.skuCollection
     * and the disabled options are set up only while no popup is cached. Later taps reuse the
     * popup and only refresh its shown data before anchoring it below the tapped button.
     */
    private void ShowPop(View v) {
        if (mUiData.getmBottomSheetDialog() == null) {
            mUiData.getSelectedEntities().clear();
            mUiData.getAdapters().clear();
            for (int i = 0; i < product.getAttributes().size(); i++) {
                List<ProductModel.AttributesEntity.AttributeMembersEntity> indexAttributeMembers = product.getAttributes().get(i).getAttributeMembers();
                SkuAdapter adapter = new SkuAdapter(indexAttributeMembers);
                mUiData.getAdapters().add(adapter);
            }

            Map<String, BaseSkuModel> productStocks = product.getProductStocks();
            mUiData.setResult(SkuUtil.skuCollection(productStocks));
            for (String k : mUiData.getResult().keySet()) {
                Log.e("SKU Result", "key = " + k + " value = " + mUiData.getResult().get(k));
            }
            for (SkuAdapter adapter : mUiData.getAdapters()) {
                adapter.setOnClickListener(new ItemClickListener(mUiData, adapter));
            }
            // initDataTwo reads the result map set just above, so it must stay after setResult.
            initDataTwo();
            BabyPopWindow popWindow = new BabyPopWindow(context, mUiData);
            mUiData.setmBottomSheetDialog(popWindow);
        }
        SkuUtil.setBabyShowData(mUiData);
        mUiData.getmBottomSheetDialog().showAsDropDown(v);
        // The item listener is set again on every show, so confirmations always reach this
        // activity's onClickOKPop.
        mUiData.getmBottomSheetDialog().setOnItemClickListener(this);
    }


    /**
     * Looks up each option by its member id alone as a key in the result map. An option with no
     * entry, or with stock of zero or below, gets status 2.
     */
    private void initDataTwo() {
        for (int i = 0; i < mUiData.getAdapters().size(); i++) {
            List<ProductModel.AttributesEntity.AttributeMembersEntity> entities = mUiData.getAdapters().get(i).getAttributeMembersEntities();
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : entities) {
                //无库存的规格设为不可选
                if (mUiData.getResult().get(entity.getAttributeMemberId() + "") == null || mUiData.getResult().get(entity.getAttributeMemberId() + "").getStock() <= 0)
                    entity.setStatus(2);
            }
        }
    }

    /**
     * Only a status of 200 closes the popup, shows the server message and refreshes the cart
     * badge. Any other status leaves the popup open with no message.
     */
    public void addcart(NullBean data, PopupWindow bottomSheetDialog) {
        if (data.getStatus() == 200) {
            bottomSheetDialog.dismiss();
            ToastUtil.showShortToast("" + data.getMessage());
            //数量
            getP().getCartProductCount();
        }
    }

    /**
     * The cart path parses the quantity text as an int and the SKU price as a double, so
     * non-numeric text throws NumberFormatException. The buy path passes the whole detail bean,
     * plus the SKU fields as strings, to MakeSureOrderActivity.
     */
    @Override
    public void onClickOKPop(String num, PopupWindow mBottomSheetDialog) {//立即购买弹出框 加入购车
        if (UserInfoManager.getUserToken() != null) {
            if (BuyType == 1) {
                getP().addcart(Double.parseDouble(mUiData.getCurrentskumodel().getPrice()), mUiData.getCurrentskumodel().getSpData(), dataBean.getProduct().getId(), mUiData.getCurrentskumodel().getPicture(), mUiData.getCurrentskumodel().getSkuId(), Integer.parseInt(num), mBottomSheetDialog);
            } else {
                Intent intent = new Intent(context, MakeSureOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataBean", dataBean);
                bundle.putString("price", mUiData.getCurrentskumodel().getPrice());
                bundle.putString("quantity", num);
                bundle.putString("productId", String.valueOf(dataBean.getProduct().getId()));
                bundle.putString("productAttr", mUiData.getCurrentskumodel().getSpData());
                bundle.putString("productPic", mUiData.getCurrentskumodel().getPicture());
                bundle.putString("productSkuId", String.valueOf(mUiData.getCurrentskumodel().getSkuId()));
                bundle.putString("spDataStr", mUiData.getCurrentskumodel().getSpDataStr());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else
            LoginSignActivity.toLoginSignActivity(context);
    }

    /**
     * Cancelling the popup needs no action here.
     */
    @Override
    public void cancel() {

    }
}
