/*
 * Shows one quote request and the supplier quotes made on it. initData either fills the page from
 * a request object already in the intent or asks the presenter to load it by id. In both paths
 * getXunjia fills the fields and then asks the presenter for the quotes, whose reply arrives in
 * getXunjiaRelation. The type field is read in initData and passed as the status filter of that
 * second request, so it must be set before getXunjia runs.
 */
package com.valtato.materials.ui.home.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.bean.BjRelationBean;
import com.valtato.materials.ui.home.bean.XunjiaDetailsBean;
import com.valtato.materials.ui.home.presenter.BjDetailsPresenter;
import com.valtato.materials.util.StringUtil;

import java.util.List;

/**
 * 报价单详情: the quote request and the suppliers' answers to it. Opened either with the request
 * itself ("dataBean", from 我的报价单) or with its id ("id", from a message), which is then
 * loaded first.
 */
public class BjDetailsActivity extends BaseActivity<BjDetailsPresenter> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.productCategoryName)
    TextView productCategoryName;
    @BindView(R.id.needAmount)
    TextView needAmount;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.projectInfo)
    TextView projectInfo;
    @BindView(R.id.projectAddress)
    TextView projectAddress;
    @BindView(R.id.projectLinkman)
    TextView projectLinkman;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Passed as the answers' status filter; 0 lists every answer.
     */
    int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.home_bj_details_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("报价单详情");
        // Only the id launcher puts "type"; when opened with dataBean this stays 0 and every
        // answer is listed.
        type = getIntent().getIntExtra("type", 0);
        XunjiaDetailsBean.DataBean dataBean = (XunjiaDetailsBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // dataBean wins when present; otherwise "id" is parsed as a long, which throws
        // NumberFormatException if it is missing or not a number.
        if (dataBean != null) {
            getXunjia(dataBean);
        } else {
            getP().getXunjia(Long.parseLong(getIntent().getStringExtra("id")));
        }
    }

    @Override
    public BjDetailsPresenter newP() {
        return new BjDetailsPresenter();
    }

    /* 询价单详情 */
    public void getXunjia(XunjiaDetailsBean.DataBean dataBean) {
        // Each field goes through text, so a null or empty value shows as blank rather than
        // "null".
        productName.setText(text(dataBean.getProductName()));
        productCategoryName.setText(text(dataBean.getProductCategoryName()));
        needAmount.setText(text(dataBean.getNeedAmount()));
        // Both dates go through text, so a missing start date shows " 至 " followed by the end
        // date.
        time.setText(text(dataBean.getStartDate()) + " 至 " + text(dataBean.getEndDate()));
        projectInfo.setText(text(dataBean.getProjectInfo()));
        projectAddress.setText(text(dataBean.getProjectAddress()));
        projectLinkman.setText(text(dataBean.getProjectLinkman()));
        mobile.setText(text(dataBean.getMobile()));
        note.setText(text(dataBean.getNote()));
        // The answers are requested only after the fields are filled, using the request's own id
        // and the saved type filter.
        getP().getXunjiaRelation(dataBean.getId(), type);
    }

    /* 报价列表 */
    public void getXunjiaRelation(BjRelationBean bean) {
        // A null or empty list hides the RecyclerView and shows the ll placeholder instead.
        if (bean.getData() == null || bean.getData().size() == 0) {
            recycler_view.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            return;
        }
        ll.setVisibility(View.GONE);
        recycler_view.setVisibility(View.VISIBLE);
        // The layout manager and adapter are replaced on every call, so a later reply shows only
        // its own rows.
        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
        // The divider is added only when none is present, because each addItemDecoration call
        // stacks another one on the list.
        if (recycler_view.getItemDecorationCount() == 0) {
            recycler_view.addItemDecoration(decoration);
        }
        recycler_view.setAdapter(new BjRelationAdapter(context, bean.getData()));
        // Stops the list from taking part in nested scrolling with its parents.
        recycler_view.setNestedScrollingEnabled(false);
    }

    /**
     * Turns null or empty values (as StringUtil.isEmpty judges them) into "". The inner adapter
     * below uses it too.
     */
    private String text(String s) {
        return StringUtil.isEmpty(s) ? "" : s;
    }

    @OnClick({R.id.rl_left})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    /* 我的报价单：已加载的询价单 */
    public static void toBjDetailsActivity(Activity activity, XunjiaDetailsBean.DataBean dataBean) {
        // Passes the request as a Serializable extra, so initData fills the page without loading
        // it first.
        Router.newIntent(activity)
                .to(BjDetailsActivity.class)
                .putSerializable("dataBean", dataBean)
                .launch();
    }

    /* 消息：按询价单id加载 */
    public static void toBjDetailsActivity(Activity activity, String id, int type) {
        // The id travels as a string and is parsed to a long only in initData.
        Router.newIntent(activity)
                .to(BjDetailsActivity.class)
                .putString("id", id)
                .putInt("type", type)
                .launch();
    }

    /**
     * One row per supplier answer: supplier, offered product, price, contact and note.
     */
    public class BjRelationAdapter extends RecyclerView.Adapter<BjRelationAdapter.ViewHolder> {

        /**
         * The list handed over by getXunjiaRelation; the adapter reads it but never changes it.
         */
        private List<BjRelationBean.DataBean> bean;
        private Context context;

        public BjRelationAdapter(Context context, List<BjRelationBean.DataBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView supplyName;
            TextView price;
            TextView productName;
            TextView mobile;
            TextView note;

            /**
             * Finds the five TextViews once per row view, so binding only has to set text.
             */
            public ViewHolder(final View itemView) {
                super(itemView);
                supplyName = itemView.findViewById(R.id.supplyName);
                price = itemView.findViewById(R.id.price);
                productName = itemView.findViewById(R.id.productName);
                mobile = itemView.findViewById(R.id.mobile);
                note = itemView.findViewById(R.id.note);
            }
        }

        @Override
        public BjRelationAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Inflates with the parent's context so the row takes the RecyclerView's theme.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_bj_relation_item, parent, false);
            return new BjRelationAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final BjRelationAdapter.ViewHolder holder, final int position) {
            BjRelationBean.DataBean beans = bean.get(position);
            holder.supplyName.setText(text(beans.getSupplyName()));
            // A null price leaves the cell blank; otherwise the value gets the yuan sign in front,
            // so 12.5 shows as ¥12.5.
            holder.price.setText(beans.getPrice() == null ? "" : "¥" + beans.getPrice());
            holder.productName.setText(text(beans.getProductName()));
            holder.mobile.setText(text(beans.getMobile()));
            holder.note.setText(text(beans.getNote()));
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }
    }
}
