/*
 * Shows and submits a supplier application form. On start it asks the presenter for any existing
 * application; the getSupplyInfo callback then either fills the form and picture grids from the
 * stored record or builds empty editable grids, and afterwards requests the category tags.
 * Pictures are kept as two parallel pairs: selectList/imgs for the single business-licence image
 * and selectList2/imgs2 for up to twelve other images. The LocalMedia lists drive the grids, and
 * the string lists hold the uploaded URLs that are sent on submit. supplierType records which grid
 * opened the picker, so onActivityResult and the upload callback fill the matching pair. The
 * confirm button validates the fields and calls the presenter's update when the stored status is
 * 2, or create otherwise.
 */
package com.valtato.materials.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.home.adapter.GridImageAdapter;
import com.valtato.materials.ui.home.adapter.SupplierAdapter;
import com.valtato.materials.ui.home.bean.ProvinceBean;
import com.valtato.materials.ui.home.bean.SupplyCategoryListBean;
import com.valtato.materials.ui.home.bean.SupplyInfoBean;
import com.valtato.materials.ui.home.bean.UploadFileBean;
import com.valtato.materials.ui.home.presenter.SupplierPresenter;
import com.valtato.materials.ui.cart.sku.SkuUtil;
import com.valtato.materials.util.GlideEngine;
import com.valtato.materials.util.MPermission.MPermission;
import com.valtato.materials.util.MPermission.OnMPermissionDenied;
import com.valtato.materials.util.MPermission.OnMPermissionGranted;
import com.valtato.materials.util.MPermission.OnMPermissionNeverAskAgain;
import com.valtato.materials.util.SoftKeyBoardListener;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.CountdownView;
import com.valtato.materials.widget.FullyGridLayoutManager;
import com.valtato.materials.widget.flowlayout.FlowLayout;
import com.valtato.materials.widget.flowlayout.TagAdapter;
import com.valtato.materials.widget.flowlayout.TagFlowLayout;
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
import java.util.Arrays;
import java.util.List;

/**
 * 成为供应商
 */
