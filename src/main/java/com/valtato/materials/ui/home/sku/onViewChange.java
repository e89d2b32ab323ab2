/*
 * Callback that receives a chosen SKU and a count string to show.
 */
package com.valtato.materials.ui.home.sku;

public interface onViewChange {
    void showPriceAndSku(BaseSkuModel baseSkuModel, String showCount);
}
