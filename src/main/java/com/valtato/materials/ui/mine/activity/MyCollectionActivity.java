/*
 * Shows the user's saved items as a vertical list in one of two modes chosen by the "type" extra:
 * 0 lists collected products, and any other value lists collected shops. initData asks the
 * presenter to load; getlistProduct and getgetSupplyList take the lists and rebuild the
 * RecyclerView with a fresh adapter. The edit button flips isEditor and rebuilds the same stored
 * list so the row checkboxes appear or disappear. Both inner adapters write ticked ids into the
 * activity's shared ids list, which the bottom cancel bar sends as deletes. Each row can also be
 * deleted alone after a confirmation dialog, and each delete callback reloads the whole list.
 */
package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.home.activity.BusinessDetailsActivity;
import com.valtato.materials.ui.home.activity.GoodsDetailsActivityV2;
import com.valtato.materials.ui.mine.bean.SupplyListBean;
import com.valtato.materials.ui.mine.bean.listProductBean;
import com.valtato.materials.ui.mine.presenter.MyCollectionPresenter;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.weswipe.WeSwipe;
import com.valtato.materials.widget.weswipe.WeSwipeHelper;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv)
    View iv;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.cancel_collection)
    LinearLayout cancel_collection;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Edit-mode flag. Adapters copy it when they are built, so a change only shows after a new
     * adapter is set.
     */
    private boolean isEditor=false;
    MyCollectionAdapter myCollectionAdapter;
    MyCollectionShopAdapter myCollectionShopAdapter;
    /**
     * Latest product list, kept so that the edit toggle can rebuild the adapter without another
     * request. It is used only when type is 0.
     */
    List<listProductBean.DataBean> beans=new ArrayList<listProductBean.DataBean>();
    /**
     * Latest shop list, used the same way when type is not 0.
     */
    List<SupplyListBean.DataBean.ListBean> beanss=new ArrayList<SupplyListBean.DataBean.ListBean>();
    /**
     * Ids of ticked rows, shared by both adapters. It holds product ids or shop ids depending on
     * type. Leaving edit mode empties it, and so does sending a batch delete.
     */
    List<Long> ids=new ArrayList<Long>();
    /**
     * 0 selects product mode. It is set once in initData from the launching intent.
     */
    int type=0;

    @Override
    public int getLayoutId() {
        return R.layout.mine_my_collection_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
       // A missing extra defaults to 0, so an intent without "type" opens the product list.
       type = getIntent().getIntExtra("type", 0);
        if(type==0){
            tv_title.setText("我的收藏");
            getP().getlistProduct();
        }else{
            tv_title.setText("商家收藏");
            getP().getgetSupplyList();

        }
        iv.setVisibility(View.GONE);
        // The right button starts with its edit label, matching isEditor being false.
        tv_right.setText("编辑");

    }


    /**
     * 我收藏的商品
     * @param dataBeans
     */
    public void getlistProduct(List<listProductBean.DataBean> dataBeans) {
        // Stores the list for later edit toggles, then rebuilds the layout manager, divider and
        // adapter from scratch. This also runs again after every product delete.
        beans=dataBeans;
        recycler_view.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
        // This guard keeps a single divider. The method runs on each reload, and without the guard
        // every call would stack another decoration.
        if (recycler_view.getItemDecorationCount()==0){
            recycler_view.addItemDecoration(dividerItemDecoration);
        }
        // The adapter takes the current isEditor, so a reload during edit mode keeps the
        // checkboxes visible.
        myCollectionAdapter=new MyCollectionAdapter(context,dataBeans,isEditor);
        recycler_view.setAdapter(myCollectionAdapter);
        // Called after every new adapter is set. The holders answer
        // WeSwipeHelper.SwipeLayoutTypeCallBack with item_slide's width and item_ll.
        WeSwipe.attach(recycler_view);

    }

    /**
     * 收藏的商家
     * @param data
     */
    public void getgetSupplyList(List<SupplyListBean.DataBean.ListBean> data) {
        // Same rebuild as getlistProduct, for the shop list. It also runs after each shop delete.
        beanss=data;
        recycler_view.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
        if (recycler_view.getItemDecorationCount()==0){
            recycler_view.addItemDecoration(dividerItemDecoration);
        }
        myCollectionShopAdapter=new MyCollectionShopAdapter(context,data,isEditor);
        recycler_view.setAdapter(myCollectionShopAdapter);
        WeSwipe.attach(recycler_view);

    }


    /**
     *删除商家收藏
     * @param bean
     */
    public void getAttentionDelete(NullBean bean) {
        // Ignores its argument and requests the whole shop list again, rather than removing one
        // row locally.
        getP().getgetSupplyList();
    }

    /**
     * 删除商品收藏
     * @param bean
     */
    public void deleteProduct(NullBean bean) {
        // Ignores its argument and requests the whole product list again. The rebuild keeps the
        // current edit mode.
        getP().getlistProduct();
    }

    @OnClick({R.id.rl_left,R.id.tv_right,R.id.cancel_collection})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
                // Leaving edit mode drops the selections, so rows come back unticked. The cancel
                // bar is hidden and the list is rebuilt with a non-editing adapter.
                if (isEditor) {
                    isEditor = false;
                    ids.clear();
                    cancel_collection.setVisibility(View.GONE);
                    tv_right.setText("编辑");
                    if (type == 0) {
                        // The list is rebuilt from the stored beans, so no request is sent here.
                        // The decoration guard stops a second divider from being added.
                        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
                        if (recycler_view.getItemDecorationCount() == 0) {
                            recycler_view.addItemDecoration(dividerItemDecoration);
                        }
                        myCollectionAdapter = new MyCollectionAdapter(context, beans, isEditor);
                        recycler_view.setAdapter(myCollectionAdapter);
                        WeSwipe.attach(recycler_view);
                        // Margins are in pixels. The 0 here undoes the 60-pixel bottom margin set
                        // when edit mode began.
                        FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        lp3.setMargins(0, 0, 0, 0);
                        recycler_view.setLayoutParams(lp3);
                    } else {
                        // Same rebuild for shop mode, using the stored beanss.
                        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
                        if (recycler_view.getItemDecorationCount() == 0) {
                            recycler_view.addItemDecoration(dividerItemDecoration);
                        }
                        myCollectionShopAdapter = new MyCollectionShopAdapter(context, beanss, isEditor);
                        recycler_view.setAdapter(myCollectionShopAdapter);
                        WeSwipe.attach(recycler_view);

                        FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        lp3.setMargins(0, 0, 0, 0);
                        recycler_view.setLayoutParams(lp3);

                    }
                } else {
                    // ids is empty on entry, since it starts empty and leaving edit mode clears
                    // it.
                    isEditor = true;
                    cancel_collection.setVisibility(View.VISIBLE);
                    tv_right.setText("完成");
                    if (type == 0) {
                        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
                        if (recycler_view.getItemDecorationCount() == 0) {
                            recycler_view.addItemDecoration(dividerItemDecoration);
                        }
                        myCollectionAdapter = new MyCollectionAdapter(context, beans, isEditor);
                        recycler_view.setAdapter(myCollectionAdapter);
                        WeSwipe.attach(recycler_view);

                        // Gives the list a 60-pixel bottom margin while cancel_collection is
                        // visible. For example, in a 1000-pixel-high frame with no padding, the
                        // list becomes 940 pixels tall.
                        FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        lp3.setMargins(0, 0, 0, 60);
                        recycler_view.setLayoutParams(lp3);
                    } else {
                        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
                        if (recycler_view.getItemDecorationCount() == 0) {
                            recycler_view.addItemDecoration(dividerItemDecoration);
                        }
                        // Shop-mode counterpart of the rebuild above, with the same 60-pixel
                        // margin.
                        myCollectionShopAdapter = new MyCollectionShopAdapter(context, beanss, isEditor);
                        recycler_view.setAdapter(myCollectionShopAdapter);
                        WeSwipe.attach(recycler_view);

                        FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        lp3.setMargins(0, 0, 0, 60);
                        recycler_view.setLayoutParams(lp3);
                    }
                }
                break;
            case R.id.cancel_collection:
                // Sends one delete request per selected id, and each success triggers its own full
                // reload; the sent ids are cleared.
                if (ids.size() > 0) {
                    for (int i = 0; i < ids.size(); i++) {
                        // type never changes after initData, so every id in one batch goes to the
                        // same presenter call.
                        if(type == 0){
                            getP().deleteProduct(ids.get(i));
                        }else {
                            getP().getAttentionDelete(ids.get(i));
                        }
                    }
                    ids.clear();

                }else{
                    // An empty selection sends nothing and only shows a toast. Edit mode stays on.
                    ToastUtil.showShortToast("选择你要取消的收藏！");
                }
                break;
        }
    }

    /**
     * 商品
     */
    public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ViewHolder> {

        /**
         * The activity's list instance is passed in, so this field and the activity's beans refer
         * to the same list.
         */
        private List<listProductBean.DataBean> bean;
        private Context context;
        /**
         * Copy of the activity flag taken at construction. It decides checkbox visibility for
         * every row.
         */
        private boolean isEditor = false;

        public MyCollectionAdapter(Context context, List<listProductBean.DataBean> bean, boolean isEditor) {
            this.bean = bean;
            this.context = context;
            this.isEditor = isEditor;
        }

        @Override
        public MyCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false, so the RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_my_collection_item, parent, false);

            return new MyCollectionAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyCollectionAdapter.ViewHolder holder, int position) {
            // Final local, so the click and check listeners below capture this row's bean even
            // after the holder is recycled.
            final listProductBean.DataBean beans = bean.get(position);
            holder.name.setText(beans.getProductName());
            // The price is shown as "¥" followed by the value, e.g. 12.5 becomes "¥12.5".
            holder.price.setText("¥"+beans.getProductPrice());
            // Glide loads the picture into img asynchronously, tied to the given context.
            Glide.with(context).load(beans.getProductPic()).into(holder.img);
            if (isEditor) {
                holder.choose.setVisibility(View.VISIBLE);
            } else {
                holder.choose.setVisibility(View.GONE);
            }

            holder.item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is joined with "" to pass it as a string, e.g. 42 becomes "42".
                    GoodsDetailsActivityV2.toGoodsDetailsActivity((Activity) context, beans.getProductId() + "");
                }
            });
            // The old listener is removed before setChecked. A recycled holder still carries the
            // previous row's listener, and restoring the box state would otherwise add or remove
            // that row's id.
            holder.choose.setOnCheckedChangeListener(null);
            // The tick state comes from ids, not from the view, so a row scrolled back into view
            // shows its current selection.
            holder.choose.setChecked(ids.contains(beans.getProductId()));
            holder.choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if (isCheck) {
                        // Adds on tick and removes on untick. Because ids is the activity's list,
                        // the cancel bar sees the change at once.
                        ids.add(beans.getProductId());
                    } else {
                        ids.remove(beans.getProductId());
                    }
                }
            });


            holder.item_slide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When StringUtil.isFastDoubleClick reports true for this view id, the tap is
                    // ignored before any dialog opens.
                    if (StringUtil.isFastDoubleClick(view.getId())) {
                        return;
                    }

                    DialogUtil.dialogText((Activity)context,"确定要删除该商品收藏吗？",new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            // Deletes only this product, whatever the ids list or edit mode holds.
                            // Cancel does nothing.
                            getP().deleteProduct(beans.getProductId());

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });
        }


        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.item_ll)
            LinearLayout item_ll;
            @BindView(R.id.item_slide)
            TextView item_slide;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.choose)
            CheckBox choose;
            @BindView(R.id.img)
            ImageView img;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }

            @Override
            public float getSwipeWidth() {

                // Returns item_slide's width as currently laid out, which is 0 before the first
                // layout pass.
                return item_slide.getWidth();
            }

            @Override
            public View needSwipeLayout() {

                // item_ll is returned both here and from onScreenView.
                return item_ll;
            }

            @Override
            public View onScreenView() {

                return item_ll;
            }
        }
    }


    /**
     * 商家
     */
    public class MyCollectionShopAdapter extends RecyclerView.Adapter<MyCollectionShopAdapter.ViewHolder> {

        /**
         * Shop rows. As in the product adapter, the activity's list instance is shared.
         */
        private List<SupplyListBean.DataBean.ListBean> bean;
        private Context context;
        private boolean isEditor = false;

        public MyCollectionShopAdapter(Context context, List<SupplyListBean.DataBean.ListBean> bean, boolean isEditor) {
            this.bean = bean;
            this.context = context;
            this.isEditor = isEditor;
        }

        @Override
        public MyCollectionShopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_my_collection_item, parent, false);

            return new MyCollectionShopAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyCollectionShopAdapter.ViewHolder holder, int position) {
            final SupplyListBean.DataBean.ListBean beans = bean.get(position);
            // Shops have no price, so the price view is hidden, and the nickname and logo fill the
            // name and image views.
            holder.name.setText(beans.getNickname());
            holder.price.setVisibility(View.GONE);
            Glide.with(context).load(beans.getLogo()).into(holder.img);
            if (isEditor) {
                holder.choose.setVisibility(View.VISIBLE);
            } else {
                holder.choose.setVisibility(View.GONE);
            }

            holder.item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens shop details with the id as a string. The 0 argument is passed as is.
                    BusinessDetailsActivity.toBusinessDetailsActivity((Activity) context, 0, beans.getId() + "");
                }
            });
            // Same listener swap as in the product adapter, so recycling a holder does not change
            // ids.
            holder.choose.setOnCheckedChangeListener(null);
            // Here ids holds shop ids, since this adapter is only used when type is not 0.
            holder.choose.setChecked(ids.contains(beans.getId()));
            holder.choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if (isCheck) {
                        ids.add(beans.getId());
                    } else {
                        ids.remove(beans.getId());
                    }
                }
            });


            holder.item_slide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (StringUtil.isFastDoubleClick(view.getId())) {
                        return;
                    }

                    DialogUtil.dialogText((Activity)context,"确定要删除该商家收藏吗？",new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            // Deletes only this shop, regardless of any ticked ids.
                            getP().getAttentionDelete(beans.getId());

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });
        }


        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.item_ll)
            LinearLayout item_ll;
            @BindView(R.id.item_slide)
            TextView item_slide;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.choose)
            CheckBox choose;
            @BindView(R.id.img)
            ImageView img;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }

            @Override
            public float getSwipeWidth() {

                // Returns item_slide's width as currently laid out, 0 before layout. item_ll
                // serves as both returned views below.
                return item_slide.getWidth();
            }

            @Override
            public View needSwipeLayout() {

                return item_ll;
            }

            @Override
            public View onScreenView() {

                return item_ll;
            }
        }
    }
    /**
     * Every getP() call in this activity uses the presenter instance created here.
     */
    @Override
    public MyCollectionPresenter newP() {
        return new MyCollectionPresenter();
    }



    /**
     * Starts the screen with the "type" extra that initData reads: 0 for products, anything else
     * for shops.
     */
    public static void toMyCollectionActivity(Activity activity, int type) {
        Router.newIntent(activity)
                .to(MyCollectionActivity.class)
                .putInt("type", type)
                .launch();

    }


}
