/*
 * Holds one SKU as mutable fields: the price as text, the stock as a long count, the model number,
 * the picture, the spec values and their string form, and a numeric id. It also has a
 * field-by-field copy constructor and a debug string. The click listener in this package reads
 * getStock from instances in UiData's result map to decide whether a tag can still be chosen.
 */
package com.valtato.materials.ui.home.sku;

public class BaseSkuModel {
    private String price;//单价
    private long stock;//库存
    private String FormatNum;//商品型号
    private String picture;
    private String SpData;//每个规格类目下具体的属性
    private long skuId;
    private String spDataStr;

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

    public String getSpDataStr() {
        return spDataStr;
    }

    public void setSpDataStr(String spDataStr) {
        this.spDataStr = spDataStr;
    }

    public BaseSkuModel() {
    }

    public BaseSkuModel(String price, long stock, String formatNum, String picture, String spData, long skuId, String spDataStr) {
        this.price = price;
        this.stock = stock;
        FormatNum = formatNum;
        this.picture = picture;
        SpData = spData;
        this.skuId = skuId;
        this.spDataStr = spDataStr;
    }
    /**
     * Copies each field from another instance, so skuModel must not be null; all the copied values
     * are immutable Strings or primitives.
     */
    public BaseSkuModel(BaseSkuModel skuModel) {
        // String.valueOf turns a null price into the text "null" rather than keeping null.
        this.price = String.valueOf(skuModel.getPrice());
        this.stock = skuModel.getStock();
        this.FormatNum = skuModel.getFormatNum();
        this.picture = skuModel.getPicture();
        this.SpData = skuModel.getSpData();
        this.skuId = skuModel.getSkuId();
        this.spDataStr = skuModel.getSpDataStr();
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

    @Override
    public String toString() {
        // spDataStr is left out of this string, and skuId is printed in quotes even though it is
        // numeric.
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
