/*
 * Shows the user's product browsing history in a list. Each row can be swiped open to delete that
 * record, and the right-hand title action deletes all records. initData asks the presenter for the
 * history. getReadHistory takes a loaded ReadHistoryBean, collects the record ids and installs a
 * fresh adapter. Both delete paths hand a list of ids to the presenter. getDeleteReadHistory
 * empties the shared id list and requests the history again.
 */
package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.valtato.materials.ui.mine.bean.ReadHistoryBean;
import com.valtato.materials.ui.mine.presenter.BrowsingHistoryPresenter;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.weswipe.WeSwipe;
import com.valtato.materials.widget.weswipe.WeSwipeHelper;

import java.util.ArrayList;
import java.util.List;

/*浏览记录*/
public class BrowsingHistoryActivity extends BaseActivity<BrowsingHistoryPresenter> {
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

    /**
     * Opens this screen from the given activity through Router, passing no extras.
     */
    public static void toBrowsingHistoryActivity(Activity activity) {
        Router.newIntent(activity)
                .to(BrowsingHistoryActivity.class)
                .launch();
    }

    @Override
    public BrowsingHistoryPresenter newP() {
        return new BrowsingHistoryPresenter();
    }

    /**
     * The list stays empty until getReadHistory runs with loaded data.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("浏览记录");
        iv.setVisibility(View.GONE);
        tv_right.setText("清空");

        getP().getReadHistory();
    }

    BrowsingHistoryAdapter  browsingHistoryAdapter;
    /**
     * Ids of the loaded records in list order. Clear-all sends this list as it is, and its size
     * decides whether clear-all asks for confirmation.
     */
    List<String > id = new ArrayList<>();
    public void getReadHistory(ReadHistoryBean bean){

        // Ids are appended, not replaced. Three records add three entries, so the list must be
        // empty before each load to avoid repeats.
        for (int i = 0; i < bean.getData().size(); i++) {
            id.add(bean.getData().get(i).getId());
        }

        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1);
        dividerItemDecoration.setDrawable(dividerDrawable);
        // Item decorations stack, so this check keeps a second load from drawing a second divider.
        if (recycler_view.getItemDecorationCount() == 0) {
            recycler_view.addItemDecoration(dividerItemDecoration);
        }
        // A new adapter over the loaded list replaces the old one, so a reload needs no notify
        // call.
        browsingHistoryAdapter = new BrowsingHistoryAdapter(context, bean.getData());
        recycler_view.setAdapter(browsingHistoryAdapter);

        // Turns on row swiping. Each ViewHolder supplies the sliding view and swipe distance
        // through its callback methods.
        WeSwipe.attach(recycler_view);
    }

    /**
     * Empties the ids before reloading so the reload's ids are not appended to stale ones. It then
     * refetches and shows a success toast. The bean is not read.
     */
    public void getDeleteReadHistory(NullBean bean){
        if(id.size() > 0) {
            id.clear();
        }
        getP().getReadHistory();
        ToastUtil.showShortToast("删除成功！");
    }

    @OnClick({
            R.id.rl_left, R.id.tv_right
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
                // With no ids a toast reports that there is nothing to delete. Otherwise a
                // repeated tap that StringUtil flags for this view id returns early, before the
                // confirm dialog opens.
                if (id.size() > 0) {
                    if (StringUtil.isFastDoubleClick(view.getId())) {
                        return;
                    }
                    DialogUtil.dialogText(context, "确定要删除所有商品浏览记录吗？", new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            // Sends the full id list, meaning every record currently loaded.
                            getP().getDeleteReadHistory(id);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    ToastUtil.showShortToast("暂无删除记录！");
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_browsing_history_activity;
    }

    public class BrowsingHistoryAdapter extends RecyclerView.Adapter<BrowsingHistoryAdapter.ViewHolder> {

        private List<ReadHistoryBean.DataBean> bean;
        private Context context;

        public BrowsingHistoryAdapter(Context context, List<ReadHistoryBean.DataBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows inflate the collection item layout, whose ids the ViewHolder fields below are
            // bound against.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_my_collection_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final ReadHistoryBean.DataBean beans = bean.get(position);

            holder.name.setText(beans.getProductName());
            // The raw price follows a yen sign, so a price of 12.5 shows as "¥12.5".
            holder.price.setText("¥" + beans.getProductPrice());
            //使用glide
            Glide.with(context).load(beans.getProductPic()).into(holder.img);//加载原图

            /**点击删除浏览记录*/
            holder.item_slide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Guards against opening two confirm dialogs from a rapid double tap on the
                    // delete button.
                    if (StringUtil.isFastDoubleClick(view.getId())) {
                        return;
                    }

                    DialogUtil.dialogText((Activity) context, "确定要删除该商品浏览记录吗？", new DialogUtil.DialogClickLisenters() {
                        @Override
                        public void confirm() {
                            // Deletes only this row by sending a one-element id list through the
                            // same presenter call as clear-all.
                            List<String> mine = new ArrayList<>();
                            mine.add(beans.getId());
                            getP().getDeleteReadHistory(mine);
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
            // 返回数据总数
            return bean.size();
        }

        /**
         * Swipe callbacks: item_ll is the foreground that slides, and the delete button's width
         * sets how far it slides.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
            @BindView(R.id.name)
            TextView name;//商品名称

            @BindView(R.id.img)
            ImageView img;//商品图片

            @BindView(R.id.price)
            TextView price;//价格

            @BindView(R.id.item_ll)
            LinearLayout item_ll;//可滑动部分

            @BindView(R.id.item_slide)
            TextView item_slide;//滑动出来的删除按钮

            @BindView(R.id.choose)
            CheckBox choose;//选择

            public ViewHolder(View view) {
                super(view);
                KnifeKit.bind(this, view);
            }

            @Override
            public float getSwipeWidth() {
                // The width is read at swipe time, so it is 0 until the button has been laid out.
                return item_slide.getWidth();// 侧滑长度
            }

            @Override
            public View needSwipeLayout() {
                return item_ll;// 需要侧滑出来的布局（就是前景布局对象）
            }

            @Override
            public View onScreenView() {
                return item_ll;// 和上面的一样就好
            }

        }
    }
}
