/*
 * Carries one variant between the server answer and the SKU dialog. SkuSelectScrollView builds its
 * option groups from the attributes and checks stockQuantity to decide which options are enabled;
 * ProductSkuDialog shows the picture, price and stock and hands the chosen Sku back.
 */
package com.valtato.materials.ui.home.view;

import java.util.List;

/**
 * One sellable variant of a product: its id, picture, price (as text), stock, the raw spData JSON,
 * its readable spDataStr and the attributes parsed from spData.
 */
public class Sku {

    private long sid;
    private String pictureUrl;
    /**
     * Kept as text, and shown after a "¥" prefix with no number formatting.
     */
    private String price;
    /**
     * Zero or less disables the options that lead only to this SKU, and submitting it is refused.
     */
    private int stockQuantity;
    private String spData;
    private String spDataStr;
    /**
     * A SKU with null attributes adds no option group.
     */
    private List<SkuAttribute> attributes;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getSpData() {
        return spData;
    }

    public void setSpData(String spData) {
        this.spData = spData;
    }

    public String getSpDataStr() {
        return spDataStr;
    }

    public void setSpDataStr(String spDataStr) {
        this.spDataStr = spDataStr;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }
}
