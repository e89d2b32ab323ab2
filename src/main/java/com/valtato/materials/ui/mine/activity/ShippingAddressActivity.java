/*
 * Lists the user's saved shipping addresses and either returns a chosen one to the caller or opens
 * it for editing, depending on the type extra passed at launch. Each onResume asks the presenter
 * to reload the list, and the list handed to getAddressList gets a fresh ShippingAddressAdapter.
 * That way, changes made in the address editor appear on return. The inner adapter reads the
 * activity's type and requestCode fields when a row is tapped.
 */
package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.bean.AddresBean;
import com.valtato.materials.ui.mine.presenter.ShippingAddressPresenter;

import java.util.List;

public class ShippingAddressActivity extends BaseActivity<ShippingAddressPresenter> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv)
    View iv;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.add)
    LinearLayout add;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    ShippingAddressAdapter shippingAddressAdapter;
    /**
     * Taken from the launch intent and reused as the result code when an address is returned.
     */
    int requestCode;
    /**
     * 0 means a row tap returns the address to the caller; any other value opens the editor
     * instead. Stays 0 when the extra is absent.
     */
    int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.mine_shipping_address_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("收货地址");
        iv.setVisibility(View.GONE);
        requestCode = getIntent().getIntExtra("requestCode", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public ShippingAddressPresenter newP() {
        return new ShippingAddressPresenter();
    }

    @OnClick({R.id.rl_left, R.id.add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.add:
                // Opens the editor in mode 0 with no address values, while the row handlers pass
                // mode 1 with the row's values.
                EditAddressActivity.toEditAddressActivity(context,0);
                break;
        }
    }

    /**
     * A null list leaves the previous adapter and rows on screen; otherwise the layout manager and
     * adapter are replaced on every call.
     */
    public void getAddressList(List<AddresBean.DataBean> addresBeanDataBeans) {
        if (addresBeanDataBeans != null) {
            recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
            // This runs on each resume, so without the count check every reload would stack one
            // more divider.
            if (recycler_view.getItemDecorationCount() == 0) {
                recycler_view.addItemDecoration(divider);
            }
            shippingAddressAdapter = new ShippingAddressAdapter(context,addresBeanDataBeans);
            recycler_view.setAdapter(shippingAddressAdapter);
        }
    }

    public static void toShippingAddressActivity(Activity activity, int requestCode, int type) {
        // requestCode goes out twice: as an extra that initData reads back, and through Router's
        // requestCode for the launch itself.
        Router.newIntent(activity).to(ShippingAddressActivity.class).putInt("requestCode", requestCode).requestCode(requestCode).putInt("type", type).launch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the list each time the screen returns
        // to the foreground, including after the editor closes.
        getP().getAddressList();
    }

    /**
     * Non-static inner class so row clicks can read type and requestCode and call setResult and
     * finish on the activity.
     */
    public class ShippingAddressAdapter extends RecyclerView.Adapter<ShippingAddressAdapter.ViewHolder> {

        private List<AddresBean.DataBean> bean;
        private Context context;

        /**
         * Keeps the caller's list reference; getItemCount needs it non-null, which getAddressList
         * checks before building the adapter.
         */
        public ShippingAddressAdapter(Context context, List<AddresBean.DataBean> addresBeanDataBeans) {
            this.bean = addresBeanDataBeans;
            this.context = context;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name)
            TextView name;

            @BindView(R.id.item)
            LinearLayout item;

            @BindView(R.id.phoneNumber)
            TextView phoneNumber;

            @BindView(R.id.address)
            TextView address;

            @BindView(R.id.defaultStatus)
            TextView defaultStatus;

            @BindView(R.id.editor)
            LinearLayout editor;

            public ViewHolder(View itemView) {
                super(itemView);
                KnifeKit.bind(this, itemView);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_shipping_address_item, parent, false);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final AddresBean.DataBean beans = bean.get(position);
            // Only a defaultStatus of exactly 1 shows the default tag; both branches set
            // visibility because a recycled row keeps whatever the previous address left.
            if (beans.getDefaultStatus() == 1) {
                holder.defaultStatus.setVisibility(View.VISIBLE);
            } else {
                holder.defaultStatus.setVisibility(View.GONE);
            }
            holder.name.setText("" + beans.getName());
            holder.phoneNumber.setText("" + beans.getPhoneNumber());
            // Province, city and region run together, then two spaces and the detail, so values A,
            // B, C and D show as "ABC  D".
            holder.address.setText(beans.getProvince() + beans.getCity() + beans.getRegion() + "  " + beans.getDetailAddress());

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type is read at tap time, so rows always follow the mode set in initData.
                    if (type == 0) {
                        Intent intent = new Intent();
                        // The id goes out as a String, while the other extras carry the bean's
                        // values unchanged.
                        intent.putExtra("memberReceiveAddressId", "" + beans.getId());
                        intent.putExtra("names", beans.getName());
                        intent.putExtra("mobilePhone", beans.getPhoneNumber());
                        intent.putExtra("province", beans.getProvince());
                        intent.putExtra("city", beans.getCity());
                        intent.putExtra("region", beans.getRegion());
                        intent.putExtra("detailAddress", beans.getDetailAddress());
                        // The request code doubles as the result code, so the caller must compare
                        // the result code against the value it launched with.
                        setResult(requestCode, intent);
                        finish();
                    } else {
                        // Same editor call as the edit button: mode 1 with every field of the row.
                        EditAddressActivity.toEditAddressActivity((Activity) context,1, "" + beans.getId(),beans.getDefaultStatus(),beans.getName()
                                ,beans.getPhoneNumber(),beans.getPostCode(),beans.getProvince()
                                ,beans.getCity(),beans.getRegion(),beans.getDetailAddress());
                    }
                }
            });

            // The edit button opens the editor whatever the type, so in pick mode it is the only
            // way to edit an address.
            holder.editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditAddressActivity.toEditAddressActivity((Activity) context,1, "" + beans.getId(),beans.getDefaultStatus(),beans.getName()
                            ,beans.getPhoneNumber(),beans.getPostCode(),beans.getProvince()
                            ,beans.getCity(),beans.getRegion(),beans.getDetailAddress());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Size of the list given at construction; the adapter never changes it.
            return bean.size();
        }
    }
}
