/*
 * Lets the user add a new delivery address or edit or delete an existing one, chosen by the
 * integer "type" extra (0 adds, any other value edits). initData reads the launch extras, loads a
 * province, city and area table from the province.json asset into three index-aligned picker
 * lists, and fills the form in edit mode. The address row and the positioning button both start a
 * location and storage permission request, and a grant opens LocateSurroundingActivity for a
 * result whose province, city, region and coordinates are copied into the fields. The confirm
 * button checks the form and hands every field to the presenter's add or update call, and the
 * success callbacks show a toast and close the screen.
 */
package com.valtato.materials.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.home.activity.LocateSurroundingActivity;
import com.valtato.materials.ui.home.bean.JsonBean;
import com.valtato.materials.ui.mine.presenter.EditAddressPresenter;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.GetJsonDataUtil;
import com.valtato.materials.util.MPermission.MPermission;
import com.valtato.materials.util.MPermission.OnMPermissionDenied;
import com.valtato.materials.util.MPermission.OnMPermissionGranted;
import com.valtato.materials.util.MPermission.OnMPermissionNeverAskAgain;
import com.valtato.materials.util.SoftKeyBoardListener;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class EditAddressActivity extends BaseActivity<EditAddressPresenter> {

    /**
     * Links the LocateSurroundingActivity launch in onBasicPermissionSuccess to the check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 1000;

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv)
    View iv;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.address_ll)
    LinearLayout address_ll;
    @BindView(R.id.addressText)
    XEditTextUtil addressText;
    @BindView(R.id.name)
    XEditTextUtil name;
    @BindView(R.id.mobilePhone)
    XEditTextUtil mobilePhone;
    @BindView(R.id.postal)
    XEditTextUtil postal;
    @BindView(R.id.detailedAddress)
    XEditTextUtil detailedAddress;
    @BindView(R.id.switchs)
    SwitchButton switchs;
    @BindView(R.id.ok)
    LinearLayout ok;

    /**
     * 0 means add mode and any other value means edit mode. It is set once from the "type" extra
     * and read again by the confirm handler.
     */
    int type = 0;
    /**
     * Set to 1 when the address is the default and 0 otherwise. The switch listener in initData
     * keeps it in step, and it is sent with both add and update.
     */
    int defaultStatus = 0;

    /**
     * The three picker levels share indices: options2Items.get(p) holds the city names of province
     * p in options1Items, and options3Items.get(p).get(c) holds the areas of city c in that
     * province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Address parts sent to the presenter. They come from the extras, the location result or the
     * picker, and stay empty when none of these supplied them.
     */
    private String province = "";
    private String city = "";
    private String region = "";
    private String postCode = "";
    private String id = "";
    private String names = "";
    private String phoneNumber = "";
    private String detailAddress = "";
    /**
     * Coordinates stay empty unless a location result arrives, so a form saved without using the
     * location screen sends empty strings.
     */
    private String lat = "";
    private String lng = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        iv.setVisibility(View.GONE);
        // The short launcher puts only "type", so in add mode the string extras are absent; the
        // address parts then fall back to empty strings.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            id = getIntent().getExtras().getString("id");
            defaultStatus = getIntent().getExtras().getInt("defaultStatus");
            names = getIntent().getExtras().getString("name");
            phoneNumber = getIntent().getExtras().getString("phoneNumber");
            postCode = getIntent().getExtras().getString("postCode");
            province = getIntent().getExtras().getString("province", "");
            city = getIntent().getExtras().getString("city", "");
            region = getIntent().getExtras().getString("region", "");
            detailAddress = getIntent().getExtras().getString("detailAddress");
        }
        // The picker table is loaded in both modes, before the form is filled.
        initJsonData();
        if (type == 0) {//添加
            tv_right.setVisibility(View.GONE);
            tv_title.setText("添加收货地址");
            tv_ok.setText("保存");
            switchs.setChecked(false);
        } else {//编辑
            tv_title.setText("编辑收货地址");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("删除");
            tv_ok.setText("确定修改");
            name.setTextEx("" + names);
            mobilePhone.setTextEx("" + phoneNumber);
            postal.setTextEx("" + postCode);
            // Builds the region text from whichever parts exist. With no province it shows
            // city+region, or only region. With a province it needs a non-empty region, otherwise
            // the field is blanked. For example, province "A", city "", region "C" gives "AC",
            // while province "A", city "B", region "" gives an empty field, which the confirm
            // check rejects as no address chosen.
            if (StringUtil.isEmpty(province)) {
                if (StringUtil.isEmpty(city)) {
                    addressText.setTextEx(region);
                } else {
                    addressText.setTextEx(city + region);
                }
            } else {
                if (StringUtil.isEmpty(city)) {
                    if (StringUtil.isEmpty(region)) {
                        addressText.setTextEx("");
                    } else {
                        addressText.setTextEx(province + region);
                    }
                } else {
                    if (StringUtil.isEmpty(region)) {
                        addressText.setTextEx("");
                    } else {
                        addressText.setTextEx(province + city + region);
                    }
                }
            }


            detailedAddress.setTextEx("" + detailAddress);
            // Only the value 1 turns the switch on. Any other value leaves it off, but
            // defaultStatus keeps the extra's value until the user toggles.
            if (defaultStatus == 1) {
                switchs.setChecked(true);
            } else {
                switchs.setChecked(false);
            }
        }
        // The listener is registered after the setChecked calls above, so those initial states do
        // not pass through it.
        switchs.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    defaultStatus = 1;
                } else {
                    defaultStatus = 0;
                }
            }
        });
    }


    /**
     * One handler serves the five views wired in the binding class.
     */
    @OnClick({R.id.rl_left, R.id.tv_right, R.id.address_ll, R.id.ok,R.id.positioning})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            // The positioning button and the address row act alike. Each hides the keyboard and
            // starts the permission request, and the location screen opens only on a grant.
            case R.id.positioning:
                SoftKeyBoardListener.hideKeyboard(view);
                requestBasicPermission();
                break;
            case R.id.address_ll:
                SoftKeyBoardListener.hideKeyboard(view);
                requestBasicPermission();
                break;
            case R.id.tv_right:
                // The delete link is visible only in edit mode. The delete request runs only on
                // the dialog's confirm, and cancel does nothing.
                DialogUtil.dialogText(context, "确定要删除地址吗？", new DialogUtil.DialogClickLisenters() {
                    @Override
                    public void confirm() {
                        // Long.parseLong throws NumberFormatException if id is null or not a
                        // number, so deleting depends on the edit launcher supplying a numeric id.
                        getP().getDddressDelete(Long.parseLong(id));
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ok:

                // Checks run in the order name, phone, address text, detailed address. The first
                // empty one shows a prompt and returns without sending a request.
                if (type == 0) {//添加
                    if (StringUtil.isEmpty(name.getTextEx().toString())) {
                        ToastUtil.showShortToast("输入收货人");
                        return;
                    }

                    if (StringUtil.isEmpty(mobilePhone.getTextEx().toString())) {
                        ToastUtil.showShortToast("输入手机号");
                        return;
                    }

                    if (StringUtil.isEmpty(addressText.getText().toString())) {
                        ToastUtil.showShortToast("选择地址");
                        return;
                    }

                    if (StringUtil.isEmpty(detailedAddress.getTextEx().toString())) {
                        ToastUtil.showShortToast("输入详细地址");
                        return;
                    }

                    // The postal code is optional and is sent as an empty string when blank.
                    if (StringUtil.isEmpty(postal.getTextEx().toString())) {
                        postCode = "";
                    } else {
                        postCode = postal.getTextEx().toString();
                    }

                    // province, city and region come from the fields, not from the shown address
                    // text, so they reflect the latest extras, picker choice or location result.
                    getP().getAddressAdd(defaultStatus,
                            name.getTextEx().toString(),
                            mobilePhone.getTextEx().toString(),
                            postCode,
                            province,
                            city,
                            region,
                            detailedAddress.getTextEx().toString(),
                            lat,
                            lng
                    );

                } else {//编辑
                    // Runs the same checks as add mode. Only the final call differs, because it
                    // also carries the parsed id.
                    if (StringUtil.isEmpty(name.getTextEx().toString())) {
                        ToastUtil.showShortToast("输入收货人");
                        return;
                    }

                    if (StringUtil.isEmpty(mobilePhone.getTextEx().toString())) {
                        ToastUtil.showShortToast("输入手机号");
                        return;
                    }

                    if (StringUtil.isEmpty(addressText.getText().toString())) {
                        ToastUtil.showShortToast("选择地址");
                        return;
                    }

                    if (StringUtil.isEmpty(detailedAddress.getTextEx().toString())) {
                        ToastUtil.showShortToast("输入详细地址");
                        return;
                    }

                    if (StringUtil.isEmpty(postal.getTextEx().toString())) {
                        postCode = "";
                    } else {
                        postCode = postal.getTextEx().toString();
                    }

                    // Long.parseLong throws if id is null or not a number, so edit mode depends on
                    // the long launcher supplying a numeric id.
                    getP().getUpdate(Long.parseLong(id),
                            defaultStatus,
                            name.getTextEx().toString(),
                            mobilePhone.getTextEx().toString(),
                            postCode,
                            province,
                            city,
                            region,
                            detailedAddress.getTextEx().toString(),
                            lat,
                            lng
                    );
                }

                break;
        }
    }

    /**
     * Success callbacks for the three presenter requests. Each shows its toast and then finishes
     * this screen.
     */
    public void getAddressAdd(NullBean addressBean) {
        ToastUtil.showShortToast("添加成功");
        finish();
    }

    public void getUpdate(NullBean addressBean) {
        ToastUtil.showShortToast("修改成功");
        finish();
    }

    public void getDddressDelete(NullBean addressBean) {
        ToastUtil.showShortToast("删除成功");
        finish();
    }

    /**
     * 城市选择
     */
    private void showPickerView() {// 弹出城市选择器
        // Three-level picker over the lists built in initJsonData. The listener receives the
        // selected index on each level.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province;
                String city;
                String area;

                // Each level falls back to an empty string when its list is empty, so a province
                // with no cities gives just the province name.
                if (options1Items.size() > 0) {
                    province = options1Items.get(options1).getPickerViewText();
                } else {
                    province = "";
                }

                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(options2);
                } else {
                    city = "";
                }

                // The area is looked up at options3Items[options1][options2][options3], using the
                // same province and city indices as the levels above.
                if ((options2Items.size() > 0
                        && options3Items.get(options1).size() > 0)
                        && options3Items.get(options1).get(options2).size() > 0) {
                    area = options3Items.get(options1).get(options2).get(options3);
                } else {
                    area = "";
                }


                // Stores the choice in the fields used by add and update, and shows the plain
                // concatenation. For example, "A", "B", "C" shows "ABC".
                EditAddressActivity.this.province = province;
                EditAddressActivity.this.city = city;
                EditAddressActivity.this.region = area;
                addressText.setTextEx("" + province + city + area);
            }
        })
                .setTitleText("城市选择")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(getResources().getColor(R.color.color_ff8c00))
                .setSubmitColor(getResources().getColor(R.color.color_ff8c00))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The three lists must stay index-aligned as built in initJsonData, otherwise the picker's
        // lower levels point at the wrong province or city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Reads province.json from assets and flattens it into the picker lists. Each province appends
     * exactly one city list and one area list, so all three levels share the province index.
     */
    private void initJsonData() {//解析数据

        //  获取assets目录下的json文件数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");

        //用Gson 转成实体
        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // For each city, the name goes into the province's city list and its areas go into a
            // list at the same position c.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The areas are copied into a fresh list, so each city gets its own ArrayList.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Parses the JSON array one element at a time with Gson. On any exception it prints the trace
     * and returns the beans parsed so far, so a bad file leaves the picker lists short or empty
     * instead of stopping the screen.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null, and the exception that
                // follows ends parsing at that element.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Add-mode launcher that passes only "type".
     */
    public static void toEditAddressActivity(Activity activity, int type) {
        Router.newIntent(activity)
                .to(EditAddressActivity.class)
                .putInt("type", type)
                .launch();
    }

    /**
     * Edit-mode launcher. The area argument is stored under "region", which is the key initData
     * reads.
     */
    public static void toEditAddressActivity(Activity activity, int type, String id, int defaultStatus,
                                             String name,
                                             String phoneNumber,
                                             String postCode,
                                             String province,
                                             String city,
                                             String area,
                                             String detailAddress
    ) {
        Router.newIntent(activity)
                .to(EditAddressActivity.class)
                .putInt("type", type)
                .putString("id", id)
                .putInt("defaultStatus", defaultStatus)
                .putString("name", name)
                .putString("phoneNumber", phoneNumber)
                .putString("postCode", postCode)
                .putString("province", province)
                .putString("city", city)
                .putString("region", area)
                .putString("detailAddress", detailAddress)
                .launch();
    }

    /**
     * A compile-time constant, so it can be used in the permission annotations below that bind
     * grant and denial for this request code to their methods.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    private final String BASIC_PERMISSIONS[] = {
            Manifest.permission.ACCESS_COARSE_LOCATION,//粗略定位
            Manifest.permission.ACCESS_FINE_LOCATION,//精确定位
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写权限
            Manifest.permission.READ_EXTERNAL_STORAGE,//读权限
    };

    /**
     * Logs the current grant state of the four permissions, then requests them under
     * BASIC_PERMISSION_REQUEST_CODE.
     */
    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(EditAddressActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to MPermission, so the methods annotated with the matching
        // request code can run.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Started for a result with REQUEST_CODE, so the reply arrives in onActivityResult below.
        Intent intent = new Intent(context, LocateSurroundingActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Denial and never-ask-again both do nothing. The location screen does not open and the form
     * keeps its values.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a reply to this screen's location request, carrying LocateSurroundingActivity's own
        // result code, is applied. Other results are ignored.
        if (resultCode == LocateSurroundingActivity.RESULT_CODE && requestCode == REQUEST_CODE) {
            String lat = "";
            String lng = "";
            String address = "";


            if (!StringUtil.isEmpty(data.getStringExtra("latitude"))) {
                lat = data.getStringExtra("latitude");
            }

            if (!StringUtil.isEmpty(data.getStringExtra("longitude"))) {
                lng = data.getStringExtra("longitude");
            }

            // 只覆盖返回了值的省市区
            if (!StringUtil.isEmpty(data.getStringExtra("province"))) {
                this.province = data.getStringExtra("province");
            }

            if (!StringUtil.isEmpty(data.getStringExtra("city"))) {
                this.city = data.getStringExtra("city");
            }

            if (!StringUtil.isEmpty(data.getStringExtra("region"))) {
                this.region = data.getStringExtra("region");
            }

            // Unlike the region parts, the coordinates are always replaced, and they become empty
            // when the result lacks them.
            this.lat = lat;
            this.lng = lng;


            if (!StringUtil.isEmpty(data.getStringExtra("cityAddress"))) {
                address = data.getStringExtra("cityAddress");
            }

            // The address text is rebuilt from all three fields, so a part the result omitted
            // keeps its earlier value. For example, a result with only city "B" over province "A"
            // and region "C" shows "ABC". The detailed address is replaced by cityAddress, or
            // cleared when that extra is missing.
            addressText.setTextEx(province + city + region);
            detailedAddress.setText("" + address);

        }

    }


    @Override
    public EditAddressPresenter newP() {
        return new EditAddressPresenter();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the binding class looks up.
        return R.layout.mine_edit_address_activity;
    }


}
