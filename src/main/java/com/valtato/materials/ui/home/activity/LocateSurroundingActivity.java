/*
 * Lets the user pick a place on an AMap map and hands it back to the calling screen as String
 * extras before finishing. The map's my-location callback moves the camera to the fix at zoom 18
 * and starts a reverse geocode. Every finished camera move starts a POI search within 500 m of the
 * map centre and another reverse geocode. Reverse-geocode replies fill the shared province, city
 * and region fields, and POI replies fill the list under the map. Typing in the search box swaps
 * that list for input-tip results, and tapping either a POI or a tip sets the result and closes
 * the screen.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.city.activity.CityActivity;
import com.valtato.materials.ui.home.adapter.LocateSurroundingAdapter;
import com.valtato.materials.ui.home.adapter.LocateSurroundingAdapters;
import com.valtato.materials.ui.home.presenter.LocateSurroundingPresenter;
import com.valtato.materials.util.SoftKeyBoardListener;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

/**
 * desc   : 定位周边搜索
 */
public class LocateSurroundingActivity extends BaseActivity<LocateSurroundingPresenter> implements
        AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    /**
     * View fields below are filled by LocateSurroundingActivity_ViewBinding from the layout;
     * mapView is not among them and is looked up in initData instead.
     */
    LinearLayout     head_address;
    TextView         address;
    TextView         tv_title;
    LinearLayout     search_ll;
    TextView         search_tv;
    RecyclerView     recyclerView;
    RecyclerView     recyclerView_search;
    XEditTextUtil    edit;
    LinearLayout     ll;
    protected AMap            aMap;
    MapView                   mapView;
    private PoiSearch         poiSearch;
    private GeocodeSearch     geocodeSearch;
    /**
     * Coordinates of the latest non-null fix from the map's my-location callback.
     */
    private double            driverLatitude;
    private double            driverLongitude;
    /**
     * The formatted address minus its first 9 characters, rewritten by each successful reverse
     * geocode.
     */
    private String            substring      = "";
    /**
     * The most recent POI query; onPoiSearched compares each reply against it, so replies to a
     * query that has since been replaced are dropped.
     */
    private PoiSearch.Query   query;
    private List<PoiItem>     poiItems;//POI信息列表
    private List<Tip>         tips;//输入提示列表
    LocateSurroundingAdapter  adapter;
    LocateSurroundingAdapters adapters;
    /**
     * Static, so it is shared by every instance of this screen; set from each reverse-geocode
     * reply and used as the city scope of both the POI query and the input-tip query.
     */
    public static String      province       = "";
    /**
     * Reset to 0 by doSearchQuery before every search, so only the first page is ever requested.
     */
    private int               currentPage    = 0;
    /**
     * Request code for CityActivity; onActivityResult accepts the reply only when it is paired
     * with CityActivity.RESULT_CODE.
     */
    public static final int   REQUEST_SUC = 1000;
    /**
     * Passed to setResult: a POI pick uses RESULT_CODE and a tip pick uses RESULT_CODE_INPUTTIPS,
     * both holding 120111.
     */
    public static final int   RESULT_CODE = 120111;
    public static final int   RESULT_CODE_INPUTTIPS = 120111;
    /**
     * The place being returned, set only when a list item is tapped.
     */
    private double            latitude;
    private double            longitude;
    private String            cityAddress;
    /**
     * Written by reverse-geocode replies, by onLocationChanged and by item taps; a POI tap keeps
     * the earlier value whenever the POI's own value is empty.
     */
    private String            provinces = "";
    private String            city = "";
    private String            region = "";

    @Override
    public LocateSurroundingPresenter newP() {
        return new LocateSurroundingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.locate_surrounding_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("定位地址");

        // 注册逆地理编码查询监听器
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // Must run after geocodeSearch is created above, because initMap registers the location
        // callback that calls onPoiSearch, which uses geocodeSearch.
        mapView = (MapView) findViewById(R.id.map_view);
        initMap(savedInstanceState);

        // Non-empty text hides the nearby list ll, shows recyclerView_search and sets search_tv to
        // "搜索"; clearing the text reverses this and shows "取消". The search_tv text later decides
        // what a click on search_ll does.
        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ll.setVisibility(View.GONE);
                    recyclerView_search.setVisibility(View.VISIBLE);
                    search_tv.setText("搜索");
                } else {
                    recyclerView_search.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    search_tv.setText("取消");
                }
            }
        });
        // Gaining focus shows the search results; losing focus shows ll again. Both branches set
        // search_tv to "搜索".
        edit.setOnXFocusChangeListener(new XEditTextUtil.OnXFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ll.setVisibility(View.GONE);
                    recyclerView_search.setVisibility(View.VISIBLE);
                    search_tv.setText("搜索");
                } else {
                    recyclerView_search.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    search_tv.setText("搜索");
                }

            }
        });
    }

    /**
     * Reached through the binding's click listeners. head_address opens CityActivity with type 1
     * and waits for a result; rl_left closes the screen without setting a result.
     */
    public void OnClick(View v) {
        int i = v.getId();
        if (i == R.id.head_address) {
            Intent intent = new Intent(context, CityActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, REQUEST_SUC);

        } else if (i == R.id.rl_left) {
            finish();

        }
    }

    /**
     * The city chosen in CityActivity is shown in address, and that text later becomes the prefix
     * of every input-tip keyword.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CityActivity.RESULT_CODE) {
            if (requestCode == REQUEST_SUC) {
                String result = data.getStringExtra("result");
                address.setText("" + result);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs its host's lifecycle calls; each one is forwarded after the matching
        // super call.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 初始化AMap对象
     */
    private void initMap(Bundle savedInstanceState) {
        //获取地图对象
        mapView.onCreate(savedInstanceState);
        // The map is fetched only after mapView.onCreate has received the saved state passed down
        // from initData.
        aMap = mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类

        //设置定位蓝点的Style
        aMap.setOnCameraChangeListener(this);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.lanse_icon));
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_00));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_00));//设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // Each non-null fix stores its coordinates, animates the camera there at zoom 18 and
        // reverse-geocodes the point. The camera move ends in onCameraChangeFinish, which also
        // starts the POI search around the new centre.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (location != null) {
                    // 定位回调监听
                    driverLatitude = location.getLatitude();

                    driverLongitude = location.getLongitude();

                    LatLng latLng = new LatLng(driverLatitude, driverLongitude);

                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));

                    onPoiSearch(driverLatitude, driverLongitude);
                }

            }
        });
        // Which branch runs depends on search_tv's text. With "搜索" and non-empty input it requests
        // input tips; with "搜索" and empty input it empties the current tips and refreshes their
        // adapter. Any other text ("取消") drops focus and hides the keyboard.
        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (search_tv.getText().toString().equals("搜索")) {
                    if (!TextUtils.isEmpty(edit.getTextEx().toString())) {
                        // The keyword is the address text followed by the typed text, scoped to
                        // the static province. For example, address "A" plus typed "B" gives the
                        // keyword "AB".
                        InputtipsQuery inputquery = new InputtipsQuery(address.getText().toString() + edit.getTextEx().toString(), province);
                        Inputtips inputTips = new Inputtips(context, inputquery);
                        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {

                            @Override
                            public void onGetInputtips(List<Tip> tipList, int i) {
                                // Only code 1000 is treated as success; any other code is shown in
                                // a toast and leaves the current tip list as it is.
                                if (i == 1000) {// 正确返回
                                    tips = tipList;
                                    // 搜索poi的结果
                                    recyclerView_search.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                    DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                                    decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
                                    // The adapter is rebuilt for every reply, but the divider is
                                    // added only once, so repeated searches do not stack dividers.
                                    if (recyclerView_search.getItemDecorationCount() == 0) {
                                        recyclerView_search.addItemDecoration(decoration);
                                    }
                                    adapters = new LocateSurroundingAdapters(context, tips);
                                    recyclerView_search.setAdapter(adapters);
                                    adapters.setOnItemClickListener(new LocateSurroundingAdapters.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {

                                            // A tip without a point cannot supply coordinates, so
                                            // tapping it does nothing.
                                            if (tips.get(position).getPoint() == null) {
                                                return;
                                            }
                                            latitude = tips.get(position).getPoint().getLatitude();
                                            longitude = tips.get(position).getPoint().getLongitude();

                                            try {
                                                // The first parsed map supplies province, city and
                                                // county. Any exception, including an empty list
                                                // making get(0) fail, falls back to the whole
                                                // district as city, with province and region left
                                                // empty.
                                                List<Map<String, String>> list = StringUtil.addressResolution(tips.get(position).getDistrict());
                                                provinces = list.get(0).get("province");
                                                city = list.get(0).get("city");
                                                region = list.get(0).get("county");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                provinces = "";
                                                city = tips.get(position).getDistrict();
                                                region = "";
                                            }

                                            // Tips put the name first and then the address, the
                                            // reverse of the POI order below.
                                            cityAddress = tips.get(position).getName() + tips.get(position).getAddress();

                                            Intent mIntent = new Intent();

                                            // Every extra is written as a String. It is blank when
                                            // StringUtil.isEmpty reports the value empty;
                                            // otherwise it is "" plus the value, so a latitude of
                                            // 31.23 becomes "31.23".
                                            if(StringUtil.isEmpty(latitude)){
                                                mIntent.putExtra("latitude","");
                                            }else{
                                                mIntent.putExtra("latitude",""  + latitude);
                                            }
                                            if(StringUtil.isEmpty(longitude)){
                                                mIntent.putExtra("longitude","");
                                            }else{
                                                mIntent.putExtra("longitude",""  + longitude);
                                            }
                                            if(StringUtil.isEmpty(provinces)){
                                                mIntent.putExtra("province","");
                                            }else{
                                                mIntent.putExtra("province",""  + provinces);
                                            }
                                            if(StringUtil.isEmpty(city)){
                                                mIntent.putExtra("city","");
                                            }else{
                                                mIntent.putExtra("city",""  + city);
                                            }
                                            if(StringUtil.isEmpty(region)){
                                                mIntent.putExtra("region","");
                                            }else{
                                                mIntent.putExtra("region",""  + region);
                                            }
                                            if(StringUtil.isEmpty(cityAddress)){
                                                mIntent.putExtra("cityAddress","");
                                            }else {
                                                mIntent.putExtra("cityAddress", "" + cityAddress);
                                            }

                                            // Returns the chosen tip to the caller and closes the
                                            // screen.
                                            setResult(RESULT_CODE_INPUTTIPS, mIntent);
                                            finish();
                                        }
                                    });
                                } else {
                                    ToastUtil.showShortToast("错误码 :" + i);
                                }
                            }
                        });
                        // Runs asynchronously; the listener above handles the reply later, and
                        // each click sends a fresh request.
                        inputTips.requestInputtipsAsyn();
                    } else {
                        if (adapters != null) {
                            if (tips != null) {
                                tips.clear();
                                adapters.notifyDataSetChanged();
                            }
                        }
                    }


                } else {
                    // Reached when search_tv shows "取消", which happens after the input has been
                    // cleared.
                    edit.clearFocus();
                    SoftKeyBoardListener.hideKeyboard(edit);
                }
            }
        });
    }

    /**
     * Reverse-geocodes the point instead of searching POIs. The reply arrives in
     * onRegeocodeSearched, which updates province, provinces, city and region.
     */
    private void onPoiSearch(final double driverLatitude, final double driverLongitude) {
        LatLonPoint latLonPoint = new LatLonPoint(driverLatitude, driverLongitude);
        // 第一个参数表示一个Latlng，
        // 第二参数表示范围多少米，
        // 第三个参数表示坐标系，此处为GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, "gps");
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * doSearchQuery runs before the reverse geocode, so the POI query is scoped by the province
     * from the previous reply; on the first move province may still hold its initial value.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // 地图移动结束后以中心点搜索周边
        LatLng target = cameraPosition.target;
        double latitude = target.latitude;
        double longitude = target.longitude;
        doSearchQuery(latitude, longitude);
        onPoiSearch(latitude, longitude);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                amapLocation.getAoiName();//获取当前定位点的AOI信息

                // Only these three values are kept; a null location or a non-zero error code
                // leaves the fields unchanged.
                provinces = amapLocation.getProvince();
                city = amapLocation.getCity();
                region = amapLocation.getDistrict();

            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A failed search or a missing address is ignored.
        // A formatted address with fewer than 9 characters leaves substring empty.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        regeocodeResult.getRegeocodeQuery();
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        //get省份名称
        province = regeocodeAddress.getProvince();

        String formatAddress = regeocodeAddress.getFormatAddress();
        // For a formatted address of 12 characters, substring keeps the last 3; an address of
        // exactly 9 characters also gives an empty string.
        substring = formatAddress != null && formatAddress.length() >= 9 ? formatAddress.substring(9) : "";

        // The same province name goes into both the static province, which scopes the next POI
        // query, and provinces, which is returned to the caller.
        provinces = regeocodeAddress.getProvince();

        city = regeocodeAddress.getCity();

        region = regeocodeAddress.getDistrict();


    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * The list is replaced only for a successful reply whose query equals the latest query and
     * whose POI list is non-empty; in every other case the previous list stays on screen.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        onGetInputtipsPoiItem(poiItems);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the nearby list from a fresh adapter each time, and the divider is added only once.
     * The click listener reads from this call's list, not from the field.
     */
    private void onGetInputtipsPoiItem(final List<PoiItem> poiItem) {
        poiItems = poiItem;
        // 搜索poi的结果
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
        adapter = new LocateSurroundingAdapter(context, poiItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LocateSurroundingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Coordinates are always replaced, but province, city and region change only when
                // the POI supplies a non-empty value. A POI with an empty city therefore returns
                // the city from the last reverse geocode.
                LatLonPoint point = poiItem.get(position).getLatLonPoint();
                latitude = point.getLatitude();
                longitude = point.getLongitude();
                if(!StringUtil.isEmpty(poiItem.get(position).getProvinceName())){
                    provinces = poiItem.get(position).getProvinceName();
                }
                if(!StringUtil.isEmpty(poiItem.get(position).getCityName())){
                    city = poiItem.get(position).getCityName();
                }
                if(!StringUtil.isEmpty(poiItem.get(position).getAdName())){
                    region = poiItem.get(position).getAdName();
                }

                // Snippet first, then title.
                cityAddress = poiItem.get(position).getSnippet() + poiItem.get(position).getTitle();

                Intent intent = new Intent();

                // Same String rule as for tips: blank when StringUtil.isEmpty reports empty,
                // otherwise "" plus the value.
                if(StringUtil.isEmpty(latitude)){
                    intent.putExtra("latitude","");
                }else{
                    intent.putExtra("latitude",""  + latitude);
                }
                if(StringUtil.isEmpty(longitude)){
                    intent.putExtra("longitude","");
                }else{
                    intent.putExtra("longitude",""  + longitude);
                }
                if(StringUtil.isEmpty(provinces)){
                    intent.putExtra("province","");
                }else{
                    intent.putExtra("province",""  + provinces);
                }
                if(StringUtil.isEmpty(city)){
                    intent.putExtra("city","");
                }else{
                    intent.putExtra("city",""  + city);
                }
                if(StringUtil.isEmpty(region)){
                    intent.putExtra("region","");
                }else{
                    intent.putExtra("region",""  + region);
                }
                if(StringUtil.isEmpty(cityAddress)){
                    intent.putExtra("cityAddress","");
                }else {
                    intent.putExtra("cityAddress", "" + cityAddress);
                }

                // Returns the chosen POI to the caller and closes the screen.
                setResult(RESULT_CODE, intent);
                finish();
            }
        });

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(double latitude, double longitude) {
        // Each call builds a new query, so a reply to an older one no longer equals query and is
        // ignored. It asks for page 0 with up to 30 items, limited to the province's city and
        // bounded to a 500 m circle around the given centre; the reply goes to onPoiSearched.
        currentPage = 0;
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query("","",province);
        query.setCityLimit(true);
        // 设置每页最多返回多少条poiitem
        query.setPageSize(30);
        query.setPageNum(currentPage);//设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 500));//设置搜索区域为以中心点为原点，radius为半径的圆形区域
        poiSearch.searchPOIAsyn();//异步搜索

    }

    /**
     * Starts this screen through the Router.
     */
    public static void toLocateSurroundingActivity(Activity context) {
        Router.newIntent(context)
                .to(LocateSurroundingActivity.class)
                .launch();
    }
}
