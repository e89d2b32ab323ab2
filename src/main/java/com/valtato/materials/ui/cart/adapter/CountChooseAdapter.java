/*
 * A RecyclerView adapter whose first rows are the attribute groups of a UiData, each a tag row
 * driven by that group's SkuAdapter. The last row is the quantity stepper unless hide is set.
 * Without add(uiData) there are no group rows, only the stepper. number is the shared state: it is
 * seeded from the cart item's quantity, changed by the minus and plus taps, capped by setState,
 * and read back through getNumber. Stock comes from the UiData's current SKU once state is 2, and
 * otherwise from the cart item's productSkuStock string.
 */
package com.valtato.materials.ui.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtato.materials.R;
import com.valtato.materials.ui.cart.bean.CartListBean;
import com.valtato.materials.ui.cart.sku.UiData;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.flowlayout.TagFlowLayout;

/**
 * The rows of the spec popup: one row of tags per attribute group, then, unless hidden, the
 * quantity row. The quantity starts at the cart item's and stays within 1 and the stock.
 */
public class CountChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOT = 1;

    private Context context;
    private CartListBean.DataBean.CartItemListBean beans;
    private UiData mUiData;
    private boolean hide;
    /**
     * 2 once a choice has changed: the stock limit is then the chosen SKU's when there is one.
     */
    private int state;
    /**
     * The quantity in the stepper. The minus button never takes it below 1.
     */
    private int number;
    /**
     * Both keep the last footer created or bound, so setState can update the shown number without
     * a rebind.
     */
    private View standardFootView;
    private TextView numberView;

    public CountChooseAdapter(Context context, CartListBean.DataBean.CartItemListBean beans) {
        this.context = context;
        this.beans = beans;
        // A cart quantity of 0 or less starts the stepper at 1.
        this.number = beans.getProductQuantity() > 0 ? beans.getProductQuantity() : 1;
    }

    public void add(UiData uiData) {
        this.mUiData = uiData;
    }

    /**
     * Only the flag changes here. The row count follows on the RecyclerView's next refresh.
     */
    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }

    public void setState(int state) {
        this.state = state;
        // A new choice may have less stock than the number shown.
        if (number > getStock() && getStock() > 0) {
            // The cast cannot overflow, because the stock here is below number, which is an int.
            number = (int) getStock();
        }
        // numberView is null until the footer has been bound. In that case the new number shows
        // when the footer is bound.
        if (numberView != null) {
            numberView.setText("" + number);
        }
    }

    public View getStandardFootView() {
        return standardFootView;
    }

    public int getNumber() {
        return number;
    }

    /**
     * The chosen SKU's stock after a choice, else the cart item's SKU stock.
     */
    private long getStock() {
        // If the choice has no current SKU, the cart item's stock is used instead.
        if (state == 2 && mUiData != null && mUiData.getCurrentskumodel() != null) {
            return mUiData.getCurrentskumodel().getStock();
        }
        // A null or empty string counts as 0 stock, so every plus tap then shows the toast. A
        // non-numeric string makes Long.parseLong throw NumberFormatException.
        if (StringUtil.isEmpty(beans.getProductSkuStock())) {
            return 0;
        }
        return Long.parseLong(beans.getProductSkuStock());
    }

    private int getGroupCount() {
        // One row per SkuAdapter, meaning one per attribute group.
        return mUiData == null ? 0 : mUiData.getAdapters().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 groups, positions 0 and 1 are tag rows and position 2 is the stepper.
        return position < getGroupCount() ? TYPE_ITEM : TYPE_FOOT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_sku_attribute_item, parent, false);
            return new ItemViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_sku_number_item, parent, false);
        standardFootView = view;
        return new FootViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // When there are fewer group names than groups, the name text keeps whatever the
            // inflated or recycled view held.
            if (position < mUiData.getProjecttype().size()) {
                itemViewHolder.name.setText(mUiData.getProjecttype().get(position));
            }
            SkuAdapter adapter = mUiData.getAdapters().get(position);
            itemViewHolder.tagLayout.setAdapter(adapter);
            // Tag taps go to the listener stored on that group's SkuAdapter.
            itemViewHolder.tagLayout.setOnTagClickListener(adapter.getOnClickListener());
        } else {
            final FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Kept so that setState can rewrite the shown number later.
            numberView = footViewHolder.num;
            footViewHolder.num.setText("" + number);
            footViewHolder.reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (number > 1) {
                        number--;
                        footViewHolder.num.setText("" + number);
                    }
                }
            });
            footViewHolder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with stock 3 and number 3 the tap shows "超出库存" and number stays 3.
                    // With stock 2 and number 1, number becomes 2.
                    if (number < getStock()) {
                        number++;
                        footViewHolder.num.setText("" + number);
                    } else {
                        ToastUtil.showShortToast("超出库存");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The stepper adds one row unless it is hidden.
        return getGroupCount() + (hide ? 0 : 1);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TagFlowLayout tagLayout;

        ItemViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            tagLayout = (TagFlowLayout) itemView.findViewById(R.id.tagLayout);
        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout reduce;
        TextView num;
        LinearLayout add;

        FootViewHolder(View itemView) {
            super(itemView);
            reduce = (LinearLayout) itemView.findViewById(R.id.reduce);
            num = (TextView) itemView.findViewById(R.id.num);
            add = (LinearLayout) itemView.findViewById(R.id.add);
        }
    }
}
