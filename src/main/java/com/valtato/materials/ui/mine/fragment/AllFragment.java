/*
 * Shows a paged, pull-to-refresh list of orders, either all of them (type 10) or those of one
 * type. Each order offers actions: cancel, confirm receipt, upload a signed receipt, buy again and
 * open the delivery note. Page results arrive in getOrderList, which appends them to beanList.
 * AllAdapter is built over that same list, so every reload resets pageNum to 1, clears the list,
 * notifies the adapter and asks for page 1 again. Each order row nests an AllItemAdapter of
 * suppliers, each supplier row nests a MakeSureOrderItemAdapters of products, and a tap at any of
 * the three levels opens the same order details. A receipt upload comes back through
 * onActivityResult, which starts a refresh and sets a flag so the following onResume skips its own
 * reload.
 */
package com.valtato.materials.ui.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseFragment;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.cart.activity.CartActivity;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.activity.MakeSureOrderActivity;
import com.valtato.materials.ui.home.activity.OrderDetailsActivity;
import com.valtato.materials.ui.mine.activity.CommentActivity;
import com.valtato.materials.ui.mine.activity.ConfirmReceiptActivity;
import com.valtato.materials.ui.mine.activity.OrderTypeActivity;
import com.valtato.materials.ui.mine.bean.DeliveryPaperBean;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.ui.mine.bean.OrderPdfBean;
import com.valtato.materials.ui.mine.presenter.AllPresenter;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.CornerTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;


public class AllFragment extends BaseFragment<AllPresenter> {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Stays null until the first page with at least one order arrives; getOrderList then builds
     * it, and after that it is only notified.
     */
    AllAdapter allAdapter = null;
    /**
     * One-based page index: every reload sets it to 1 and each load-more adds one, e.g. after
     * pages 1 and 2 the next load-more asks for page 3.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 10 stands for all orders and selects the presenter request without a type; any other value
     * is passed on as the type filter. It stays 10 when no arguments are set.
     */
    int type = 10;
    private int isType = 0;
    /**
     * Set just before a receipt result triggers autoRefresh and consumed by the next onResume, so
     * the list is not loaded twice.
     */
    private boolean skipNextResumeReload = false;

