/*
 * Lets a user rate and review each product of one order, submitting each review separately.
 * initData flattens the order's supply groups into listBean, the single list that the rows, the
 * picker result and the upload callback all index. The list appears only after the storage and
 * camera permissions are granted. Tapping a row's add button records its position in mTempPosition
 * and opens the picker. Picked files are appended to that row, images are uploaded through the
 * presenter, and upload writes each returned URL into the row's pictureList. Submit sends the
 * row's rating, text and joined URLs, and getCommentAdd then locks the row.
 */
package com.valtato.materials.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.EventBean;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.home.adapter.GridImageAdapter;
import com.valtato.materials.ui.home.bean.UploadFileBean;
import com.valtato.materials.ui.mine.bean.CommentListBean;
import com.valtato.materials.ui.mine.bean.OrderListBean;
import com.valtato.materials.ui.mine.presenter.CommentPresenter;
import com.valtato.materials.util.GlideEngine;
import com.valtato.materials.util.MPermission.MPermission;
import com.valtato.materials.util.MPermission.OnMPermissionDenied;
import com.valtato.materials.util.MPermission.OnMPermissionGranted;
import com.valtato.materials.util.MPermission.OnMPermissionNeverAskAgain;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.FullyGridLayoutManager;
import com.valtato.materials.widget.xlhratingbar.XLHRatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends BaseActivity<CommentPresenter> {

    /**
     * The order passed in the "dataBean" extra; its supply groups and their items are what this
     * screen reviews.
     */
    OrderListBean.DataBean.ListBean dataBean;
    RelativeLayout rl_left;
    TextView tv_title;
    View iv;
    RecyclerView recycler_view;
    /**
     * Holds one entry per flattened item, each created with 5 stars in initData.
     */
    List<CommentListBean> commentListBeans;
    ProjectListItemAdapter projectListItemAdapter;
    /**
     * Every item of every supply group, in group order. Row positions, mTempPosition and the
     * picker result all index this list.
     */
    List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> listBean=new ArrayList<>();


    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("评价商品");
        iv.setVisibility(View.GONE);

        // Both keys must match those that toCommentActivity puts. isDetail is 0 when its extra is
        // absent.
        dataBean = (OrderListBean.DataBean.ListBean) getIntent().getSerializableExtra("dataBean");
        isDetail = getIntent().getIntExtra("isDetail", 0);
        if (commentListBeans==null){
            commentListBeans=new ArrayList<>();
        }
        // The grant handler builds the adapter over this same listBean object, not a copy, so rows
        // show whatever the list holds when they bind.
        requestBasicPermission();

        // Example: groups holding 2 and 1 items give a listBean of three entries, where index 2 is
        // the first item of the second group.
        for (int i=0;i<dataBean.getSupplyList().size();i++) {
            for (int j=0;j<dataBean.getSupplyList().get(i).getOrderItemList().size();j++) {
                listBean.add(dataBean.getSupplyList().get(i).getOrderItemList().get(j));
            }
        }
        // Adds one CommentListBean per flattened item, so both lists end with equal length.
        for (int i=0;i<listBean.size();i++){
            CommentListBean commentListBean=new CommentListBean();
            commentListBean.setStar(5);
            commentListBeans.add(commentListBean);
        }

    }

    /**
     * Reached from the back button through CommentActivity_ViewBinding. When the screen was opened
     * with isDetail 1, an EventBean with code 1 is posted on the default EventBus before
     * finishing. With any other value the screen just closes.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                if (isDetail==1){
                    EventBean eventBean = new EventBean<>();
                    eventBean.setCode(1);
                    EventBus.getDefault().post(eventBean);
                }
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_comment_activity;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves every row unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = new ArrayList<>();
                    // The list read from the result replaces the empty one above. An empty result
                    // adds nothing and uploads nothing.
                    images = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia bean:images){
                        // Picked media go to the item whose add button was tapped last, as
                        // recorded in mTempPosition. Appending here means picking the same file
                        // twice gives duplicates. Each gets an empty pictureList slot at the same
                        // index, filled when its upload answers (a video's stays empty).
                        listBean.get(mTempPosition).localMedia.add(bean);
                        listBean.get(mTempPosition).pictureList.add(null);
                    }
                    // setList is handed the same listBean object, so it is notifyDataSetChanged
                    // that makes the new thumbnails appear.
                    projectListItemAdapter.setList(listBean);
                    projectListItemAdapter.notifyDataSetChanged();
                    // Each newly picked non-video file is uploaded once; its URL fills its slot in
                    // the pictureList of the row that holds the file.
                    for (LocalMedia media : images) {
                        if (!PictureMimeType.isVideo(media.getMimeType()) && listBean.get(mTempPosition).getLocalMedia().size() != 0) {
                            // The compressed path is uploaded, since the picker is opened with
                            // compression on. The same LocalMedia is passed along so the answer
                            // can be matched to its slot.
                            File file = new File(media.getCompressPath());
                            System.out.println("----" + file.getPath());
                            getP().upload(file, media);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Index into listBean of the row that last opened the picker. It is read by the picker result.
     */
    private int mTempPosition;

    /**
     * Upload callback. The URL fills the uploaded media's slot in the row whose media list holds
     * it, whichever row opened the picker since; media deleted meanwhile get nothing.
     */
    public void upload(UploadFileBean.DataBean bean, LocalMedia media) {
        for (OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean item : listBean) {
            // indexOf returns -1 for media this row no longer holds, so only the row holding it is
            // written. Example: localMedia [m0, m1] with pictureList [url0, null] and an answer
            // for m1 gives pictureList [url0, urlOfM1].
            int slot = item.localMedia.indexOf(media);
            if (slot >= 0) {
                item.pictureList.set(slot, bean.getUrl());
            }
        }
        projectListItemAdapter.notifyDataSetChanged();
    }

    /**
     * Submit callback. It puts the passed row into the same commented state that onBindViewHolder
     * shows when commentStatus is not 0, and sets that status on the submitted item so later
     * rebinds keep it.
     */
    public void getCommentAdd(NullBean nullBean,ProjectListItemAdapter.ViewHolder holder,OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean item) {
        // holder is the one captured when submit was tapped. If it has since been reused for
        // another item, these changes show on that row until the rebind below resets it from
        // commentStatus.
        holder.fill_the.setVisibility(View.GONE);
        holder.ok_tv.setText("已评论");
        holder.ok.setEnabled(false);
        holder.text.setVisibility(View.GONE);
        holder.ll.setVisibility(View.GONE);
        item.setCommentStatus(1);
        projectListItemAdapter.notifyDataSetChanged();
    }

    /**
     **以下是动态权限申请的代码
     */
    private void requestBasicPermission() {
        // The state of BASIC_PERMISSIONS is printed first, then one request is made with code 110,
        // the same code the two handlers below are annotated with.
        MPermission.printMPermissionResult(true, CommentActivity.this, BASIC_PERMISSIONS);
        MPermission.with(CommentActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }
    /**
     * Storage write, storage read and camera, all requested together.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Used as an annotation value below, so it must stay a final field with a constant
     * initializer.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the results to MPermission together with the request code that the annotated
        // handlers below match.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Only this handler creates projectListItemAdapter, the adapter that onActivityResult,
        // upload and getCommentAdd notify.
        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
        // Checking the decoration count keeps a repeated grant from stacking a second divider.
        if (recycler_view.getItemDecorationCount() == 0) {
            recycler_view.addItemDecoration(dividerItemDecoration);
        }
        // Each call replaces any previous adapter with a new one over listBean.
        projectListItemAdapter=new ProjectListItemAdapter(this,listBean);
        recycler_view.setAdapter(projectListItemAdapter);
        recycler_view.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with its parent, and setHasFixedSize tells
        // RecyclerView that item changes do not resize the list view itself.
        recycler_view.setNestedScrollingEnabled(false);
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        // Denial and never-ask-again both end here with only a toast, so the product list is never
        // set up.
        ToastUtil.showShortToast("授权失败");
    }

    /**
     * Set from the "isDetail" extra. A value of 1 makes the back button post an EventBean before
     * closing.
     */
    int isDetail=0;
    @Override
    public CommentPresenter newP() {
        return new CommentPresenter();
    }

    /**
     * Starts this screen with the order as a serializable extra and the isDetail flag, under the
     * keys that initData reads.
     */
    public static void toCommentActivity(Activity activity, OrderListBean.DataBean.ListBean dataBean,int isDetail) {
        Router.newIntent(activity)
                .to(CommentActivity.class)
                .putSerializable("dataBean", dataBean)
                .putInt("isDetail",isDetail)
                .launch();
    }


    /**
     * Shows one row per supply group, headed by its tag and name, with a nested product list
     * inside each row.
     */
    public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {


        private List<OrderListBean.DataBean.ListBean.SupplyListBean> bean;
        private CommentActivity context;
        public OrderAdapter(CommentActivity context, List<OrderListBean.DataBean.ListBean.SupplyListBean> bean) {
            this.bean = bean;
            this.context = context;
        }
        @Override
        public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OrderAdapter.ViewHolder holder, int position) {
            OrderListBean.DataBean.ListBean.SupplyListBean bean=this.bean.get(position);
            holder.name.setText(bean.getSupplyTag()+" "+bean.getSupplyName());


            // The layout manager and adapter are set on every bind because the holder may have
            // shown another group. The divider is added only once per nested list.
            holder.recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
            if(holder.recycler_view.getItemDecorationCount()==0){
                holder.recycler_view.addItemDecoration(dividerItemDecoration);
            }
            // The nested adapter is built over the group's own item list, so its positions count
            // from 0 within that group.
            ProjectListItemAdapter projectListItemAdapter=new ProjectListItemAdapter(context,bean.getOrderItemList());
            holder.recycler_view.setAdapter(projectListItemAdapter);
            holder.recycler_view.setHasFixedSize(true);
            holder.recycler_view.setNestedScrollingEnabled(false);

        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        /**
         * Its fields are filled by CommentActivity$OrderAdapter$ViewHolder_ViewBinding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{

            TextView name;
            RecyclerView recycler_view;
            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this,itemView);
            }
        }
    }

    /**
     * One row per product item: its image, name, rating bar, review text, up to three attached
     * media and a submit button.
     */
    public class ProjectListItemAdapter extends RecyclerView.Adapter<ProjectListItemAdapter.ViewHolder> {


        private List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean;
        CommentActivity context;
        public ProjectListItemAdapter(CommentActivity context, List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean) {
            this.bean = bean;
            this.context = context;
            // The picker theme, used both when picking and when previewing images.
            themeId = R.style.picture_default_style;

        }
        @Override
        public ProjectListItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commment_lists_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Replaces only the list reference; the caller must notify the adapter afterwards.
         */
        public void setList(  List<OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean> bean) {
            this.bean = bean;
        }
        /**
         * Holds the grid adapter of the row bound most recently; each bind builds a new one for
         * its own row.
         */
        GridImageAdapter adapter;
        private int themeId;
        /**
         * Kept per adapter instance, so a new adapter created by a later grant asks again.
         */
        private boolean cacheCleared;

        @Override
        public void onBindViewHolder(ProjectListItemAdapter.ViewHolder viewHolder, int position) {
            OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean bean=this.bean.get(position);
            Glide.with(context)
                    .load(bean.getProductPic())
                    .into(viewHolder.pic);
            viewHolder.name.setText(bean.getProductName());
            // Both branches set every view, because a reused holder may still carry the other
            // state from its previous item.
            if (bean.getCommentStatus()!=0){
                viewHolder.fill_the.setVisibility(View.GONE);
                viewHolder.ok_tv.setText("已评论");
                viewHolder.ok.setEnabled(false);
                viewHolder.text.setVisibility(View.GONE);
                viewHolder.ll.setVisibility(View.GONE);

            }else {
                viewHolder.fill_the.setVisibility(View.VISIBLE);
                viewHolder.ok_tv.setText("提交评论");
                viewHolder.ok.setEnabled(true);
                viewHolder.text.setVisibility(View.VISIBLE);
                viewHolder.ll.setVisibility(View.VISIBLE);


            }
            // The bar shows the item's star. A tap stores the bar's rating back on the item, cast
            // to int so any fraction is dropped, which lets a rebind keep it.
            viewHolder.rating.setRating(bean.getStar());
            viewHolder.rating.setOnClickListener(v -> bean.setStar((int) viewHolder.rating.getRating()));
            // The tag links the input to its item so onViewRecycled can save the typed text there;
            // content restores it on the next bind.
            viewHolder.text.setTag(bean);
            viewHolder.text.setText(bean.content);
            //商品评论添加图片 始---------------------------------------------------------------------
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            // The thumbnails are laid out in three columns.
            viewHolder.recycler.setLayoutManager(manager);
            adapter = new GridImageAdapter(context, new GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    // position is captured at bind time, and the picker result is applied to
                    // listBean at this index. The picker shows images and video, allows the
                    // camera, compresses, and marks the row's current media as already selected.
                    // Its answer comes back to onActivityResult under CHOOSE_REQUEST.
                    mTempPosition=position;
                    PictureSelector.create(context)
                            .openGallery(PictureMimeType.ofAll())
                            .theme(themeId)
                            .maxSelectNum(3)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(false)
                            .previewVideo(false)
                            .enablePreviewAudio(false) // 是否可播放音频
                            .isCamera(true)
                            .isZoomAnim(true)
                            .enableCrop(false) // 是否裁剪
                            .compress(true) // 是否压缩
                            .synOrAsy(false)//同步true或异步false 压缩
                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .withAspectRatio(16, 9)// 裁剪比例
                            .hideBottomControls(false)//是否显示uCrop工具栏
                            .isGif(false)// 是否显示gif图片
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)// 是否显示裁剪矩形边框
                            .showCropGrid(false)// 是否显示裁剪矩形网格
                            .openClickSound(false)// 是否开启点击声音
                            .selectionMedia(  bean.getLocalMedia())// 传入已选图片
                            .videoMaxSecond(30)
                            .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });
            // The grid shows the item's own localMedia list, capped at three by setSelectMax.
            adapter.setList(  bean.getLocalMedia());
            adapter.setSelectMax(3);
            viewHolder.recycler.setAdapter(adapter);
            adapter.setOnItemClickListener((position1, v) -> {
                // The preview is chosen by mime type: video and audio open external players, and
                // anything else opens the image preview at the tapped index over the row's media.
                if (  bean.getLocalMedia().size() > 0) {
                    LocalMedia media =   bean.getLocalMedia().get(position1);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_VIDEO:// 预览视频
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:// 预览音频
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        default:// 预览图片
                            PictureSelector.create(context)
                                    .themeStyle(themeId) // 主题样式设置
                                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                    .openExternalPreview(position1,   bean.getLocalMedia());
                            break;
                    }
                }
            });
            // A storage permission request is made only on the first bind. Once granted, the
            // picture cache directory is cleared.
            if (!cacheCleared) {
                // The flag is set before the request is made, so later binds skip it even while
                // the answer is pending.
                cacheCleared = true;
                new RxPermissions(context)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Only image cache files are deleted.
                                    PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
                                } else {
                                    // A refusal only shows a toast; the rows stay as they are.
                                    ToastUtil.showLongToast(CommentActivity.this.getString(R.string.picture_jurisdiction));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
            adapter.setOnPicDelClickListener(new GridImageAdapter.OnPicDelClickListener() {
                @Override
                public void onDelClick(int position2) {
                     // Removing a grid item removes the same index from pictureList, which holds
                     // one slot per shown media.
                     bean.getPictureList().remove(position2);
                }
            });
            //商品评论添加图片 末---------------------------------------------------------------------

            viewHolder.ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With any URL the list is joined, skipping empty slots, with a trailing
                    // comma, e.g. "a,b,". With none, "" is sent.
                    if (  bean.getPictureList().size() > 0){
                        List<String> pictureList=bean.getPictureList();
                        StringBuilder stringBuilder=new StringBuilder();
                        for (String list:pictureList){
                            if (list!=null){
                                stringBuilder.append(list);
                                stringBuilder.append(",");
                            }
                        }
                        // Example: pictureList [a, null, b] gives "a,b,".
                        String pictures = stringBuilder.toString(); //逗号分隔的图片地址
                        // The rating is truncated to an int before it is sent. The holder and
                        // the item are passed on so the callback can lock this row.
                        getP().getCommentAdd(  bean.getId(),   bean.getProductId(),   bean.getProductAttr(),(int) viewHolder.rating.getRating(),viewHolder.text.getText().toString(),pictures,viewHolder,bean);
                    }else{
                        getP().getCommentAdd(  bean.getId(),   bean.getProductId(),   bean.getProductAttr(),(int) viewHolder.rating.getRating(),viewHolder.text.getText().toString(),"",viewHolder,bean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the list last given by the constructor or setList.
            return bean.size();
        }

        /**
         * A row's holder may come back for another item, so the text typed in it is kept on the
         * item it showed, and onBindViewHolder shows it again on that item's row.
         */
        @Override
        public void onViewRecycled(ProjectListItemAdapter.ViewHolder holder) {
            ((OrderListBean.DataBean.ListBean.SupplyListBean.OrderItemListBean) holder.text.getTag()).content = holder.text.getText().toString();
        }

        /**
         * Its fields are filled by CommentActivity$ProjectListItemAdapter$ViewHolder_ViewBinding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            ImageView pic;
            TextView name;
            LinearLayout fill_the;
            LinearLayout ll;
            XLHRatingBar rating;
            XEditTextUtil text;
            LinearLayout ok;
            TextView ok_tv;
            RecyclerView recycler;
            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this,itemView);
            }
        }
    }
}
