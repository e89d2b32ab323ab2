/*
 * Runs the form for publishing a quotation request: it collects a product category, text fields
 * and a start and end date, then sends them to the presenter. initData builds both date pickers,
 * presets the start date to tomorrow and asks the presenter for the category tree. The presenter
 * answers through getProductCategoryTree, which copies the tree into beans and flattens its names
 * into three index-aligned lists that feed a three-level picker. Picker callbacks fill
 * productCategoryId, categoryTv and the start/end text and compact strings. OnClick opens the
 * pickers, validates the form and submits it, and the presenter's getCreateXunjia callback reports
 * success and closes the screen.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;
import com.valtato.materials.ui.home.presenter.BjPresenter;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The presenter calls back into the public getProductCategoryTree and getCreateXunjia methods, and
 * the view fields below are filled by BjActivity_ViewBinding.
 */
public class BjActivity extends BaseActivity<BjPresenter> {

    /**
     * These views are assigned by BjActivity_ViewBinding and are cleared again in its unbind.
     */
    RelativeLayout rl_left;
    TextView tv_title;

    TextView categoryTv;
    XEditTextUtil productName;
    XEditTextUtil projectName;
    XEditTextUtil address;
    TextView startTime;
    TextView endTime;
    XEditTextUtil number;
    XEditTextUtil note;
    XEditTextUtil name;
    XEditTextUtil phone;
    /**
     * pvOptions stays null until getProductCategoryTree has run, so every use of it has to allow
     * for that.
     */
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvOptions2;
    private OptionsPickerView pvOptions3;
    private OptionsPickerView pvOptions4;
    /**
     * pvTime picks the end date and pvTime2 picks the start date, the opposite of what their order
     * suggests.
     */
    private TimePickerView pvTime;
    private TimePickerView pvTime2;
    /**
     * Stays 0 until a category is confirmed; it then holds either the second-level id (for "全部")
     * or the chosen third-level id.
     */
    long productCategoryId=0;


    @Override
    public BjPresenter newP() {
        return new BjPresenter();
    }

    /**
     * Holds a copy of the tree in which each second-level node's children start with an extra "全部"
     * entry that carries the second-level node's own id, so bean indices line up with the picker
     * lists.
     */
    List<ProductCategoryTreeBean.DataBean> beans=new ArrayList<>();
    private List<String> options1Items3 = new ArrayList<>();
    private List<String> options1Items2 = new ArrayList<>();
    /**
     * Parallel name lists in which options1Items[i], options2Items[i][j] and
     * options3Items[i][j][k] name the same node as beans at those indices.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * These are yyyyMMdd strings kept beside the displayed text so that submit can compare dates
     * as integers; endTimess stays empty until an end date is confirmed.
     */
    private String startTimess="";
    private String endTimess="";


    @Override
    public int getLayoutId() {
        return R.layout.bj_activity;
    }

    /**
     * Opens the screen through the Router without passing any extras.
     */
    public static void toBjActivity(Activity context) {
        Router.newIntent(context)
                .to(BjActivity.class)
                .launch();
    }

