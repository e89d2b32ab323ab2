/*
 * Shows order statistics for a date window, filtered by category, project and supplier and sorted
 * by time or price, and exports the listed orders. initData sets a window of the last 30 days
 * ending today. It asks the presenter for the category tree, the projects and the suppliers, and
 * requests the first statistics. getProductCategoryTree, getProjectList and getSupplyList take
 * those lists, build the label lists and id copies, and then build the matching picker. The filter
 * ids, the sort code and the window strings are shared fields, and every picker, date or sort
 * action sends all of them again through getP().getOrderStatic. getOrderStatic takes a statistics
 * result and refreshes the summary, the order id list used by the export button, and the order
 * rows.
 */
package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;
import com.valtato.materials.ui.home.bean.ProjectListBean;
import com.valtato.materials.ui.mine.bean.OrderPdfBean;
import com.valtato.materials.ui.mine.bean.OrderProdcutBeanV2;
import com.valtato.materials.ui.mine.bean.SupplyListBeans;
import com.valtato.materials.ui.mine.presenter.DataAnalysisPresenterV2;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The picker fields stay null until their list callbacks run, so the click handler checks them
 * before showing a picker.
 */
public class DataAnalysisActivityV2 extends BaseActivity<DataAnalysisPresenterV2> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Summary header with the date window, chosen category and project, order count and amount;
     * initData fills placeholders before the first result is shown.
     */
    @BindView(R.id.total_time)
    TextView total_time;
    @BindView(R.id.total_category)
    TextView total_category;
    @BindView(R.id.total_project)
    TextView total_project;
    @BindView(R.id.total_order)
    TextView total_order;
    @BindView(R.id.total_amount)
    TextView total_amount;

    /**
     * Date window rows; tapping them opens pvTime3 and pvTime4, and the TextViews show the same
     * yyyy-MM-dd strings kept in startTimes2 and endTimes2.
     */
    @BindView(R.id.startTime_ll2)
    LinearLayout startTime_ll2;
    @BindView(R.id.startTime2)
    TextView startTime2;
    @BindView(R.id.endTime_ll2)
    LinearLayout endTime_ll2;
    @BindView(R.id.endTime2)
    TextView endTime2;

    /**
     * Each sort or filter header pairs a label, recoloured orange when active, with an icon; the
     * time and price icons switch between two arrow images to show the direction.
     */
    @BindView(R.id.time_ll_name)
    TextView time_ll_name;
    @BindView(R.id.time_bg)
    ImageView time_bg;

    @BindView(R.id.price_ll_name)
    TextView price_ll_name;
    @BindView(R.id.price_bg)
    ImageView price_bg;

    @BindView(R.id.classification_ll_name)
    TextView classification_ll_name;
    @BindView(R.id.classification_bg)
    ImageView classification_bg;

    @BindView(R.id.projectid_ll_name)
    TextView projectid_ll_name;
    @BindView(R.id.projectid_bg)
    ImageView projectid_bg;

    @BindView(R.id.supplier_ll)
    LinearLayout supplier_ll;
    @BindView(R.id.supplier_ll_name)
    TextView supplier_ll_name;
    @BindView(R.id.supplier_bg)
    ImageView supplier_bg;

    /**
     * recycler_view holds the vertical list of column titles and recycler_view2 the horizontal
     * list of order rows; ll is shown when the result has orders and ll2 when it has none.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * pvOptions is the three-level category picker, pvOptions2 the project picker and pvOptions3
     * the supplier picker; pvTime3 and pvTime4 pick the start and end dates.
     */
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions2;
    private OptionsPickerView pvOptions3;
    private TimePickerView pvTime4;
    private OptionsPickerView pvOptions4;
    private TimePickerView pvTime2;
    private TimePickerView pvTime3;
    /**
     * Picker labels: options1Items3 for suppliers, options1Items2 for projects, and options1Items,
     * options2Items and options3Items for the category levels, where options3Items[i][j] lists the
     * third-level labels under second-level j of top-level i.
     */
    private List<String> options1Items3 = new ArrayList<>();
    private List<String> options1Items2 = new ArrayList<>();
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Copies used to turn a picker index into an id. beans mirrors the category tree with a
     * synthetic 全部 at the head of each third-level list. beanss and supplyList start with a 全部
     * entry of id 0, so index n lines up with label n in options1Items2 and options1Items3.
     */
    List<ProductCategoryTreeBean.DataBean> beans = new ArrayList<>();
    List<ProjectListBean.DataBean.ListBean> beanss = new ArrayList<>();
    List<SupplyListBeans.DataBean.ListBean> supplyList = new ArrayList<>();

    /**
     * Filter ids sent with every query; each cancel or 全部 choice stores 0 here, so 0 is the value
     * for no filter on that field.
     */
    long productCategoryId = 0;
    long projectId = 0;
    long supplyId = 0;
    /**
     * Sort code: 0 and 1 are the two time directions, 2 and 3 the two price directions. timetype
     * and pricetype hold which direction the next tap on that header will pick.
     */
    int sort = 0;
    boolean timetype = true;
    boolean pricetype = true;
    /**
     * Column titles for the header list, in the same order as the cells OrderProdcutListAdapter
     * binds for each order.
     */
    List<String> strings = new ArrayList<>();
    public String startTimes = "";
    public String endTimes = "";
    /**
     * Current query window as yyyy-MM-dd strings; the sort and filter handlers read these, and the
     * date pickers write them before querying.
     */
    String startTimes2 = "";
    String endTimes2 = "";


    @Override
    public int getLayoutId() {
        return R.layout.mine_data_analysis_activity_v2;
    }

    @Override
    public DataAnalysisPresenterV2 newP() {
        return new DataAnalysisPresenterV2();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("数据分析");
        tv_right.setText("导出Excel");
        // The date pickers are built here; the option pickers can only be built later, once their
        // lists arrive.
        initTimePicker3();
        initTimePicker4();
        //设置 默认显示日期
        Calendar calendar = Calendar.getInstance();
        // Default window: today minus 30 days through today, both formatted by getTime, so the
        // first query, the labels and startTimes2 and endTimes2 agree.
        calendar.add(calendar.DATE, -30);
        Date startTime = calendar.getTime();
        Date endTime = Calendar.getInstance().getTime();
        startTime2.setText("" + getTime(startTime));
        endTime2.setText("" + getTime(endTime));
        // Later sort and filter queries read startTimes2 and endTimes2, so these must hold the
        // default window before any tap.
        startTimes2 = "" + getTime(startTime);
        endTimes2 = "" + getTime(endTime);

        total_time.setText(getTime(startTime) + " 至 " + getTime(endTime));
        total_category.setText("全部");
        total_project.setText("全部");
        total_order.setText("0");
        total_amount.setText("0元");

        //所有商品分类
        getP().getProductCategoryTree();
        //项目列表
        getP().getProjectList(0, 100);
        //供应商列表
        getP().getSupplyList();

        // First query: all three filter ids 0 and sort 0.
        getP().getOrderStatic("" + getTime(startTime), "" + getTime(endTime), productCategoryId, projectId, supplyId, sort);

        // Twelve titles, one for each cell bound in an order row.
        strings.add("下单时间");
        strings.add("订单号");
        strings.add("供应商");
        strings.add("商品名");
        strings.add("规格");
        strings.add("类别");
        strings.add("所属项目");
        strings.add("单价");
        strings.add("数量");
        strings.add("实际送达");
        strings.add("付款方式");
        strings.add("总价");

        // Titles stack vertically here; the orders go into recycler_view2 with a horizontal layout
        // in getOrderStatic.
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager5);
        OrderProdcutListTitleAdapter orderProdcutListTitleAdapter = new OrderProdcutListTitleAdapter(context, strings);
        recycler_view.setAdapter(orderProdcutListTitleAdapter);

    }

    /**
     * Routes header taps to back, the date rows, the time or price sort, the three filter pickers
     * and export.
     */
    @OnClick({R.id.rl_left, R.id.time_ll, R.id.price_ll, R.id.classification_ll, R.id.projectid_ll, R.id.supplier_ll, R.id.tv_right, R.id.startTime_ll2, R.id.endTime_ll2,})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left://返回
                finish();
                break;

            // The date rows only open a picker; a query runs only after a date is confirmed.
            case R.id.startTime_ll2:
                pvTime3.show(view);
                break;
            case R.id.endTime_ll2:
                pvTime4.show(view);
                break;

            // Time sort highlights this header, resets the other icons, and resets pricetype so a
            // later price tap starts at sort 2. It then flips the direction: first tap sends sort
            // 0, the second sort 1, the third sort 0 again.
            case R.id.time_ll:
                time_ll_name.setTextColor(getResources().getColor(R.color.color_ff8c00));
                price_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                projectid_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                classification_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                supplier_ll_name.setTextColor(getResources().getColor(R.color.color_33));

                price_bg.setBackgroundResource(R.mipmap.ic_search_type);
                projectid_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                classification_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                supplier_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                pricetype = true;
                if (timetype) {
                    timetype = false;
                    sort = 0;
                    time_bg.setBackgroundResource(R.mipmap.ic_search_type2);
                } else {
                    timetype = true;
                    sort = 1;
                    time_bg.setBackgroundResource(R.mipmap.ic_search_type3);
                }
                getP().getOrderStatic(startTimes2, endTimes2, productCategoryId, projectId, supplyId, sort);
                break;

            // Price sort mirrors the time sort: timetype is reset, then taps alternate between
            // sort 2 and sort 3.
            case R.id.price_ll:
                time_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                price_ll_name.setTextColor(getResources().getColor(R.color.color_ff8c00));
                projectid_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                classification_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                supplier_ll_name.setTextColor(getResources().getColor(R.color.color_33));

                time_bg.setBackgroundResource(R.mipmap.ic_search_type);
                projectid_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                classification_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                supplier_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                timetype = true;
                if (pricetype) {
                    pricetype = false;
                    sort = 2;
                    price_bg.setBackgroundResource(R.mipmap.ic_search_type2);
                } else {
                    pricetype = true;
                    sort = 3;
                    price_bg.setBackgroundResource(R.mipmap.ic_search_type3);
                }
                getP().getOrderStatic(startTimes2, endTimes2, productCategoryId, projectId, supplyId, sort);
                break;

            // Filter headers only recolour and open their picker; the query runs from the picker's
            // confirm or cancel. sort is kept, so the current order carries into the filtered
            // query. While the picker is still null the tap only recolours.
            case R.id.projectid_ll:
                time_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                price_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                projectid_ll_name.setTextColor(getResources().getColor(R.color.color_ff8c00));
                classification_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                supplier_ll_name.setTextColor(getResources().getColor(R.color.color_33));

                price_bg.setBackgroundResource(R.mipmap.ic_search_type);
                time_bg.setBackgroundResource(R.mipmap.ic_search_type);
                projectid_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                classification_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                supplier_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                if (pvOptions2 != null) {
                    pvOptions2.show();
                }
                break;

            // Same pattern as the project header, opening the category picker.
            case R.id.classification_ll:
                time_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                price_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                projectid_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                classification_ll_name.setTextColor(getResources().getColor(R.color.color_ff8c00));
                supplier_ll_name.setTextColor(getResources().getColor(R.color.color_33));

                price_bg.setBackgroundResource(R.mipmap.ic_search_type);
                time_bg.setBackgroundResource(R.mipmap.ic_search_type);
                projectid_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                classification_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                supplier_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;

            // Same pattern, opening the supplier picker.
            case R.id.supplier_ll:
                time_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                price_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                projectid_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                classification_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                supplier_ll_name.setTextColor(getResources().getColor(R.color.color_ff8c00));

                price_bg.setBackgroundResource(R.mipmap.ic_search_type);
                time_bg.setBackgroundResource(R.mipmap.ic_search_type);
                projectid_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                classification_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                supplier_bg.setBackgroundResource(R.mipmap.ic_search_type4);

                if (pvOptions3 != null) {
                    pvOptions3.show();
                }
                break;

            // Export needs at least one order id from the latest result; otherwise only a toast is
            // shown.
            case R.id.tv_right:

                if (orderIds.size() > 0) {
                    // The dialog's confirm passes the typed title as name; the other two callback
                    // values are not used.
                    DialogUtil.dialogOrderDetailss(context, 2, "订单标题", "请输入订单标题", new DialogUtil.DialogConfirmClickLisenters() {
                        @Override
                        public void confirm(String name, String productCategory, String type_intro) {
                            // orderIds is the field that getOrderStatic refills, so the ids sent
                            // are those of the last result received.
                            getP().getCreateOrderPdf(orderIds, name, "", 2);
                        }
                    });
                } else {
                    ToastUtil.showShortToast("暂无订单！");
                }
                break;
        }
    }

    /**
     * 获取订单数据统计
     *
     * @param orderProdcutBean
     */
    public void getOrderStatic(OrderProdcutBeanV2 orderProdcutBean) {
        //设置 默认显示日期
        Calendar calendar = Calendar.getInstance();
        // Fallback window for a result with no start time: today minus 30 days through today,
        // computed again here instead of read from startTimes2.
        calendar.add(calendar.DATE, -30);
        Date startTime = calendar.getTime();
        Date endTime = Calendar.getInstance().getTime();

        if (StringUtil.isEmpty(orderProdcutBean.getData().getStartTime())) {

            total_time.setText(getTime(startTime) + " 至 " + getTime(endTime));
        } else {
            // Otherwise the server's start and end strings are shown as sent.
            total_time.setText(orderProdcutBean.getData().getStartTime() + " 至 " + orderProdcutBean.getData().getEndTime());
        }
        // Count and amount are shown as their string forms, with 元 after the amount.
        total_order.setText("" + orderProdcutBean.getData().getOrderCount());
        total_amount.setText("" + orderProdcutBean.getData().getAmount() + "元");

        // The id list is emptied and refilled in result order, so export uses the ids of the rows
        // last shown.
        if (orderIds.size() > 0) {
            orderIds.clear();
        }

        for (int i = 0; i < orderProdcutBean.getData().getOrderList().size(); i++) {
            orderIds.add(orderProdcutBean.getData().getOrderList().get(i).getOrderId());
        }


        // Each result gets a new layout manager and adapter; with no orders the table is hidden
        // and ll2 is shown.
        if (orderProdcutBean.getData().getOrderList().size() > 0) {
            ll2.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recycler_view2.setLayoutManager(linearLayoutManager5);
            OrderProdcutListAdapter orderProdcutListAdapter = new OrderProdcutListAdapter(context, orderProdcutBean.getData().getOrderList());
            recycler_view2.setAdapter(orderProdcutListAdapter);
        } else {
            ll.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 获取项目数据列表
     *
     * @param beansList
     */
    public void getProjectList(List<ProjectListBean.DataBean.ListBean> beansList) {
        // Builds beanss with one extra slot: index 0 is the 全部 entry with id 0, and index n copies
        // the id of beansList[n-1]. Example: projects P and Q give beanss [全部, P, Q].
        for (int i = 0; i < beansList.size() + 1; i++) {
            ProjectListBean.DataBean.ListBean data = new ProjectListBean.DataBean.ListBean();
            if (i == 0) {
                data.setId(0L);
                data.setCategoryName("全部");
                beanss.add(data);
            } else {
                data.setId(beansList.get(i - 1).getId());
                data.setCategoryName(beansList.get(i - 1).getCategoryName());
                beanss.add(data);
            }
        }

        // Labels come from getName. Inserting 全部 at index 0 afterwards shifts them so they line up
        // with beanss, and then the project picker is built from them. Each call appends to the
        // existing lists rather than replacing them.
        for (int i = 0; i < beansList.size(); i++) {
            options1Items2.add(beansList.get(i).getName());
        }
        options1Items2.add(0, "全部");
        //项目
        initOptionPickers();
    }

    /**
     * 获取供应商列表
     *
     * @param beansList
     */
    public void getSupplyList(List<SupplyListBeans.DataBean.ListBean> beansList) {
        // Same layout as the project list: supplyList[0] is 全部 with id 0, then each supplier
        // shifted by one, matching options1Items3 once 全部 is inserted at its head. Example:
        // suppliers S and T give labels [全部, S, T], and picking index 2 selects T's id.
        for (int i = 0; i < beansList.size() + 1; i++) {
            SupplyListBeans.DataBean.ListBean data = new SupplyListBeans.DataBean.ListBean();
            if (i == 0) {
                data.setId(0L);
                data.setNickname("全部");
                supplyList.add(data);
            } else {
                data.setId(beansList.get(i - 1).getId());
                data.setNickname(beansList.get(i - 1).getNickname());
                supplyList.add(data);
            }
        }

        for (int i = 0; i < beansList.size(); i++) {
            options1Items3.add(beansList.get(i).getNickname());
        }
        options1Items3.add(0, "全部");
        //供应商
        initSupplierOptionPickers();
    }

    /**
     * 获取全部分类
     *
     * @param beansList
     */
    public void getProductCategoryTree(List<ProductCategoryTreeBean.DataBean> beansList) {
        // The first pass copies the tree into beans with ids and names only. Each second-level
        // node gets a third-level list whose index 0 is a 全部 entry carrying the second-level id,
        // followed by the real children. Example: top A with child B, whose children are C and D,
        // gives B's copied list [全部 (id of B), C, D].
        for (int i = 0; i < beansList.size(); i++) {
            //补全全部数据item
            ProductCategoryTreeBean.DataBean data = new ProductCategoryTreeBean.DataBean();
            data.setId(beansList.get(i).getId());
            data.setName(beansList.get(i).getName());
            beans.add(data);

            for (int j = 0; j < beansList.get(i).getChildren().size(); j++) {
                ProductCategoryTreeBean.DataBean.ChildrenBeanX children = new ProductCategoryTreeBean.DataBean.ChildrenBeanX();
                children.setId(beansList.get(i).getChildren().get(j).getId());
                children.setName(beansList.get(i).getChildren().get(j).getName());
                // beans.get(i) is the copy just added, so indexes in beans match those in
                // beansList.
                beans.get(i).getChildren().add(children);
                for (int k = 0; k < beansList.get(i).getChildren().get(j).getChildren().size() + 1; k++) {
                    ProductCategoryTreeBean.DataBean.ChildrenBeanX.ChildrenBean dataBean = new ProductCategoryTreeBean.DataBean.ChildrenBeanX.ChildrenBean();
                    if (k == 0) {
                        dataBean.setId(beansList.get(i).getChildren().get(j).getId());
                        dataBean.setName("全部");
                        beans.get(i).getChildren().get(j).getChildren().add(dataBean);
                    } else {
                        dataBean.setId(beansList.get(i).getChildren().get(j).getChildren().get(k - 1).getId());
                        dataBean.setName(beansList.get(i).getChildren().get(j).getChildren().get(k - 1).getName());
                        beans.get(i).getChildren().get(j).getChildren().add(dataBean);
                    }
                }

            }
        }
        //设置全部分类
        for (int i = 0; i < beansList.size(); i++) {
            // The second pass builds the picker labels. Each third-level list is 全部 followed by
            // the names, with a blank for an empty name, or 全部 plus one blank row when there are
            // no third-level nodes. A top level without children gets one blank second-level row
            // and one blank third-level row. Example: A above yields options2Items[A] = [B] and
            // options3Items[A] = [[全部, C, D]].
            options1Items.add(beansList.get(i).getName());
            List<String> options2 = new ArrayList<>();
            List<List<String>> options3 = new ArrayList<>();
            if (!StringUtil.isEmpty(beansList.get(i).getChildren())) {
                for (int j = 0; j < beansList.get(i).getChildren().size(); j++) {
                    //二级分类
                    options2.add(beansList.get(i).getChildren().get(j).getName());
                    List<String> options_frank = new ArrayList<>();
                    if (!StringUtil.isEmpty(beansList.get(i).getChildren().get(j).getChildren())) {
                        for (int k = 0; k < beansList.get(i).getChildren().get(j).getChildren().size(); k++) {
                            //三级分类
                            if (!StringUtil.isEmpty(beansList.get(i).getChildren().get(j).getChildren().get(k).getName())) {
                                options_frank.add(beansList.get(i).getChildren().get(j).getChildren().get(k).getName());
                            } else {
                                options_frank.add("");
                            }
                        }
                    } else {
                        options_frank.add("");
                    }
                    // Adding 全部 last, at index 0, keeps label k aligned with third-level entry k
                    // in beans.
                    options_frank.add(0, "全部");
                    //二级分类对应的三级分类
                    options3.add(options_frank);
                }
            } else {
                options2.add("");
                List<String> options_frank = new ArrayList<>();
                options_frank.add("");
                options3.add(options_frank);
            }
            //一级分类对应的二级分类
            options2Items.add(options2);
            //二级分类对应的三级分类
            options3Items.add(options3);
        }
        //分类
        initOptionPicker();
    }

    /**
     * Builds the single-column project picker; the chosen index addresses both options1Items2 and
     * beanss, which share the 全部-first layout.
     */
    private void initOptionPickers() {
        pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items2.get(options1);
                projectid_ll_name.setText(tx);
                total_project.setText(tx);
                // The label text 全部 stores 0; any other label takes the id at the same index in
                // beanss.
                if (options1Items2.get(options1).equals("全部")) {
                    projectId = 0;
                } else {
                    projectId = beanss.get(options1).getId();
                }
                getP().getOrderStatic(startTimes2, endTimes2, productCategoryId, projectId, supplyId, sort);
            }
        })

                .setTitleText("请选择项目")
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0, 0)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleColor(0xFFCCCCCC)
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                }).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel clears the project filter and queries again, instead of only
                        // closing the picker.
                        projectid_ll_name.setText("全部");
                        total_project.setText("全部");
                        projectId = 0;
                        getP().getOrderStatic(startTimes2, endTimes2, productCategoryId, projectId, supplyId, sort);
                    }
                })
                .build();

        // A single list, so only options1 carries meaning in the select callback.
        pvOptions2.setPicker(options1Items2);
    }

    /**
     * Built like the project picker; confirming here changes only the supplier label, not the
     * summary header.
     */
    private void initSupplierOptionPickers() {
        pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items3.get(options1);
                supplier_ll_name.setText(tx);

                if (options1Items3.get(options1).equals("全部")) {
                    supplyId = 0;
                } else {
                    supplyId = supplyList.get(options1).getId();
                }
                getP().getOrderStatic(startTimes2, endTimes2, productCategoryId, projectId, supplyId, sort);
            }
        })

                .setTitleText("请选择项目")
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0, 0)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleColor(0xFFCCCCCC)
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                }).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel clears the supplier filter and queries again.
                        supplier_ll_name.setText("全部");
                        supplyId = 0;
                        getP().getOrderStatic(startTimes2, endTimes2, productCategoryId, projectId, supplyId, sort);
                    }
                })
                .build();

        pvOptions3.setPicker(options1Items3);
    }

    /**
     * The select callback reads options1Items, options2Items and options3Items with the same three
     * indexes, then maps them to an id through beans.
     */
    private void initOptionPicker() {//条件选择器初始化

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1) + options2Items.get(options1).get(options2) + options3Items.get(options1).get(options2).get(options3);
                // The label is the second level followed by the third level in brackets, for
                // example B(D), or B(全部) when the head row is picked.
                classification_ll_name.setText(options2Items.get(options1).get(options2) + "(" + options3Items.get(options1).get(options2).get(options3) + ")");
                total_category.setText(options2Items.get(options1).get(options2) + "(" + options3Items.get(options1).get(options2).get(options3) + ")");
                // A top-level node without children uses its own id. When the third-level label
                // is "全部", or is the blank row of a node without children, the id comes from the
                // second-level node.
                // Otherwise it comes from the chosen third-level child in the beans copy, whose
                // index 0 is the synthetic "全部".
                if (StringUtil.isEmpty(beans.get(options1).getChildren())) {
                    productCategoryId = beans.get(options1).getId();
                } else if (options3Items.get(options1).get(options2).get(options3).equals("全部")
                        || options3 >= beans.get(options1).getChildren().get(options2).getChildren().size()) {
                    // Example: B with no third-level nodes shows [全部, blank], while its copy in
                    // beans holds only [全部]; picking index 1 gives 1 >= 1, so B's id is used.
                    productCategoryId = beans.get(options1).getChildren().get(options2).getId();
                } else {
                    // Example: with A, B and [全部, C, D], indexes (0, 0, 2) pick D, whose copy sits
                    // at index 2 in beans because of the leading 全部.
                    productCategoryId = beans.get(options1).getChildren().get(options2).getChildren().get(options3).getId();
                }
                getP().getOrderStatic(startTimes2, endTimes2, productCategoryId, projectId, supplyId, sort);
            }
        })

                .setTitleText("请选择分类")
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0, 0)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleColor(0xFFCCCCCC)
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                }).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel clears the category filter to 0 and queries again.
                        classification_ll_name.setText("全部");
                        total_category.setText("全部");
                        productCategoryId = 0;
                        getP().getOrderStatic(startTimes2, endTimes2, productCategoryId, projectId, supplyId, sort);
                    }
                })
                .build();


        // Passing three lists links the columns, so the second and third columns follow the
        // current first-column selection.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//设置三级联动
    }

    private void initTimePicker3() {
        Calendar selectedDate = Calendar.getInstance();
        // selectedDate is today minus one day and serves as both the initial date and the range
        // end.
        selectedDate.add(Calendar.DAY_OF_MONTH, -1);

        Calendar startDate = Calendar.getInstance();
        // Calendar month 1 is February, and a lenient Calendar rolls day 0 back to the last day of
        // the previous month; the result is the earliest selectable day.
        startDate.set(2020, 1, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        pvTime3 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores and shows the picked day, then queries with the window read from the two
                // TextViews, which hold the same strings as startTimes2 and endTimes2.
                startTimes2 = "" + getTime(date);
                startTime2.setText("" + getTime(date));
                Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
                Log.i("pvTime", "onTimeSelect");

                getP().getOrderStatic(startTime2.getText().toString(), endTime2.getText().toString(), productCategoryId, projectId, supplyId, sort);
            }

            @Override
            public void onTimeCancel(View v) {
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(selectedDate)
                // the latest selectable day is the default one
                .setRangDate(startDate, selectedDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Stretches the dialog container to full width and pins it to the bottom, with a slide
        // animation and a 0.3 dim behind it.
        Dialog mDialog = pvTime3.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime3.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * End-date picker: built the same way as pvTime3, but both its default and its last selectable
     * day are today.
     */
    private void initTimePicker4() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 1, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        pvTime4 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the end string, then queries with both TextView values.
                endTimes2 = "" + getTime(date);
                endTime2.setText("" + getTime(date));
                Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
                Log.i("pvTime", "onTimeSelect");

                getP().getOrderStatic(startTime2.getText().toString(), endTime2.getText().toString(), productCategoryId, projectId, supplyId, sort);
            }

            @Override
            public void onTimeCancel(View v) {
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(selectedDate)
                // the latest selectable day is today
                .setRangDate(startDate, selectedDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvTime4.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime4.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Order ids of the latest result, in list order; the export button reads them and
     * getOrderStatic refills them.
     */
    List<Long> orderIds = new ArrayList<>();

    /**
     * 创建订单文件返回url
     *
     * @param orderPdfBean
     */
    public void getCreateOrderPdf(OrderPdfBean orderPdfBean, int type) {
        // Passes the file url, Excel url and name from the result, with type, to
        // OrderTypeActivity; the last two arguments are empty strings.
        OrderTypeActivity.toOrderTypeActivity(context, type, orderPdfBean.getData().getUrl(), orderPdfBean.getData().getExcelUrl(), orderPdfBean.getData().getName(), "", "");
    }

    /**
     * Formats with the default time zone and locale; a new SimpleDateFormat is made per call, so
     * no formatter is shared. Every window string in this class comes from here.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Keeps the list it is given and binds one row per order.
     */
    public class OrderProdcutListAdapter extends RecyclerView.Adapter<OrderProdcutListAdapter.ViewHolder> {
        private Context context;
        private List<OrderProdcutBeanV2.DataBean.OrderListBean> bean;

        public OrderProdcutListAdapter(Context mContext, List<OrderProdcutBeanV2.DataBean.OrderListBean> mlist) {
            this.bean = mlist;
            context = mContext;
        }

        @Override//需要调用LayoutInflater的inflate()方法来加载一个布局，返回一个View的实例
        public OrderProdcutListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.order_prodcut_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OrderProdcutListAdapter.ViewHolder holder, int position) {//利用实例获取相应数据进行赋值
            //获得位置
            OrderProdcutBeanV2.DataBean.OrderListBean item = bean.get(position);
            //设置值
            holder.createTime.setText("" + item.getCreateTime()); //下单时间
            holder.orderSn.setText("" + item.getOrderSn());//订单号
            holder.supplier.setText("" + item.getSupplyName());// 供应商
            holder.productName.setText("" + item.getProductName());//商品名
            holder.supplierName.setText("" + item.getProductAttr());//规格
            holder.productCategoryName.setText("" + item.getProductCategoryName());//类别
            // A project name that StringUtil reports as empty shows a blank cell.
            if (StringUtil.isEmpty(item.getProjectName())) {
                holder.projectName.setText("");//所属项目
            } else {
                holder.projectName.setText("" + item.getProjectName());//所属项目
            }
            // The unit price uses getProductLastPrice when it is non-null, otherwise
            // getProductPrice.
            if (item.getProductLastPrice() != null) {
                holder.productPrice.setText("¥" + item.getProductLastPrice());//单价
            } else {
                holder.productPrice.setText("¥" + item.getProductPrice());//单价
            }
            // The unit is appended directly after the number, for example 12 and kg give 12kg.
            holder.productQuantity.setText("" + item.getProductQuantity() + item.getProductUnit());//数量
            holder.actualDeliveredQuantity.setText("" + item.getActualDeliveredQuantity() + item.getProductUnit());//实际送达
            holder.payType.setText("" + item.getPayType());//付款方式
            holder.realAmount.setText("" + item.getRealAmount());//总价
        }

        @Override
        public int getItemCount() {
            return bean.size();//实例长度
        }


        /**
         * Fields are bound through KnifeKit to the views of order_prodcut_list_item.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.createTime)
            TextView createTime;
            @BindView(R.id.orderSn)
            TextView orderSn;
            @BindView(R.id.supplier)
            TextView supplier;
            @BindView(R.id.productName)
            TextView productName;
            @BindView(R.id.supplierName)
            TextView supplierName;
            @BindView(R.id.productCategoryName)
            TextView productCategoryName;
            @BindView(R.id.projectName)
            TextView projectName;
            @BindView(R.id.productPrice)
            TextView productPrice;
            @BindView(R.id.productQuantity)
            TextView productQuantity;
            @BindView(R.id.actualDeliveredQuantity)
            TextView actualDeliveredQuantity;
            @BindView(R.id.payType)
            TextView payType;
            @BindView(R.id.realAmount)
            TextView realAmount;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }
        }
    }


    /**
     * One item per column title string.
     */
    public class OrderProdcutListTitleAdapter extends RecyclerView.Adapter<OrderProdcutListTitleAdapter.ViewHolder> {
        private Context context;
        private List<String> bean;

        public OrderProdcutListTitleAdapter(Context mContext, List<String> mlist) {
            this.bean = mlist;
            context = mContext;
        }

        @Override//需要调用LayoutInflater的inflate()方法来加载一个布局，返回一个View的实例
        public OrderProdcutListTitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.order_prodcut_list_title_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OrderProdcutListTitleAdapter.ViewHolder holder, int position) {//利用实例获取相应数据进行赋值
            //获得位置
            String item = bean.get(position);
            //设置值
            holder.name.setText("" + item);
        }

        @Override
        public int getItemCount() {
            return bean.size();//实例长度
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name)
            TextView name;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }
        }
    }

    /**
     * Starts this screen from another activity through the Router helper, with no extras.
     */
    public static void toDataAnalysisActivity(Activity activity) {
        Router.newIntent(activity).to(DataAnalysisActivityV2.class).launch();
    }
}
