/*
 * Holds one reply of the sales statistics call: status and message, then a DataBean that pairs a
 * BillBean of period totals with a list of orders. Each order holds a list of supplies and each
 * supply a list of item rows, so reaching a product takes three list levels: order, supply, item.
 * Unlike the other order statistics bean, amounts, prices and quantities here are text, and each
 * order carries two booleans, editor and select, beside its id.
 */
package com.valtato.materials.ui.mine.bean;

import java.util.List;

/**
 * Answer of order/getSailStatic: the totals of the period and a page of its orders.
 */
public class SalesManagementBean {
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

    /**
     * Null until set; callers check it before reading bill or orderList.
     */
    public static class DataBean {
        private BillBean bill;
        private List<OrderListBean> orderList;

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class BillBean {
            /**
             * orderAmount is a String, so any sum or comparison needs parsing first, for example
             * new BigDecimal(orderAmount); orderCount is an int and defaults to 0.
             */
            private String orderAmount;
            private int orderCount;

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public int getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }
        }

        public static class OrderListBean {
            private long id;
            /**
             * editor and select default to false and change only through their setters; nothing
             * here ties them to each other or to the id.
             */
            private boolean editor;
            private boolean select;
            /**
             * Null when never set; walk supplyList, then each supply's orderItemList, checking
             * every level for null.
             */
            private List<SupplyListBean> supplyList;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public boolean isEditor() {
                return editor;
            }

            public void setEditor(boolean editor) {
                this.editor = editor;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<SupplyListBean> getSupplyList() {
                return supplyList;
            }

            public void setSupplyList(List<SupplyListBean> supplyList) {
                this.supplyList = supplyList;
            }

            public static class SupplyListBean {
                private List<OrderItemListBean> orderItemList;

                public List<OrderItemListBean> getOrderItemList() {
                    return orderItemList;
                }

                public void setOrderItemList(List<OrderItemListBean> orderItemList) {
                    this.orderItemList = orderItemList;
                }

                public static class OrderItemListBean {
                    private String productName;
                    private String productPic;
                    /**
                     * The attributes are already joined into one string and kept as given.
                     */
                    private String productAttrStr;
                    private String productUnit;
                    /**
                     * Price, last price and quantity are all text; a line total needs both parsed,
                     * for example "2.50" and "4" give 10.00.
                     */
                    private String productPrice;
                    private String productLastPrice;
                    private String productQuantity;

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

                    public String getProductAttrStr() {
                        return productAttrStr;
                    }

                    public void setProductAttrStr(String productAttrStr) {
                        this.productAttrStr = productAttrStr;
                    }

                    public String getProductUnit() {
                        return productUnit;
                    }

                    public void setProductUnit(String productUnit) {
                        this.productUnit = productUnit;
                    }

                    public String getProductPrice() {
                        return productPrice;
                    }

                    public void setProductPrice(String productPrice) {
                        this.productPrice = productPrice;
                    }

                    public String getProductLastPrice() {
                        return productLastPrice;
                    }

                    public void setProductLastPrice(String productLastPrice) {
                        this.productLastPrice = productLastPrice;
                    }

                    public String getProductQuantity() {
                        return productQuantity;
                    }

                    public void setProductQuantity(String productQuantity) {
                        this.productQuantity = productQuantity;
                    }
                }
            }
        }
    }
}