    /**
     * The date pickers are built here so they work at once, while the category picker waits for
     * the presenter's answer.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("发布报价单");
        initTimePicker(); // 初始化结束时间
        initTimePicker2(); // 初始化开始时间

        Calendar beginCal = Calendar.getInstance();
        //加上一天
        beginCal.add(Calendar.DAY_OF_MONTH, 1);
        Date date = beginCal.getTime();
        // The compact start value is set together with the visible text so that a submit made
        // without opening the start picker still has a value to compare.
        startTimess=getTime2(date)+"";
        startTime.setText(getTime(date)+"");
        getP().getProductCategoryTree();//获取分类


    }
    /**
     * Works in two passes over data: the first copies ids and names into beans, and the second
     * builds the name lists for the picker. The lookup beans.get(i) assumes beans was empty before
     * this call, so that its index i matches data's.
     */
    public void getProductCategoryTree(List<ProductCategoryTreeBean.DataBean> data){
        for(int i=0;i<data.size();i++){
            ProductCategoryTreeBean.DataBean dataBean=new ProductCategoryTreeBean.DataBean();
            dataBean.setId(data.get(i).getId());
            dataBean.setName(data.get(i).getName());
            beans.add(dataBean);
            for (int j=0;j<data.get(i).getChildren().size();j++){
                ProductCategoryTreeBean.DataBean.ChildrenBeanX beanX=new ProductCategoryTreeBean.DataBean.ChildrenBeanX();
                beanX.setId(data.get(i).getChildren().get(j).getId());
                beanX.setName(data.get(i).getChildren().get(j).getName());
                beans.get(i).getChildren().add(beanX);
                // The loop runs one step past the child count because slot 0 is the "全部" entry and
                // slot k holds child k-1. For example, children [A, B] become [全部(parent id), A,
                // B].
                for (int k=0;k<data.get(i).getChildren().get(j).getChildren().size()+1;k++){
                    ProductCategoryTreeBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean=new ProductCategoryTreeBean.DataBean.ChildrenBeanX.ChildrenBean();
                      if(k==0){//第一个全部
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
        //一级
        for (int i = 0; i < data.size(); i++) {
            options1Items.add(data.get(i).getName());

            //二级
            List<String> options2Items02 = new ArrayList<>();
            //三级
            List<List<String>> options3Items03 = new ArrayList<>();

            if (!StringUtil.isEmpty(data.get(i).getChildren())) {
                for (int j = 0; j < data.get(i).getChildren().size(); j++) {
                    String CityName = data.get(i).getChildren().get(j).getName();
                    options2Items02.add(CityName);


                    List<String> options3Items03_01 = new ArrayList<>();
                    if (!StringUtil.isEmpty(data.get(i).getChildren().get(j).getChildren())) {
                        for (int k = 0; k < data.get(i).getChildren().get(j).getChildren().size(); k++) {
                            // A blank third-level name is stored as "" rather than skipped, so
                            // later entries keep their positions relative to beans.
                            if (!StringUtil.isEmpty(data.get(i).getChildren().get(j).getChildren().get(k).getName())) {
                                String AreaName = data.get(i).getChildren().get(j).getChildren().get(k).getName();
                                options3Items03_01.add(AreaName);
                            } else {
                                options3Items03_01.add("");
                            }
                        }
                    }

                    // This is inserted after the loop, which shifts every name by one. It matches
                    // the k-1 mapping used when building beans. When there are no children, the
                    // list becomes ["全部"].
                    options3Items03_01.add(0, "全部");//遍历出第一个全部
                    options3Items03.add(options3Items03_01);

                }
            } else {
                // A first-level node without children gets one blank second-level entry and one
                // blank third-level entry, so the picker still has a row to show for it.
                options2Items02.add("");
                List<String> listW = new ArrayList<String>();
                listW.add("");
                options3Items03.add(listW);
            }


            options2Items.add(options2Items02);

            options3Items.add(options3Items03);
        }

        // The picker can only be built here because setPicker needs the fully built lists.
        initOptionPicker();//初始化选择器
    }
    private void initOptionPicker() {//条件选择器初始化
        //条件选择器
        pvOptions = new OptionsPickerBuilder(BjActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);

                // A blank second-level name can only come from the placeholder row, so the
                // selection clears the category text and returns with productCategoryId left as it
                // was.
                if (StringUtil.isEmpty(options2Items.get(options1).get(options2))) {
                    categoryTv.setText("");
                    return;
                }

                // Index options3 addresses beans at the same position because both lists start
                // with "全部". Picking B at position 2 reads beans child 2, which is B; for "全部",
                // both branches resolve to the second-level id.
                if (options3Items.get(options1).get(options2).get(options3).equals("全部") )
                    productCategoryId =beans.get(options1).getChildren().get(options2).getId();

                else
                    productCategoryId=  beans.get(options1).getChildren().get(options2).getChildren().get(options3).getId();

                if (StringUtil.isEmpty(options2Items.get(options1).get(options2))){
                    categoryTv.setText("");
                }else {
                    // The label reads like "X(全部)". Submit only checks that this text is
                    // non-empty, so clearing it here or on cancel blocks submission.
                    categoryTv.setText(options2Items.get(options1).get(options2) + "(" + options3Items.get(options1).get(options2).get(options3) + ")");
                }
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
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling clears the label, which makes submit ask for a category,
                        // although productCategoryId keeps its last value.
                        categoryTv.setText("");
                    }
                })
                .build();

        // The three lists are passed together so that the picker's columns follow each other by
        // index.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /**
     * Builds the end-date picker. Its range starts two days from now, so the earliest end is one
     * day after the earliest start that pvTime2 allows. The endTime text stays empty until the
     * user confirms.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar beginCal = Calendar.getInstance();
        //加上两天
        beginCal.add(Calendar.DAY_OF_MONTH, 2);

        // Calendar 的月份从 0 开始
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 1, 0);
        Calendar endDate2 = Calendar.getInstance();

        // This fixed upper bound is one day later than the start picker's bound.
        endDate2.set(2027, 2, 28);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The compact form is used only for the integer comparison on submit, while the
                // yyyy-MM-dd text is what gets shown and sent.
                endTimess=getTime2(date)+"";
                endTime.setText(getTime(date)+"");
                Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTimeCancel(View v) {
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(beginCal)
                .setRangDate(beginCal, endDate2)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)//是否显示为对话框样式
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

        // Restyles the dialog as a full-width sheet pinned to the bottom, with a slide animation
        // and a 0.3 dim behind it; each step is skipped if the dialog or its window is null.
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
     * Builds the start-date picker. Its range begins tomorrow, the same day initData preselects,
     * so the preset value is always within range.
     */
    private void initTimePicker2() {//Dialog 模式下，在底部弹出
        Calendar beginCal = Calendar.getInstance();
        //加上一天
        beginCal.add(Calendar.DAY_OF_MONTH, 1);

        // Calendar 的月份从 0 开始
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 1, 0);
        Calendar endDate2 = Calendar.getInstance();

        endDate2.set(2027, 2, 27);
        //时间选择器
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both start fields are overwritten together so that the displayed date and the
                // value used for comparison stay in step.
                startTimess=getTime2(date)+"";
                startTime.setText(getTime(date)+"");
                Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTimeCancel(View v) {
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDate(beginCal)
                .setRangDate(beginCal, endDate2)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)//是否显示为对话框样式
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
     * Every click from the five bound views arrives here through debouncing listeners and is
     * dispatched by view id.
     */
    public void OnClick(View view) {
        switch (view.getId()) {


            case R.id.rl_left:
                finish();
                break;

            case R.id.category:
                // pvOptions is built only after the category tree arrives. Before that it is null,
                // so the category click is ignored until the presenter callback has run.
                if (pvOptions != null) {
                    pvOptions.show();
                }


                break;

            case R.id.startTime:
                // pvTime2 is the start-date picker, and pvTime the end-date picker.
                pvTime2.show();
                break;
            case R.id.endTime:
                pvTime.show();
                break;
            case R.id.ok:
                // Repeated taps on submit are dropped as judged by StringUtil.isFastDoubleClick,
                // so one press sends at most one request.
                if (StringUtil.isFastDoubleClick(view.getId())) {
                    return;
                }
                // Checks run in form order, and the first failure shows its toast and stops. The
                // note field is never required.
                if (StringUtil.isEmpty(categoryTv.getText().toString())) {
                    ToastUtil.showShortToast("请选择产品类别");
                    return;
                }
                if (StringUtil.isEmpty(productName.getTextEx().toString())) {
                    ToastUtil.showShortToast("请输入产品名称");
                    return;
                }
                if (StringUtil.isEmpty(projectName.getTextEx().toString())) {
                    ToastUtil.showShortToast("请输入项目信息");
                    return;
                }
                if (StringUtil.isEmpty(address.getTextEx().toString())) {
                    ToastUtil.showShortToast("请输入项目所在地址");
                    return;
                }
                // Checking the end text first means endTimess has already been set when it is
                // parsed below, and startTimess always holds a value from initData.
                if (StringUtil.isEmpty(endTime.getText().toString())) {
                    ToastUtil.showShortToast("请选择时间");
                    return;
                }

               // yyyyMMdd digits run from year down to day, so a later day always gives a larger
               // integer, even where the day number resets at a month end. That makes the equal
               // and greater checks valid date comparisons.
               if(Integer.parseInt(startTimess)==Integer.parseInt(endTimess)){
                   ToastUtil.showShortToast("开始时间不能等于结束时间");
                   return;
               }
                if(Integer.parseInt(startTimess)>Integer.parseInt(endTimess)){
                    ToastUtil.showShortToast("开始时间不能大于结束时间");
                    return;
                }
                if (StringUtil.isEmpty(number.getTextEx().toString())) {
                    ToastUtil.showShortToast("请输入材料购买数量");
                    return;
                }
                if (StringUtil.isEmpty(name.getTextEx().toString())) {
                    ToastUtil.showShortToast("请输入联系人姓名");
                    return;
                }
                if (StringUtil.isEmpty(phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("请输入联系电话");
                    return;
                }




                // The start and end dates are sent as the displayed yyyy-MM-dd text, not the
                // compact strings, and the category label is sent alongside its id.
                getP().getCreateXunjia( productCategoryId,categoryTv.getText().toString(), productName.getTextEx().toString(),
                        projectName.getTextEx().toString(),
                        address.getTextEx().toString(), startTime.getText().toString(),endTime.getText().toString(),
                number.getTextEx().toString(),
                        note.getTextEx().toString(), name.getTextEx().toString(),phone.getTextEx().toString());
                break;
        }
    }



    /**
     * This is the presenter's success callback; the screen closes only here, so a failed request
     * leaves the form filled in.
     */
    public void getCreateXunjia(NullBean nullBean){
        ToastUtil.showShortToast("提交成功");
        finish();

    }
    /**
     * Produces yyyy-MM-dd text, the form used for both display and submission.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return  format.format(date);
    }
    /**
     * Produces yyyyMMdd with zero-padded fields, so every result has eight digits and parses into
     * a comparable integer.
     */
    private String getTime2(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }

}
