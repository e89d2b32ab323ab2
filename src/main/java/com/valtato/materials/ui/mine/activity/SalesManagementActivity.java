/*
 * Shows order statistics for a date range and lets the user select orders to generate a document
 * from. Each request goes through the presenter's getSailStatic with page number, page size and
 * the two date texts. getSailStatic(DataBean) here takes a reply's data, updates the totals and
 * appends the rows to orderListBeans. Refresh and either date pick reset paging to 1 and clear the
 * rows first, while load-more raises the page number and keeps them. Edit mode swaps in an adapter
 * whose row taps keep each row's select flag and orderIds in step, and the generate button sends
 * orderIds to the presenter's getCreateOrderPdf.
 */
package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.mine.adapter.SalesManagementAdapter;
import com.valtato.materials.ui.mine.bean.OrderPdfBean;
import com.valtato.materials.ui.mine.bean.SalesManagementBean;
import com.valtato.materials.ui.mine.presenter.SalesManagementPresenter;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.CustomTimePickerBuilder;
import com.valtato.materials.widget.CustomTimePickerView;
import com.contrarywind.view.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 *     描述:销售管理
 */
public class SalesManagementActivity extends BaseActivity<SalesManagementPresenter> {

    @BindView(R.id.rl_header)
    LinearLayout rl_header;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Each date side has a label, a date text and an icon. The date texts are also the query
     * values sent with every request, so their text stays in the yyyy-MM-dd form written by
     * getTime.
     */
    @BindView(R.id.startTime_tv)
    TextView startTime_tv;
    @BindView(R.id.startTime_time)
    TextView startTime_time;
    @BindView(R.id.startTime_img)
    ImageView startTime_img;
    @BindView(R.id.endTime_tv)
    TextView endTime_tv;
    @BindView(R.id.endTime_time)
    TextView endTime_time;
    @BindView(R.id.endTime_img)
    ImageView endTime_img;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.orderAmount)
    TextView orderAmount;
    @BindView(R.id.orderCount)
    TextView orderCount;
    /**
     * ok and ok2 swap visibility. ok starts edit mode and is hidden while it lasts, and ok2
     * generates from the selection and shows only in edit mode. tv_right is the select-all control
     * shown alongside ok2.
     */
    @BindView(R.id.ok)
    LinearLayout ok;
    @BindView(R.id.ok2)
    LinearLayout ok2;
    @BindView(R.id.startTime)
    LinearLayout startTime;
    @BindView(R.id.endTime)
    LinearLayout endTime;

    /**
     * pvTime picks the start date and pvTime2 the end date; both stay null until initData builds
     * them.
     */
    private CustomTimePickerView pvTime, pvTime2;
    /**
     * One-based; set back to 1 by refresh and by each date pick, and raised by one on load-more.
     */
    private int pageNum = 1;//控制页码
    /**
     * Also the end-of-data threshold: a reply with fewer rows than this stops load-more.
     */
    private int pageSize = 10;//每页条数
    /**
     * Ids of the rows selected in edit mode. They are kept in step with each row's select flag and
     * cleared by every reply.
     */
    List<Long> orderIds = new ArrayList<>();
    /**
     * Rows from every page loaded so far, in page order; this is the list handed to the adapter.
     */
    List<SalesManagementBean.DataBean.OrderListBean> orderListBeans = new ArrayList<>();
    SalesManagementBean.DataBean bean;
    /**
     * Null until the first reply. After that it is reused, or replaced when edit mode starts.
     */
    SalesManagementAdapter allAdapter = null;

    @Override
    public SalesManagementPresenter newP() {
        return new SalesManagementPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sales_management_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("订单统计");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // finishRefresh is called at once, so the spinner does not wait for the network.
            // Paging restarts at 1 and the cached rows are dropped, so the reply replaces the list
            // instead of adding to it.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                pageNum = 1;
                if (orderListBeans.size() > 0) {//清空缓存
                    orderListBeans.clear();
                    if (allAdapter != null) allAdapter.notifyDataSetChanged();
                }
                // Dates are read back from the text views, so the query always uses the range
                // currently shown.
                getP().getSailStatic(pageNum, pageSize, startTime_time.getText().toString(), endTime_time.getText().toString());
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the request. The reply is appended by getSailStatic, so
                // pages stack in order: 1, 2, 3 and so on.
                refreshLayout.finishLoadMore();
                pageNum++;
                getP().getSailStatic(pageNum, pageSize, startTime_time.getText().toString(), endTime_time.getText().toString());
            }
        });

        // The first Calendar is moved back seven days and read into the variable named today. A
        // fresh Calendar then gives the current moment in sevenDays, so the start text is the
        // earlier date and the end text the current one.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -7);
        Date today = c.getTime();
        c = Calendar.getInstance();
        Date sevenDays = c.getTime();

        startTime_time.setText(getTime(today) + "");
        endTime_time.setText(getTime(sevenDays) + "");
        /**
         * 网络请求
         */
        getP().getSailStatic(pageNum, pageSize, startTime_time.getText().toString(), endTime_time.getText().toString());
        // The pickers are built after the first request is sent. They must exist before startTime
        // or endTime is tapped, because OnClick calls show on them directly.
        initTimePicker();
        initTimePicker2();
    }

    /**
     * 网络请求返回
     *
     * @param bean
     */
    public void getSailStatic(SalesManagementBean.DataBean bean) {
        // A reply always leaves edit mode. The edit button returns, the generate and select-all
        // controls hide, and every cached row loses its editor and select flags, with orderIds
        // cleared to match. Selections therefore never carry over once a new page arrives.
        ok.setVisibility(View.VISIBLE);
        ok2.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);

        for (int i = 0; i < orderListBeans.size(); i++) {
            orderListBeans.get(i).setEditor(false);
        }
        for (int i = 0; i < orderListBeans.size(); i++) {
            orderListBeans.get(i).setSelect(false);
        }
        orderIds.clear();
        // An empty amount string is shown as 0; the count is shown as given.
        if (StringUtil.isEmpty(bean.getBill().getOrderAmount())) {
            orderAmount.setText("0");
        } else {
            orderAmount.setText(bean.getBill().getOrderAmount() + "");
        }
        orderCount.setText(bean.getBill().getOrderCount() + "");
        // Rows are appended, not replaced. A caller that wants a fresh list must clear
        // orderListBeans before the request, as refresh and the date picks do.
        for (int i = 0; i < bean.getOrderList().size(); i++) {
            orderListBeans.add(bean.getOrderList().get(i));
        }

        // The first reply sets up the layout manager, divider and adapter. Later replies only
        // notify the existing adapter, which may be the edit-mode adapter built in OnClick.
        if (allAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
            //添加边框
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(divider);
            }
            allAdapter = new SalesManagementAdapter(context, orderListBeans);
            recyclerView.setAdapter(allAdapter);

        } else {
            //刷新
            allAdapter.notifyDataSetChanged();
        }
        // Example: with pageSize 10, a page of 10 rows leaves load-more on, while a page of 4
        // marks the end. Only the date pickers call setNoMoreData(false) to turn it back on.
        if (bean.getOrderList().size() < pageSize) {//加载更多 没有数据
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    /**
     * One handler serves the back, edit, generate, select-all and both date rows, chosen by view
     * id.
     */
    @OnClick({R.id.rl_left, R.id.ok, R.id.ok2, R.id.tv_right, R.id.startTime, R.id.endTime})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left: {//返回
                finish();
                break;
            }
            case R.id.ok: {//编辑
                // In edit mode ok hides, ok2 and the select-all text appear, and every row gets
                // its editor flag set before the adapter is rebuilt.
                ok.setVisibility(View.GONE);
                ok2.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("全选");
                //数据状态变更
                for (int i = 0; i < orderListBeans.size(); i++) {
                    orderListBeans.get(i).setEditor(true);
                }
                //recycleview变成多选模式
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_10));
                //添加边框
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(divider);
                }
                // A new adapter over the same row list replaces the old one. The click listener
                // below is therefore set only on adapters built for edit mode.
                allAdapter = new SalesManagementAdapter(context, orderListBeans);
                recyclerView.setAdapter(allAdapter);
                // Each tap toggles the tapped row. A selected row is unselected and its id
                // removed; otherwise the row is selected and its id added. The list is then
                // redrawn.
                allAdapter.setOnItemClickListener(new SalesManagementAdapter.OnChooseItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        //数据状态变更
                        if (orderListBeans.get(position).isSelect()) {
                            orderListBeans.get(position).setSelect(false);
                            // Long.valueOf passes an object, so List.remove(Object) is chosen and
                            // the id is removed by value rather than taken as a position.
                            orderIds.remove(Long.valueOf(orderListBeans.get(position).getId()));
                        } else {
                            orderListBeans.get(position).setSelect(true);
                            orderIds.add((orderListBeans.get(position).getId()));
                        }
                        //刷新
                        allAdapter.notifyDataSetChanged();
                    }
                });
                break;
            }
            case R.id.ok2: {//生成订单
                // Nothing is sent unless at least one order is selected; otherwise a toast is
                // shown and the method returns early.
                if (orderIds.size() <= 0) {
                    ToastUtil.showShortToast("请选择订单！");
                    return;
                }
                // The dialog collects text. On confirm, its first value is passed to the presenter
                // with the selected ids, an empty string and type 2. The matching callback here is
                // getCreateOrderPdf(OrderPdfBean, int).
                DialogUtil.dialogOrderDetailss(context, 2, "订单标题", "请输入订单标题", new DialogUtil.DialogConfirmClickLisenters() {
                    @Override
                    public void confirm(String quotationPrice, String remark, String effectiveDate) {
                        getP().getCreateOrderPdf(orderIds, quotationPrice, "", 2);
                    }
                });
                break;
            }
            // Every row is selected, with ids added only for rows not selected yet. When every row
            // is already selected, all are unselected and their ids removed. When the list is
            // empty, a toast is shown and nothing changes.
            case R.id.tv_right: {//全选
                if (orderListBeans.size() > 0) {
                    // all compares counts only. Example: with 3 rows and 3 ids, every row is
                    // unselected. With 3 rows and 1 id, the 2 unselected rows are selected and
                    // their ids added, giving 3.
                    boolean all = orderIds.size() == orderListBeans.size();
                    for (int i = 0; i < orderListBeans.size(); i++) {
                        if (all) {
                            orderListBeans.get(i).setSelect(false);
                            orderIds.remove(Long.valueOf(orderListBeans.get(i).getId()));
                        } else if (!orderListBeans.get(i).isSelect()) {
                            orderListBeans.get(i).setSelect(true);
                            orderIds.add((orderListBeans.get(i).getId()));
                        }
                    }
                    allAdapter.setList(orderListBeans);
                    allAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShortToast("暂无可选");
                }
                break;
            }
            case R.id.startTime: {//选择开始时间
                //开始时间改变颜色
                startTime_tv.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
                startTime_time.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
                startTime_img.setBackgroundResource(R.mipmap.xz2_icon);
                //结束时间恢复颜色
                endTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                endTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                endTime_img.setBackgroundResource(R.mipmap.xz_icon);
                // The tapped side turns orange with the selected icon and the other side is reset,
                // so only the field being edited stands out. The picker's cancel paths reset both
                // sides.
                pvTime.show(view);
                break;
            }
            case R.id.endTime: {//选择结束时间

                //结束时间改变颜色
                endTime_tv.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
                endTime_time.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
                endTime_img.setBackgroundResource(R.mipmap.xz2_icon);
                //开始时间恢复颜色
                startTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                startTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                startTime_img.setBackgroundResource(R.mipmap.xz_icon);
                // This mirrors the start side: the end side is highlighted, the start side reset,
                // and pvTime2 writes the end date.
                pvTime2.show(view);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 生成订单的回调
     *
     * @param bean
     * @param type
     */
    public void getCreateOrderPdf(OrderPdfBean bean, int type) {
        // Opens OrderTypeActivity with the given type and the values from getUrl, getExcelUrl and
        // getName; the last two arguments are empty strings.
        OrderTypeActivity.toOrderTypeActivity(context, type, bean.getData().getUrl(), bean.getData().getExcelUrl(), bean.getData().getName(), "", "");
    }

    /**
     * 获取开始时间
     */
    private void initTimePicker() {
        // The preselected date is yesterday. It is also the upper bound of the range set below, so
        // today and later days cannot be picked.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.add(Calendar.DAY_OF_MONTH, -1);
        //设置日期范围,如果不设置的话，默认是1900-2100年
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so month 1 is February. Day 0 makes the lenient Calendar
        // roll back to the last day of the month before, and that day is the lower bound of the
        // picker's range.
        startDate.set(2020, 1, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        //时间选择器
        pvTime = new CustomTimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A chosen start date restarts paging. The page goes back to 1, load-more is
                // turned on again after any earlier end of data, and cached rows are cleared. A
                // new request then goes out with both shown dates.
                startTime_time.setText(getTime(date) + "");
                pageNum = 1;
                mRefreshLayout.setNoMoreData(false);
                if (orderListBeans.size() > 0) {//清空缓存
                    orderListBeans.clear();
                    if (allAdapter != null) allAdapter.notifyDataSetChanged();
                }
                getP().getSailStatic(pageNum, pageSize, startTime_time.getText().toString(), endTime_time.getText().toString());
                ToastUtil.showShortToast(getTime(date) + "");
            }

            // Cancel resets both sides to the unselected colours and icon, undoing the highlight
            // set in OnClick.
            @Override
            public void onTimeCancel(View v) {
                //开始时间恢复颜色
                startTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                startTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                startTime_img.setBackgroundResource(R.mipmap.xz_icon);
                //结束时间恢复颜色
                endTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                endTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                endTime_img.setBackgroundResource(R.mipmap.xz_icon);
            }


        })
                .setDividerType(WheelView.DividerType.WRAP)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_33))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false}) //年月日时分秒 的显示与否
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(v -> Log.i("pvTime", "onCancelClickListener"))
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // With isDialog(true) the picker can sit in a dialog. The layout and window changes below
        // run only when that dialog exists.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Cancelling the dialog itself, for example by pressing back or tapping outside, also
            // resets both sides' colours.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    //开始时间恢复颜色
                    startTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                    startTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                    startTime_img.setBackgroundResource(R.mipmap.xz_icon);
                    //结束时间恢复颜色
                    endTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                    endTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                    endTime_img.setBackgroundResource(R.mipmap.xz_icon);
                }
            });

            params.leftMargin = 0;
            params.rightMargin = 0;
            // The picker container fills the full width, with no side margins, and sits at the top
            // of the dialog.
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_scale_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.TOP);//顶部显示
                // A dim amount of 0 leaves the screen behind the dialog undimmed, so the list
                // stays fully visible.
                dialogWindow.setDimAmount(0f);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 10; //新位置X坐标
                // Because gravity is TOP, y is a pixel offset from the top edge, which places the
                // picker 240 pixels down.
                lp.y = 240; //新位置Y坐标
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * 获取结束时间
     */
    private void initTimePicker2() {
        // Built the same way as the start picker, with the same yesterday default and range. Only
        // the select handler differs: it writes the end date.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.add(Calendar.DAY_OF_MONTH, -1);
        //设置日期范围,如果不设置的话，默认是1900-2100年
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 1, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        //时间选择器
        pvTime2 = new CustomTimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A chosen end date restarts paging the same way a start date does: page 1,
                // load-more enabled again, rows cleared, and a new request.
                endTime_time.setText(getTime(date) + "");
                ToastUtil.showShortToast(getTime(date) + "");
                pageNum = 1;
                mRefreshLayout.setNoMoreData(false);
                if (orderListBeans.size() > 0) {//清空缓存
                    orderListBeans.clear();
                    if (allAdapter != null) allAdapter.notifyDataSetChanged();
                }
                getP().getSailStatic(pageNum, pageSize, startTime_time.getText().toString(), endTime_time.getText().toString());
            }

            @Override
            public void onTimeCancel(View v) {
                //开始时间恢复颜色
                startTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                startTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                startTime_img.setBackgroundResource(R.mipmap.xz_icon);
                //结束时间恢复颜色
                endTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                endTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                endTime_img.setBackgroundResource(R.mipmap.xz_icon);
            }


        })
                .setDividerType(WheelView.DividerType.WRAP)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_33))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false}) //年月日时分秒 的显示与否
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(v -> Log.i("pvTime", "onCancelClickListener"))
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvTime2.getDialog();

        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Same reset as the start picker's dialog cancel: both sides return to the unselected
            // colours and icon.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    //开始时间恢复颜色
                    startTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                    startTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                    startTime_img.setBackgroundResource(R.mipmap.xz_icon);
                    //结束时间恢复颜色
                    endTime_tv.setTextColor(context.getResources().getColor(R.color.color_99));
                    endTime_time.setTextColor(context.getResources().getColor(R.color.color_33));
                    endTime_img.setBackgroundResource(R.mipmap.xz_icon);
                }
            });

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_scale_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.TOP);//顶部显示
                dialogWindow.setDimAmount(0f);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 10; //新位置X坐标
                lp.y = 240; //新位置Y坐标
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * Formats in the default time zone and locale as yyyy-MM-dd, the form shown in the date texts
     * and sent as query values. A new formatter is made on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Static launcher: starts this activity from the given activity through Router, with no
     * extras.
     */
    public static void toSalesManagementActivity(Activity context) {
        Router.newIntent(context).to(SalesManagementActivity.class).launch();
    }
}
