/*
 * Collects the details needed to confirm receipt of an order item: receiver name, phone, address,
 * delivered quantity and up to three groups of photos. Intent extras fill the form in initData,
 * and the photo grids, location lookup and province picker data are set up there too. Each photo
 * group runs the same loop: the picker returns a selection, onActivityResult uploads new files
 * through the presenter, and upload() rebuilds the grid from the returned URLs. Submission checks
 * the fields and required photo groups, then sends everything through getP().getSignPost.
 * getSignPost() is the success callback that closes the screen.
 */
package com.valtato.materials.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.valtato.materials.baseBean.EventBean;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.home.activity.LocateSurroundingActivity;
import com.valtato.materials.ui.home.adapter.GridImageAdapter;
import com.valtato.materials.ui.home.bean.JsonBean;
import com.valtato.materials.ui.home.bean.UploadFileBean;
import com.valtato.materials.ui.mine.presenter.ConfirmReceiptPresenter;
import com.valtato.materials.util.GetJsonDataUtil;
import com.valtato.materials.util.GlideEngine;
import com.valtato.materials.util.MPermission.MPermission;
import com.valtato.materials.util.MPermission.OnMPermissionDenied;
import com.valtato.materials.util.MPermission.OnMPermissionGranted;
import com.valtato.materials.util.MPermission.OnMPermissionNeverAskAgain;
import com.valtato.materials.util.SoftKeyBoardListener;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.FullyGridLayoutManager;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * The activity extends BaseActivity with ConfirmReceiptPresenter as its presenter type, and newP()
 * supplies that presenter. Three photo groups share one picker request code, so the supplierType
 * field records which group opened the picker.
 */
