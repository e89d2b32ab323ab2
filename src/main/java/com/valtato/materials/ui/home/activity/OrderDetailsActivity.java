/*
 * Shows one order and the actions allowed on it. initData reads the launch extras and the cached
 * user, and onResume asks the presenter to load the order each time the screen comes back. The
 * presenter answers through getOrderIdList, which stores the order in the shared field bean, fills
 * the text views, shows or hides the action buttons by order status and launch type, and builds
 * the supplier list and three receipt photo grids. OnClick reads bean to cancel, confirm receipt,
 * upload a receipt, review, buy again, open the delivery note, copy the delivery number or open
 * customer-service chat. Presenter replies for those actions come back through getDeliveryPaper,
 * getCreateOrderPdf, getCancelOrder and getReceivePostOrder.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.MainActivity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.EventBean;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.cart.sku.SkuUtil;
import com.valtato.materials.ui.home.adapter.GridImageAdapter;
import com.valtato.materials.ui.home.adapter.ProjectListItemAdapter;
import com.valtato.materials.ui.home.adapter.SupplierAdapter;
import com.valtato.materials.ui.home.bean.UserBean;
import com.valtato.materials.ui.home.presenter.OrderDetailsPrensenter;
import com.valtato.materials.ui.login.activity.LoginSignActivity;
import com.valtato.materials.ui.mine.activity.ChatAcActivity;
import com.valtato.materials.ui.mine.activity.CommentActivity;
import com.valtato.materials.ui.mine.activity.ConfirmReceiptActivity;
import com.valtato.materials.ui.mine.activity.OrderTypeActivity;
import com.valtato.materials.ui.mine.bean.DeliveryPaperBean;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.ui.mine.bean.OrderPdfBean;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.GlideEngine;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.FullyGridLayoutManager;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc  : 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPrensenter> {
    /**
     * 返回键
     */
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * 订单状态
     */
    @BindView(R.id.state)
    TextView state;
    /**
     * 订单状态提示
     */
    @BindView(R.id.state_name)
    TextView state_name;
    /**
     * 收货人
     */
    @BindView(R.id.name)
    TextView name;
    /**
     * 联系电话
     */
    @BindView(R.id.phone)
    TextView phone;
    /**
     * 收货地址
     */
    @BindView(R.id.address)
    TextView address;
    /**
     * 总件数
     */
    @BindView(R.id.num)
    TextView num;
    /**
     * 合计
     */
    @BindView(R.id.total_amount)
    TextView totalAmount;
    /**
     * 发票类型
     */
    @BindView(R.id.invoice_type)
    TextView invoiceType;
    /**
     * 付款方式
     */
    @BindView(R.id.payment_mode)
    TextView paymentMode;
    /**
     * 订单编号
     */
    @BindView(R.id.order_no)
    TextView orderNo;
    /**
     * 出货单号
     */
    @BindView(R.id.delivery_sn)
    TextView deliverySn;
    /**
     * 下单时间
     */
    @BindView(R.id.time)
    TextView time;

    /**
     * 备注
     */
    @BindView(R.id.note)
    TextView note;
    /**
     * 复制
     */
    @BindView(R.id.copy)
    TextView copy;
    /**
     * 商家名称
     */
    @BindView(R.id.supply_name)
    TextView supplyName;
    /**
     * recycler
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * 回单信息
     */
    @BindView(R.id.ll3)
    LinearLayout ll3;
    /**
     * 收货单位
     */
    @BindView(R.id.consignee)
    TextView consignee;
    /**
     * 联系方式
     */
    @BindView(R.id.contact)
    TextView contact;
    /**
     * 收货地址
     */
    @BindView(R.id.citys)
    TextView citys;
    /**
     * 实收量
     */
    @BindView(R.id.achieveVolume)
    TextView achieveVolume;
    /**
     * 图片列表
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Wraps the delivery-note photo grid; shown only when the order's receipt has delivery-note
     * URLs.
     */
    @BindView(R.id.recycler_ll)
    LinearLayout recycler_ll;
    /**
     * 图片列表
     */
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    /**
     * Wraps the local photo grid; shown only when the receipt has local photo URLs.
     */
    @BindView(R.id.recycler_ll2)
    LinearLayout recycler_ll2;
    /**
     * 图片列表
     */
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    /**
     * Wraps the grid of other photos; shown only when the receipt has other photo URLs.
     */
    @BindView(R.id.recycler_ll3)
    LinearLayout recycler_ll3;
    /**
     * 取消订单
     */
    @BindView(R.id.CancelOrder)
    LinearLayout CancelOrder;
    /**
     * 上传回单
     */
    @BindView(R.id.UploadReceipt)
    LinearLayout UploadReceipt;
    /**
     * 收货
     */
    @BindView(R.id.the_Goods)
    LinearLayout the_Goods;
    /**
     * 待评价
     */
    @BindView(R.id.review)
    LinearLayout review;
    /**
     * 再次购买
     */
    @BindView(R.id.buy)
    LinearLayout buy;
    /**
     * 送货单
     */
    @BindView(R.id.delivery_note)
    LinearLayout delivery_note;
    /**
     * 备注
     */

    @BindView(R.id.note_ll)
    LinearLayout note_ll;

    /**
     * 预计时间
     */
    @BindView(R.id.presetTime)
    TextView presetTime;

    /**
     * Row holding the delivery number. It is hidden and its text set to empty when the order has
     * none, which is how the copy handler detects that case.
     */
    @BindView(R.id.deliverySn_ll)
    LinearLayout deliverySn_ll;
    /**
     * 客服
     */
    @BindView(R.id.customerService)
    LinearLayout customerService;
    /**
     * Log tag used by the chat-login callbacks in hxLogin.
     */
    private static final String TAG = "MainActivity";
    /**
     * Shown or hidden only when the screen was opened with a type other than 0; with type 0 it
     * keeps its earlier state.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    private GridImageAdapter adapter;
    private GridImageAdapter adapter2;
    private GridImageAdapter adapter3;
    /**
     * LocalMedia copies of imgs, in the same order, so a tapped grid position is also the preview
     * index; rebuilt on every load.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private List<LocalMedia> selectList3 = new ArrayList<>();
    /**
     * Preview theme, set in initData and passed to each full-screen photo preview.
     */
    private int themeId;
    /**
     * Delivery-note image URLs shown by the first grid; cleared and refilled on each load so
     * repeated loads do not append duplicates.
     */
    List<String> imgs = new ArrayList<>();
    List<String> imgs2 = new ArrayList<>();
    List<String> imgs3 = new ArrayList<>();
    /**
     * User cached when the screen opens; when it is null the customer-service button sends the
     * user to sign-in.
     */
    UserBean userBean = null;
    /**
     * Order id as text, read for types 0 and 1 and turned into a long in onResume.
     */
    String dataBean;
    //0、1订单详情(按dataBean查询)  2订单通知  其他按SourceId查询，返回时回到首页(3)
    int type = 0;
    /**
     * Order id used for type 2 and for any type other than 0 and 1.
     */
    String SourceId = "";
    /**
     * Alert id, sent to the presenter only for type 2.
     */
    String memberAlertId = "";
    @Override
    public void initData(Bundle savedInstanceState) {
        dataBean = getIntent().getStringExtra("dataBean");
        type = getIntent().getIntExtra("type", 0);
        SourceId = getIntent().getStringExtra("SourceId");
        memberAlertId = getIntent().getStringExtra("memberAlertId");
        userBean = UserInfoManager.getUserInfo();
        themeId = R.style.picture_default_style;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Types 0 and 1 query by dataBean. Type 2 also passes memberAlertId, and every other type
        // queries by SourceId alone.
        if (type == 0) {
            tv_title.setText("订单详情");
            getP().getOrderIdList(Long.parseLong(dataBean));
        } else if (type == 1) {
            tv_title.setText("订单详情");
            getP().getOrderIdList(Long.parseLong(dataBean));
        } else if(type==2){
            tv_title.setText("订单通知");
            getP().getOrderIdList(Long.parseLong(SourceId), Long.parseLong(memberAlertId));
        }else{
            tv_title.setText("订单详情");
            getP().getOrderIdList(Long.parseLong(SourceId));
        }
    }

    /**
     * Dispatches clicks by view id. hxLogin calls it again with customerService after a chat login
     * succeeds. bean stays null until the first load, which is why most cases check it first.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.customerService:
                // No cached user means the app has no signed-in account, so chat is not attempted.
                if (userBean != null) {
                    // Runs the chat login only when no earlier session exists. The login is
                    // asynchronous: its success taps this again to open the chat, its failure
                    // sends the user to the sign-in screen.
                    if (!ChatClient.getInstance().isLoggedInBefore()) {
                        hxLogin(userBean.getData().getPhone(), "YOUR_CHAT_PASSWORD");
                        break;
                    }
                    if (ChatClient.getInstance().isLoggedInBefore()) {
                        // Opens the chat screen in ChatAcActivity with a fixed title and service
                        // number.
                        Intent intent = new IntentBuilder(context)
                                .setTargetClass(ChatAcActivity.class)
                                .setTitleName("客服")
                                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                .build();
                        context.startActivity(intent);
                    } else {
                        LoginSignActivity.toLoginSignActivity(context);
                    }
                } else {
                    LoginSignActivity.toLoginSignActivity(context);
                }
                break;
            case R.id.rl_left:
                // Only type 3 goes back to the home screen; any other type just closes, the same
                // as onBackPressed.
                if (type == 3) {
                    MainActivity.toMainActivity(context);
                } else {
                    finish();
                }
                break;
            case R.id.CancelOrder:
                // Asks for confirmation, then the presenter cancels the order by id and the result
                // arrives in getCancelOrder.
                if (!StringUtil.isEmpty(bean)) {
                    DialogUtil.dialogText(context, "确定要取消订单吗？", new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            getP().getCancelOrder(bean.getId());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.UploadReceipt:
                if (!StringUtil.isEmpty(bean)) {
                    // Passes only the first supplier's first item: its id, its quantity read as an
                    // int, and its unit. It also passes the receiver, the full address joined
                    // without separators, and the three switches for which photo kinds to ask for.
                    // The order needs at least one supplier with at least one item, and a numeric
                    // quantity.
                    ConfirmReceiptActivity.toConfirmReceiptActivity(context, String.valueOf(bean.getId()), 1, String.valueOf(bean.getSupplyList().get(0).getOrderItemList().get(0).getId()),
                            bean.getReceiverName(), bean.getReceiverPhone(), Integer.parseInt(bean.getSupplyList().get(0).getOrderItemList().get(0).getProductQuantity()),
                            bean.getSupplyList().get(0).getOrderItemList().get(0).getProductUnit(), bean.getReceiverProvince() + bean.getReceiverCity() + bean.getReceiverRegion() + bean.getReceiverDetailAddress(),
                            bean.getSignPicSwith().getDeliveryNoteUrlSwitch(), bean.getSignPicSwith().getLocalUrlSwitch(), bean.getSignPicSwith().getOtherUrlSwitch());

                }
                break;
            case R.id.the_Goods:
                if (!StringUtil.isEmpty(bean)) {
                    // After confirmation the presenter marks the order received;
                    // getReceivePostOrder hides the button.
                    DialogUtil.dialogText(context, "是否确认收货订单？", new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            getP().getReceivePostOrder(bean.getId());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.review:
                if (!StringUtil.isEmpty(bean)) {
                    // Hands the whole loaded order to the comment screen with mode 1.
                    CommentActivity.toCommentActivity(context, bean, 1);
                }
                break;
            case R.id.buy:
                //跳转到确认订单
                Intent intent = new Intent(context, MakeSureOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putSerializable("dataBean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.delivery_note:
                // When the order carries no delivery-paper URL, the presenter fetches it and
                // replies in getDeliveryPaper. That reply may in turn ask for the PDF to be
                // generated. Otherwise the viewer opens directly with mode 1.
                if (StringUtil.isEmpty(bean.getDeliveryPaperUrl())) {
                    getP().getDeliveryPaper(bean.getId());
                } else {
                    OrderTypeActivity.toOrderTypeActivity(context, 1, bean.getDeliveryPaperUrl(), bean.getDeliveryPaperXls(), bean.getProjectName(), bean.getOrderSn(), String.valueOf(bean.getId()));
                }

                break;
            case R.id.copy:
                // Reads the shown delivery number instead of bean, so an order without one (text
                // set to empty on load) reports that no number exists.
                if (StringUtil.isEmpty(deliverySn.getText().toString())) {
                    ToastUtil.showShortToast("无订单号");
                } else {
                    // Puts the delivery number on the system clipboard as plain text.
                    ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    manager.setPrimaryClip(ClipData.newPlainText("Label", deliverySn.getText().toString()));
                    ToastUtil.showShortToast("复制成功");
                }
                break;
            default:
                break;

        }
    }

    /**
     * Chat login is asynchronous. Both outcomes are posted with runOnUiThread because they start
     * activities or re-enter OnClick.
     */
    private void hxLogin(String userName, String password) {
        ChatClient.getInstance().login(userName, password, new Callback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "demo login success!");
                // Running the customerService click again now finds the session, so the chat
                // screen opens without a second tap.
                runOnUiThread(() -> OnClick(customerService));
            }

            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "login fail,code:" + i +",error:"+s);
                runOnUiThread(() -> LoginSignActivity.toLoginSignActivity(context));
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    @Override
    public OrderDetailsPrensenter newP() {
        return new OrderDetailsPrensenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_order_details_activity;
    }

    @Override
    protected int setUi() {
        return 5;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registers the screen with EventBus so Jump receives EventBean posts.
        return true;
    }

    /**
     * Order from the last successful load; every action and presenter reply reads from it.
     */
    OrderListBean.DataBean.ListBean bean = null;

    /**
     * Uses only the first order in the list. An empty list shows a toast and leaves bean and the
     * views as they were. For example, status 2 with type 2 shows the upload-receipt and
     * delivery-note buttons and ll, and hides customer service.
     */
    public void getOrderIdList(List<OrderListBean.DataBean.ListBean> beans) {
        if (beans.size() > 0) {
            bean = beans.get(0);
            // Type 0 keeps customer service visible for every status and leaves ll untouched. The
            // other types hide customer service for statuses 1 to 5 and show ll only for statuses
            // 1 to 3.
            if (type == 0) {
                // Status 0: only cancelling and customer service are offered.
                if (bean.getStatus() == 0) {
                    state.setText("已下单");
                    state_name.setVisibility(View.VISIBLE);
                    CancelOrder.setVisibility(View.VISIBLE);
                    the_Goods.setVisibility(View.GONE);
                    UploadReceipt.setVisibility(View.GONE);
                    review.setVisibility(View.GONE);
                    customerService.setVisibility(View.VISIBLE);
                    buy.setVisibility(View.GONE);
                    delivery_note.setVisibility(View.GONE);
                } else if (bean.getStatus() == 1) {
                    state.setText("待收货");
                    state_name.setVisibility(View.GONE);
                    CancelOrder.setVisibility(View.GONE);
                    the_Goods.setVisibility(View.VISIBLE);
                    UploadReceipt.setVisibility(View.GONE);
                    review.setVisibility(View.GONE);
                    customerService.setVisibility(View.VISIBLE);
                    buy.setVisibility(View.GONE);
                    delivery_note.setVisibility(View.VISIBLE);
                } else if (bean.getStatus() == 2) {
                    state.setText("待签收");
                    state_name.setVisibility(View.VISIBLE);
                    state_name.setText("卖家发货，等签收");
                    CancelOrder.setVisibility(View.GONE);
                    the_Goods.setVisibility(View.GONE);
                    UploadReceipt.setVisibility(View.VISIBLE);
                    review.setVisibility(View.GONE);
                    customerService.setVisibility(View.VISIBLE);
                    buy.setVisibility(View.GONE);
                    delivery_note.setVisibility(View.VISIBLE);
                } else if (bean.getStatus() == 3) {
                    state.setText("已完成");
                    state_name.setVisibility(View.GONE);
                    CancelOrder.setVisibility(View.GONE);
                    the_Goods.setVisibility(View.GONE);
                    UploadReceipt.setVisibility(View.GONE);
                    review.setVisibility(View.VISIBLE);
                    customerService.setVisibility(View.VISIBLE);
                    delivery_note.setVisibility(View.VISIBLE);
                    if (bean.getSupplyList().get(0).getOrderItemList().get(0).getCommentStatus() == 1) {
                        review.setVisibility(View.GONE);
                        buy.setVisibility(View.VISIBLE);
                    } else {
                        buy.setVisibility(View.GONE);
                        review.setVisibility(View.VISIBLE);
                    }
                } else if (bean.getStatus() == 4) {
                    state.setText("已关闭");
                    state_name.setVisibility(View.GONE);
                    CancelOrder.setVisibility(View.GONE);
                    the_Goods.setVisibility(View.GONE);
                    UploadReceipt.setVisibility(View.GONE);
                    review.setVisibility(View.GONE);
                    customerService.setVisibility(View.VISIBLE);
                    buy.setVisibility(View.GONE);
                    delivery_note.setVisibility(View.GONE);
                } else if (bean.getStatus() == 5) {
                    state.setText("无效订单");
                    state_name.setVisibility(View.GONE);
                    CancelOrder.setVisibility(View.GONE);
                    the_Goods.setVisibility(View.GONE);
                    UploadReceipt.setVisibility(View.GONE);
                    review.setVisibility(View.GONE);
                    customerService.setVisibility(View.VISIBLE);
                    buy.setVisibility(View.GONE);
                    delivery_note.setVisibility(View.GONE);
                }
            } else {
                if (bean.getStatus() == 0) {
                    state.setText("已下单");
                    state_name.setVisibility(View.VISIBLE);
                    CancelOrder.setVisibility(View.VISIBLE);
                    the_Goods.setVisibility(View.GONE);
                    UploadReceipt.setVisibility(View.GONE);
                    review.setVisibility(View.GONE);
                    customerService.setVisibility(View.VISIBLE);
                    ll.setVisibility(View.GONE);
                    buy.setVisibility(View.GONE);
                    delivery_note.setVisibility(View.GONE);
                } else if (bean.getStatus() == 1) {
                    state.setText("待收货");
                    state_name.setVisibility(View.GONE);
                    CancelOrder.setVisibility(View.GONE);
                    the_Goods.setVisibility(View.VISIBLE);
                    UploadReceipt.setVisibility(View.GONE);
                    review.setVisibility(View.GONE);
                    customerService.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    buy.setVisibility(View.GONE);
                    delivery_note.setVisibility(View.VISIBLE);

                } else if (bean.getStatus() == 2) {
                    state.setText("待签收");
                    state_name.setVisibility(View.VISIBLE);
                    state_name.setText("卖家发货，等签收");
                    CancelOrder.setVisibility(View.GONE);
                    the_Goods.setVisibility(View.GONE);
                    UploadReceipt.setVisibility(View.VISIBLE);
                    review.setVisibility(View.GONE);
                    customerService.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    buy.setVisibility(View.GONE);
                    delivery_note.setVisibility(View.VISIBLE);
                } else if (bean.getStatus() == 3) {
                    state.setText("已完成");
                    state_name.setVisibility(View.GONE);
                    CancelOrder.setVisibility(View.GONE);
                    the_Goods.setVisibility(View.GONE);
                    UploadReceipt.setVisibility(View.GONE);
                    customerService.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    delivery_note.setVisibility(View.VISIBLE);
                    if (bean.getSupplyList().get(0).getOrderItemList().get(0).getCommentStatus() == 1) {
                        review.setVisibility(View.GONE);
                        buy.setVisibility(View.VISIBLE);
                    } else {
                        buy.setVisibility(View.GONE);
                        review.setVisibility(View.VISIBLE);
                    }
                } else if (bean.getStatus() == 4) {
                    state.setText("已关闭");
                    delivery_note.setVisibility(View.GONE);
                    state_name.setVisibility(View.GONE);
                    CancelOrder.setVisibility(View.GONE);
                    the_Goods.setVisibility(View.GONE);
                    UploadReceipt.setVisibility(View.GONE);
                    review.setVisibility(View.GONE);
                    customerService.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                    buy.setVisibility(View.GONE);
                } else if (bean.getStatus() == 5) {
                    state.setText("无效订单");
                    delivery_note.setVisibility(View.GONE);
                    state_name.setVisibility(View.GONE);
                    CancelOrder.setVisibility(View.GONE);
                    the_Goods.setVisibility(View.GONE);
                    UploadReceipt.setVisibility(View.GONE);
                    review.setVisibility(View.GONE);
                    customerService.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                    buy.setVisibility(View.GONE);
                }
            }


            name.setText("" + bean.getReceiverName());
            phone.setText("" + bean.getReceiverPhone());
            // Province, city and region run together, with two spaces before the detailed address.
            address.setText(bean.getReceiverProvince() + bean.getReceiverCity() + bean.getReceiverRegion() + "  " + bean.getReceiverDetailAddress());
            // An empty invoice type leaves the view's existing text in place.
            if (!StringUtil.isEmpty(bean.getInvoiceType())) {
                invoiceType.setText("" + bean.getInvoiceType());
            }

            // For example, a total count of 3 shows 共3件商品.
            num.setText("共" + bean.getTotalCount() + "件商品");
            totalAmount.setText("¥" + bean.getTotalAmount());
            paymentMode.setText("" + bean.getPayTypeName());
            orderNo.setText("" + bean.getOrderSn());
            time.setText("" + bean.getCreateTime());
            // Clearing the text keeps the copy handler from copying a number from an earlier load.
            if (StringUtil.isEmpty(bean.getDeliverySn())) {
                deliverySn_ll.setVisibility(View.GONE);
                deliverySn.setText("");
            } else {
                deliverySn_ll.setVisibility(View.VISIBLE);
                deliverySn.setText("" + bean.getDeliverySn());
            }
            if (StringUtil.isEmpty(bean.getPresetTime())) {
                presetTime.setText("");
            } else {
                presetTime.setText("" + bean.getPresetTime());
            }
            if (StringUtil.isEmpty(bean.getNote())) {
                note_ll.setVisibility(View.GONE);
                note.setText("");
            } else {
                note_ll.setVisibility(View.VISIBLE);
                note.setText("" + bean.getNote());
            }

            // The header shows the first supplier's name, while the list below shows every
            // supplier.
            supplyName.setText("" + bean.getSupplyList().get(0).getSupplyName());
            recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // A new adapter is built on each load, so a reload replaces the whole supplier list.
            AllItemAdapter allItemAdapter = new AllItemAdapter(context, bean.getSupplyList());
            recycler_view.setAdapter(allItemAdapter);


            // The receipt section appears only when the order has a receipt.
            if (!StringUtil.isEmpty(bean.getReceipt())) {
                ll3.setVisibility(View.VISIBLE);
                consignee.setText("" + bean.getReceipt().getReceiverName());
                // With no receipt mobile number, the signed-in user's phone is read fresh from
                // UserInfoManager.
                if (!StringUtil.isEmpty(bean.getReceipt().getMobile())) {
                    contact.setText("" + bean.getReceipt().getMobile());
                } else {
                    contact.setText("" + UserInfoManager.getUserInfo().getData().getPhone());
                }

                citys.setText("" + bean.getReceipt().getAddress());
                achieveVolume.setText("" + bean.getReceipt().getActualDeliveredQuantity());
                // The delivery-note URL string is split by SkuUtil.convertStrToArray into one URL
                // per image. imgs feeds the 4-column grid and selectList feeds the preview, so
                // both are cleared first to keep positions matched.
                if (!StringUtil.isEmpty(bean.getReceipt().getDeliveryNoteUrl())) {
                    recycler_ll.setVisibility(View.VISIBLE);
                    List<String> paths = new ArrayList<>();
                    if (paths.size() > 0) {
                        paths.clear();
                    }
                    if (imgs.size() > 0) {
                        imgs.clear();
                    }
                    if (selectList.size() > 0) {
                        selectList.clear();
                    }
                    List<String> list = Arrays.asList(SkuUtil.convertStrToArray(bean.getReceipt().getDeliveryNoteUrl()));
                    for (int i = 0; i < list.size(); i++) {
                        imgs.add(list.get(i));
                    }
                    for (int i = 0; i < imgs.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imgs.get(i));
                        selectList.add(localMedia);
                    }
                    FullyGridLayoutManager manager1 = new FullyGridLayoutManager(context,
                            4, GridLayoutManager.VERTICAL, false);
                    recycler.setLayoutManager(manager1);
                    SupplierAdapter mAdapter = new SupplierAdapter(context, imgs);
                    recycler.setAdapter(mAdapter);
                    // Tapping an image opens the full-screen preview at that position over
                    // selectList.
                    mAdapter.setOnItemClickListener(new SupplierAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            //点击预览
                            PictureSelector.create(context)
                                    .themeStyle(themeId)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                        }
                    });
                } else {
                    recycler_ll.setVisibility(View.GONE);
                }
                // Same steps as the delivery-note grid, using the local photo URLs, imgs2 and
                // selectList2.
                if (!StringUtil.isEmpty(bean.getReceipt().getLocalUrl())) {
                    recycler_ll2.setVisibility(View.VISIBLE);
                    List<String> paths = new ArrayList<>();
                    if (paths.size() > 0) {
                        paths.clear();
                    }
                    if (imgs2.size() > 0) {
                        imgs2.clear();
                    }
                    if (selectList2.size() > 0) {
                        selectList2.clear();
                    }
                    List<String> list = Arrays.asList(SkuUtil.convertStrToArray(bean.getReceipt().getLocalUrl()));
                    for (int i = 0; i < list.size(); i++) {
                        imgs2.add(list.get(i));
                    }
                    for (int i = 0; i < imgs2.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imgs2.get(i));
                        selectList2.add(localMedia);
                    }
                    FullyGridLayoutManager manager2 = new FullyGridLayoutManager(context,
                            4, GridLayoutManager.VERTICAL, false);
                    recycler2.setLayoutManager(manager2);
                    SupplierAdapter mAdapter = new SupplierAdapter(context, imgs2);
                    recycler2.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new SupplierAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            //点击预览
                            PictureSelector.create(context)
                                    .themeStyle(themeId)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList2);
                        }
                    });
                } else {
                    recycler_ll2.setVisibility(View.GONE);
                }
                // Same steps again for the other photo URLs, using imgs3 and selectList3.
                if (!StringUtil.isEmpty(bean.getReceipt().getOtherUrl())) {
                    recycler_ll3.setVisibility(View.VISIBLE);
                    List<String> paths = new ArrayList<>();
                    if (paths.size() > 0) {
                        paths.clear();
                    }
                    if (imgs3.size() > 0) {
                        imgs3.clear();
                    }
                    if (selectList3.size() > 0) {
                        selectList3.clear();
                    }
                    List<String> list = Arrays.asList(SkuUtil.convertStrToArray(bean.getReceipt().getOtherUrl()));
                    for (int i = 0; i < list.size(); i++) {
                        imgs3.add(list.get(i));
                    }
                    for (int i = 0; i < imgs3.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imgs3.get(i));
                        selectList3.add(localMedia);
                    }
                    FullyGridLayoutManager manager3 = new FullyGridLayoutManager(context,
                            4, GridLayoutManager.VERTICAL, false);
                    recycler3.setLayoutManager(manager3);
                    SupplierAdapter mAdapter = new SupplierAdapter(context, imgs3);
                    recycler3.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new SupplierAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            //点击预览
                            PictureSelector.create(context)
                                    .themeStyle(themeId)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList3);
                        }
                    });
                } else {
                    recycler_ll3.setVisibility(View.GONE);
                }
            } else {
                // No receipt means the whole receipt section, with its three grids, is hidden.
                ll3.setVisibility(View.GONE);
            }
        } else {
            // Nothing was found for the requested id.
            ToastUtil.showShortToast("暂无订单详情数据");
        }
    }

    /**
     * Presenter reply to a delivery-paper request. A file URL opens the viewer in mode 1 with the
     * paper's own project name and order number. Missing data or a missing file URL instead asks
     * the presenter to generate the PDF for this single order id, and that reply arrives in
     * getCreateOrderPdf.
     */
    public void getDeliveryPaper(DeliveryPaperBean deliveryPaperBean, long orderId) {
        if (!StringUtil.isEmpty(deliveryPaperBean.getData())) {
            if (!StringUtil.isEmpty(deliveryPaperBean.getData().getFileUrl())) {
                OrderTypeActivity.toOrderTypeActivity(context, 1, deliveryPaperBean.getData().getFileUrl(), deliveryPaperBean.getData().getXslUrl(), deliveryPaperBean.getData().getProjectName(), deliveryPaperBean.getData().getOrderSn(), String.valueOf(orderId));
            } else {
                List<Long> list = new ArrayList<>();
                list.add(orderId);
                getP().getCreateDeliveryPdf(list, 1);
            }
        } else {
            List<Long> list = new ArrayList<>();
            list.add(orderId);
            getP().getCreateDeliveryPdf(list, 1);
        }
    }

    /**
     * Success is judged by the Excel URL alone. The viewer then opens with the type sent back, the
     * returned PDF URL and name, and the order number and id taken from bean.
     */
    public void getCreateOrderPdf(OrderPdfBean orderPdfBean, int type) {
        if (!StringUtil.isEmpty(orderPdfBean.getData().getExcelUrl())) {
            OrderTypeActivity.toOrderTypeActivity(context, type, orderPdfBean.getData().getUrl(), orderPdfBean.getData().getExcelUrl(),
                    orderPdfBean.getData().getName(), bean.getOrderSn(), String.valueOf(bean.getId()));
        } else {
            ToastUtil.showShortToast("送货单生成失败");
        }
    }

    /**
     * Only hides the cancel button; the status text stays as it was until the next resume reloads
     * the order.
     */
    public void getCancelOrder(NullBean bean) {
        ToastUtil.showShortToast("取消订单成功");
        CancelOrder.setVisibility(View.GONE);
    }

    /**
     * Only hides the confirm-receipt button; the status updates on the next reload.
     */
    public void getReceivePostOrder(NullBean bean) {
        ToastUtil.showShortToast("收货成功");
        the_Goods.setVisibility(View.GONE);
    }

    /**
     * Any EventBean post hides the upload-receipt and review buttons, whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Jump(EventBean eventBean) {
        UploadReceipt.setVisibility(View.GONE);
        review.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (type == 3) {
            MainActivity.toMainActivity(context);
        } else {
            finish();
        }
    }

    /**
     * One row per supplier. Each row nests a list of that supplier's order items through
     * ProjectListItemAdapter.
     */
    public class AllItemAdapter extends RecyclerView.Adapter<AllItemAdapter.ViewHolder> {
        private Context context;
        private List<OrderListBean.DataBean.ListBean.SupplyListBean> bean;

        public AllItemAdapter(Context context, List<OrderListBean.DataBean.ListBean.SupplyListBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        /**
         * Its three views are bound by KnifeKit.bind in the constructor, through the matching
         * ViewBinding class.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * 名称
             **/
            @BindView(R.id.name)
            TextView name;
            /**
             * 所属项目
             **/
            @BindView(R.id.projectName)
            TextView projectName;
            /**
             * recycler
             **/
            @BindView(R.id.recycler_view)
            RecyclerView recycler_view;

            public ViewHolder(View inflate) {
                super(inflate);
                KnifeKit.bind(this, inflate);
            }
        }

        @Override
        public AllItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mine_order_all_items, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AllItemAdapter.ViewHolder holder, final int position) {
            OrderListBean.DataBean.ListBean.SupplyListBean myReleaseDemandBean = bean.get(position);
            if (!StringUtil.isEmpty(myReleaseDemandBean.getSupplyTag())) {
                holder.name.setText(myReleaseDemandBean.getSupplyTag() + " " + myReleaseDemandBean.getSupplyName());
            } else {
                holder.name.setText("" + myReleaseDemandBean.getSupplyName());
            }
            holder.projectName.setText("所属项目：" + myReleaseDemandBean.getProjectName());
            holder.recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            ProjectListItemAdapter projectListItemAdapter = new ProjectListItemAdapter(context, myReleaseDemandBean.getOrderItemList());
            holder.recycler_view.setAdapter(projectListItemAdapter);
            holder.recycler_view.setHasFixedSize(true);
            // With nested scrolling off, the inner list does not scroll by itself, and scrolling
            // is handled by the outer list.
            holder.recycler_view.setNestedScrollingEnabled(false);

        }

        @Override
        public int getItemCount() {
            // One row for each entry in the supplier list given to the constructor.
            return bean.size();
        }

    }

    /**
     * Launches a type 0 or 1 view by order id. The String is stored as a serializable extra, and
     * initData reads it back with getStringExtra.
     */
    public static void toOrderDetailsActivity(Activity activity, String dataBean, int type) {
        Router.newIntent(activity)
                .to(OrderDetailsActivity.class)
                .putSerializable("dataBean", dataBean)
                .putInt("type", type)
                .launch();
    }

    /**
     * Launches by SourceId for any type other than 0, 1 or 2; type 3 makes back navigation return
     * to the home screen.
     */
    public static void toOrderDetailsActivity(Activity activity, int type, String SourceId) {
        Router.newIntent(activity)
                .to(OrderDetailsActivity.class)
                .putInt("type", type)
                .putString("SourceId", SourceId)
                .launch();
    }

    /**
     * Launcher for type 2 (order notification), which also passes the alert id to the presenter.
     */
    public static void toOrderDetailsActivity(Activity activity, int type, String sourceId, String memberAlertId) {
        Router.newIntent(activity)
                .to(OrderDetailsActivity.class)
                .putInt("type", type)
                .putString("SourceId", sourceId)
                .putString("memberAlertId", memberAlertId)
                .launch();
    }
}
