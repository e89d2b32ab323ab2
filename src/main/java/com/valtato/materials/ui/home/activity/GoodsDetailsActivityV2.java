/*
 * Shows one product's detail page. initData reads the "id" extra and asks the presenter for the
 * product detail and the cart count. The presenter answers through the public callbacks
 * getProductDetail, getCartProductCount, addProduct, deleteProduct and addcart. getProductDetail
 * stores the bean in dataBean, fills the banner, labels, comment rows and HTML description, then
 * builds the ProductData that the SKU dialog shows. BuyType is set by the buy or add-to-cart
 * button and decides where a confirmed SKU goes: to the add-to-cart request or to the order
 * confirmation screen.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.valtato.materials.ui.home.bean.GoodsDetailsBean;
import com.valtato.materials.ui.home.presenter.GoodsDetailsPresenterV2;
import com.valtato.materials.ui.home.view.ProductData;
import com.valtato.materials.ui.home.view.ProductSkuDialog;
import com.valtato.materials.ui.home.view.Sku;
import com.valtato.materials.ui.home.view.SkuAttribute;
import com.valtato.materials.ui.login.activity.LoginSignActivity;
import com.valtato.materials.util.GlideEngine;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.CircleImageView;
import com.valtato.materials.widget.CornerTransform;
import com.valtato.materials.widget.VerticalImageSpan;
import com.valtato.materials.widget.xlhratingbar.XLHRatingBar;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsActivityV2 extends BaseActivity<GoodsDetailsPresenterV2> {

    /**
     * Tag used only by the log lines in hxLogin.
     */
    private static final String TAG = "MainActivity";
    @BindView(R.id.toolbar_view)
    Toolbar toolbar_view;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.back_views)
    Button back_views;
    @BindView(R.id.release)
    Button release;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.beanner)
    XBanner beanner;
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
    @BindView(R.id.shopPic)
    CircleImageView shopPic;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.productCommentCount)
    TextView productCommentCount;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.buyNow)
    LinearLayout buyNow;
    @BindView(R.id.addCart)
    LinearLayout addCart;
    @BindView(R.id.shopCar)
    LinearLayout shopCar;
    @BindView(R.id.addProduct)
    LinearLayout addProduct;
    @BindView(R.id.addProduct_ic)
    ImageView addProduct_ic;
    @BindView(R.id.customer_service)
    LinearLayout customer_service;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.num_ll)
    LinearLayout num_ll;
    @BindView(R.id.num)
    TextView num;
    /**
     * Created on the first showSkuDialog call and reused for every later one.
     */
    private ProductSkuDialog dialog;
    /**
     * Product id from the launching intent, kept as text and parsed again on each detail request.
     */
    String id;

    /**
     * The latest detail response. It is null until the first getProductDetail callback and is
     * replaced on each refetch that follows a collect toggle.
     */
    GoodsDetailsBean.DataBean dataBean=null;

    GoodsDetailsBean goodsDetailsBean = null;
    /**
     * 1 means add to cart and 2 means buy now. It is read when the user confirms in the SKU
     * dialog.
     */
    int BuyType = 0;

    /**
     * Style applied to the image preview opened from the banner.
     */
    private int themeId;
    /**
     * Banner pictures wrapped as LocalMedia for the preview. Each getProductDetail run appends one
     * entry per album picture, and a banner tap at position i opens entry i.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * SKU model built by the private initData and handed to the dialog when it is first created.
     */
    ProductData product;


    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        themeId = R.style.picture_default_style;
        // Swaps the title and back icon depending on whether the header has fully collapsed. The
        // release button is hidden in both states.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // For example, with a total scroll range of 300, an offset of -300 takes the
                // collapsed branch and an offset of -120 takes the expanded branch.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);
                    int color = getResources().getColor(R.color.color_33);
                    collapsingToolbar.setCollapsedTitleTextColor(color);
                    // Until getProductDetail has stored the bean, the title stays empty.
                    collapsingToolbar.setTitle(dataBean == null ? "" : "" + dataBean.getProduct().getName());
                    back_views.setBackgroundResource(R.mipmap.common_returns);
                    release.setVisibility(View.GONE);
                } else {
                    collapsingToolbar.setTitle("");
                    back_views.setBackgroundResource(R.mipmap.back_icon);
                    release.setVisibility(View.GONE);
                }

            }
        });
        // Long.parseLong throws NumberFormatException if the extra is absent or not numeric.
        getP().getProductDetail(Long.parseLong(id));

        // Fetched alongside the detail; the answer arrives in getCartProductCount and sets the
        // badge.
        getP().getCartProductCount();
    }


    /**
     * Launch helper. The id travels as the string extra "id", which initData reads back.
     */
    public static void toGoodsDetailsActivity(Activity activity, String id) {
        Router.newIntent(activity)
                .to(GoodsDetailsActivityV2.class)
                .putString("id", id)
                .launch();
    }

    /**
     * Cart badge: a count of 3 shows "3", while 0 or less hides the whole badge.
     */
    public void getCartProductCount(IntBean bean) {
        if (bean.getData() > 0) {
            num_ll.setVisibility(View.VISIBLE);
            num.setText("" + bean.getData());

        } else {
            num_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback for the detail request. It runs again after each collect or uncollect, so
     * every view it touches is refilled each time.
     */
    public void getProductDetail(GoodsDetailsBean.DataBean dataBean) {
        this.dataBean=dataBean;
        if (!StringUtil.isEmpty(dataBean.getProduct().getAlbumPics())) {
            // albumPics is a comma-separated list of URLs, so "a.jpg,b.jpg" gives two banner
            // pages. The pattern "\\," matches a literal comma.
            List<String> pics = Arrays.asList(dataBean.getProduct().getAlbumPics().split("\\,"));
            beanner.setData(pics, null);
            for (int i = 0; i < pics.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(pics.get(i));
                selectList.add(media);
            }
            // Rounded clipping with a 5 px radius is set only on API 21 and above. Older devices
            // show square corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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

            // Each banner page loads the URL at the same index in pics, with 5 px rounded corners
            // and the launcher icon as both placeholder and error image.
            beanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
                    Glide.with((Activity) context)
                            .load(pics.get(position))
                            .apply(options.placeholder(R.mipmap.ic_launcher) //图片加载出来前，显示的图片
                                    .error(R.mipmap.ic_launcher)).into((ImageView) view);
                }
            });
            beanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // The banner position is used directly as the index into selectList.
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(position);
                        // The media's mime type picks the viewer: video and audio open in external
                        // players, and anything else opens the image gallery at the tapped
                        // position.
                        int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                        switch (pictureType) {
                            case PictureConfig.TYPE_VIDEO:
                                // 预览视频
                                PictureSelector.create(context).externalPictureVideo(media.getPath());
                                break;
                            case PictureConfig.TYPE_AUDIO:
                                // 预览音频
                                PictureSelector.create(context).externalPictureAudio(media.getPath());
                                break;
                            default:

                                PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                                break;
                        }
                    }
                }
            });


        }
        // Not collected shows good_collection and collected shows good_collection_no. The
        // addProduct and deleteProduct callbacks use the same mapping.
        if (!dataBean.isCollecedStatus()) {
            addProduct_ic.setBackgroundResource(R.mipmap.good_collection);
        } else {
            addProduct_ic.setBackgroundResource(R.mipmap.good_collection_no);
        }

        // Price 12.5 with unit "m" shows "12.5/m", and a monthly price of 8 shows "¥8/m".
        price.setText(dataBean.getProduct().getPrice() + "/" + dataBean.getProduct().getUnit());
        yccMonthPrice.setText("¥" + dataBean.getProduct().getYccMonthPrice() + "/" + dataBean.getProduct().getUnit());
        // For supplier type 0 the name is prefixed with a space. The image span covers exactly
        // that first character (range 0 to 1), so the badge sits before the name without hiding a
        // letter of it.
        if (!StringUtil.isEmpty(dataBean.getUmsSupply()) && dataBean.getUmsSupply().getType()==0){
            SpannableString spannableString = new SpannableString(" " + dataBean.getProduct().getName());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_button3);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(spannableString);
        }else
        name.setText("" + dataBean.getProduct().getName());
        // The shop logo and shop name are filled only when a supplier is present.
        if (!StringUtil.isEmpty(dataBean.getUmsSupply())) {
            Glide.with(context)
                    .load(dataBean.getUmsSupply().getLogo())
                    .into(shopPic);
            shopName.setText("" + dataBean.getUmsSupply().getName());
        }
        productSn.setText("编号: " + dataBean.getProduct().getProductSn());
        stock.setText("库存: " + dataBean.getProduct().getStock());
        if (!StringUtil.isEmpty(dataBean.getProduct().getDetailDesc())) {
            companyAddress.setVisibility(View.VISIBLE);
            companyAddress.setText("发货地: " + dataBean.getProduct().getDetailDesc());
        } else companyAddress.setVisibility(View.GONE);
        // At most the first three comments become rows, but the label counts the full list. For
        // example, 5 comments give 3 rows and "商品评价（5）". An empty list leaves this section
        // untouched.
        if (dataBean.getPmsCommentList().size()>0){
            List<GoodsDetailsBean.DataBean.PmsCommentListBean> beans=new ArrayList<>();
            if (dataBean.getPmsCommentList().size()>3) {
                for (int i = 0; i < 3; i++) {
                    beans.add(dataBean.getPmsCommentList().get(i));
                }
            }else {
                for (int i = 0; i < dataBean.getPmsCommentList().size(); i++) {
                    beans.add(dataBean.getPmsCommentList().get(i));
                }
            }
            productCommentCount.setText("商品评价（" + dataBean.getPmsCommentList().size() + "）");
            recycler_view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            ProductEvaluationAdapter adapter = new ProductEvaluationAdapter(context, beans);
            recycler_view.setAdapter(adapter);
        }

        if (!StringUtil.isEmpty(dataBean.getProduct().getDetailMobileHtml())) {
            WebSettings webSettings = web_view.getSettings();

            webSettings.setJavaScriptEnabled(true);//支持JavaScript
            webSettings.setUseWideViewPort(false);
            //缩放控件
            webSettings.setDisplayZoomControls(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

         webSettings.setLoadWithOverviewMode(true);    //设置webview推荐使用的窗口。使用html的viewport标签或者使用wide viewport。
        webSettings.setDomStorageEnabled(true);    //开启DOM storage API 功能

            // Every img tag gets an inline style of max-width 100% with auto height, so pictures
            // scale down to the WebView width instead of overflowing it.
            String html = dataBean.getProduct().getDetailMobileHtml().replace("<img", "<img style=\"max-width:100%;height:auto\"");
            web_view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        // Rebuilds the SKU model after the views are filled. The dialog takes the model only when
        // it is first created.
        initData(dataBean);

    }

    /**
     * One handler serves all the bottom and header buttons and dispatches on the view id.
     */
    @OnClick({R.id.shopCar,R.id.shop,R.id.more, R.id.back_views, R.id.release, R.id.customer_service, R.id.buyNow, R.id.addCart, R.id.addProduct})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.shop:
                // Handlers that need the product are ignored until the detail has loaded; the shop
                // also needs a supplier.
                if (dataBean!=null && !StringUtil.isEmpty(dataBean.getUmsSupply()))
                BusinessDetailsActivity.toBusinessDetailsActivity(context,0,String.valueOf(dataBean.getUmsSupply().getId()));
                break;
            case R.id.shopCar:
                // Without a user token the cart is replaced by the login screen.
                if (UserInfoManager.getUserToken()!=null){
                    CartActivity.toCartActivity(context);
                }else LoginSignActivity.toLoginSignActivity(context);


                break;
            case R.id.more:
                if (dataBean!=null)
                ProductEvaluationActivity.toProductEvaluationActivity(context,String.valueOf(dataBean.getProduct().getId()));
                break;
            case R.id.back_views:
                finish();
                break;
            case R.id.addProduct:
                if (UserInfoManager.getUserToken() != null) {
                    if (dataBean!=null){
                        // Toggles the collected state. The presenter's answer lands in addProduct
                        // or deleteProduct, and both of those refetch the detail.
                        if (!dataBean.isCollecedStatus()) {
                            getP().addProduct(dataBean.getProduct().getId(),dataBean.getProduct().getPic(),dataBean.getProduct().getPrice().doubleValue());
                        } else getP().deleteProduct(dataBean.getProduct().getId());
                    }

                } else LoginSignActivity.toLoginSignActivity(context);
                break;
            case R.id.customer_service:
            if (dataBean==null) break;
            // With no supplier or no merchant number this shows a toast and returns before any
            // dial intent is built.
            if (StringUtil.isEmpty(dataBean.getUmsSupply()) || StringUtil.isEmpty(dataBean.getUmsSupply().getMobile())){
                ToastUtil.showShortToast("暂无商家联系方式");
                return;
            }
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getUmsSupply().getMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                break;
            case R.id.buyNow:
                if (dataBean!=null) {
                    // The value is set before the dialog opens because the dialog's confirm
                    // callback reads it later.
                    BuyType = 2;
                    showSkuDialog();
                }

                break;
            case R.id.addCart:
                if (dataBean!=null) {
                    BuyType = 1;
                    showSkuDialog();
                }

                break;
        }
    }

    /**
     * Logs into the ChatClient help desk with the given credentials and only logs the outcome.
     */
    private void hxLogin(String userName, String pwd) {
        ChatClient.getInstance().login(userName, pwd, new Callback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "demo login success!");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "login fail,code:" + code + ",error:" + message);
            }
        });
    }

    /**
     * Collect succeeded: the icon flips at once, then the detail is refetched. The next toggle
     * reads dataBean, so it follows the refetched status.
     */
    public void addProduct(NullBean bean){
        ToastUtil.showShortToast("收藏成功");
        addProduct_ic.setBackgroundResource(R.mipmap.good_collection_no);
        getP().getProductDetail(Long.parseLong(id));
    }
    /**
     * Uncollect succeeded: the icon flips back and the detail is refetched, with no toast.
     */
    public void deleteProduct(NullBean bean){
        addProduct_ic.setBackgroundResource(R.mipmap.good_collection);
        getP().getProductDetail(Long.parseLong(id));
    }

    /**
     * Lists the at most three comment rows that getProductDetail passes in.
     */
    public class ProductEvaluationAdapter extends RecyclerView.Adapter<ProductEvaluationAdapter.ViewHolder> {

        private List<GoodsDetailsBean.DataBean.PmsCommentListBean> bean;
        private Context context;

        public ProductEvaluationAdapter(Context context, List<GoodsDetailsBean.DataBean.PmsCommentListBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public ProductEvaluationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_evaluation_item, parent, false);

            ProductEvaluationAdapter.ViewHolder holder = new ProductEvaluationAdapter.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final ProductEvaluationAdapter.ViewHolder holder, int position) {
            // Every row fills the nickname, picture, content and time, and hides the rating bar
            // and nested list. The "" concatenation turns a null pics or content value into the
            // text "null".
            GoodsDetailsBean.DataBean.PmsCommentListBean bean = this.bean.get(position);
            holder.name.setText(bean.getMemberNickName());
            CornerTransform transform = new CornerTransform(context, DisplayUtil.dip2px(context, 0));
            transform.setExceptCorner(false, false, false, false);
            Glide.with(context)
                    .load(""+bean.getPics())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_buutton9)
                    .error(R.mipmap.ic_buutton9)
                    .transform(transform)
                    .into(holder.pic);

            holder.rating.setVisibility(View.GONE);
            holder.recycler_view.setVisibility(View.GONE);
            holder.content.setText("" + bean.getContent());
            holder.time.setText("" + bean.getCreateTime());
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
            @BindView(R.id.content)
            TextView content;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.rating)
            XLHRatingBar rating;
            @BindView(R.id.recycler_view)
            RecyclerView recycler_view;

            /**
             * KnifeKit.bind fills the annotated fields from the row view before the adapter uses
             * them.
             */
            public ViewHolder(View view) {
                super(view);
                KnifeKit.bind(this, view);
            }
        }


    }

    @Override
    public GoodsDetailsPresenterV2 newP() {
        return new GoodsDetailsPresenterV2();
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_goods_details_activity;
    }

    /**
     * Turns the detail into ProductData. Both the min and max price are the product price, and
     * each skuStockList entry becomes a Sku. A Sku's attributes are parsed from its spData JSON
     * array of key/value objects, so [{"key":"color","value":"red"}] gives one attribute.
     */
    private void initData(GoodsDetailsBean.DataBean dataBean) {
        ProductData productData = new ProductData();
        product = productData;
        productData.setPid(dataBean.getProduct().getId());
        productData.setPictureUrl(dataBean.getProduct().getPic());
        productData.setMaxPrice(dataBean.getProduct().getPrice().toString());
        productData.setMinPrice(dataBean.getProduct().getPrice().toString());
        productData.setStockQuantity(dataBean.getProduct().getStock());//总库存
        List<Sku> skus = new ArrayList<>();
        for (int i = 0; i < dataBean.getSkuStockList().size(); i++) {
            Sku sku = new Sku();
            sku.setSid(dataBean.getSkuStockList().get(i).getId());
            sku.setPictureUrl(dataBean.getSkuStockList().get(i).getPic());
            sku.setPrice(dataBean.getSkuStockList().get(i).getPrice().toString());
            sku.setStockQuantity(dataBean.getSkuStockList().get(i).getStock());
            sku.setSpData(dataBean.getSkuStockList().get(i).getSpData());
            sku.setSpDataStr(dataBean.getSkuStockList().get(i).getSpDataStr());
            List<SkuAttribute> list = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(dataBean.getSkuStockList().get(i).getSpData());
                for (int j = 0; j < array.length(); j++) {
                    SkuAttribute attribute = new SkuAttribute();
                    JSONObject jsonObject = array.getJSONObject(j);
                    String key = jsonObject.getString("key");
                    String value = jsonObject.getString("value");
                    Log.i("ss", "测试的" + j + "=" + key + "," + value);
                    attribute.setKey(key);
                    attribute.setValue(value);
                    list.add(attribute);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sku.setAttributes(list);
            skus.add(sku);
        }
        productData.setSkus(skus);
    }
    /**
     * setData runs only when the dialog is first created, so later openings reuse the product
     * given at that time. The dialog is always cancelable by touching outside it.
     */
    private void showSkuDialog() {
        if (dialog == null) {
            dialog = new ProductSkuDialog(this);
            dialog.setData(product, new ProductSkuDialog.Callback() {
                @Override
                public void onAdded(Sku sku, int quantity) {
                    // With a token, BuyType 1 sends an add-to-cart request and passes the dialog
                    // along so the callback can dismiss it. Otherwise the order confirmation
                    // screen opens with the serialized dataBean and the SKU fields as strings.
                    // Without a token the login screen opens.
                    if (UserInfoManager.getUserToken() != null) {
                        if (BuyType==1)
                            getP().addcart(Double.parseDouble(sku.getPrice()),sku.getSpData(),dataBean.getProduct().getId(),sku.getPictureUrl(),sku.getSid(),quantity,dialog);
                        else {
                            Intent intent = new Intent(context, MakeSureOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("dataBean", dataBean);
                            bundle.putString("price", sku.getPrice().toString());
                            bundle.putString("quantity", "" + quantity);
                            bundle.putString("productId", String.valueOf(dataBean.getProduct().getId()));
                            bundle.putString("productAttr", sku.getSpData());
                            bundle.putString("productPic", sku.getPictureUrl());
                            bundle.putString("productSkuId", String.valueOf(sku.getSid()));
                            bundle.putString("spDataStr", sku.getSpDataStr());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else LoginSignActivity.toLoginSignActivity(context);
                }

                @Override
                public void onSelect(String spStr) {

                }

                @Override
                public void reUnSelect() {

                }
            });
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Only status 200 dismisses the dialog, toasts the server message and refreshes the cart
     * badge. Any other status leaves the dialog open and shows nothing.
     */
    public void addcart(NullBean bean,ProductSkuDialog dialog){
        if (bean.getStatus()==200){
            dialog.dismiss();
            ToastUtil.showShortToast(""+bean.getMessage());
            getP().getCartProductCount();

        }
    }

}
