/*
 * Holds the ordered-product answer: status and message, then a list with one entry per product
 * line of an order. Each entry carries the order's id, number and creation time, the supplier,
 * product, category and project names, two prices, the ordered and delivered quantities, the unit,
 * the pay type and the real amount. Money is kept in BigDecimal and counts in int. Nothing here
 * checks or derives any value, so every number stays as received.
 */
package com.valtato.materials.ui.mine.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Answer of order/getOrderProdcutList: one row per ordered product for the analysis table.
 */
public class OrderProdcutBean {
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
        /**
         * A primitive long, so it reads 0 when the answer has no order id.
         */
        private long orderId;
        private String createTime;
        private String orderSn;
        private String supplyName;
        private String productName;
        private String productCategoryName;
        private String projectName;
        /**
         * productPrice and productLastPrice are two separate values and nothing here compares
         * them. With BigDecimal, use compareTo, since 5.0 and 5.00 are not equal under equals.
         */
        private BigDecimal productPrice;
        private BigDecimal productLastPrice;
        /**
         * Ordered and delivered counts are separate ints, for example 10 ordered and 8 delivered;
         * either one reads 0 if absent.
         */
        private int productQuantity;
        private int actualDeliveredQuantity;
        private String productUnit;
        /**
         * Kept as a string exactly as received; no set of allowed values is checked here.
         */
        private String payType;
        /**
         * realAmount is stored as received and is not computed from price and quantity here.
         */
        private BigDecimal realAmount;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getSupplyName() {
            return supplyName;
        }

        public void setSupplyName(String supplyName) {
            this.supplyName = supplyName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductCategoryName() {
            return productCategoryName;
        }

        public void setProductCategoryName(String productCategoryName) {
            this.productCategoryName = productCategoryName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public BigDecimal getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(BigDecimal productPrice) {
            this.productPrice = productPrice;
        }

        public BigDecimal getProductLastPrice() {
            return productLastPrice;
        }

        public void setProductLastPrice(BigDecimal productLastPrice) {
            this.productLastPrice = productLastPrice;
        }

        public int getProductQuantity() {
            return productQuantity;
        }

        public void setProductQuantity(int productQuantity) {
            this.productQuantity = productQuantity;
        }

        public int getActualDeliveredQuantity() {
            return actualDeliveredQuantity;
        }

        public void setActualDeliveredQuantity(int actualDeliveredQuantity) {
            this.actualDeliveredQuantity = actualDeliveredQuantity;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(String productUnit) {
            this.productUnit = productUnit;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public BigDecimal getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(BigDecimal realAmount) {
            this.realAmount = realAmount;
        }
    }
}
