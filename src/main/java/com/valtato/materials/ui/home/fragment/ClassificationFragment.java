/*
 * Shows one hot category passed in as a Serializable argument: its products in a three-column
 * grid, and a link that opens a search listing for that category. newInstance must create the
 * fragment, because initData reads the category back from the arguments. initData copies the
 * product list into listBeans, and the inner adapter reads that same list by reference. A tap on a
 * product opens its detail screen by id.
 */
package com.valtato.materials.ui.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseFragment;
import com.valtato.materials.ui.home.activity.GoodsDetailsActivityV2;
import com.valtato.materials.ui.home.activity.SearchListActivity;
import com.valtato.materials.ui.home.bean.HomeContentBean;
import com.valtato.materials.ui.home.presenter.ClassificationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One hot category of the home tab: the products the home content lists for it, and a link to
 * the category's whole product list.
 */
public class ClassificationFragment extends BaseFragment<ClassificationPresenter> {

    RecyclerView recycler_view;
    TextView classification_more;

    HomeContentBean.DataBean.HotCategoryListBean bean;
    /**
     * Filled once in initData and shared with the adapter, which reads it by reference.
     */
    List<HomeContentBean.DataBean.HotCategoryListBean.ProductListBean> listBeans = new ArrayList<>();

    /**
     * Stores the bean under the key "bean"; initData reads that same key back, so the two must
     * match.
     */
    public static ClassificationFragment newInstance(HomeContentBean.DataBean.HotCategoryListBean bean) {
        Bundle bundle = new Bundle();
        ClassificationFragment fragment = new ClassificationFragment();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_classification_fragment;
    }

    @Override
    public ClassificationPresenter newP() {
        return new ClassificationPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        View view = getView();
        recycler_view = view.findViewById(R.id.recycler_view);
        classification_more = view.findViewById(R.id.classification_more);

        // Needs the arguments newInstance sets; a fragment built any other way gets null from
        // getArguments() and fails here.
        bean = (HomeContentBean.DataBean.HotCategoryListBean) getArguments().getSerializable("bean");
        // A null product list leaves listBeans empty, so the grid shows no items instead of
        // failing.
        if (bean.getProductList() != null) {
            listBeans.addAll(bean.getProductList());
        }
        recycler_view.setLayoutManager(new GridLayoutManager(context, 3));
        // With nested scrolling off, the grid does not take part in its parent's scrolling.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setAdapter(new ClassificationGoodsAdapter(context, listBeans));

        classification_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the category name, a fixed 1 and the id as text, e.g. id 12 becomes "12".
                SearchListActivity.toSearchListActivity(context, bean.getName(), 1, String.valueOf(bean.getId()));
            }
        });
    }

    /**
     * The category's products; a tap opens the product.
     */
    public class ClassificationGoodsAdapter extends RecyclerView.Adapter<ClassificationGoodsAdapter.ViewHolder> {
        private List<HomeContentBean.DataBean.HotCategoryListBean.ProductListBean> bean;
        private Context context;

        public ClassificationGoodsAdapter(Context context, List<HomeContentBean.DataBean.HotCategoryListBean.ProductListBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public ClassificationGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_goods_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ClassificationGoodsAdapter.ViewHolder holder, int position) {
            // Declared final so the tap listener below can capture the product at this position.
            final HomeContentBean.DataBean.HotCategoryListBean.ProductListBean beans = bean.get(position);
            Glide.with(context)
                    .load(beans.getPic())
                    .placeholder(R.mipmap.ic_buutton10)
                    .error(R.mipmap.ic_buutton10)
                    .into(holder.pic);
            // Joining with an empty string turns a null name into the text "null" rather than
            // throwing.
            holder.name.setText("" + beans.getName());
            // Prefixes the yuan sign, so a price that prints as 25.5 shows as ￥25.5.
            holder.price.setText("￥" + beans.getPrice());
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast needs the adapter's context to be an Activity; any other context
                    // throws ClassCastException.
                    GoodsDetailsActivityV2.toGoodsDetailsActivity((Activity) context, String.valueOf(beans.getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, which is never null because the fragment creates it as a
            // field.
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout item;
            ImageView pic;
            TextView name;
            TextView price;

            public ViewHolder(View view) {
                super(view);
                item = view.findViewById(R.id.item);
                pic = view.findViewById(R.id.pic);
                name = view.findViewById(R.id.name);
                price = view.findViewById(R.id.price);
            }
        }
    }
}
