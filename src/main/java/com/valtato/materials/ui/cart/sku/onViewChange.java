/*
 * Callback that delivers a chosen SKU and its selection text to a view.
 */
package com.valtato.materials.ui.cart.sku;

public interface onViewChange {
    void showPriceAndSku(BaseSkuModel bean, String selectedSkuText);
}
