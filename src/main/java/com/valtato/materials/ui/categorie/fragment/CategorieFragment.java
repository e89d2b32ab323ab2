package com.valtato.materials.ui.categorie.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseFragment;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;
import com.valtato.materials.ui.categorie.presenter.CategoriePresenter;
import com.valtato.materials.ui.city.activity.CityActivity;
import com.valtato.materials.ui.home.activity.NewsActivity;
import com.valtato.materials.ui.home.activity.SearchActivity;
import com.valtato.materials.ui.home.activity.SearchListActivity;
import com.valtato.materials.ui.home.bean.HomeContentBean;
import com.valtato.materials.ui.home.bean.NewBean;
import com.valtato.materials.ui.login.activity.LoginSignActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类: the top-level categories on the left; on the right the chosen one's sub-categories, each
 * with its own sub-categories. A (sub-)category opens its product list.
 */
public class CategorieFragment extends BaseFragment<CategoriePresenter> {

    LinearLayout search;
    ImageView message;
    LinearLayout goods_ll_num;
    TextView address;
    LinearLayout head_address;
    RecyclerView recycler_view;
    RecyclerView recycler;
    TextView goods_num;

    /** CityActivity answers this request with result code 2 and the city in "result". */
    public static final int REQUEST_CITY = 1000;

    List<ProductCategoryTreeBean.DataBean> dataBeans = new ArrayList<>();
    List<ProductCategoryTreeBean.DataBean.ChildrenBeanX> childrenBeans = new ArrayList<>();
    int selectedPosition = 0;
    CategorieLeftAdapter leftAdapter;
    CategorieRightAdapter rightAdapter;

    public static CategorieFragment newInstance() {
        Bundle args = new Bundle();
        CategorieFragment fragment = new CategorieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.categorie_fragment;
    }

    @Override
    public CategoriePresenter newP() {
        return new CategoriePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        leftAdapter = new CategorieLeftAdapter(context, dataBeans);
        recycler_view.setAdapter(leftAdapter);

        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rightAdapter = new CategorieRightAdapter(context, childrenBeans);
        recycler.setAdapter(rightAdapter);

        getP().getProductCategoryTree();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAlertList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadAlertList();
        }
    }

    /**
     * The unread count needs a member; without one the badge is hidden.
     */
    private void loadAlertList() {
        if (UserInfoManager.getUserToken() != null) {
            getP().getAlertList(0);
        } else {
            goods_ll_num.setVisibility(View.GONE);
        }
    }

    /**商品分类树*/
    public void getProductCategoryTree(List<ProductCategoryTreeBean.DataBean> data) {
        dataBeans.clear();
        if (data != null) {
            dataBeans.addAll(data);
        }
        if (dataBeans.size() > 0) {
            select(selectedPosition < dataBeans.size() ? selectedPosition : 0);
        } else {
            childrenBeans.clear();
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the top-level category at position and lists its sub-categories on the right.
     */
    private void select(int position) {
        selectedPosition = position;
        childrenBeans.clear();
        if (dataBeans.get(position).getChildren() != null) {
            childrenBeans.addAll(dataBeans.get(position).getChildren());
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    /**未读消息数*/
    public void getAlertList(NewBean.DataBean dataBean, int num) {
        int count = dataBean.getSysAlertUnReadCount() + dataBean.getOrderAlertUnReadCount();
        if (count > 0) {
            goods_ll_num.setVisibility(View.VISIBLE);
            if (count > 99) {
                goods_num.setText("99+");
            } else {
                goods_num.setText(count + "");
            }
        } else {
            goods_ll_num.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter's home-content answer; this tab does not ask for it, and shows nothing of it.
     */
    public void getHomeContent(HomeContentBean homeContentBean) {
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                SearchActivity.toSearchActivity(context);
                break;
            case R.id.head_address:
                Intent intent = new Intent(context, CityActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_CITY);
                break;
            case R.id.head_rr:
                if (UserInfoManager.getUserToken() == null) {
                    LoginSignActivity.toLoginSignActivity(context);
                    return;
                }
                NewsActivity.toNewsActivity(context);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CityActivity.RESULT_CODE && requestCode == REQUEST_CITY && data != null) {
            address.setText("" + data.getStringExtra("result"));
        }
    }

    /**
     * The top-level categories; the chosen one is drawn orange with its marker.
     */
    public class CategorieLeftAdapter extends RecyclerView.Adapter<CategorieLeftAdapter.ViewHolder> {
        private List<ProductCategoryTreeBean.DataBean> bean;
        private Context context;

        public CategorieLeftAdapter(Context context, List<ProductCategoryTreeBean.DataBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public CategorieLeftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorie_left_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategorieLeftAdapter.ViewHolder holder, final int position) {
            holder.name.setText("" + bean.get(position).getName());
            if (position == selectedPosition) {
                holder.name.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
                holder.view.setVisibility(View.VISIBLE);
                holder.item.setBackgroundColor(context.getResources().getColor(R.color.color_f1f2f4));
            } else {
                holder.name.setTextColor(context.getResources().getColor(R.color.color_33));
                holder.view.setVisibility(View.INVISIBLE);
                holder.item.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout item;
            View view;
            TextView name;

            public ViewHolder(View itemView) {
                super(itemView);
                item = itemView.findViewById(R.id.item);
                view = itemView.findViewById(R.id.view);
                name = itemView.findViewById(R.id.name);
            }
        }
    }

    /**
     * The chosen category's sub-categories, each a title over a grid of its own sub-categories.
     */
    public class CategorieRightAdapter extends RecyclerView.Adapter<CategorieRightAdapter.ViewHolder> {
        private List<ProductCategoryTreeBean.DataBean.ChildrenBeanX> bean;
        private Context context;

        public CategorieRightAdapter(Context context, List<ProductCategoryTreeBean.DataBean.ChildrenBeanX> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public CategorieRightAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorie_right_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategorieRightAdapter.ViewHolder holder, int position) {
            final ProductCategoryTreeBean.DataBean.ChildrenBeanX beans = bean.get(position);
            holder.name.setText("" + beans.getName());
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchListActivity.toSearchListActivity((Activity) context, beans.getName(), 1, String.valueOf(beans.getId()));
                }
            });
            holder.recycler_view.setLayoutManager(new GridLayoutManager(context, 3));
            holder.recycler_view.setNestedScrollingEnabled(false);
            holder.recycler_view.setAdapter(new CategorieRightItemAdapter(context, beans.getChildren()));
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            RecyclerView recycler_view;

            public ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                recycler_view = itemView.findViewById(R.id.recycler_view);
            }
        }
    }

    /**
     * The third-level categories of one sub-category.
     */
    public class CategorieRightItemAdapter extends RecyclerView.Adapter<CategorieRightItemAdapter.ViewHolder> {
        private List<ProductCategoryTreeBean.DataBean.ChildrenBeanX.ChildrenBean> bean;
        private Context context;

        public CategorieRightItemAdapter(Context context, List<ProductCategoryTreeBean.DataBean.ChildrenBeanX.ChildrenBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public CategorieRightItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorie_right_grid_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategorieRightItemAdapter.ViewHolder holder, int position) {
            final ProductCategoryTreeBean.DataBean.ChildrenBeanX.ChildrenBean beans = bean.get(position);
            holder.name.setText("" + beans.getName());
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchListActivity.toSearchListActivity((Activity) context, beans.getName(), 1, String.valueOf(beans.getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean == null ? 0 : bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            public ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }
    }
}
