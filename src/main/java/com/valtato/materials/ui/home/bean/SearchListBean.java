/*
 * Holds search inputs as a keyword string and an int order type, with no check on either; unset,
 * they read as null and 0.
 */
package com.valtato.materials.ui.home.bean;

public class SearchListBean {

    private String keywords;
    private int orderType;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