public class SupplierActivity extends BaseActivity<SupplierPresenter> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab_layout)
    TagFlowLayout tabLayout; //类型
    @BindView(R.id.supplier_name)
    XEditTextUtil supplierName; //供应商名称
    @BindView(R.id.nickname)
    XEditTextUtil nickname; //供应商简称
    @BindView(R.id.supplier_phone)
    XEditTextUtil supplierPhone; //联系电话
    @BindView(R.id.supplier_code)
    XEditTextUtil supplierCode; //验证码
    @BindView(R.id.supplier_contact)
    XEditTextUtil supplierContact; //联系人
    @BindView(R.id.supplier_office_address)
    XEditTextUtil supplierOfficeAddress; //办公地址
    @BindView(R.id.positioning)
    TextView positioning;
    @BindView(R.id.supplier_detailed_address)
    XEditTextUtil supplierDetailedAddress; //详细地址
    @BindView(R.id.supplier_email)
    XEditTextUtil supplierEmail; //邮箱
    @BindView(R.id.supplier_business)
    XEditTextUtil supplierBusiness; //主营业务
    XEditTextUtil supplierWeb; //网址

    /**
     * Countdown button for the verification code; getAuthCode starts it, and stored records with
     * status 0 or 1 hide it.
     */
    @BindView(R.id.to_obtain)
    CountdownView to_obtain;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Status panel, made visible only when a stored application record exists.
     */
    @BindView(R.id.supplier_type)
    LinearLayout supplier_type;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.title)
    TextView title; //状态
    @BindView(R.id.content)
    TextView content; //说明
    /**
     * Submit button; for stored records only status 2 leaves it visible, so records under review
     * or approved cannot be resubmitted here.
     */
    @BindView(R.id.ok)
    LinearLayout ok;
    /**
     * fl is hidden and ll shown once create reports success; exit inside that panel closes the
     * screen.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.exit)
    LinearLayout exit;

    /**
     * Used both as the picker limit and as the licence grid's select max, so the licence grid
     * holds one image and submit reads only imgs.get(0).
     */
    private int maxSelectNum = 1; // 图片最大选择数量
    /**
     * Items of the licence grid; onActivityResult replaces it with the picker result, and the
     * picker receives it back as the preselected media.
     */
    private List<LocalMedia> selectList = new ArrayList<>(); // 图片集合
    /**
     * Items of the other-images grid, kept in the same order as imgs2 so a grid index also indexes
     * the URL list.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>(); // 图片集合
    private GridImageAdapter adapter;
    private GridImageAdapter adapter2;
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private OptionsPickerView pvOptions;

    private TagAdapter<String> mAdapter;
    private List<String> strings = new ArrayList<>();
    private LayoutInflater mInflater;
    private TextView tv;

    /**
     * Uploaded licence URLs; filled from the stored record or by upload(), and trimmed by the
     * grid's delete listener at the index the grid reports.
     */
    List<String> imgs = new ArrayList<>(); //营业执照图片
    /**
     * Uploaded URLs of the other images; joined with commas on submit.
     */
    List<String> imgs2 = new ArrayList<>(); //其他相关图片

    /**
     * 0 means the licence picker was opened last, 1 the other-images picker; it is set just before
     * each picker opens and passed to the presenter's upload.
     */
    private int supplierType = 0;
    private int themeId;
    /**
     * Stay empty strings until the location screen returns coordinates, and are sent as they are
     * on submit.
     */
    private String lat = "";
    private String lng = "";

    /**
     * 0 means no category is chosen yet, and submit refuses it; getSupplyCategoryList and tag taps
     * set it.
     */
    private long tabLayoutId = 0; //供应商类型id
    /**
     * Status of the stored application; 2 makes submit call update with id, and the default 0
     * leads to create.
     */
    private int Status = 0; //状态
    private long id = 0;

    /**
     * 获取供应商信息
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("成为供应商");
        // The answer arrives through getSupplyInfo; themeId is read only by picker and preview
        // calls, which run later on user taps.
        getP().getSupplyInfo();
        themeId = R.style.picture_default_style;
    }

    /**
     * 获取供应商信息回调[status :null 为注册,0:审核中,1:通过,2: 审核未通过,]
     */
    public void getSupplyInfo(SupplyInfoBean.DataBean dataBean) {
        // A non-null record rebuilds the form from the server. The null branch builds both grids
        // as empty editable pickers and loads categories with id 0.
        if (dataBean != null) {
            //申请存储权限，获得后清理图片缓存
            RxPermissions permissions = new RxPermissions(SupplierActivity.this);
            // The permission request is independent of the form filling below, which runs whether
            // or not permission is granted.
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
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

            // Kept in fields so that OnClick can pick update with this id for status 2, or create
            // for any other status.
            id = dataBean.getId();
            Status = dataBean.getStatus();
            // Only status 2 keeps the submit and code buttons visible; any value other than 0, 1
            // or 2 leaves these views as laid out.
            if (dataBean.getStatus() == 0) {
                supplier_type.setVisibility(View.VISIBLE);
                title.setText("审核中");
                content.setText("我们会在1-2个工作日内给予审核结果，请耐心等待");
                pic.setBackgroundResource(R.mipmap.supplier_etc);
                ok.setVisibility(View.GONE);
                to_obtain.setVisibility(View.GONE);
            } else if (dataBean.getStatus() == 1) {
                supplier_type.setVisibility(View.VISIBLE);
                title.setText("通过");
                content.setVisibility(View.GONE);
                pic.setBackgroundResource(R.mipmap.supplier_ok);
                ok.setVisibility(View.GONE);
                to_obtain.setVisibility(View.GONE);
            } else if (dataBean.getStatus() == 2) {
                supplier_type.setVisibility(View.VISIBLE);
                title.setText("审核未通过");
                content.setText("信息错误，请点击重新认证");
                pic.setBackgroundResource(R.mipmap.supplier_no);
                ok.setVisibility(View.VISIBLE);
                to_obtain.setVisibility(View.VISIBLE);
            }

            // The verification code field is not prefilled, so a resubmission needs a freshly
            // requested code to pass validation.
            supplierName.setTextEx(dataBean.getCompany() + ""); //供应商名称
            nickname.setTextEx(dataBean.getNickname() + ""); //供应商简称
            supplierPhone.setTextEx(dataBean.getMobile() + ""); //联系电话
            supplierContact.setTextEx(dataBean.getName() + ""); //联系人
            supplierOfficeAddress.setTextEx(dataBean.getCompanyAddress() + ""); //办公地址
            supplierDetailedAddress.setTextEx(dataBean.getAddress() + ""); //详细地址
            supplierEmail.setTextEx(dataBean.getEmall() + ""); //邮箱
            supplierBusiness.setTextEx(dataBean.getBusiness() + ""); //主营业务

            // With a stored licence, status 2 gets an editable GridImageAdapter with delete and
            // add, while other statuses get a SupplierAdapter whose taps only open a preview.
            if (!StringUtil.isEmpty(dataBean.getBusinessLicenseUrl())) {
                if (dataBean.getStatus() == 2) {
                    // The URL goes into imgs and a LocalMedia with the same path into selectList,
                    // so index 0 of both lists refers to the same image.
                    imgs.add(dataBean.getBusinessLicenseUrl());
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imgs.get(0));
                    selectList.add(localMedia);
                    FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                    recycler.setLayoutManager(manager);
                    adapter = new GridImageAdapter(context, onAddPicClickListener);
                    adapter.setList(selectList); //营业执照图片
                    adapter.setSelectMax(maxSelectNum); //营业执照图片
                    recycler.setAdapter(adapter); //营业执照图片

                    // Picks a preview by media type: 2 and 3 open the video and audio players, and
                    // anything else opens the image gallery at the tapped position. The picker is
                    // opened with ofImage(), so the image branch is the usual one.
                    adapter.setOnItemClickListener((position, v) -> {
                        if (selectList.size() > 0) {
                            LocalMedia media = selectList.get(position);
                            String pictureType = media.getMimeType();
                            int mediaType = PictureMimeType.getMimeType(pictureType);
                            switch (mediaType) {
                                case 2:
                                    // 预览视频
                                    PictureSelector.create(context)
                                            .externalPictureVideo(media.getPath());
                                    break;
                                case 3:
                                    // 预览音频
                                    PictureSelector.create(context)
                                            .externalPictureAudio(media.getPath());
                                    break;
                                default:
                                    // 预览图片
                                    PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true)
                                            .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                                    break;
                            }
                        }
                    });
                    // Removes the URL at the index the grid reports, so imgs keeps matching the
                    // grid after a deletion.
                    adapter.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                        @Override
                        public void onDelClick(int which) {
                            imgs.remove(which);
                        }
                    });
                } else {
                    imgs.add(dataBean.getBusinessLicenseUrl());
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imgs.get(0));
                    selectList.add(localMedia);
                    FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                    recycler.setLayoutManager(manager);
                    // This local variable shadows the field, so the field adapter remains unset
                    // when the stored status is not 2.
                    SupplierAdapter adapter = new SupplierAdapter(context, imgs);
                    recycler.setAdapter(adapter);
                    adapter.setOnItemClickListener(new SupplierAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            // Previews from selectList, which holds a LocalMedia with the same
                            // path at each index of imgs.
                            PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        }
                    });
                }
            }

            // The stored images arrive as one string split by SkuUtil.convertStrToArray; each URL
            // goes into imgs2, and a LocalMedia with the same path goes into selectList2 in the
            // same order, so indexes line up.
            if (!StringUtil.isEmpty(dataBean.getOtherImages())) {
                List<String> vList = new ArrayList<String>();
                String[] tempStr = SkuUtil.convertStrToArray(dataBean.getOtherImages());
                // Arrays.asList gives a fixed-size view, so the entries are copied into imgs2,
                // which must stay growable for deletes and uploads.
                vList = Arrays.asList(tempStr);
                for (int i = 0; i < vList.size(); i++) {
                    imgs2.add(vList.get(i));
                }

                for (int i = 0; i < imgs2.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imgs2.get(i));
                    selectList2.add(localMedia);
                }
                if (dataBean.getStatus() == 2) {
                    // Editable grid with four columns; its max of 12 matches the maxSelectNum of
                    // the second picker.
                    FullyGridLayoutManager manager2 = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
                    recycler2.setLayoutManager(manager2);
                    adapter2 = new GridImageAdapter(context, onAddPicClickListener2);
                    adapter2.setList(selectList2); // 其他相关
                    adapter2.setSelectMax(12); // 其他相关
                    recycler2.setAdapter(adapter2); // 其他相关

                    adapter2.setOnItemClickListener((position, v) -> {
                        if (selectList2.size() > 0) {
                            LocalMedia media = selectList2.get(position);
                            String pictureType = media.getMimeType();
                            int mediaType = PictureMimeType.getMimeType(pictureType);
                            switch (mediaType) {
                                case 2:
                                    // 预览视频
                                    PictureSelector.create(context)
                                            .externalPictureVideo(media.getPath());
                                    break;
                                case 3:
                                    // 预览音频
                                    PictureSelector.create(context)
                                            .externalPictureAudio(media.getPath());
                                    break;
                                default:
                                    // 预览图片
                                    PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true)
                                            .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList2);
                                    break;
                            }
                        }
                    });
                    adapter2.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                        @Override
                        public void onDelClick(int which) {
                            imgs2.remove(which);
                        }
                    });
                } else {
                    // Preview-only grid for statuses other than 2, backed directly by the URL
                    // list.
                    FullyGridLayoutManager manager2 = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                    recycler2.setLayoutManager(manager2);
                    SupplierAdapter adapter = new SupplierAdapter(context, imgs2);
                    recycler2.setAdapter(adapter);
                    adapter.setOnItemClickListener(new SupplierAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList2);
                        }
                    });
                }
            } else {
                // Without stored extra images, the editable empty grid is built whatever the
                // status is.
                FullyGridLayoutManager manager2 = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
                recycler2.setLayoutManager(manager2);
                adapter2 = new GridImageAdapter(context, onAddPicClickListener2);
                adapter2.setList(selectList2); // 其他相关
                adapter2.setSelectMax(12); // 其他相关
                recycler2.setAdapter(adapter2); // 其他相关

                adapter2.setOnItemClickListener((position, v) -> {
                    if (selectList2.size() > 0) {
                        LocalMedia media = selectList2.get(position);
                        String pictureType = media.getMimeType();
                        int mediaType = PictureMimeType.getMimeType(pictureType);
                        switch (mediaType) {
                            case 2:
                                // 预览视频
                                PictureSelector.create(context)
                                        .externalPictureVideo(media.getPath());
                                break;
                            case 3:
                                // 预览音频
                                PictureSelector.create(context)
                                        .externalPictureAudio(media.getPath());
                                break;
                            default:
                                // 预览图片
                                PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true)
                                        .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList2);
                                break;
                        }
                    }
                });
                adapter2.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                    @Override
                    public void onDelClick(int which) {
                        imgs2.remove(which);
                    }
                });
            }

            // The stored category id is passed to the presenter so the matching tag can be
            // preselected when the categories arrive.
            getP().getSupplyCategoryList(dataBean.getCategoryId());
        } else {
            // New applicant: licence grid with three columns and one image, and other-images grid
            // with four columns and up to twelve.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            recycler.setLayoutManager(manager);
            adapter = new GridImageAdapter(context, onAddPicClickListener);
            adapter.setList(selectList); //营业执照图片
            adapter.setSelectMax(maxSelectNum); //营业执照图片
            recycler.setAdapter(adapter); //营业执照图片

            adapter.setOnItemClickListener((position, v) -> {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case 2:
                            // 预览视频
                            PictureSelector.create(context)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(context)
                                    .externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                            break;
                    }
                }
            });

            FullyGridLayoutManager manager2 = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recycler2.setLayoutManager(manager2);
            adapter2 = new GridImageAdapter(context, onAddPicClickListener2);
            adapter2.setList(selectList2); // 其他相关
            adapter2.setSelectMax(12); // 其他相关
            recycler2.setAdapter(adapter2); // 其他相关

            adapter2.setOnItemClickListener((position, v) -> {
                if (selectList2.size() > 0) {
                    LocalMedia media = selectList2.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case 2:
                            // 预览视频
                            PictureSelector.create(context)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(context)
                                    .externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(context).themeStyle(themeId).isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList2);
                            break;
                    }
                }
            });

            // The delete listeners are attached after both adapters exist, and each trims the URL
            // list tied to its grid.
            adapter.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                @Override
                public void onDelClick(int which) {
                    imgs.remove(which);
                }
            });
            adapter2.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                @Override
                public void onDelClick(int which) {
                    imgs2.remove(which);
                }
            });
            // An id of 0 leads getSupplyCategoryList to choose the first category.
            getP().getSupplyCategoryList(0L);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds one tag view per category name and records the chosen category id in the field; the
     * tabLayoutId argument only chooses which tag starts selected.
     */
    public void getSupplyCategoryList(List<SupplyCategoryListBean.DataBean> beans, long tabLayoutId) {
        for (int i = 0; i < beans.size(); i++) {
            strings.add(beans.get(i).getName());
        }
        // The inflater is kept in a field because the adapter's getView inflates each tag later,
        // when the layout asks for it.
        mInflater = LayoutInflater.from(this);
        mAdapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout flowLayout, int i, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.supplier_text, tabLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        tabLayout.setAdapter(mAdapter);
        //设置默认选中项
        if (tabLayoutId == 0) {
            this.tabLayoutId = beans.get(0).getId();
            mAdapter.setSelectedList(0);
        } else {
            this.tabLayoutId = tabLayoutId;
            // Searches by id: with category ids [3, 5, 8] and a stored id of 5, index 1 is
            // highlighted. If no id matches, no tag is highlighted, but the field still holds the
            // stored id.
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getId() == tabLayoutId) {
                    mAdapter.setSelectedList(i);
                }
            }
        }

        // A tap maps its position straight into beans, so the field always holds the id of the
        // last tapped tag.
        tabLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ToastUtil.showShortToast(strings.get(position) + "");
                SupplierActivity.this.tabLayoutId = beans.get(position).getId();
                return true;
            }
        });
    }

    /**
     * 获取验证码回调
     */
    public void getAuthCode(NullBean nullBean) {
        // Runs as the presenter's callback for the code request, so the 60-second countdown starts
        // only after that request is answered.
        to_obtain.setTotalTime(60);
        to_obtain.start();
    }

    /**
     * 文件上传回调
     */
    public void upload(UploadFileBean.DataBean dataBean, int supplierType) {
        // Routes by the type passed in, not by the current field value, so a reply lands in the
        // list of the picker that sent the file. URLs are appended in the order the replies
        // arrive.
        if (supplierType == 0) {
            imgs.add(dataBean.getUrl());
        } else {
            imgs2.add(dataBean.getUrl());
        }
    }

    /**
     * 入驻成功回调
     */
    public void create(NullBean nullBean) {
        // Swaps the form container for the result panel, whose exit button closes the screen.
        ToastUtil.showLongToast("提交成功");
        fl.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_left, R.id.to_obtain, R.id.positioning, R.id.ok, R.id.exit})
    public void OnClick(View view) {
        // Back and exit both close the screen; the location button hides the keyboard before
        // asking for permissions, so the keyboard is not left open over the location screen.
        switch (view.getId()) {
            case R.id.exit: //关闭页面
                finish();
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.positioning: //定位
                SoftKeyBoardListener.hideKeyboard(view);
                requestBasicPermission();
                break;
            case R.id.to_obtain: //获取验证码
                // A code is requested only for a non-empty phone number, and the number is sent as
                // typed.
                if (StringUtil.isEmpty(supplierPhone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系电话");
                    return;
                }
                getP().getAuthCode(supplierPhone.getTextEx().toString());
                break;
            case R.id.ok: //确定
                // Checks run in screen order; the first failure shows a toast and returns, so at
                // most one message appears per tap.
                if (tabLayoutId == 0) {
                    ToastUtil.showShortToast("选择供应商类型");
                    return;
                }
                if (StringUtil.isEmpty(supplierName.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入供应商名称");
                    return;
                }
                if (StringUtil.isEmpty(nickname.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入供应商简称");
                    return;
                }
                if (StringUtil.isEmpty(supplierPhone.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系电话");
                    return;
                }
                if (StringUtil.isEmpty(supplierCode.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入验证码");
                    return;
                }
                if (StringUtil.isEmpty(supplierContact.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系人");
                    return;
                }
                if (StringUtil.isEmpty(supplierDetailedAddress.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系地址");
                    return;
                }
                if (StringUtil.isEmpty(supplierEmail.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入联系邮箱");
                    return;
                }
                if (StringUtil.isEmpty(supplierBusiness.getTextEx().toString())) {
                    ToastUtil.showShortToast("输入主营业务");
                    return;
                }
                // Images count here only once their upload has returned a URL, since picking adds
                // to the grid first and to imgs only through upload().
                if (imgs.size() == 0) {
                    ToastUtil.showShortToast("选择营业执照");
                    return;
                }
                if (imgs2.size() == 0) {
                    ToastUtil.showShortToast("选择其他相关照片");
                    return;
                }

                // imgs2tmp is the same list, not a copy. count tracks items written so no trailing
                // comma is added: ["a","b","c"] gives "a,b,c", and a single URL gives that URL
                // alone.
                List<String> imgs2tmp = imgs2;
                StringBuilder displayImage = new StringBuilder();
                int count = 0;
                for (int i = 0; i < imgs2tmp.size(); i++) {
                    count++;
                    displayImage.append(imgs2tmp.get(i));
                    if (imgs2tmp.size() != count) {
                        displayImage.append(",");
                    }
                }
                String img = displayImage.toString();

                // A rejected application is resubmitted with its record id through update; every
                // other case creates a new application.
                if (Status == 2) {
                    getP().update(
                            id,
                            tabLayoutId,
                            supplierName.getTextEx().toString(),
                            nickname.getTextEx().toString(),
                            supplierPhone.getTextEx().toString(),
                            supplierCode.getTextEx().toString(),
                            supplierContact.getTextEx().toString(),
                            supplierDetailedAddress.getTextEx().toString(),
                            supplierEmail.getTextEx().toString(),
                            supplierBusiness.getTextEx().toString(),
                            imgs.get(0), img, lat, lng);
                } else {
                    getP().create(tabLayoutId,
                            supplierName.getTextEx().toString(),
                            nickname.getTextEx().toString(),
                            supplierPhone.getTextEx().toString(),
                            supplierCode.getTextEx().toString(),
                            supplierContact.getTextEx().toString(),
                            supplierDetailedAddress.getTextEx().toString(),
                            supplierEmail.getTextEx().toString(),
                            supplierBusiness.getTextEx().toString(),
                            imgs.get(0), img, lat, lng);
                }
                break;
        }
    }

    /**
     * 1.基础权限申请（android.permission.ACCESS_COARSE_LOCATION(位置权限)
     * android.permission.ACCESS_FINE_LOCATION(定位权限)
     * Manifest.permission.WRITE_EXTERNAL_STORAGE（文件读写权限）
     * Manifest.permission.READ_EXTERNAL_STORAGE（文件读写权限）
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Asked for together as one batch under one request code when the location button is tapped.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private void requestBasicPermission() {
        // The request code ties the result to the methods annotated with it below.
        MPermission.printMPermissionResult(true, SupplierActivity.this, BASIC_PERMISSIONS);
        MPermission.with(SupplierActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result is what lets MPermission call the annotated granted, denied or
        // never-ask-again methods.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * BasicPermission failed
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
    }

    /**
     * BasicPermission success
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Starts the location screen under REQUEST_CODE; its result is handled by the second check
        // in onActivityResult.
        startActivityForResult(new Intent(context, LocateSurroundingActivity.class), REQUEST_CODE);
    }

    private static final int REQUEST_CODE = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two independent checks follow: RESULT_OK handles the picture picker, and the location
        // screen's own result code handles the location result.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                // supplierType, set when a picker was opened, decides which grid and URL list the
                // picked images belong to.
                case PictureConfig.CHOOSE_REQUEST:
                    if (supplierType == 0) { //营业执照图片
                        // The picker result replaces selectList, and the grid is pointed at the
                        // new list. imgs is not cleared here, so each uploaded URL is appended to
                        // it.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            Log.i(TAG, "压缩---->" + media.getCompressPath());
                            Log.i(TAG, "原图---->" + media.getPath());
                            Log.i(TAG, "裁剪---->" + media.getCutPath());
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();

                        // Every non-video pick has its compressed file uploaded, since the picker
                        // runs with compress(true); the URL arrives later through upload().
                        for (LocalMedia media : selectList) {
                            if (!(PictureMimeType.isVideo(media.getMimeType())) && selectList.size() != 0) { //不是视频
                                File appDir = new File(media.getCompressPath());
                                String compressPath = appDir.getPath();
                                System.out.println("----" + compressPath);
                                getP().upload(appDir, supplierType);
                            }
                        }
                    } else { //其他相关图片
                        // Already uploaded images are reused instead of sent again. The old grid
                        // list and a copy of the old URLs are kept, imgs2 is cleared, and each new
                        // pick whose path appears in the old grid takes the old URL at that index.
                        List<LocalMedia> oldList2 = selectList2;
                        // A copy is needed because imgs2 is cleared on the next step.
                        List<String> oldImgs2 = new ArrayList<>(imgs2);
                        selectList2 = PictureSelector.obtainMultipleResult(data);
                        imgs2.clear();
                        for (LocalMedia media : selectList2) {
                            Log.i(TAG, "压缩---->" + media.getCompressPath());
                            Log.i(TAG, "原图---->" + media.getPath());
                            Log.i(TAG, "裁剪---->" + media.getCutPath());
                        }
                        adapter2.setList(selectList2);
                        adapter2.notifyDataSetChanged();

                        for (LocalMedia media : selectList2) {
                            // Example: old paths [p1, p2] with URLs [u1, u2] and a new selection
                            // [p2, p3]. imgs2 becomes [u2] at once, and p3 is uploaded, so its URL
                            // is appended later to give [u2, u3].
                            int oldIndex = indexOfPath(oldList2, media.getPath());
                            // The bounds check covers an old grid entry whose upload has not
                            // returned yet; such an entry falls to the upload branch and is sent
                            // again.
                            if (oldIndex >= 0 && oldIndex < oldImgs2.size()) {
                                imgs2.add(oldImgs2.get(oldIndex));
                            } else if (!(PictureMimeType.isVideo(media.getMimeType())) && selectList2.size() != 0) { //不是视频
                                File appDir = new File(media.getCompressPath());
                                String compressPath = appDir.getPath();
                                System.out.println("----" + compressPath);
                                getP().upload(appDir, supplierType);
                            }
                        }
                    }
                    break;
            }
        }

        // data must be non-null here, because every extra is read from it.
        if (resultCode == LocateSurroundingActivity.RESULT_CODE && requestCode == REQUEST_CODE) {
            String latitude = data.getStringExtra("latitude");
            String longitude = data.getStringExtra("longitude");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String region = data.getStringExtra("region");
            // The coordinates are only stored here and are sent with the next submit.
            this.lat = latitude;
            this.lng = longitude;
            String cityAddress = data.getStringExtra("cityAddress");
            // The address shown is province, city, region and street joined without separators.
            supplierDetailedAddress.setText(province + city + region + cityAddress);
        }
    }

    /**
     * Opens the single-image picker for the licence, passing selectList as the current selection;
     * the result comes back under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Must be set before the picker opens, because onActivityResult reads it to route the
            // result.
            supplierType = 0;
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(false)  // 同步true或异步false 压缩
                    .glideOverride(160, 160)  // glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)    // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)  // 是否显示uCrop工具栏
                    .isGif(false)   // 是否显示gif图片
                    .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽
                    .circleDimmedLayer(false)   // 是否圆形裁剪
                    .showCropFrame(true) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)  // 是否传入已选图片
                    .videoMaxSecond(30)
                    .minimumCompressSize(1000)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Opens the multi-image picker for the other images, limited to 12 to match the grid's select
     * max.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Marks the other-images grid, so the picked images are routed to selectList2 and
            // imgs2.
            supplierType = 1;
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(12)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(false)  // 同步true或异步false 压缩
                    .glideOverride(160, 160)  // glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)    // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)  // 是否显示uCrop工具栏
                    .isGif(false)   // 是否显示gif图片
                    .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽
                    .circleDimmedLayer(false)   // 是否圆形裁剪
                    .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList2)  // 是否传入已选图片
                    .videoMaxSecond(30)
                    .minimumCompressSize(1000)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    private File bitmap2File(Bitmap bitmap, String fileName) {
        File fileImage = null;
        try {
            String fileUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "CosyFans" + File.separator + "picture" + File.separator;
            File fileDir = new File(fileUrl);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            fileImage = new File(fileDir, fileName + ".jpeg");
            FileOutputStream out = new FileOutputStream(fileImage);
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
        return fileImage;
    }

    /**
     * Linear search for the first entry with the given path. Entries with a null path are skipped,
     * a null argument never matches, and -1 means not found.
     */
    private int indexOfPath(List<LocalMedia> list, String path) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPath() != null && list.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public SupplierPresenter newP() {
        // Supplies the presenter used by the getP() calls in this class.
        return new SupplierPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.supplier_activity;
    }

    public static void toSupplierActivity(Activity activity) {
        // Entry point that other screens use to open this form.
        Router.newIntent(activity)
                .to(SupplierActivity.class)
                .launch();
    }

    /**
     * Log tag for the picked-media paths written in onActivityResult.
     */
    private static final String TAG = SupplierActivity.class.getSimpleName();
}
