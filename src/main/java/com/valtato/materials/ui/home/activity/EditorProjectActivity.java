/*
 * One screen both adds a project (type 0) and edits an existing one (any other type). initData
 * reads the launch extras, sets the title and button text, and in edit mode fills the fields. It
 * then builds the date-time picker and asks the presenter for project categories. The presenter
 * answers through getProjectCategoryList, which fills options and only then builds the category
 * picker. OnClick validates and submits, deletes, or opens a picker or the address screen, whose
 * result arrives in onActivityResult. The create, update and delete callbacks all close the
 * screen. The static launchers put the extras that initData reads.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.valtato.materials.ui.home.bean.JsonBean;
import com.valtato.materials.ui.home.bean.ProjectCategoryListBean;
import com.valtato.materials.ui.home.bean.ProvinceBean;
import com.valtato.materials.ui.home.presenter.EditorProjectPresenter;
import com.valtato.materials.ui.mine.activity.ShippingAddressActivity;
import com.valtato.materials.util.SoftKeyBoardListener;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 编辑项目
 */
public class EditorProjectActivity extends BaseActivity<EditorProjectPresenter> {

    RelativeLayout       rl_left;
    TextView             tv_title;
    RelativeLayout       rl_right;
    TextView             tv_right;
    TextView             ok_tv;
    XEditTextUtil        name;//项目
    LinearLayout         time_ll;//时间布局
    TextView             time;//时间
    LinearLayout         projectNature_ll;//项目布局
    TextView             projectNature;//项目
    XEditTextUtil        unit;//单位
    LinearLayout         city_ll;//城市布局
    TextView             city;//城市
    LinearLayout         ok;//确定
    /**
     * 0 selects add mode; any other value selects edit mode, which shows the delete button and
     * sends an update instead of a create.
     */
    private              int    type  = 0;
    /**
     * Parsed with Long.parseLong for delete and update, so edit launches must pass a numeric id.
     */
    private              String id;
    private              String names;//项目名称
    private              String startTime;//时间
    private              String categoryName;//项目类型
    private              String company;//公司
    private              String citys;//城市
    /**
     * Sent as a long on submit; it comes from the launch extra or from the address screen's
     * result.
     */
    private              String memberReceiveAddressId;//收货地址ID

