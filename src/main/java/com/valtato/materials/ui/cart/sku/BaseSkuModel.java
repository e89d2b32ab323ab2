/*
 * Plain data holder for one stock-keeping unit: price kept as text, stock count, picture
 * reference, format number, spec data and id. It is filled by the full constructor or by setters,
 * duplicated by the copy constructor, and printed by toString.
 */
package com.valtato.materials.ui.cart.sku;

public class BaseSkuModel {

    /**
     * Kept as text; showPriceAndSku displays it as it is.
     */
    private String price;
    private long stock;
    private String FormatNum;
    private String picture;
    private String SpData;
    private long skuId;

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getFormatNum() {
        return FormatNum;
    }

    public void setFormatNum(String formatNum) {
        FormatNum = formatNum;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public BaseSkuModel() {
    }

    public BaseSkuModel(String price, long stock, String formatNum, String picture, String spData, long skuId) {
        this.price = price;
        this.stock = stock;
        FormatNum = formatNum;
        this.picture = picture;
        this.SpData = spData;
        this.skuId=skuId;
    }
    /**
     * Copies field by field; the price passes through +"", so a null price becomes the string
     * "null" in the copy instead of staying null.
     */
    public BaseSkuModel(BaseSkuModel bean) {

        this.price = bean.getPrice()+"";
        this.stock = bean.getStock();
        this.FormatNum = bean.getFormatNum();
        this.picture = bean.getPicture();
        this.SpData = bean.getSpData();
        this.skuId=bean.getSkuId();

    }

    public String getSpData() {
        return SpData;
    }

    public void setSpData(String spData) {
        SpData = spData;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    /**
     * skuId is quoted like the string fields even though it is a long, while price is not quoted.
     */
    @Override
    public String toString() {
        return "BaseSkuModel{" +
                "price=" + price +
                ", stock=" + stock +
                ", FormatNum='" + FormatNum + '\'' +
                ", picture='" + picture + '\'' +
                ", SpData='" + SpData + '\'' +
                ", skuId='" + skuId + '\'' +
                '}';
    }
}
