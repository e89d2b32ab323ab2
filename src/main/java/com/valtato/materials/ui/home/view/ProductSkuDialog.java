/*
 * Lets the user pick one SKU of a product and a quantity in a full-width dialog at the bottom of
 * the screen. setData stores the product and callback, hands the SKUs to SkuSelectScrollView and
 * listens to it. Each choice or clearing there switches the shown picture, price, stock and choice
 * text between the product and selectedSku, then re-clamps the quantity. The quantity limit and
 * the plus button both read getStock, so they follow selectedSku. Submitting passes selectedSku
 * and the typed quantity to the callback.
 */
package com.valtato.materials.ui.home.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;

import java.util.List;

/**
 * Bottom dialog of the product page for choosing a SKU and a quantity. The quantity stays within
 * 1 and the stock (the chosen SKU's, or the product's before a choice); confirming with every
 * option group chosen hands the SKU and quantity to Callback.onAdded.
 */
public class ProductSkuDialog extends Dialog {

    @BindView(R.id.tv_sku_info)
    TextView tvSkuInfo;
    @BindView(R.id.tv_sku_selling_price)
    TextView tvSkuSellingPrice;
    @BindView(R.id.scroll_sku_list)
    SkuSelectScrollView scrollSkuList;
    @BindView(R.id.btn_submit)
    LinearLayout btnSubmit;
    @BindView(R.id.iv_sku_logo)
    ImageView ivSkuLogo;
    @BindView(R.id.tv_sku_quantity)
    TextView tvSkuQuantity;
    @BindView(R.id.btn_sku_quantity_minus)
    LinearLayout btnSkuQuantityMinus;
    /**
     * Holds the typed quantity as text; getQuantity parses it back each time it is needed.
     */
    @BindView(R.id.et_sku_quantity_input)
    TextView etSkuQuantityInput;
    @BindView(R.id.btn_sku_quantity_plus)
    LinearLayout btnSkuQuantityPlus;
    @BindView(R.id.shut_downs)
    View shut_downs;
    /**
     * Only the text colour of this and pop_add_pic changes, in updateQuantityButtons.
     */
    @BindView(R.id.pop_reduce_pic)
    TextView pop_reduce_pic;
    @BindView(R.id.pop_add_pic)
    TextView pop_add_pic;

    /**
     * Kept for the Glide loads and the colour lookups.
     */
    private Context context;
    /**
     * Set by setData; showProduct, showSku and getStock read it.
     */
    private ProductData product;
    private Callback callback;
    /**
     * Null until every option group has a choice, or set at once for a product without groups;
     * getStock and submit read it.
     */
    private Sku selectedSku;