    private TimePickerView     pvTime;
    /**
     * Passed when starting the address screen and matched in onActivityResult, so only that
     * screen's result updates the city.
     */
    private static final int REQUEST_CODE = 1001;
    private String categoryId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras every field keeps its default, so type stays 0 and the screen opens in
        // add mode with empty fields.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            id = getIntent().getExtras().getString("id");
            //非网络请求传递过来的项目数据
            names = getIntent().getExtras().getString("name");//项目名称
            startTime = getIntent().getExtras().getString("startTime");//时间
            // projectid is declared further down with an initializer of "", so a launch that omits
            // "categoryId" sets it to null here, and submit asks for a type until the user picks
            // one again.
            projectid = getIntent().getExtras().getString("categoryId");//项目类型
            categoryName = getIntent().getExtras().getString("categoryName");//项目类型
            company = getIntent().getExtras().getString("company");//公司
            citys = getIntent().getExtras().getString("city");//城市
            memberReceiveAddressId = getIntent().getExtras().getString("memberReceiveAddressId");//收货地址
        }
        if (type == 0) {
            tv_title.setText("增加项目");
            rl_right.setVisibility(View.GONE);
            ok_tv.setText("确定添加");
        }else {
            tv_title.setText("编辑项目");
            rl_right.setVisibility(View.VISIBLE);
            tv_right.setText("删除");
            ok_tv.setText("确定修改");
            // Edit mode fills the inputs from the extras, so submitting unchanged values passes
            // the text checks in OnClick.
            name.setTextEx(names + "");//项目名称
            time.setText(startTime + "");
            projectNature.setText(categoryName + "");
            time.setText(startTime + "");
            unit.setTextEx(company + "");
            city.setText(citys + "");
        }
        // The time picker must exist before time_ll can be tapped; the category picker is built
        // later, once the presenter returns the list.
        initTimePicker();
        getP().getProjectCategoryList();
    }



    @Override
    public int getLayoutId() {

        return R.layout.home_project_editor_activity;
    }


    @Override
    public EditorProjectPresenter newP() {
        return new EditorProjectPresenter();
    }

    /**
     * Presenter callback with the category list; each entry keeps its server id and name, because
     * the picker reports only a position into options.
     */
    public void getProjectCategoryList(ProjectCategoryListBean.DataBean bean) {
        //项目类型
        for (int i = 0; i<bean.getList().size(); i++){
            options.add(new ProvinceBean(bean.getList().get(i).getId(), bean.getList().get(i).getName(), "描述部分", "其他数据"));
        }
        initProjectList();//初始化项目类型数据
    }

    /**
     * Presenter callbacks after a successful create, update or delete; the empty body is ignored
     * and the screen closes, returning to the caller.
     */
    public void getProjectCreate(NullBean dataBean) {
        finish();
    }
    public void getProjectUpdate(NullBean dataBean) {
        finish();
    }
    public void getProjectDelete(NullBean dataBean) {
        finish();
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                // rl_right is visible only in edit mode, so this runs only when id came from the
                // launch extras.
                getP().getProjectDelete(Long.parseLong(id));
                break;
            case R.id.ok:
                // Checks run in order and each one returns after its toast, so only the first
                // missing field is reported; for example, a filled name with an empty time shows
                // only "选择时间" and sends nothing.
                if (StringUtil.isEmpty(name.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入项目名称");
                    return;
                }
                if (StringUtil.isEmpty(time.getText().toString())) {
                    ToastUtil.showShortToast("选择时间");
                    return;
                }
                // Text alone is not enough: a prefilled category name with no id still blocks the
                // submit.
                if (StringUtil.isEmpty(projectNature.getText().toString()) || projectid == null) {
                    ToastUtil.showShortToast("选择项目");
                    return;
                }
                if (StringUtil.isEmpty(unit.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入单位");
                    return;
                }
                if (StringUtil.isEmpty(city.getText().toString()) || memberReceiveAddressId == null) {
                    ToastUtil.showShortToast("选择城市");
                    return;
                }
                // Both calls parse projectid and memberReceiveAddressId as longs.
                // memberReceiveAddressId is set only by the launch extra or by the address picker
                // result, so submitting without either asks for a city first.
                if (type == 0){
                    getP().getProjectCreate(name.getTextEx().toString(),time.getText().toString(),Long.parseLong(projectid),unit.getTextEx().toString(),
                            city.getText().toString(),Long.parseLong(memberReceiveAddressId));
                } else {
                    //编辑项目
                    getP().getProjectUpdate(Long.parseLong(id),name.getTextEx().toString(),time.getText().toString(),Long.parseLong(projectid),unit.getTextEx().toString(),
                            city.getText().toString(),1,Long.parseLong(memberReceiveAddressId));
                }
                break;
            case R.id.time_ll:
                // The keyboard is hidden first so the bottom picker is not covered.
                SoftKeyBoardListener.hideKeyboard(view);
                pvTime.show();
                break;
            case R.id.projectNature_ll:
                SoftKeyBoardListener.hideKeyboard(view);
                // options is filled only in getProjectCategoryList, which then builds pvOptions,
                // so this check keeps the tap from reaching a picker that has not been built yet.
                if (options.size() > 0)
                    pvOptions.show();
                break;
            case R.id.city_ll:
                SoftKeyBoardListener.hideKeyboard(view);
                // The chosen address comes back through onActivityResult under REQUEST_CODE.
                ShippingAddressActivity.toShippingAddressActivity(context,REQUEST_CODE,0);
                break;
        }
    }


    //时间选择器
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // Confirming writes the formatted date into time; cancelling leaves the previous text.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
            }

            @Override
            public void onTimeCancel(View v) {

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5).setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Dialog mode is what gives the picker a Dialog; the null checks leave the default look if
        // none is created.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The picker content is stretched to full width and anchored to the bottom with no
            // side margins.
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
                // Dims the screen behind the picker by 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    //******************************************************************************************************************
    //项目类型
    private              String projectid = "";
    private ArrayList<ProvinceBean> options = new ArrayList<>();
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvOptions;

    private void initProjectList() {//条件选择器初始化

        // The picker is single-level, so only options1 matters; it indexes options for both the
        // label and the id.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options.get(options1).getPickerViewText();
                projectNature.setText(tx);
                // The id is stored as text and parsed back on submit; an item with id 7 gives "7",
                // which is sent as 7L.
                projectid = options.get(options1).getId()+"";
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("选择项目")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.color_33))
                .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                })
                .build();

        // Only one list is given, so the picker shows a single column.
        pvOptions.setPicker(options);//一级选择器
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {  //编写意图接受回调
        // resultCode is not checked; any result for REQUEST_CODE that carries an Intent updates
        // the address.
        switch (requestCode) {
            case REQUEST_CODE:
                // A null Intent, for example when the user backs out, keeps the previous address
                // and id.
                if (data != null) {
                    memberReceiveAddressId = data.getStringExtra("memberReceiveAddressId");
                    // The parts are joined without separators except two spaces before the detail;
                    // "A", "B", "C", "D" gives "ABC  D".
                    city.setText(data.getStringExtra("province")
                            + data.getStringExtra("city")
                            + data.getStringExtra("region") + "  "
                            + data.getStringExtra("detailAddress") + "");
                }
                break;
            default:
        }
    }
    //******************************************************************************************************************
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // 24-hour pattern with seconds, built for each call and using the device's default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Only type and id are put, so initData leaves name, time, category, company and city null.
     */
    public static void toEditorProjectActivity(Activity activity, int type, String id) {
        Router.newIntent(activity)
                .to(EditorProjectActivity.class)
                .putInt("type", type)
                .putString("id", id)
                .launch();
    }

    //非网络请求传递过来的项目数据
    public static void toEditorProjectActivity(Activity activity, int type, String id, String name, String startTime,
                                               String categoryId, String categoryName, String company, String city, String memberReceiveAddressId) {
        Router.newIntent(activity)
                .to(EditorProjectActivity.class)
                .putInt("type", type)
                .putString("id", id)
                .putString("name", name)//项目名称
                .putString("startTime", startTime)//时间
                .putString("categoryId", categoryId)//项目类型ID
                .putString("categoryName", categoryName)//项目类型
                .putString("company", company)//公司
                .putString("city", city)//项目地点
                .putString("memberReceiveAddressId", memberReceiveAddressId)//项目地点ID
      .launch();
    }
    //非网络请求传递过来的项目数据
    public static void toEditorProjectActivity(Activity activity, int type, String id, String name, String startTime,
                                               String categoryId, String categoryName, String company, String city) {
        Router.newIntent(activity)
                .to(EditorProjectActivity.class)
                .putInt("type", type)
                .putString("id", id)
                .putString("name", name)//项目名称
                .putString("startTime", startTime)//时间
                .putString("categoryId", categoryId)//项目类型ID
                .putString("categoryName", categoryName)//项目类型
                .putString("company", company)//公司
                .putString("city", city)//项目地点
                .launch();
    }
}
