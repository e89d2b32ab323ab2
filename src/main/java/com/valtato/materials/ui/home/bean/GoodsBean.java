/*
 * Holds a response with status, message and a data list of goods entries. Each entry stores an id,
 * a name, a picture, three BigDecimal amounts (price, originalPrice and yccMonthPrice), a
 * productSale count, a supplyName and a supplyType. Like the envelope, each entry only stores and
 * returns what it is given.
 */
package com.valtato.materials.ui.home.bean;

import java.math.BigDecimal;
import java.util.List;

public class GoodsBean {

    private int status;
    private String message;
    /**
     * If setData is never called this stays null rather than an empty list.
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

    /**
     * One goods entry, with every field independent of the others. Nothing ties price to
     * originalPrice, so a caller comparing them must check each for null first: unset BigDecimal
     * fields are null, while the int fields default to zero.
     */
    public static class DataBean {

        private long id;
        private String name;
        private String pic;
        private BigDecimal price;
        private BigDecimal originalPrice;
        private BigDecimal yccMonthPrice;
        private int productSale;
        /**
         * supplyName sits beside the numeric supplyType; the class keeps both and does not derive
         * one from the other.
         */
        private String supplyName;
        private int supplyType;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(BigDecimal originalPrice) {
            this.originalPrice = originalPrice;
        }

        public BigDecimal getYccMonthPrice() {
            return yccMonthPrice;
        }

        public void setYccMonthPrice(BigDecimal yccMonthPrice) {
            this.yccMonthPrice = yccMonthPrice;
        }

        public int getProductSale() {
            return productSale;
        }

        public void setProductSale(int productSale) {
            this.productSale = productSale;
        }

        public String getSupplyName() {
            return supplyName;
        }

        public void setSupplyName(String supplyName) {
            this.supplyName = supplyName;
        }

        public int getSupplyType() {
            return supplyType;
        }

        public void setSupplyType(int supplyType) {
            this.supplyType = supplyType;
        }
    }
}
