/*
 * Connects a ProductSkuDialog's view fields to the views in an inflated layout, and releases them
 * later. The constructor looks up each view by resource id under source and assigns it to the
 * matching field on the target. unbind clears those same fields and then the stored target. Call
 * unbind at most once per binding, because a second call throws.
 */
package com.valtato.materials.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

public class ProductSkuDialog_ViewBinding<T extends ProductSkuDialog> implements Unbinder {
    /**
     * This is held only until unbind runs, and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    public ProductSkuDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required: ButterKnife's Utils throws IllegalStateException, quoting the
        // given field description, when the id is missing or the view is not of the requested
        // class.
        target.tvSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'tvSkuInfo'", TextView.class);
        target.tvSkuSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price, "field 'tvSkuSellingPrice'", TextView.class);
        target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", LinearLayout.class);
        target.ivSkuLogo = Utils.findRequiredViewAsType(source, R.id.iv_sku_logo, "field 'ivSkuLogo'", ImageView.class);
        target.tvSkuQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity, "field 'tvSkuQuantity'", TextView.class);
        target.btnSkuQuantityMinus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'btnSkuQuantityMinus'", LinearLayout.class);
        target.etSkuQuantityInput = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input, "field 'etSkuQuantityInput'", TextView.class);
        target.btnSkuQuantityPlus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'btnSkuQuantityPlus'", LinearLayout.class);
        // This view is bound without a type check, so shut_downs accepts whatever view class the
        // layout uses.
        target.shut_downs = Utils.findRequiredView(source, R.id.shut_downs, "field 'shut_downs'");
        target.pop_reduce_pic = Utils.findRequiredViewAsType(source, R.id.pop_reduce_pic, "field 'pop_reduce_pic'", TextView.class);
        target.pop_add_pic = Utils.findRequiredViewAsType(source, R.id.pop_add_pic, "field 'pop_add_pic'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying into a local lets the null check and the clearing below work on one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSkuInfo = null;
        target.tvSkuSellingPrice = null;
        target.scrollSkuList = null;
        target.btnSubmit = null;
        target.ivSkuLogo = null;
        target.tvSkuQuantity = null;
        target.btnSkuQuantityMinus = null;
        target.etSkuQuantityInput = null;
        target.btnSkuQuantityPlus = null;
        target.shut_downs = null;
        target.pop_reduce_pic = null;
        target.pop_add_pic = null;

        // The target is cleared last, so any later unbind call fails the null check instead of
        // repeating the work.
        this.target = null;
    }
}
