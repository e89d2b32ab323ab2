/*
 * Shows order statistics over user-picked date ranges as a line chart of money per time point,
 * plus a horizontally scrolling table of ordered products that can be filtered by category and
 * project, sorted by time or price, and exported. initData sends the first requests through the
 * presenter; the public get... methods take the response beans and fill the chart, the table, the
 * order id list and the two option pickers. The chart range lives only in the startTime/endTime
 * TextViews, while the table range is kept in startTimes2/endTimes2. Every sort or filter change
 * resends the table request with the current range, category id, project id and sort code.
 */
package com.valtato.materials.ui.mine.activity;

import android.annotation.SuppressLint;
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
import com.valtato.materials.ui.home.presenter.DataAnalysisPresenter;
import com.valtato.materials.ui.mine.bean.OrderMoneyBean;
import com.valtato.materials.ui.mine.bean.OrderPdfBean;
import com.valtato.materials.ui.mine.bean.OrderProdcutBean;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The public get... methods are not called within this class. Each takes one response bean and
 * updates the chart, the table, a picker or the export screen.
 */
public class DataAnalysisActivity extends BaseActivity<DataAnalysisPresenter> {

    /**
     * startTime/endTime show the chart's range and startTime2/endTime2 show the table's range. The
     * *_ll layouts open the matching date pickers.
     */
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.startTime_ll)
    LinearLayout startTime_ll;
    @BindView(R.id.endTime_ll)
    LinearLayout endTime_ll;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.endTime2)
    TextView endTime2;
    @BindView(R.id.startTime2)
    TextView startTime2;
    @BindView(R.id.startTime_ll2)
    LinearLayout startTime_ll2;
    @BindView(R.id.endTime_ll2)
    LinearLayout endTime_ll2;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * ll holds the table and ll2 is its empty placeholder. Only one of them is visible after each
     * list response.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * These name/bg pairs form the four header buttons. The tapped one turns orange, and its icon
     * shows its sort direction or its filter state.
     */
    @BindView(R.id.classification_ll_name)
    TextView classification_ll_name;
    @BindView(R.id.projectid_ll_name)
    TextView projectid_ll_name;
    @BindView(R.id.price_ll_name)
    TextView price_ll_name;
    @BindView(R.id.time_ll_name)
    TextView time_ll_name;
    @BindView(R.id.classification_bg)
    ImageView classification_bg;
    @BindView(R.id.projectid_bg)
    ImageView projectid_bg;
    @BindView(R.id.price_bg)
    ImageView price_bg;
    @BindView(R.id.time_bg)
    ImageView time_bg;
    /**
     * ll3 is the chart's empty placeholder, shown instead of lineChart when the money data is
     * empty.
     */
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    /**
     * The three-level category picker. It stays null until the category tree arrives, which is why
     * OnClick checks it before showing.
     */
    private OptionsPickerView pvOptions;
    /**
     * The single-level project picker. It stays null until the project list arrives.
     */
    private OptionsPickerView pvOptions2;
    private OptionsPickerView pvOptions3;
    private OptionsPickerView pvOptions4;
    /**
     * Project labels with "全部" at index 0, so picker index k matches beanss index k.
     */
    private List<String> options1Items2 = new ArrayList<>();
    /**
     * Category labels by level: top-level names, second-level names per top-level entry, and
     * third-level names per second-level entry, each third-level list starting with "全部".
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * A copy of the category tree whose third-level lists start with a "全部" node carrying its
     * parent's id. This keeps third-level index k aligned with the picker labels.
     */
    List<ProductCategoryTreeBean.DataBean> beans = new ArrayList<>();
    /**
     * A copy of the project list with an id-0 "全部" entry at index 0.
     */
    List<ProjectListBean.DataBean.ListBean> beanss = new ArrayList<>();

    /**
     * 0 until a category is picked. After that it always holds an id from beans. projectId gets 0
     * again whenever "全部" is picked.
     */
    long productCategoryId = 0;
    long projectId = 0;
    /**
     * Sort code sent with every table request: 0 or 1 from the time header, 2 or 3 from the price
     * header.
     */
    int sort = 0;

    /**
     * True means the next tap on that header picks the column's first code (0 for time, 2 for
     * price). False means it picks the second code.
     */
    boolean timetype = true;
    boolean pricetype = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("数据分析");
        tv_right.setText("导出Excel");
        // The project list is asked for with 0 and 100 as its two arguments. The category tree and
        // the project list build the pickers when they return.
        getP().getProductCategoryTree();
        getP().getProjectList(0, 100);
        // Both requests run before the range fields are assigned below, so at this point they send
        // the fields' initial empty strings.
        getP().getOrderProdcutList(startTimes2, endTimes2, productCategoryId, projectId, sort);
        getP().getOrderMoneyStatic(startTimes,endTimes);
        //时间选择器
        initTimePicker();
        initTimePicker2();
        initTimePicker3();
        initTimePicker4();
        // Both ranges default to 90 days before now through now. Only the table's range is copied
        // into fields; the chart pickers later read the TextViews instead.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, -90);
        Date date = startDate.getTime();
        Date date1 = Calendar.getInstance().getTime();
        startTime.setText(""+getTime(date));
        endTime.setText(""+getTime(date1));
        startTime2.setText(""+getTime(date));
        endTime2.setText(""+getTime(date1));
        startTimes2 = getTime(date);
        endTimes2 = getTime(date1);

        // These 11 headers follow the same order as the 11 fields OrderProdcutListAdapter binds.
        // The vertical title column therefore lines up with each horizontal item column.
        strings.add("下单时间");
        strings.add("订单号");
        strings.add("供应商");
        strings.add("商品名");
        strings.add("类别");
        strings.add("所属项目");
        strings.add("单价");
        strings.add("数量");
        strings.add("实际送达");
        strings.add("付款方式");
        strings.add("总价");

        // The header list runs vertically while recycler_view2 runs horizontally. Each product
        // becomes one column beside the fixed header column.
        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        OrderProdcutListTitleAdapter adapter = new OrderProdcutListTitleAdapter(context, strings);
        recycler_view.setAdapter(adapter);
    }

    /**
     * A field initializer, so the list already exists when initData fills it, even though it is
     * declared after that method.
     */
    List<String> strings = new ArrayList<>();

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_left, R.id.endTime_ll, R.id.startTime_ll, R.id.endTime_ll2, R.id.startTime_ll2,
            R.id.tv_right, R.id.projectid_ll, R.id.classification_ll, R.id.time_ll, R.id.price_ll})
    public void OnClick(View v) {
        // Every header tap first recolors all four headers and resets the other icons, so only the
        // tapped header looks active.
        switch (v.getId()) {
            // Example trace: the first tap gives sort 0, the next gives sort 1, and a tap on price
            // then gives sort 2. It also resets timetype, so tapping time again gives sort 0.
            case R.id.time_ll:
                time_ll_name.setTextColor(getResources().getColor(R.color.color_ff8c00));
                price_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                projectid_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                classification_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                price_bg.setBackgroundResource(R.mipmap.ic_search_type);
                projectid_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                classification_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                // Resetting the price flag makes a later price tap start again at code 2.
                pricetype = true;
                if (timetype == true) {
                    timetype = false;
                    sort = 0;
                    time_bg.setBackgroundResource(R.mipmap.ic_search_type2);
                } else {
                    timetype = true;
                    sort = 1;
                    time_bg.setBackgroundResource(R.mipmap.ic_search_type3);
                }
                getP().getOrderProdcutList(startTimes2, endTimes2, productCategoryId, projectId, sort);
                break;
            case R.id.price_ll:
                time_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                price_ll_name.setTextColor(getResources().getColor(R.color.color_ff8c00));
                projectid_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                classification_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                time_bg.setBackgroundResource(R.mipmap.ic_search_type);
                projectid_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                classification_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                timetype = true;
                if (pricetype == true) {
                    pricetype = false;
                    sort = 2;
                    price_bg.setBackgroundResource(R.mipmap.ic_search_type2);
                } else {
                    pricetype = true;
                    sort = 3;
                    price_bg.setBackgroundResource(R.mipmap.ic_search_type3);
                }
                getP().getOrderProdcutList(startTimes2, endTimes2, productCategoryId, projectId, sort);
                break;
            // The category and project headers only open their pickers. The request is sent when a
            // pick is confirmed, with the sort code left as it was.
            case R.id.classification_ll:
                time_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                price_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                projectid_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                classification_ll_name.setTextColor(getResources().getColor(R.color.color_ff8c00));
                price_bg.setBackgroundResource(R.mipmap.ic_search_type);
                time_bg.setBackgroundResource(R.mipmap.ic_search_type);
                projectid_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                classification_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                if (pvOptions != null)
                    pvOptions.show();
                break;
            case R.id.projectid_ll:
                time_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                price_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                projectid_ll_name.setTextColor(getResources().getColor(R.color.color_ff8c00));
                classification_ll_name.setTextColor(getResources().getColor(R.color.color_33));
                price_bg.setBackgroundResource(R.mipmap.ic_search_type);
                time_bg.setBackgroundResource(R.mipmap.ic_search_type);
                projectid_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                classification_bg.setBackgroundResource(R.mipmap.ic_search_type4);
                if (pvOptions2 != null)
                    pvOptions2.show();
                break;
            case R.id.rl_left:
                finish();
                break;
            // Each date layout opens its own picker. pvTime and pvTime2 drive the chart, and
            // pvTime3 and pvTime4 drive the table.
            case R.id.startTime_ll:
                pvTime.show(v);
                break;
            case R.id.endTime_ll:
                pvTime2.show(v);
                break;
            case R.id.startTime_ll2:
                pvTime3.show(v);
                break;
            case R.id.endTime_ll2:
                pvTime4.show(v);
                break;
            // Export covers the orders in the most recent table response, because orderIds is
            // refilled by each one.
            case R.id.tv_right:
                if (orderIds.size() > 0) {
                    // Of the three texts the dialog returns, only the first is used, as the title.
                    // The other argument is sent empty along with type 2.
                    DialogUtil.dialogOrderDetailss(context, 2, "订单标题", "请输入订单标题", new DialogUtil.DialogConfirmClickLisenters() {
                        @Override
                        public void confirm(String text1, String text2, String text3) {
                            getP().getCreateOrderPdf(orderIds, text1, "",2);
                        }
                    });
                } else {
                    ToastUtil.showShortToast("暂无订单！");
                }
                break;
        }
    }

    /**
     * Order ids from the latest table response, one per row in row order. An order that appears on
     * several rows is added once per row.
     */
    List<Long> orderIds = new ArrayList<>();

    /**
     * Opens the result screen with the returned file url, Excel url and name, passing the type
     * given here and two empty strings.
     */
    public void getCreateOrderPdf(OrderPdfBean bean, int type) {
        OrderTypeActivity.toOrderTypeActivity(context, type, bean.getData().getUrl(), bean.getData().getExcelUrl(), bean.getData().getName(), "","");
    }

    /**
     * An empty data list shows the placeholder and leaves the chart untouched. Any data at all
     * rebuilds the chart from scratch.
     */
    public void getOrderMoneyStatic(OrderMoneyBean bean) {
        if (bean.getData().size() > 0) {
            ll3.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            initLineChart(bean.getData());
        } else {
            lineChart.setVisibility(View.GONE);
            ll3.setVisibility(View.VISIBLE);
        }
    }

    public void getOrderProdcutList(OrderProdcutBean bean) {
        // Clearing before refilling keeps only the current response's ids, even when it has no
        // rows.
        if (orderIds.size() > 0) {
            orderIds.clear();
        }
        for (int i = 0; i < bean.getData().size(); i++) {
            orderIds.add(bean.getData().get(i).getOrderId());
        }
        if (bean.getData().size() > 0) {
            ll2.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            // A new layout manager and a new adapter are made for each response instead of
            // updating the old adapter.
            recycler_view2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            OrderProdcutListAdapter adapter = new OrderProdcutListAdapter(context, bean.getData());
            recycler_view2.setAdapter(adapter);
        } else {
            ll.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call appends to beanss and options1Items2 rather than replacing them, then builds a new
     * project picker.
     */
    public void getProjectList(List<ProjectListBean.DataBean.ListBean> listBeans) {
        // 首项为“全部”，其后依次复制项目
        for (int i = 0; i < listBeans.size() + 1; i++) {
            // Only the id and categoryName are copied into a fresh bean, while the picker label
            // below comes from getName.
            ProjectListBean.DataBean.ListBean databean = new ProjectListBean.DataBean.ListBean();
            if (i == 0) {
                databean.setId(0L);
                databean.setCategoryName("全部");
                beanss.add(databean);
            } else {
                databean.setId(listBeans.get(i - 1).getId());
                databean.setCategoryName(listBeans.get(i - 1).getCategoryName());
                beanss.add(databean);
            }
        }

        for (int i = 0; i < listBeans.size(); i++) {
            options1Items2.add(listBeans.get(i).getName());
        }
        // Inserting "全部" at index 0 shifts every name up by one, which matches the "全部" entry that
        // the loop above put at beanss index 0.
        options1Items2.add(0, "全部");

        initOptionPickers();
    }


    /**
     * The mirror tree in beans and the three label lists are built from the same response. This
     * keeps indices aligned for the category picker's callback.
     */
    public void getProductCategoryTree(List<ProductCategoryTreeBean.DataBean> dataBeans) {
        for (int i = 0; i < dataBeans.size(); i++) {
            // beans must be empty when this runs. Otherwise beans.get(i) below would reach an
            // older entry instead of the one just added.
            ProductCategoryTreeBean.DataBean databean = new ProductCategoryTreeBean.DataBean();
            databean.setId(dataBeans.get(i).getId());
            databean.setName(dataBeans.get(i).getName());
            beans.add(databean);
            //二级
            for (int j = 0; j < dataBeans.get(i).getChildren().size(); j++) {
                ProductCategoryTreeBean.DataBean.ChildrenBeanX childrenBeanX = new ProductCategoryTreeBean.DataBean.ChildrenBeanX();
                childrenBeanX.setId(dataBeans.get(i).getChildren().get(j).getId());
                childrenBeanX.setName(dataBeans.get(i).getChildren().get(j).getName());
                beans.get(i).getChildren().add(childrenBeanX);
                //三级
                for (int z = 0; z < dataBeans.get(i).getChildren().get(j).getChildren().size() + 1; z++) {
                    ProductCategoryTreeBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean = new ProductCategoryTreeBean.DataBean.ChildrenBeanX.ChildrenBean();
                    if (z == 0) {
                        // The "全部" node takes the second-level id, so picking it filters by the
                        // whole second-level category.
                        childrenBean.setId(dataBeans.get(i).getChildren().get(j).getId());
                        childrenBean.setName("全部");
                        beans.get(i).getChildren().get(j).getChildren().add(childrenBean);
                    } else {
                        childrenBean.setId((dataBeans.get(i).getChildren().get(j).getChildren().get(z - 1).getId()));
                        childrenBean.setName(dataBeans.get(i).getChildren().get(j).getChildren().get(z - 1).getName());
                        beans.get(i).getChildren().get(j).getChildren().add(childrenBean);
                    }

                }
            }
        }

        //选项1
        for (int i = 0; i < dataBeans.size(); i++) {
            options1Items.add(dataBeans.get(i).getName());

            //选项2
            List<String> options2Items_01 = new ArrayList<>();
            //选项3
            List<List<String>> options3Items_01 = new ArrayList<>();

            for (int c = 0; c < dataBeans.get(i).getChildren().size(); c++) {
                options2Items_01.add(dataBeans.get(i).getChildren().get(c).getName());
                List<String> possessChildrenBeanX_List = new ArrayList<>();
                // A second-level entry with no children gets one blank label. After "全部" is
                // inserted its list is ["全部", ""], while beans holds only the "全部" node.
                if (StringUtil.isEmpty(dataBeans.get(i).getChildren().get(c).getChildren()))
                    possessChildrenBeanX_List.add("");
                else {
                    for (int y = 0; y < dataBeans.get(i).getChildren().get(c).getChildren().size(); y++) {
                        // A child with an empty name still gets a blank label, so later labels
                        // keep their positions.
                        if (StringUtil.isEmpty(dataBeans.get(i).getChildren().get(c).getChildren().get(y).getName())) {
                            possessChildrenBeanX_List.add("");
                        } else {
                            possessChildrenBeanX_List.add(dataBeans.get(i).getChildren().get(c).getChildren().get(y).getName());
                        }
                    }
                }
                // Putting "全部" first matches index 0 of the matching third-level list in beans.
                possessChildrenBeanX_List.add(0, "全部");
                options3Items_01.add(possessChildrenBeanX_List);
            }
            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }

        // Built only after the label lists are full, because setPicker reads them at build time.
        initOptionPicker();

    }

    //条件选择器
    private void initOptionPickers() {
        // The picker reports the chosen index, which picks the label from options1Items2 and the
        // id from beanss at that same position.
        pvOptions2 =
                new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是选中项索引
                        String tx = options1Items2.get(options1);
                        projectid_ll_name.setText(tx);
                        // The label at index 0 is "全部", which maps to projectId 0. Any other index
                        // takes the id from the aligned beanss entry.
                        if (options1Items2.get(options1).equals("全部")) {
                            projectId = 0;
                        } else {
                            projectId = beanss.get(options1).getId();
                        }
                        // Every confirmed project pick resends the table request, keeping the
                        // current range, category and sort.
                        getP().getOrderProdcutList(startTimes2, endTimes2, productCategoryId, projectId, sort);
                    }
                }).setTitleText("请选择项目")
                        .setContentTextSize(20)
                        .setDividerColor(Color.LTGRAY)
                        .setSelectOptions(0, 0, 0)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleColor(Color.LTGRAY)
                        .setDividerColor(Color.BLACK)
                        .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                        .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                                String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                            }
                        })
                        .build();
        // One level only, so option2 and options3 in the callback are not used.
        pvOptions2.setPicker(options1Items2);
    }

    //条件选择器
    private void initOptionPicker() {
        // The three indices address options1Items, options2Items and options3Items, and the same
        // positions in beans.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是选中项索引
                // A top-level category without children has no second level; its own id is used.
                if (options2Items.get(options1).isEmpty()) {
                    classification_ll_name.setText(options1Items.get(options1));
                    productCategoryId = beans.get(options1).getId();
                    getP().getOrderProdcutList(startTimes2, endTimes2, productCategoryId, projectId, sort);
                    return;
                }
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                // Only the third-level label is shown: "全部", a child name, or blank for a second
                // level with no children.
                classification_ll_name.setText(options3Items.get(options1).get(option2).get(options3));
                // "全部" picks the second-level id, so the filter covers the whole second-level
                // category. Any other choice picks the exact third-level id, at the same index as
                // its label; the blank label of a category without children has no node and also
                // picks the second-level id.
                if (options3Items.get(options1).get(option2).get(options3).equals("全部")
                        || options3 >= beans.get(options1).getChildren().get(option2).getChildren().size()) {
                    // Example: options1=0, option2=1, options3=0 gives "全部" and the id of
                    // second-level node 1. options3=2 instead gives beans index 2, which is that
                    // node's second child.
                    productCategoryId = beans.get(options1).getChildren().get(option2).getId();
                } else {
                    productCategoryId = beans.get(options1).getChildren().get(option2).getChildren().get(options3).getId();
                }
                getP().getOrderProdcutList(startTimes2, endTimes2, productCategoryId, projectId, sort);
            }
        })

                .setTitleText("请选择分类")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0, 0)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleColor(Color.LTGRAY)
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();
        // Linked lists make the second and third columns follow the current top-level and
        // second-level choices.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /*
     * 条件选择器结束
     *
     * */

    //起始日期
    private TimePickerView pvTime;
    //结束日期
    private TimePickerView pvTime2;
    //起始日期
    private TimePickerView pvTime3;
    //结束日期
    private TimePickerView pvTime4;

    /**
     * Chart start-date picker. It opens on yesterday and cannot go past yesterday.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.add(Calendar.DATE, -1);
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, and a lenient day 0 means the last day of the month
        // before. The lower bound therefore lands at the end of the month before month index 1.
        startDate.set(2020, 1, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date goes only into the TextView. The request below reads both chart
                // dates back from the TextViews.
                startTime.setText("" + getTime(date));
                Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
                Log.i("pvTime", "onTimeSelect");
                getP().getOrderMoneyStatic(startTime.getText().toString(),endTime.getText().toString());
            }

            @Override
            public void onTimeCancel(View v) {
            }
        }).setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // In dialog mode the picker sits inside a Dialog. The container is stretched to full width
        // at the bottom, and the window slides in with a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Chart end-date picker. It opens on now, and its upper limit is now, so today can be picked.
     */
    private void initTimePicker2() {//Dialog 模式下，在底部弹出
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 1, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endTime.setText("" + getTime(date));
                Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
                Log.i("pvTime", "onTimeSelect");

                // Sends the unchanged start text with the new end text, so the chart range always
                // matches what the two TextViews show.
                getP().getOrderMoneyStatic(startTime.getText().toString(),endTime.getText().toString());

            }

            @Override
            public void onTimeCancel(View v) {
            }
        }).setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        Dialog mDialog = pvTime2.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Table start-date picker. It opens on yesterday and cannot go past yesterday.
     */
    private void initTimePicker3() {//Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.add(Calendar.DATE, -1);
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 1, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pvTime3 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Storing the date in startTimes2 lets later sort and filter requests reuse the
                // new start.
                startTimes2 = "" + getTime(date);
                startTime2.setText("" + getTime(date));
                Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
                Log.i("pvTime", "onTimeSelect");
                // The TextViews here hold the same strings as startTimes2 and endTimes2, so this
                // request matches the ones sent by header taps.
                getP().getOrderProdcutList(startTime2.getText().toString(), endTime2.getText().toString(), productCategoryId, projectId, sort);
            }

            @Override
            public void onTimeCancel(View v) {
            }
        }).setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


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
     * Table end-date picker. It opens on now, and its upper limit is now.
     */
    private void initTimePicker4() {//Dialog 模式下，在底部弹出
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 1, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pvTime4 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Storing the date in endTimes2 lets later sort and filter requests reuse the new
                // end.
                endTimes2 = "" + getTime(date);
                endTime2.setText("" + getTime(date));
                Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
                Log.i("pvTime", "onTimeSelect");

                getP().getOrderProdcutList(startTime2.getText().toString(), endTime2.getText().toString(), productCategoryId, projectId, sort);
            }

            @Override
            public void onTimeCancel(View v) {
            }
        }).setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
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
     * startTimes and endTimes stay empty; only the initial requests in initData use them.
     * startTimes2 and endTimes2 take the shown default range in initData and are updated by the
     * list's pickers, and the sort and filter requests send them.
     */
    String startTimes = "";
    String endTimes = "";
    String startTimes2 = "";
    String endTimes2 = "";

    @SuppressLint("SimpleDateFormat")
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter per call, using the device's default time zone. The pattern keeps
        // four-digit year, two-digit month and two-digit day, dropping the time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return "" + format.format(date);
    }

    @Override
    public DataAnalysisPresenter newP() {
        return new DataAnalysisPresenter();
    }

    /**
     * Opens this screen from any Activity with no extras, since all data is fetched in initData.
     */
    public static void toDataAnalysisActivity(Activity activity) {
        Router.newIntent(activity)
                .to(DataAnalysisActivity.class)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_data_analysis_activity;
    }

    /**
     * Shows each header string as one row of the fixed title column.
     */
    public class OrderProdcutListTitleAdapter extends RecyclerView.Adapter<OrderProdcutListTitleAdapter.ViewHolder> {
        private Context context;

        private List<String> bean;

        public OrderProdcutListTitleAdapter(Context context, List<String> bean) {
            this.bean = bean;
            this.context = context;
        }

        /**
         * Binds the single name view through KnifeKit when the holder is created.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name)
            TextView name;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }

        }

        @Override
        public OrderProdcutListTitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so RecyclerView handles attaching and
            // the item's layout params are kept.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_prodcut_list_title_item, parent, false);
            //返回view
            return new OrderProdcutListTitleAdapter.ViewHolder(itemView);

        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(OrderProdcutListTitleAdapter.ViewHolder holder, int position) {
            String s = bean.get(position);
            holder.name.setText("" + s);
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }
    }

    /**
     * Shows one product row per item as a column of 11 values, in the order of the header strings.
     */
    public class OrderProdcutListAdapter extends RecyclerView.Adapter<OrderProdcutListAdapter.ViewHolder> {
        private Context context;

        private List<OrderProdcutBean.DataBean> bean;

        public OrderProdcutListAdapter(Context context, List<OrderProdcutBean.DataBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.createTime)
            TextView createTime;
            @BindView(R.id.orderSn)
            TextView orderSn;
            @BindView(R.id.supplier)
            TextView supplier;
            @BindView(R.id.productName)
            TextView productName;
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

        @Override
        public OrderProdcutListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_prodcut_list_item, parent, false);
            //返回view
            return new OrderProdcutListAdapter.ViewHolder(itemView);

        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(OrderProdcutListAdapter.ViewHolder holder, int position) {
            // Each field is prefixed with "" so that a null value shows as the text "null" rather
            // than throwing in setText.
            OrderProdcutBean.DataBean bean1 = bean.get(position);
            holder.createTime.setText("" + bean1.getCreateTime());
            holder.orderSn.setText("" + bean1.getOrderSn());
            holder.supplier.setText("" + bean1.getSupplyName());
            holder.productName.setText("" + bean1.getProductName());
            holder.productCategoryName.setText("" + bean1.getProductCategoryName());
            // An empty project name shows as blank instead of being concatenated.
            if (StringUtil.isEmpty(bean1.getProjectName()))
                holder.projectName.setText("");
            else
                holder.projectName.setText("" + bean1.getProjectName());
            // The last price wins whenever it is non-null. Only otherwise is the base price shown,
            // both after a ¥ sign.
            if (bean1.getProductLastPrice() != null) {
                holder.productPrice.setText("¥" + bean1.getProductLastPrice());
            } else {
                holder.productPrice.setText("¥" + bean1.getProductPrice());
            }
            // The unit is appended with no space, for both ordered and delivered quantities.
            holder.productQuantity.setText(bean1.getProductQuantity() + bean1.getProductUnit());
            holder.actualDeliveredQuantity.setText(bean1.getActualDeliveredQuantity() + bean1.getProductUnit());
            holder.payType.setText("" + bean1.getPayType());

            holder.realAmount.setText("" + bean1.getRealAmount());

        }

        @Override
        public int getItemCount() {
            return bean.size();
        }
    }

    /**
     * Plots one point per money entry, with x set to its list index and the x labels built from
     * each entry's time.
     */
    private void initLineChart(List<OrderMoneyBean.DataBean> bean) {
        //取消边界显示
        lineChart.setDrawBorders(false);

        List<Entry> values1 = new ArrayList<Entry>();

        for (int i=0;i<bean.size();i++){
            // The y value is parsed by StringUtil.convertToFloat with 0 passed as the fallback.
            // The point at index i is labelled by dates[i] through the axis formatter.
            values1.add(new Entry(i,StringUtil.convertToFloat(bean.get(i).getMoney(),0)));//折线图
        }

        //设置参数
        LineDataSet set1;
        // The set's label is empty and the legend is disabled below, so no series name is drawn.
        set1 = new LineDataSet(values1, "");
        set1.setColor(Color.parseColor("#FF8C00"));//折线颜色
        set1.setLineWidth(1f);//设置线宽
        set1.setDrawCircles(true);//显示圆点
        set1.setCircleColor(Color.RED);//设置圆点颜色
        set1.setMode(LineDataSet.Mode.LINEAR);

        //绘制图表
        LineData data = new LineData(set1);
        lineChart.setNoDataText("暂无数据");
        data.setDrawValues(true);
        data.setValueTextSize(10f);


        List<String> orderTime = new ArrayList<>();
        for (int i=0;i<bean.size();i++){
            try {
                // A time that fails to parse is skipped, so dates can end up shorter than the
                // point list. Every later label then moves one index lower.
                orderTime.add(StringUtil.dateToStamp(bean.get(i).getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        List<String> dates = new ArrayList<>();
        // Times go to a stamp and back to a date string through StringUtil, and the formatted
        // strings become the axis labels.
        for(int i=0;i<orderTime.size();i++){
            dates.add(StringUtil.stampToDate(orderTime.get(i)));
        }


        //x轴的样式和内容
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴位置
        // Granularity 1 keeps the axis on whole indices, so each label maps to exactly one point.
        xAxis.setGranularity(1f);//设置x轴显示的间隔
        xAxis.setDrawGridLines(false);//设置是否显示格网线
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(dates);
        xAxis.setValueFormatter(formatter);//自定义x坐标轴内容

        //y轴显示内容
        YAxis yAxis = lineChart.getAxisLeft();
        YAxis yAxis2 = lineChart.getAxisRight();
        yAxis2.setEnabled(false);//设置是否显示右侧Y轴
        yAxis.setDrawGridLines(false);
        yAxis.setGranularity(1.0f);//设置Y轴显示数据间隔

        //设置图例
        Legend mLegend = lineChart.getLegend();
        // The chart has a single series with an empty label, so the legend would show nothing
        // useful.
        mLegend.setEnabled(false);//设置是否显示图例

        //设置表格右下角的描述，显示在图表的内部
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        //放大倍数
        lineChart.zoomToCenter(2f, 1f);
        //取消滑行过程中的减速效果
        ((BarLineChartTouchListener) lineChart.getOnTouchListener()).stopDeceleration();

        // The data is attached last, after the axis, legend, double x zoom and no-fling settings
        // above, and invalidate redraws the chart with all of them.
        lineChart.setData(data);
        lineChart.invalidate();
    }
}
