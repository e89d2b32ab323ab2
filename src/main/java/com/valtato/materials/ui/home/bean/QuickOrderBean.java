/*
 * Holds a list of products for a quick order behind a status and message. Each ListBean names one
 * product with its id, name, quantity and supplier name, and carries a list of SkuStockListBean
 * entries. Each entry in that list is one stock variant with its own id, code, picture, two
 * prices, stock count and spec data. Prices use BigDecimal, so decimal amounts stay exact. Only
 * getters and setters exist, so nothing here picks a variant, checks stock against quantity or
 * computes a price.
 */
package com.valtato.materials.ui.home.bean;

import java.math.BigDecimal;
import java.util.List;

public class QuickOrderBean {

    private int status;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private long productId;
            private String productName;
            /**
             * An int with no range check; nothing here compares it with the stock of any variant
             * in skuStockList.
             */
            private int productQuantity;
            private String supplyName;
            /**
             * Null until set; the getter returns the stored list itself, so a caller that adds or
             * removes variants changes this bean.
             */
            private List<SkuStockListBean> skuStockList;

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public void setProductQuantity(int productQuantity) {
                this.productQuantity = productQuantity;
            }

            public String getSupplyName() {
                return supplyName;
            }

            public void setSupplyName(String supplyName) {
                this.supplyName = supplyName;
            }

            public List<SkuStockListBean> getSkuStockList() {
                return skuStockList;
            }

            public void setSkuStockList(List<SkuStockListBean> skuStockList) {
                this.skuStockList = skuStockList;
            }

            public static class SkuStockListBean {

                private long id;
                /**
                 * Each variant repeats a productId, and nothing here checks that it equals the
                 * productId of the ListBean that holds it.
                 */
                private long productId;
                private String skuCode;
                private String pic;
                private BigDecimal price;
                /**
                 * A second price kept beside price; both are independent BigDecimal values, null
                 * until set, and no method relates one to the other.
                 */
                private BigDecimal monthPrice;
                /**
                 * The stock count is an int whose default is 0, so a caller cannot tell an unset
                 * count from an empty stock here.
                 */
                private int stock;
                /**
                 * spData and spDataStr are two Strings set separately; nothing here parses spData
                 * or builds spDataStr from it.
                 */
                private String spData;
                private String spDataStr;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public long getProductId() {
                    return productId;
                }

                public void setProductId(long productId) {
                    this.productId = productId;
                }

                public String getSkuCode() {
                    return skuCode;
                }

                public void setSkuCode(String skuCode) {
                    this.skuCode = skuCode;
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

                public BigDecimal getMonthPrice() {
                    return monthPrice;
                }

                public void setMonthPrice(BigDecimal monthPrice) {
                    this.monthPrice = monthPrice;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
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
            }
        }
    }
}