    public ProductSkuDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_sku, null);
        setContentView(view);
        // Binding comes before initView, because every listener there is attached to a bound view.
        KnifeKit.bind(this, view);

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim_bottom_to_top);
            // With the decor padding removed and the width MATCH_PARENT, the window spans the full
            // screen width; BOTTOM gravity pins it to the lower edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        initView();
    }

    private void initView() {
        shut_downs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSkuQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = getQuantity();
                // At 1 the tap does nothing, so the quantity never drops below 1.
                if (quantity > 1) {
                    setQuantity(quantity - 1);
                }
            }
        });
        btnSkuQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = getQuantity();
                // With stock 0 (or no product yet), quantity 1 is not below the stock, so the tap
                // only shows the toast.
                if (quantity < getStock()) {
                    setQuantity(quantity + 1);
                } else {
                    ToastUtil.showShortToast("超出库存");
                }
            }
        });
        // Typed text is pulled back into 1..stock; an empty box is left alone while typing and
        // counts as 1.
        etSkuQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    updateQuantityButtons();
                    return;
                }
                int quantity = getQuantity();
                // Example with stock 5: "12" gives 5, and "0" parses to 0 but getQuantity lifts it
                // to 1. With stock 0 the upper bound is raised to 1, so the result is 1.
                int limited = Math.max(1, Math.min(quantity, Math.max(getStock(), 1)));
                // setQuantity rewrites the text, which fires this watcher again. That second pass
                // finds the text equal to its own clamp and only refreshes the buttons, so the
                // recursion stops. The comparison also rewrites "007" to "7".
                if (!String.valueOf(limited).equals(s.toString())) {
                    setQuantity(limited);
                } else {
                    updateQuantityButtons();
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSku == null) {
                    ToastUtil.showShortToast("请选择：" + joinKeys(scrollSkuList.getUnselectedKeyList()));
                    return;
                }
                // Checked again because the first SKU of a product without groups is picked
                // regardless of its stock.
                if (selectedSku.getStockQuantity() <= 0) {
                    ToastUtil.showShortToast("库存不足");
                    return;
                }
                // The dialog stays open here; the only dismiss call is on shut_downs.
                if (callback != null) {
                    callback.onAdded(selectedSku, getQuantity());
                }
            }
        });
    }

    /**
     * Shows the product and its option groups; every choice starts cleared and the quantity at 1.
     */
    public void setData(final ProductData product, Callback callback) {
        // Stored first because showProduct, showSku and getStock all read these fields.
        this.product = product;
        this.callback = callback;
        // The listener reads the callback field, so it notifies the callback from the latest
        // setData call.
        scrollSkuList.setListener(new SkuSelectScrollView.OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute unselectedAttribute) {
                // Once any group is cleared no SKU matches, so the view falls back to the
                // product's picture, price range and total stock.
                selectedSku = null;
                showProduct();
                if (ProductSkuDialog.this.callback != null) {
                    ProductSkuDialog.this.callback.reUnSelect();
                }
            }

            @Override
            public void onSelect(SkuAttribute selectAttribute) {
                // Refreshed first so the callback receives the updated text.
                showSelectInfo();
                if (ProductSkuDialog.this.callback != null) {
                    ProductSkuDialog.this.callback.onSelect(tvSkuInfo.getText().toString());
                }
            }

            @Override
            public void onSkuSelected(Sku sku) {
                selectedSku = sku;
                // showSku also refreshes the choice text, so the callback gets the line listing
                // every chosen value.
                showSku(sku);
                if (ProductSkuDialog.this.callback != null) {
                    ProductSkuDialog.this.callback.onSelect(tvSkuInfo.getText().toString());
                }
            }
        });
        scrollSkuList.setSkuList(product.getSkus());
        // setSkuList clears every choice, so this is non-null only when the SKUs have no
        // attributes; that first SKU is then shown at once.
        selectedSku = scrollSkuList.getSelectedSku();
        if (selectedSku != null) {
            showSku(selectedSku);
        } else {
            showProduct();
        }
        // Resets a quantity left from an earlier product; it runs after the stock is shown, so the
        // buttons are coloured against the new stock.
        setQuantity(1);
    }

    private void showProduct() {
        loadPicture(product.getPictureUrl());
        // Example: min "10" and max "20" show "¥10-20"; an empty max, or a max equal to the min,
        // shows only "¥10".
        if (StringUtil.isEmpty(product.getMaxPrice()) || product.getMaxPrice().equals(product.getMinPrice())) {
            tvSkuSellingPrice.setText("¥" + product.getMinPrice());
        } else {
            tvSkuSellingPrice.setText("¥" + product.getMinPrice() + "-" + product.getMaxPrice());
        }
        tvSkuQuantity.setText("库存：" + product.getStockQuantity());
        showSelectInfo();
        limitQuantity();
    }

    private void showSku(Sku sku) {
        // A SKU without its own picture shows the product's picture.
        loadPicture(StringUtil.isEmpty(sku.getPictureUrl()) ? product.getPictureUrl() : sku.getPictureUrl());
        tvSkuSellingPrice.setText("¥" + sku.getPrice());
        tvSkuQuantity.setText("库存：" + sku.getStockQuantity());
        showSelectInfo();
        limitQuantity();
    }

    /**
     * "请选择：" with the groups still open, or "已选：" with the chosen values once all are chosen.
     */
    private void showSelectInfo() {
        List<String> unselected = scrollSkuList.getUnselectedKeyList();
        if (unselected.size() > 0) {
            tvSkuInfo.setText("请选择：" + joinKeys(unselected));
        } else {
            StringBuilder sb = new StringBuilder();
            for (SkuAttribute attribute : scrollSkuList.getSelectedAttributeList()) {
                // Example: chosen values 白色 and L become "白色" "L", each quoted and separated by
                // one space.
                sb.append("\"").append(attribute.getValue()).append("\" ");
            }
            tvSkuInfo.setText("已选：" + sb.toString().trim());
        }
    }

    private String joinKeys(List<String> keys) {
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(key).append(" ");
        }
        // trim drops the trailing space; an empty list gives an empty string.
        return sb.toString().trim();
    }

    private void loadPicture(String url) {
        // The same image serves as both the placeholder and the error picture.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .into(ivSkuLogo);
    }

    /**
     * The chosen SKU's stock, or the product's total before a SKU is chosen.
     */
    private int getStock() {
        if (selectedSku != null) {
            return selectedSku.getStockQuantity();
        }
        // Before setData there is no product, so the stock counts as 0.
        return product == null ? 0 : product.getStockQuantity();
    }

    private int getQuantity() {
        try {
            // Empty, non-numeric or out-of-int-range text gives 1, and zero or negative numbers
            // are lifted to 1, so callers always get at least 1.
            return Math.max(1, Integer.parseInt(etSkuQuantityInput.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private void limitQuantity() {
        int quantity = getQuantity();
        // Only lowers the quantity, for example 8 with SKU stock 3 becomes 3. With stock 0 the
        // quantity is kept, because clamping would fall below the minimum of 1.
        if (quantity > getStock() && getStock() > 0) {
            setQuantity(getStock());
        } else {
            updateQuantityButtons();
        }
    }

    private void setQuantity(int quantity) {
        // setText fires the TextWatcher, which clamps again before the buttons are refreshed here.
        etSkuQuantityInput.setText(String.valueOf(quantity));
        updateQuantityButtons();
    }

    /**
     * Greys out "-" at 1 and "+" at the stock.
     */
    private void updateQuantityButtons() {
        int quantity = getQuantity();
        pop_reduce_pic.setTextColor(ContextCompat.getColor(context, quantity > 1 ? R.color.color_33 : R.color.color_cc));
        // With stock 0, "+" stays grey at every quantity.
        pop_add_pic.setTextColor(ContextCompat.getColor(context, quantity < getStock() ? R.color.color_33 : R.color.color_cc));
    }

    /**
     * Every call is skipped while no callback has been set.
     */
    public interface Callback {
        /**
         * Confirmed with every group chosen.
         */
        void onAdded(Sku sku, int quantity);

        /**
         * An option was chosen; the text is what the dialog now shows as the choice.
         */
        void onSelect(String spStr);

        /**
         * A chosen option was cleared again.
         */
        void reUnSelect();
    }
}
