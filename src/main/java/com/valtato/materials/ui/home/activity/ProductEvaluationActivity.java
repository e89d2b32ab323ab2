/*
 * Lists the reviews of one product whose id arrives as the "productId" extra. initData sets up a
 * vertical, divided list over listBeans and asks the presenter for that product's comments.
 * getComment then refills listBeans in place, puts the count in the header and notifies
 * ProductEvaluationAdapter. Each row shows the reviewer's round avatar, nickname, stars, text, and
 * time with the chosen option values. Below these is a horizontal PicAdapter strip built from the
 * review's comma-separated picture strings.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.ui.home.bean.CommentListBean;
import com.valtato.materials.ui.home.presenter.ProductEvaluationPresenter;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.widget.xlhratingbar.XLHRatingBar;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价: every review of one product.
 */
public class ProductEvaluationActivity extends BaseActivity<ProductEvaluationPresenter> {

    RelativeLayout rl_left;
    TextView tv_title;
    RecyclerView recycler_view;

    /**
     * Replaced in initData by the extra; the empty start value is never parsed.
     */
    String productId = "";
    List<CommentListBean.DataBean> listBeans = new ArrayList<>();
    /**
     * Reads listBeans directly, so getComment changes that same list and then notifies it.
     */
    ProductEvaluationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.home_product_evaluation_activity;
    }

    @Override
    public ProductEvaluationPresenter newP() {
        return new ProductEvaluationPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rl_left = findViewById(R.id.rl_left);
        tv_title = findViewById(R.id.tv_title);
        recycler_view = findViewById(R.id.recycler_view);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("商品评价");

        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The divider's look comes from a drawable resource instead of the platform's default list
        // divider.
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_main_bg_height_1));
        recycler_view.addItemDecoration(decoration);
        adapter = new ProductEvaluationAdapter(context, listBeans);
        recycler_view.setAdapter(adapter);

        productId = getIntent().getStringExtra("productId");
        // The extra must be a decimal whole number such as "1024", which becomes 1024L; a missing
        // or non-numeric extra throws here before any request is made.
        getP().getComment(Long.parseLong(productId));
    }

    /**评价列表*/
    public void getComment(CommentListBean bean) {
        // bean itself must not be null; a null data list leaves both the list and the count empty.
        listBeans.clear();
        if (bean.getData() != null) {
            listBeans.addAll(bean.getData());
        }
        // Three reviews give 商品评价（3）, with full-width brackets; an empty result still shows the
        // count, as （0）.
        tv_title.setText("商品评价（" + listBeans.size() + "）");
        adapter.notifyDataSetChanged();
    }

    /**
     * productId is carried as a string and parsed only when the screen starts.
     */
    public static void toProductEvaluationActivity(Activity activity, String productId) {
        Router.newIntent(activity)
                .to(ProductEvaluationActivity.class)
                .putString("productId", productId)
                .launch();
    }

    /**
     * One review: the member, the stars, the text, its pictures, the chosen spec and the time.
     */
    public class ProductEvaluationAdapter extends RecyclerView.Adapter<ProductEvaluationAdapter.ViewHolder> {
        /**
         * The activity's listBeans itself, as handed to the constructor, so changes there show up
         * after a notify.
         */
        private List<CommentListBean.DataBean> bean;
        private Context context;

        public ProductEvaluationAdapter(Context context, List<CommentListBean.DataBean> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public ProductEvaluationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_evaluation_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ProductEvaluationAdapter.ViewHolder holder, int position) {
            // beans is one review; the null checks below keep a missing nickname or text from
            // showing as "null".
            CommentListBean.DataBean beans = bean.get(position);
            Glide.with(context)
                    .load(beans.getMemberIcon())
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.mipmap.ic_buutton9)
                            .error(R.mipmap.ic_buutton9))
                    .into(holder.pic);
            holder.name.setText(beans.getMemberNickName() == null ? "" : beans.getMemberNickName());
            holder.rating.setRating(beans.getStar());
            holder.content.setText(beans.getContent() == null ? "" : beans.getContent());
            // Without attributes the row shows only the time; otherwise it shows the time, two
            // spaces and the option values, so
            // [{"key":"color","value":"red"},{"key":"size","value":"L"}] adds "red,L".
            if (StringUtil.isEmpty(beans.getProductAttribute())) {
                holder.time.setText(beans.getCreateTime() == null ? "" : beans.getCreateTime());
            } else {
                holder.time.setText(beans.getCreateTime() + "  " + attributeValues(beans.getProductAttribute()));
            }
            // The pictures field is split on commas, with each piece trimmed and blanks dropped:
            // "a.jpg, ,b.jpg" gives a.jpg and b.jpg, and an empty field gives none.
            List<String> pics = new ArrayList<>();
            if (!StringUtil.isEmpty(beans.getPics())) {
                for (String pic : beans.getPics().split(",")) {
                    if (!pic.trim().isEmpty()) {
                        pics.add(pic.trim());
                    }
                }
            }
            // Both branches set the visibility because holders are reused: a row without pictures
            // must hide a strip left over from an earlier row.
            if (pics.size() > 0) {
                holder.recycler_view.setVisibility(View.VISIBLE);
                holder.recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // A new PicAdapter over this row's list replaces whatever the reused holder showed
                // before.
                holder.recycler_view.setAdapter(new PicAdapter(context, pics));
            } else {
                holder.recycler_view.setVisibility(View.GONE);
            }
        }

        /**
         * The option values of an order item's attributes, a JSON array of {"key","value"}
         * objects, joined with commas; any other text is shown as it is stored.
         */
        private String attributeValues(String attribute) {
            try {
                JSONArray array = new JSONArray(attribute);
                StringBuilder values = new StringBuilder();
                // The separator goes before every value but the first, so there is no leading or
                // trailing comma.
                for (int j = 0; j < array.length(); j++) {
                    values.append(j > 0 ? "," : "").append(array.getJSONObject(j).getString("value"));
                }
                return values.toString();
            } catch (JSONException e) {
                return attribute;
            }
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        /**
         * Finds the row's views once per inflated row, so binding only sets their contents.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            ImageView pic;
            TextView content;
            TextView time;
            XLHRatingBar rating;
            RecyclerView recycler_view;

            public ViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
                pic = view.findViewById(R.id.pic);
                content = view.findViewById(R.id.content);
                time = view.findViewById(R.id.time);
                rating = view.findViewById(R.id.rating);
                recycler_view = view.findViewById(R.id.recycler_view);
            }
        }
    }

    /**
     * The pictures of one review, in a row.
     */
    public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
        private List<String> bean;
        private Context context;

        public PicAdapter(Context context, List<String> bean) {
            this.bean = bean;
            this.context = context;
        }

        @Override
        public PicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each picture cell is built in code rather than inflated: an 80dp square with a 6dp
            // gap on its right, converted to pixels for the screen's density and cropped to fill.
            ImageView imageView = new ImageView(parent.getContext());
            int size = DisplayUtil.dip2px(parent.getContext(), 80);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.rightMargin = DisplayUtil.dip2px(parent.getContext(), 6);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(PicAdapter.ViewHolder holder, int position) {
            // Each cell shows the picture at its position, with ic_buutton10 while loading and on
            // failure.
            Glide.with(context)
                    .load(bean.get(position))
                    .placeholder(R.mipmap.ic_buutton10)
                    .error(R.mipmap.ic_buutton10)
                    .into(holder.pic);
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView pic;

            public ViewHolder(View view) {
                super(view);
                // The cast holds because onCreateViewHolder passes the ImageView itself as the
                // item view.
                pic = (ImageView) view;
            }
        }
    }
}
