package com.valtato.materials.ui.home.view;

import java.util.List;

/**
 * What the SKU dialog shows of a product before a SKU is chosen: id, picture, price range, total
 * stock, and the SKUs to choose from.
 */
public class ProductData {

    private long pid;
    private String pictureUrl;
    /**
     * Prices are text as the server sends them; shown as "¥min-max", or "¥min" alone when maxPrice
     * is empty or equal to minPrice.
     */
    private String maxPrice;
    private String minPrice;
    /**
     * Limits the quantity while no SKU is chosen.
     */
    private int stockQuantity;
    /**
     * Builds the option groups; null counts as no SKUs.
     */
    private List<Sku> skus;

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }
}
