/*
 * Carries a productCategoryId and an orderType with no status or message wrapper around them; both
 * are primitives, so each reads zero until set rather than null.
 */
package com.valtato.materials.ui.home.bean;

public class CategoryListBean {

    private long productCategoryId;
    private int orderType;

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
