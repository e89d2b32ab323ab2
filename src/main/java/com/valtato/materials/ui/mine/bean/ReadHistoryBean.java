/*
 * Holds one browsing-history reply: a status and message around a list of DataBean entries, each
 * with a product's id, name, picture reference and price, all as plain getter and setter pairs
 * with no checks.
 */
package com.valtato.materials.ui.mine.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Answer of the browsing history: the products the member looked at.
 */
public class ReadHistoryBean {
    private int status;
    private String message;
    /**
     * data is the list itself, not wrapped in a page object, and it is null when never set.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The id is text here, unlike the long ids of the favourites and supplier entries, so it
         * is compared as a string.
         */
        private String id;
        private String productName;
        private String productPic;
        private BigDecimal productPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public BigDecimal getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(BigDecimal productPrice) {
            this.productPrice = productPrice;
        }
    }
}
