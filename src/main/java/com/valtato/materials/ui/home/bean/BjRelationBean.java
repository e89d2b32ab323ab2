/*
 * Holds a response made of a status, a message and a list of supplier entries, each with supplier
 * name, mobile, product name, price and note. It is a plain holder with getters and setters and no
 * logic. Any String never set reads as null, and so does the price.
 */
package com.valtato.materials.ui.home.bean;

import java.math.BigDecimal;
import java.util.List;

public class BjRelationBean {

    private int status;
    private String message;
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

        private String supplyName;
        private String mobile;
        private String productName;
        /**
         * A BigDecimal, so decimal digits are kept exactly; compare values with compareTo, because
         * equals also checks scale and finds 2.0 and 2.00 unequal.
         */
        private BigDecimal price;
        /**
         * Free text that may be null.
         */
        private String note;

        public String getSupplyName() {
            return supplyName;
        }

        public void setSupplyName(String supplyName) {
            this.supplyName = supplyName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