public class ConfirmReceiptActivity extends BaseActivity<ConfirmReceiptPresenter> {
    private static final String TAG = ConfirmReceiptActivity.class.getSimpleName();
    @BindView(R.id.iv)
    View iv;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.name)
    XEditTextUtil name;
    @BindView(R.id.ok)
    LinearLayout ok;
    @BindView(R.id.city_ll)
    LinearLayout city_ll;
    @BindView(R.id.city)
    XEditTextUtil city;
    @BindView(R.id.positioning)
    TextView positioning;
    @BindView(R.id.phone)
    XEditTextUtil phone;
    @BindView(R.id.achieve_volume)
    XEditTextUtil achieveVolume;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    @BindView(R.id.units)
    TextView units;

    /**
     * Parallel picker data built by initJsonData: index i is a province,
     * options2Items.get(i).get(c) is city c of that province, and options3Items.get(i).get(c) is
     * that city's area list.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Comma-joined URL strings for the three photo groups, rebuilt from imgs, imgs2 and imgs3 on
     * every submit.
     */
    private String picUrl="";
    private String picUrl2="";
    private String picUrl3="";
    private String orderId;
    private PopupWindow pop;
    /**
     * Coordinates from the location screen. They stay empty strings when the user never locates,
     * and are sent that way on submit.
     */
    private String lat = "";
    private String lng = "";
    /**
     * Chooses what happens after a successful submit and on the back button: 0 returns RESULT_CODE
     * to the caller, 1 posts an EventBus event instead.
     */
    private int isDetail;
    private String orderItemId;
    private String names;
    private String phones;
    private String unit;
    private String quantity;
    private String DetailAddress;
    private int themeId;
    /**
     * Result code set on success when isDetail is 0, so the launching screen can tell a confirmed
     * receipt from a plain back.
     */
    public static final int RESULT_CODE = 1234;
    /**
     * Request code for LocateSurroundingActivity. onActivityResult pairs it with that activity's
     * own RESULT_CODE before reading the location extras.
     */
    private static final int REQUEST_CODE = 1000;
    /**
     * Items shown in each photo grid. After an upload round-trip, each item's path is a server
     * URL, rebuilt from the matching imgs list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private List<LocalMedia> selectList3 = new ArrayList<>();

    /**
     * Server URLs of the uploaded photos per group, in grid order. The delete listeners remove by
     * grid position, so these lists must keep the same order as the adapter lists.
     */
    List<String> imgs = new ArrayList<String>();
    List<String> imgs2 = new ArrayList<String>();
    List<String> imgs3 = new ArrayList<String>();

    //标识是送货单，现场还是其他照片的标识
    private  int  supplierType = 0 ;


    /**
     * One grid adapter per photo group. Adapter 1, 2 and 3 pair with selectList/imgs 1, 2 and 3
     * throughout the class.
     */
    private GridImageAdapter adapter;
    private GridImageAdapter adapter2;
    private GridImageAdapter adapter3;

    /**
     * Cap passed to both the picker and each adapter, so a group holds at most 8 photos.
     */
    int  maxSelectNum = 8 ;

    /**
     * Per-group flags from the intent. A value of exactly 1 makes that photo group required on
     * submit; any other value leaves it optional.
     */
    private int deliveryNoteUrlSwitch = 0 ;
    private int localUrlSwitch = 0 ;
    private int otherUrlSwitch = 0 ;

    @Override
    public int getLayoutId() {
        return R.layout.mine_confirm_receipt_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tv_title.setText("确认签收");

        // Province data is parsed before the rest of the form, so the three option lists are ready
        // whenever the picker is built.
        initJsonData();

        // Keys here must match those written by toConfirmReceiptActivity. orderId and orderItemId
        // are parsed as long on submit, so they must be numeric strings.
        orderId = getIntent().getStringExtra("orderId");
        isDetail = getIntent().getIntExtra("isDetail", 0);
        orderItemId = getIntent().getStringExtra("orderItemId");
        names = getIntent().getStringExtra("name");
        phones = getIntent().getStringExtra("phone");
        unit = getIntent().getStringExtra("unit");
        quantity = getIntent().getStringExtra("quantity");
        DetailAddress = getIntent().getStringExtra("DetailAddress");

        //是否必须选择图片的标识
        deliveryNoteUrlSwitch   = getIntent().getIntExtra("deliveryNoteUrlSwitch",0);
        localUrlSwitch          = getIntent().getIntExtra("localUrlSwitch" , 0 );
        otherUrlSwitch          = getIntent().getIntExtra("otherUrlSwitch" , 0);

        // An empty name or phone extra falls back to the logged-in user's nickname or phone from
        // UserInfoManager.
        if (!StringUtil.isEmpty(names)) {
            name.setTextEx( names + "");
        } else {
            name.setTextEx( UserInfoManager.getUserInfo().getData().getNickname() + "");
        }
        if (!StringUtil.isEmpty(phones)) {
            phone.setTextEx(phones + "");
        } else {
            phone.setTextEx( UserInfoManager.getUserInfo().getData().getPhone() + "");
        }
        // The + "" turns a missing extra into the text "null" rather than failing, so address,
        // unit and quantity display that word when absent.
        city.setTextEx(DetailAddress + "");
        units.setText(unit + "");
        achieveVolume.setTextEx(quantity + "");

        themeId = R.style.picture_default_style;

        // Each grid is four columns wide. The adapter gets its add-button listener, its backing
        // list and the 8-item cap before it is attached.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(context, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        // Tapping a photo previews it by MIME type: video and audio open external players, and
        // anything else opens the image preview at that position over the whole group list. The
        // size check skips empty lists.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO://视频
                        PictureSelector.create(context).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO://音频
                        PictureSelector.create(context).externalPictureAudio(media.getPath());
                        break;
                    default://图片
                        PictureSelector.create(context)
                                .themeStyle(themeId)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });


        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recycler2.setLayoutManager(manager2);
        adapter2 = new GridImageAdapter(context, onAddPicClickListener2);
        adapter2.setList(selectList2);
        adapter2.setSelectMax(maxSelectNum);
        recycler2.setAdapter(adapter2);
        adapter2.setOnItemClickListener((position, v) -> {
            if (selectList2.size() > 0) {
                LocalMedia media = selectList2.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(context).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(context).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(context)
                                .themeStyle(themeId)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList2);
                        break;
                }
            }
        });

        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recycler3.setLayoutManager(manager3);
        adapter3 = new GridImageAdapter(context, onAddPicClickListener3);
        adapter3.setList(selectList3);
        adapter3.setSelectMax(maxSelectNum);
        recycler3.setAdapter(adapter3);
        adapter3.setOnItemClickListener((position, v) -> {
            if (selectList3.size() > 0) {
                LocalMedia media = selectList3.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(context).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(context).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(context)
                                .themeStyle(themeId)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList3);
                        break;
                }
            }
        });

        // Asks for storage write permission when the screen opens. When granted, the picker's
        // cached image files are deleted; when refused, a toast explains the permission is needed.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
                        } else {
                            ToastUtil.showLongToast(getString(R.string.picture_jurisdiction));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });

        // When the adapter reports a photo deleted at a position, the URL at the same index is
        // dropped. For example, deleting the second tile removes imgs.get(1), so it is no longer
        // sent on submit.
        adapter.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
            @Override
            public void onDelClick(int position) {
                imgs.remove(position);
            }
        });
        adapter2.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
            @Override
            public void onDelClick(int position) {
                imgs2.remove(position);
            }
        });

        adapter3.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
            @Override
            public void onDelClick(int position) {
                imgs3.remove(position);
            }
        });

    }

    /**
     * One handler for the submit button, back button, address row and locate button. The address
     * row id has no case, so its click falls to default and does nothing.
     */
    @OnClick({R.id.ok, R.id.rl_left, R.id.city_ll, R.id.positioning})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ok://确认签收
                SoftKeyBoardListener.hideKeyboard(view);
                // Checks run in order and stop at the first failure with a toast: name, phone,
                // address, quantity, then each photo group whose switch is 1.
                if (StringUtil.isEmpty(name.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入收货人");
                    return;
                }
                if (StringUtil.isEmpty(phone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系人");
                    return;
                }
                if (StringUtil.isEmpty(city.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入地址");
                    return;
                }

                if (StringUtil.isEmpty(achieveVolume.getText().toString())) {
                    ToastUtil.showShortToast("输入达到量");
                    return;
                }

                // A group is rejected only when its switch is 1 and it has no uploaded URL yet.
                // Photos still uploading are not in imgs, so they do not count.
                if(deliveryNoteUrlSwitch == 1 && imgs.size()<=0){
                    ToastUtil.showShortToast("选择送货单照片");
                    return ;
                }

                if(localUrlSwitch == 1 && imgs2.size()<=0){
                    ToastUtil.showShortToast("选择现场照片");
                    return ;
                }

                if(otherUrlSwitch == 1 && imgs3.size()<=0){
                    ToastUtil.showShortToast("选择其他照片");
                    return ;
                }

                // Each group becomes one comma-separated string, or an empty string when nothing
                // was uploaded. For example, [u1, u2] becomes "u1,u2".
                if (imgs.size() > 0) {
                    picUrl = TextUtils.join(",", imgs);
                } else {
                    picUrl = "";
                }

                if (imgs2.size() > 0) {
                    picUrl2 = TextUtils.join(",", imgs2);
                } else {
                    picUrl2 = "";
                }

                if (imgs3.size() > 0) {
                    picUrl3 = TextUtils.join(",", imgs3);
                } else {
                    picUrl3 = "";
                }

                // Both ids go through Long.parseLong, which throws NumberFormatException for a
                // null or non-numeric extra. Coordinates are whatever the last location result
                // set, or empty strings.
                getP().getSignPost(Long.parseLong(orderId), name.getTextEx().toString(), phone.getTextEx().toString(), achieveVolume.getText().toString(), city.getTextEx().toString(), picUrl,picUrl2,picUrl3,Long.parseLong(orderItemId), lat, lng);

                break;
            case R.id.positioning://定位
                SoftKeyBoardListener.hideKeyboard(view);
                requestBasicPermission();
                break;
            // Both isDetail values hide the keyboard and finish. Any other value leaves the screen
            // open.
            case R.id.rl_left:
                if (isDetail == 0) {
                    SoftKeyBoardListener.hideKeyboard(view);
                    finish();
                } else if (isDetail == 1) {
                    SoftKeyBoardListener.hideKeyboard(view);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Success callback for the sign request, taking a NullBean. It is reached only through the
     * presenter, after OnClick has passed validation.
     */
    public void getSignPost(NullBean bean) {

        // isDetail 0 shows a toast and returns RESULT_CODE with an empty intent before finishing.
        // isDetail 1 finishes first, then posts an EventBean with code 1 to the default EventBus.
        // Other values do nothing.
        if (isDetail == 0) {
            ToastUtil.showShortToast("成功签收");
            setResult(RESULT_CODE, new Intent());
            finish();
        } else if (isDetail == 1) {
            finish();
            EventBean eventBean = new EventBean();
            eventBean.setCode(1);
            EventBus.getDefault().post(eventBean);
        }
    }

    //上传图片成功返回

    public void upload(UploadFileBean.DataBean dataBean,int type) {
        // type 1, 2 or 3 picks the photo group, matching the values supplierType takes. Any other
        // value changes nothing.
        if(type==1){
            if (selectList.size()>0){
                selectList.clear();
            }
            // The new URL is appended, then the whole grid list is rebuilt from the URL list. Each
            // tile's path therefore becomes a server URL. For example, imgs [u1] plus u2 rebuilds
            // selectList as two items with paths u1 and u2, replacing any local-path items that
            // were there.
            imgs.add(dataBean.getUrl());
            for (int i = 0; i < imgs.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgs.get(i));
                selectList.add(localMedia);
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }else if(type==2){
            if (selectList2.size()>0){
                selectList2.clear();
            }
            imgs2.add(dataBean.getUrl());
            for (int i = 0; i < imgs2.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgs2.get(i));
                selectList2.add(localMedia);
            }
            adapter2.setList(selectList2);
            adapter2.notifyDataSetChanged();
        }else if(type==3){
            if (selectList3.size()>0){
                selectList3.clear();
            }
            imgs3.add(dataBean.getUrl());
            for (int i = 0; i < imgs3.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgs3.get(i));
                selectList3.add(localMedia);
            }
            adapter3.setList(selectList3);
            adapter3.notifyDataSetChanged();
        }

    }


    /**
     * Add button of the first grid. It marks group 1 and opens a multi-select image picker with
     * the camera enabled and compression on. The current list is preselected, so the picker
     * returns the full desired set, not just additions.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Must be set before the picker starts, because all three groups use
            // PictureConfig.CHOOSE_REQUEST. This value alone routes the result to the right group
            // in onActivityResult.
            supplierType = 1 ;

            // Cropping is off, so the crop-related options below have no effect on the returned
            // images. Minimum one image, maximum maxSelectNum.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 对应列表每行多少列
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片，默认不显示
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .videoMaxSecond(30)
                    .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    };

    /**
     * Same picker flow for group 2, preselecting selectList2. Only the crop-frame option differs
     * from group 1, and that option is inert while cropping is off.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            supplierType = 2 ;
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 对应列表每行多少列
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片，默认不显示
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList2)// 是否传入已选图片
                    .videoMaxSecond(30)
                    .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);


        }
    };

    /**
     * Same picker flow for group 3, preselecting selectList3 and setting supplierType to 3.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener3 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            supplierType = 3 ;
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 对应列表每行多少列
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片，默认不显示
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList3)// 是否传入已选图片
                    .videoMaxSecond(30)
                    .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    };


    /**
     * Handles two results: the photo picker (RESULT_OK with CHOOSE_REQUEST) and the location
     * screen (its RESULT_CODE with REQUEST_CODE). Any other pair is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The three branches are identical apart from which list, URL list and adapter they touch,
        // chosen by supplierType.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (supplierType == 1) {
                // The picker's result replaces the group list and holds the complete chosen set,
                // since the old list was preselected.
                selectList = PictureSelector.obtainMultipleResult(data);
                // A snapshot of URLs already uploaded is taken before clearing, so kept photos are
                // not uploaded twice. Example: imgs [u1, u2], user keeps u1 and adds local p3.
                // imgs becomes [u1], p3 is uploaded, and upload() later makes it [u1, u3].
                List<String> uploaded = new ArrayList<>(imgs);
                imgs.clear();

                for (LocalMedia media : selectList) {
                    Log.i(TAG, "压缩---->" + media.getCompressPath());
                    Log.i(TAG, "原图---->" + media.getPath());
                    Log.i(TAG, "裁剪---->" + media.getCutPath());
                }
                // A selected item whose path is a previously uploaded URL is kept as-is. Otherwise
                // a non-video item is uploaded from its compressed file, tagged with the current
                // group number.
                for (LocalMedia localMedia : selectList) {
                    if (uploaded.contains(localMedia.getPath())) {
                        imgs.add(localMedia.getPath());
                    } else if (!PictureMimeType.isVideo(localMedia.getMimeType())) {
                        if (selectList.size() != 0) {
                            File file = new File(localMedia.getCompressPath());
                            System.out.println("----" + file.getPath());
                            getP().upload(file,supplierType);
                        }
                    }
                }
                // The adapter is pointed at the new list object, because the field was reassigned
                // and the adapter still held the old one.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }else if(supplierType == 2){
                selectList2 = PictureSelector.obtainMultipleResult(data);
                List<String> uploaded = new ArrayList<>(imgs2);
                imgs2.clear();
                for (LocalMedia media : selectList2) {
                    Log.i(TAG, "压缩---->" + media.getCompressPath());
                    Log.i(TAG, "原图---->" + media.getPath());
                    Log.i(TAG, "裁剪---->" + media.getCutPath());
                }
                for (LocalMedia localMedia : selectList2) {
                    if (uploaded.contains(localMedia.getPath())) {
                        imgs2.add(localMedia.getPath());
                    } else if (!PictureMimeType.isVideo(localMedia.getMimeType())) {
                        if (selectList2.size() != 0) {
                            File file = new File(localMedia.getCompressPath());
                            System.out.println("----" + file.getPath());
                            getP().upload(file,supplierType);
                        }
                    }
                }
                adapter2.setList(selectList2);
                adapter2.notifyDataSetChanged();
            }else if(supplierType == 3){

                selectList3 = PictureSelector.obtainMultipleResult(data);
                List<String> uploaded = new ArrayList<>(imgs3);
                imgs3.clear();
                for (LocalMedia media : selectList3) {
                    Log.i(TAG, "压缩---->" + media.getCompressPath());
                    Log.i(TAG, "原图---->" + media.getPath());
                    Log.i(TAG, "裁剪---->" + media.getCutPath());
                }
                for (LocalMedia localMedia : selectList3) {
                    if (uploaded.contains(localMedia.getPath())) {
                        imgs3.add(localMedia.getPath());
                    } else if (!PictureMimeType.isVideo(localMedia.getMimeType())) {
                        if (selectList3.size() != 0) {
                            File file = new File(localMedia.getCompressPath());
                            System.out.println("----" + file.getPath());
                            getP().upload(file,supplierType);
                        }
                    }
                }
                adapter3.setList(selectList3);
                adapter3.notifyDataSetChanged();

            }
        }

        // Reads the location extras. lat and lng are later sent on submit, and the address field
        // is overwritten with province, city, region and street text joined without separators.
        if (resultCode == LocateSurroundingActivity.RESULT_CODE && requestCode == REQUEST_CODE) {
            String latitude = data.getStringExtra("latitude");//定位得到的lat
            String longitude = data.getStringExtra("longitude");//定位得到的lng
            String province = data.getStringExtra("province");//定位得到的省
            String cityName = data.getStringExtra("city");//定位得到的市
            String region = data.getStringExtra("region");//定位得到的区
            String cityAddress = data.getStringExtra("cityAddress");//定位得到的字符串地址

            lat = latitude;
            lng = longitude;
            city.setTextEx(province + cityName + region + cityAddress);

        }
    }



    /**
     * Looks up an image in MediaStore by file name. The name is the text after the last slash:
     * "/a/b/x.jpg" queries "x.jpg", and a path without a slash uses the whole string. Returns the
     * content URI of the first match, or null when none.
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)},
                null);

        Uri uri = null;
        // Only the first matching row is used when several images share the name. The cursor is
        // closed before returning in both cases.
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
        }
        cursor.close();
        return uri;
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into a picture folder under external storage,
     * creating the folders first. Returns the file, or null when opening or writing it throws.
     */
    private File bitmap2File(Bitmap bitmap, String imgName) {
        File file = null;
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "CosyFans" + File.separator + "picture" + File.separator;
            File filePath = new File(path);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            // The name gets a ".jpeg" suffix, and an existing file of that name is overwritten.
            file = new File(filePath, imgName + ".jpeg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }


    /**
     * Builds a three-level province/city/area picker from the option lists. The chosen names are
     * joined without separators into the address field.
     */
    private void showPickerView() {// 弹出选择器
        // Each level falls back to "" when its list is empty. For example, province A, city B and
        // an empty area list give "AB".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") +
                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2) : "") +
                        (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0 ?
                                options3Items.get(options1).get(options2).get(options3) : "");


                city.setText(tx + "");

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

        // The three lists must stay index-aligned as initJsonData builds them. The selected
        // positions from one level index into the next.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Reads province.json from assets and flattens it into the three picker lists. A failed parse
     * yields empty lists, so the picker then shows nothing.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // One city list and one per-city area list are added for every province, keeping
        // options2Items and options3Items the same length as options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市


                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses a JSON array, turning each element into a JsonBean with Gson.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            // optJSONObject returns null for a non-object element, so its toString throws. The
            // catch then returns only the beans parsed before it.
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * 动态权限申请---定位
     */
    private final String[] BASIC_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Links the request below to the annotated grant and deny handlers, which all carry this same
     * code.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    /**
     * Logs the current state of the location and storage permissions, then requests all four under
     * code 110. Tapping the locate button reaches the location screen only through the granted
     * handler.
     */
    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(ConfirmReceiptActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    /**
     * Permission results are forwarded to MPermission, which pairs them with the annotated methods
     * by request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * With all permissions granted, opens the location screen for a result under REQUEST_CODE. The
     * address and coordinates come back through onActivityResult.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        startActivityForResult(new Intent(context, LocateSurroundingActivity.class), REQUEST_CODE);
    }

    /**
     * Denial and never-ask-again both end here and do nothing, so the locate button then has no
     * visible effect.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {

    }

    @Override
    public ConfirmReceiptPresenter newP() {
        return new ConfirmReceiptPresenter();
    }

    /**
     * Launches this screen. The extra keys and types must match what initData reads.
     */
    public static void toConfirmReceiptActivity(Activity context, String id, int isDetail, String orderItemId, String names, String phones, int quantity, String unit, String territory, int deliveryNoteUrlSwitch , int localUrlSwitch , int otherUrlSwitch) {

        // quantity is put as a string because initData reads it with getStringExtra. The three
        // switch values go in as ints, read with a default of 0.
        Router.newIntent(context)
                .to(ConfirmReceiptActivity.class)
                .putString("orderId", id)
                .putInt("isDetail", isDetail)
                .putString("orderItemId", orderItemId)
                .putString("name", names)
                .putString("phone", phones)
                .putString("quantity", String.valueOf(quantity))
                .putString("unit", unit)
                .putString("DetailAddress", territory)
                .putInt("deliveryNoteUrlSwitch", deliveryNoteUrlSwitch)
                .putInt("localUrlSwitch", localUrlSwitch)
                .putInt("otherUrlSwitch", otherUrlSwitch)
                .launch();

    }

}
