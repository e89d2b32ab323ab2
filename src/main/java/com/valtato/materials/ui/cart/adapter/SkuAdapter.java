/*
 * A TagAdapter for one attribute group. Each member becomes a TextView inflated from cart_sku_tag
 * and coloured by its status: 1 is white on orange, 2 is grey on light grey, and any other value
 * is dark on light grey. The adapter holds the group's member list, the member chosen in it, and
 * the ItemClickListener that CountChooseAdapter hands to the group's TagFlowLayout. Statuses and
 * the chosen member are set from outside, and the tags show them when their views are next built.
 */
package com.valtato.materials.ui.cart.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valtato.materials.R;
import com.valtato.materials.ui.cart.sku.ItemClickListener;
import com.valtato.materials.ui.cart.sku.ProductModel;
import com.valtato.materials.widget.flowlayout.FlowLayout;
import com.valtato.materials.widget.flowlayout.TagAdapter;

import java.util.List;

/**
 * The tags of one attribute group in the spec picker. Each tag is drawn from its member's status:
 * 0 selectable, 1 selected, 2 disabled.
 */
public class SkuAdapter extends TagAdapter<ProductModel.AttributesEntity.AttributeMembersEntity> {

    /**
     * The same list is handed to super, so status changes made on these members show when the tags
     * are redrawn.
     */
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntities;
    /**
     * The member chosen in this group, or null.
     */
    private ProductModel.AttributesEntity.AttributeMembersEntity currentSelectedItem;
    private ItemClickListener onClickListener;

    public SkuAdapter(List<ProductModel.AttributesEntity.AttributeMembersEntity> datas) {
        super(datas);
        this.attributeMembersEntities = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, ProductModel.AttributesEntity.AttributeMembersEntity entity) {
        // A new view is built for each tag. It is inflated against the parent for layout params
        // but not attached, because the flow layout adds it.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_sku_tag, parent, false);
        tv.setText(entity.getName());
        if (entity.getStatus() == 1) {
            tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));
            tv.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.color_ff8c00));
        } else if (entity.getStatus() == 2) {
            tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_cc));
            tv.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.color_f1f2f4));
        } else {
            tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_33));
            tv.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.color_f1f2f4));
        }
        return tv;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getAttributeMembersEntities() {
        return attributeMembersEntities;
    }

    public ProductModel.AttributesEntity.AttributeMembersEntity getCurrentSelectedItem() {
        return currentSelectedItem;
    }

    /**
     * This only stores the member. The colours come from each member's status, so the caller must
     * set the status as well.
     */
    public void setCurrentSelectedItem(ProductModel.AttributesEntity.AttributeMembersEntity currentSelectedItem) {
        this.currentSelectedItem = currentSelectedItem;
    }

    /**
     * The listener the group's TagFlowLayout reports tag taps to.
     */
    public void setOnClickListener(ItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Null until setOnClickListener is called. CountChooseAdapter passes whatever this returns to
     * setOnTagClickListener.
     */
    public ItemClickListener getOnClickListener() {
        return onClickListener;
    }
}