    /**
     * Backing list shared by reference with AllAdapter; every change to it must be followed by
     * notifyDataSetChanged once the adapter exists.
     */
    List<OrderListBean.DataBean.ListBean> beanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.mine_order_all_fragment;
    }

    /**
     * Request code for the signed-receipt screen; onActivityResult reacts only to this code
     * combined with ConfirmReceiptActivity.RESULT_CODE.
     */
    public static final int REQUEST_CODE = 1001;

    /**
     * Stores both values as arguments, which the platform keeps across fragment recreation;
     * initData reads them back.
     */
    public static AllFragment newInstance(int type, int isType) {
        Bundle bundle = new Bundle();
        AllFragment allFragment = new AllFragment();
        bundle.putInt("type", type);
        bundle.putInt("isType", isType);
        allFragment.setArguments(bundle);
        return allFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        // autoRefresh runs the OnRefreshListener set in initData. The flag is set first because
        // Android calls onResume after this callback, and that onResume would otherwise start a
        // second page-1 load.
        if (resultCode == ConfirmReceiptActivity.RESULT_CODE) {
            switch (requestCode) {
                case REQUEST_CODE:
                    skipNextResumeReload = true;
                    mRefreshLayout.autoRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reloads from page 1 on resume, unless a receipt result has already started a refresh, so
     * returning from order details or comments shows the current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (skipNextResumeReload) {
            skipNextResumeReload = false;
            return;
        }
        pageNum = 1;
        if (beanList.size() > 0) {
            beanList.clear();
            if (allAdapter != null) {
                allAdapter.notifyDataSetChanged();
            }
        }
        // Same pair of requests as the refresh listener, but with no refresh layout because no
        // pull gesture is active.
        if (type == 10) { // 全部
            getP().getOrderList(pageNum, pageSize, 1);
        } else {
            getP().getOrderList(type, 1, pageNum, pageSize);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, type stays 10 and the fragment lists all orders.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            isType = getArguments().getInt("isType");
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayou) {
                // The refresh indicator is closed before the request is sent; the layout is still
                // passed to the presenter together with the page.
                mRefreshLayout.finishRefresh();
                pageNum = 1;
                if (beanList.size() > 0) {
                    beanList.clear();
                    if (allAdapter != null) {
                        allAdapter.notifyDataSetChanged();
                    }
                }
                if (type == 10) { // 全部
                    getP().getOrderList(pageNum, pageSize, 1, refreshLayou);
                } else {
                    getP().getOrderList(type, 1, pageNum, pageSize, refreshLayou);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page and appends its result through getOrderList; orders
                // already loaded stay in beanList.
                refreshLayout.finishLoadMore();
                pageNum += 1;
                if (type == 10) { // 全部
                    getP().getOrderList(pageNum, pageSize, 1, refreshLayout);
                } else {
                    getP().getOrderList(type, 1, pageNum, pageSize, refreshLayout);
                }
            }
        });
    }

    public void getOrderList(OrderListBean bean) {
        if (bean.getStatus() == 200) {
            // Every order of the page is appended with no duplicate check; an empty page leaves
            // beanList unchanged.
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                beanList.add(bean.getData().getList().get(i));
            }
            // Visibility follows the whole list, not this page: an empty later page leaves the
            // loaded orders on screen, while an empty first page shows the ll placeholder.
            if (beanList.size() > 0) {
                recycler_view.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);

                // On the first non-empty result the layout manager, divider and adapter are set up
                // once; later pages only notify.
                if (allAdapter == null) {
                    // 创建默认的线性LayoutManager
                    recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(context,
                            DividerItemDecoration.VERTICAL);
                    mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
                    // Keeps a second divider from being stacked on the same RecyclerView.
                    if (recycler_view.getItemDecorationCount() == 0) {
                        recycler_view.addItemDecoration(mDividerItemDecoration);
                    }
                    // The adapter receives beanList itself, not a copy, so later appends and
                    // clears show up after a notify.
                    allAdapter = new AllAdapter(context, beanList);
                    recycler_view.setAdapter(allAdapter);
                    recycler_view.setHasFixedSize(true);
                } else {
                    allAdapter.notifyDataSetChanged();
                }
            } else {
                recycler_view.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-200 status hides the list and shows the placeholder even when earlier pages
            // are already in beanList, then shows the server message.
            recycler_view.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast("" + bean.getMessage());
        }


    }

    @Override
    public AllPresenter newP() {
        return new AllPresenter();
    }

    /**
     * Shows a success toast, then fetches the list afresh from page 1 the same way onResume does.
     */
    public void getCancelOrder(NullBean bean) { //取消订单
        ToastUtil.showShortToast("取消订单成功");
        pageNum = 1;
        if (beanList.size() > 0) {
            beanList.clear();
            if (allAdapter != null) {
                allAdapter.notifyDataSetChanged();
            }
        }
        if (type == 10) { // 全部
            getP().getOrderList(pageNum, pageSize, 1);
        } else {
            getP().getOrderList(type, 1, pageNum, pageSize);
        }
    }

    /**
     * Same page-1 reload as after a cancel, preceded by the receipt success toast.
     */
    public void getReceivePostOrder(NullBean bean) { //收货
        ToastUtil.showShortToast("收货成功");
        pageNum = 1;
        if (beanList.size() > 0) {
            beanList.clear();
            if (allAdapter != null) {
                allAdapter.notifyDataSetChanged();
            }
        }
        if (type == 10) { // 全部
            getP().getOrderList(pageNum, pageSize, 1);
        } else {
            getP().getOrderList(type, 1, pageNum, pageSize);
        }


    }

    /**
     * Shows a toast and opens the cart screen; the order list is not reloaded.
     */
    public void getReOrder(NullBean bean) { //再次购买
        ToastUtil.showShortToast("添加成功");
        CartActivity.toCartActivity(context);
    }

    //  获取物流单
    public void getDeliveryPaper(DeliveryPaperBean bean, long id, String orderSn) {
        // A delivery paper counts as missing when the data or its spreadsheet URL is empty. In
        // that case creation is requested for a one-element id list with type 1, with id and
        // orderSn passed along. Otherwise the viewer opens as type 1 with the returned file URL,
        // spreadsheet URL, project name and order number.
        if (StringUtil.isEmpty(bean.getData())) { //数据为空，生成
            List<Long> list = new ArrayList<>();
            list.add(id);
            getP().getCreateDeliveryPdf(list, 1, id, orderSn);
        } else {
            if (StringUtil.isEmpty(bean.getData().getXslUrl())) {
                List<Long> list = new ArrayList<>();
                list.add(id);
                getP().getCreateDeliveryPdf(list, 1, id, orderSn);
            } else {
                OrderTypeActivity.toOrderTypeActivity(context, 1, bean.getData().getFileUrl(), bean.getData().getXslUrl(), bean.getData().getProjectName(),bean.getData().getOrderSn(), String.valueOf(id));
            }
        }
    }

    //  生成发货单
    public void getCreateOrderPdf(OrderPdfBean bean, int pdfType, long id, String orderSn) {
        // Success is judged only by the Excel URL. When it is present, the viewer opens with
        // pdfType, the returned URL and name, and the orderSn and id passed in. bean.getData()
        // must be non-null.
        if (StringUtil.isEmpty(bean.getData().getExcelUrl())) {
            ToastUtil.showShortToast("送货单生成失败");
        } else {
            OrderTypeActivity.toOrderTypeActivity(context, pdfType, bean.getData().getUrl(), bean.getData().getExcelUrl(), bean.getData().getName(), orderSn, String.valueOf(id));
        }
    }

    /**
     * Order rows over the fragment's beanList; it calls the fragment's presenter and starts
     * activities from the fragment, so it is an inner class rather than a static one.
     */
    public class AllAdapter extends RecyclerView.Adapter<AllAdapter.ViewHolder> {
        private List<OrderListBean.DataBean.ListBean> bean;
        private Context context;

        public AllAdapter(Context context, List<OrderListBean.DataBean.ListBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        @NonNull
        @Override
        public AllAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_order_all_item, viewGroup, false);
            return new AllAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AllAdapter.ViewHolder viewHolder, int i) {
            // Declared final so the click listeners below capture this bind's order; rebinding the
            // holder replaces them with listeners for the new order.
            final OrderListBean.DataBean.ListBean beans = bean.get(i);
            viewHolder.time.setText("" + beans.getCreateTime());
            // The colour is reset on every bind because a recycled holder may still carry the red
            // set for status 4.
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
            // Each known status sets the label and the action buttons: 0 shows only cancel; 1
            // shows confirm receipt and delivery note; 2 shows receipt upload and delivery note; 3
            // shows buy again and delivery note; 4 and 5 show none.
            if (beans.getStatus() == 0) {
                viewHolder.status.setText("已下单");
                viewHolder.CancelOrder.setVisibility(View.VISIBLE);//取消订单
                viewHolder.the_Goods.setVisibility(View.GONE);  //收货
                viewHolder.UploadReceipt.setVisibility(View.GONE);
                viewHolder.review_ll.setVisibility(View.GONE);
                viewHolder.buy.setVisibility(View.GONE);
                viewHolder.delivery_note.setVisibility(View.GONE);
            } else if (beans.getStatus() == 1) {
                viewHolder.status.setText("待收货");
                viewHolder.CancelOrder.setVisibility(View.GONE);
                viewHolder.the_Goods.setVisibility(View.VISIBLE);
                viewHolder.UploadReceipt.setVisibility(View.GONE);
                viewHolder.review_ll.setVisibility(View.GONE);
                viewHolder.buy.setVisibility(View.GONE);
                viewHolder.delivery_note.setVisibility(View.VISIBLE);
            } else if (beans.getStatus() == 2) {
                viewHolder.status.setText("待签收");
                viewHolder.CancelOrder.setVisibility(View.GONE);
                viewHolder.the_Goods.setVisibility(View.GONE);
                viewHolder.UploadReceipt.setVisibility(View.VISIBLE);
                viewHolder.review_ll.setVisibility(View.GONE);
                viewHolder.buy.setVisibility(View.GONE);
                viewHolder.delivery_note.setVisibility(View.VISIBLE);
            } else if (beans.getStatus() == 3) {
                viewHolder.status.setText("已完成");
                viewHolder.CancelOrder.setVisibility(View.GONE);
                viewHolder.the_Goods.setVisibility(View.GONE);
                viewHolder.UploadReceipt.setVisibility(View.GONE);
                viewHolder.review_ll.setVisibility(View.GONE);
                viewHolder.buy.setVisibility(View.VISIBLE);
                viewHolder.delivery_note.setVisibility(View.VISIBLE);
            } else if (beans.getStatus() == 4) {
                viewHolder.status.setText("已关闭");
                // Status 4 shows in red; every other status keeps the colour set above.
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.color_ff3c3c));
                viewHolder.CancelOrder.setVisibility(View.GONE);
                viewHolder.the_Goods.setVisibility(View.GONE);
                viewHolder.UploadReceipt.setVisibility(View.GONE);
                viewHolder.review_ll.setVisibility(View.GONE);
                viewHolder.buy.setVisibility(View.GONE);
                viewHolder.delivery_note.setVisibility(View.GONE);
            } else if (beans.getStatus() == 5) {
                viewHolder.status.setText("无效订单");
                viewHolder.CancelOrder.setVisibility(View.GONE);
                viewHolder.the_Goods.setVisibility(View.GONE);
                viewHolder.UploadReceipt.setVisibility(View.GONE);
                viewHolder.review_ll.setVisibility(View.GONE);
                viewHolder.buy.setVisibility(View.GONE);
                viewHolder.delivery_note.setVisibility(View.GONE);
            }
            // Summary line, e.g. totalCount 3 renders as 共3件商品; the amount is prefixed with ¥.
            viewHolder.num.setText("共" + beans.getTotalCount() + "件商品");
            viewHolder.totalAmount.setText("¥" + beans.getTotalAmount());

            // A new layout manager and supplier adapter are built on every bind, so a recycled row
            // never shows the previous order's suppliers.
            viewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            AllItemAdapter allItemAdapter = new AllItemAdapter(context, beans.getSupplyList(), viewHolder, beans.getStatus(), beans);
            viewHolder.recycler_view.setAdapter(allItemAdapter);
            viewHolder.recycler_view.setHasFixedSize(true);
            // Nested scrolling is off so that drags on the inner list scroll the outer order list.
            viewHolder.recycler_view.setNestedScrollingEnabled(false);

            // Tapping the row opens order details with the order id as text and 0.
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailsActivity.toOrderDetailsActivity((Activity) context, String.valueOf(beans.getId()), 0);
                }
            });

            //取消订单
            viewHolder.CancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only confirm sends the cancel request for this order id; the cancel callback
                    // does nothing.
                    DialogUtil.dialogText((Activity) context, "确定要取消订单吗？", new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            getP().getCancelOrder(beans.getId());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });

            //上传签收单
            viewHolder.UploadReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires at least one supplier with at least one item, because the item id,
                    // quantity and unit come only from the first item of the first supplier. The
                    // address is province, city, region and detail joined with no separator, and
                    // the three switches come from getSignPicSwith.
                    Intent intent = new Intent(getActivity(), ConfirmReceiptActivity.class);
                    intent.putExtra("orderId", String.valueOf(beans.getId()));
                    intent.putExtra("isDetail", 0);
                    intent.putExtra("orderItemId", String.valueOf(beans.getSupplyList().get(0).getOrderItemList().get(0).getId()));
                    intent.putExtra("name", beans.getReceiverName());
                    intent.putExtra("phone", beans.getReceiverPhone());
                    intent.putExtra("quantity", beans.getSupplyList().get(0).getOrderItemList().get(0).getProductQuantity());
                    intent.putExtra("unit", beans.getSupplyList().get(0).getOrderItemList().get(0).getProductUnit());
                    intent.putExtra("DetailAddress", beans.getReceiverProvince() + beans.getReceiverCity() + beans.getReceiverRegion() + beans.getReceiverDetailAddress());
                    intent.putExtra("deliveryNoteUrlSwitch", beans.getSignPicSwith().getDeliveryNoteUrlSwitch());
                    intent.putExtra("localUrlSwitch", beans.getSignPicSwith().getLocalUrlSwitch());
                    intent.putExtra("otherUrlSwitch", beans.getSignPicSwith().getOtherUrlSwitch());
                    // Started for a result so that a success code brings the list back through
                    // onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });

            //确认收货
            viewHolder.the_Goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming sends the receive request for this order id; declining does
                    // nothing.
                    DialogUtil.dialogText((Activity) context, "是否确认收货订单？", new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            getP().getReceivePostOrder(beans.getId());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });

            //评价
            viewHolder.review_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentActivity.toCommentActivity((Activity) context, beans, 0);
                }
            });

            //再次购买
            viewHolder.buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens order confirmation as type 2 with the whole order serialized into the
                    // extras, so ListBean has to stay Serializable.
                    Intent intent = new Intent(context, MakeSureOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putSerializable("dataBean", beans);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            //获取物流单
            viewHolder.delivery_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An order that already carries a delivery paper URL opens directly in the
                    // viewer as type 1; otherwise the paper is fetched through the presenter by id
                    // and order number.
                    if (StringUtil.isEmpty(beans.getDeliveryPaperUrl())) {
                        getP().getDeliveryPaper(beans.getId(), beans.getOrderSn());
                    } else {
                        OrderTypeActivity.toOrderTypeActivity((Activity) context, 1, beans.getDeliveryPaperUrl(), beans.getDeliveryPaperXls(), beans.getProjectName(), beans.getOrderSn(), String.valueOf(beans.getId()));//送货单
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared beanList, so clearing it empties the adapter at once.
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.status)
            TextView status;
            @BindView(R.id.num)
            TextView num;
            @BindView(R.id.totalAmount)
            TextView totalAmount;
            @BindView(R.id.recycler_view)
            RecyclerView recycler_view;
            @BindView(R.id.item)
            LinearLayout item;
            @BindView(R.id.CancelOrder)
            LinearLayout CancelOrder;
            @BindView(R.id.the_Goods)
            LinearLayout the_Goods;
            @BindView(R.id.UploadReceipt)
            LinearLayout UploadReceipt;
            @BindView(R.id.review_ll)
            LinearLayout review_ll;
            @BindView(R.id.buy)
            LinearLayout buy;
            @BindView(R.id.delivery_note)
            LinearLayout delivery_note;

            public ViewHolder(View view) {
                super(view);
                KnifeKit.bind(this, view);
            }
        }
    }

    /**
     * Supplier rows inside one order row; beanss is the owning order, so a tap on any supplier
     * opens that order's details.
     */
    public class AllItemAdapter extends RecyclerView.Adapter<AllItemAdapter.ViewHolder> {
        private List<OrderListBean.DataBean.ListBean.SupplyListBean> bean;
        private Context context;
        private AllAdapter.ViewHolder viewHolders;
        private int Status;
        private OrderListBean.DataBean.ListBean beanss;

        public AllItemAdapter(Context context, List<OrderListBean.DataBean.ListBean.SupplyListBean> bean, AllAdapter.ViewHolder viewHolders, int status, OrderListBean.DataBean.ListBean beanss) {
            this.bean = bean;
            this.context = context;
            this.viewHolders = viewHolders;
            this.Status = status;
            this.beanss = beanss;
        }

        @NonNull
        @Override
        public AllItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_order_all_items, viewGroup, false);
            return new AllItemAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AllItemAdapter.ViewHolder viewHolder, int i) {
            // This local bean hides the list field of the same name for the rest of the method.
            OrderListBean.DataBean.ListBean.SupplyListBean bean = this.bean.get(i);

            // Supply type 0 gets the 自营 prefix before the name; any other type shows the name
            // alone.
            if (bean.getSupplyType() == 0) {
                viewHolder.name.setText("自营 " + bean.getSupplyName());
            } else {
                viewHolder.name.setText("" + bean.getSupplyName());
            }
            viewHolder.projectName.setText("所属项目：" + bean.getProjectName());
            // The corner radius is 8 dp converted to pixels for this device.
            CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
            transformation.setExceptCorner(false, false, false, false);

            // The logo skips Glide's memory cache and shows ic_buutton9 while loading and on
            // error, so a recycled row's old logo is always replaced.
            RequestBuilder load = Glide.with(context).load(bean.getSupplyLogo()).skipMemoryCache(true) // 不做内存缓存
                    .placeholder(R.mipmap.ic_buutton9)
                    .error(R.mipmap.ic_buutton9).transform(transformation);
            load.into(viewHolder.pic);
            viewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Each supplier row gets a fresh product adapter over its own item list; the owning
            // order is passed down for tap handling.
            MakeSureOrderItemAdapters makeSureOrderItemAdapters = new MakeSureOrderItemAdapters(context, bean.getOrderItemList(), beanss);
            viewHolder.recycler_view.setAdapter(makeSureOrderItemAdapters);
            viewHolder.recycler_view.setHasFixedSize(true);
            viewHolder.recycler_view.setNestedScrollingEnabled(false);

            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailsActivity.toOrderDetailsActivity((Activity) context, String.valueOf(beanss.getId()), 0);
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
            @BindView(R.id.recycler_view)
            RecyclerView recycler_view;
            @BindView(R.id.item)
            LinearLayout item;
            @BindView(R.id.projectName)
            TextView projectName;

            public ViewHolder(View view) {
                super(view);
                KnifeKit.bind(this, view);
            }
        }
    }

    /**
     * Product rows of one supplier; beanss is again the owning order.
     */
    public class MakeSureOrderItemAdapters extends RecyclerView.Adapter<MakeSureOrderItemAdapters.ViewHolder> {
        List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean;
        private Context context;
        private OrderListBean.DataBean.ListBean beanss;

        public MakeSureOrderItemAdapters(Context context, List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean, OrderListBean.DataBean.ListBean beanss) {
            this.bean = bean;
            this.context = context;
            this.beanss = beanss;
        }

        @NonNull
        @Override
        public MakeSureOrderItemAdapters.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_make_sure_order_item, viewGroup, false);
            return new MakeSureOrderItemAdapters.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MakeSureOrderItemAdapters.ViewHolder viewHolder, int i) {
            OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean bean = this.bean.get(i);
            viewHolder.name.setText("" + bean.getProductName());
            CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
            transformation.setExceptCorner(false, false, false, false);

            RequestBuilder load = Glide.with(context).load(bean.getProductPic()).skipMemoryCache(true) // 不做内存缓存
                    .placeholder(R.mipmap.ic_buutton9)
                    .error(R.mipmap.ic_buutton9).transform(transformation);
            load.into(viewHolder.pic);
            viewHolder.specifications.setText("" + bean.getProductAttrStr());
            // The last price is used when present; otherwise productPrice is shown, and it must
            // then be non-null because toString is called on it.
            if (bean.getProductLastPrice() != null) {
                viewHolder.price.setText("\u00A5" + bean.getProductLastPrice().toString());
            } else {
                viewHolder.price.setText("\u00A5" + bean.getProductPrice().toString());
            }
            // The quantity is passed through StringUtil.removeTrim and prefixed with x.
            viewHolder.num.setText("x" + StringUtil.removeTrim(bean.getProductQuantity()));

            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A product tap opens the same order details as taps on the supplier and order
                    // rows.
                    OrderDetailsActivity.toOrderDetailsActivity((Activity) context, String.valueOf(beanss.getId()), 0);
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
            @BindView(R.id.item)
            LinearLayout item;

            public ViewHolder(View view) {
                super(view);
                KnifeKit.bind(this, view);
            }
        }
    }
}
