/*
 * A plain data holder with three levels: supplier groups (DataBean), their cart items
 * (CartItemListBean), and for each item its attribute values and SKU rows. Fields are filled
 * through setters and read through getters, with no logic of its own. Every getter returns the
 * stored object itself, not a copy, so a list changed through a getter changes the bean.
 * CountChooseAdapter reads productQuantity and productSkuStock from an item to seed and cap its
 * quantity.
 */
package com.valtato.materials.ui.cart.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Answer of cart/getSupplyCartList: the cart items grouped by supplier. The select flags are
 * the screen's own and do not come from the server.
 */
public class CartListBean {
    /**
     * This class does not extend BaseBean, so it declares status and message itself.
     */
    private int status;
    private String message;
    /**
     * Null until set. Code that loops over the groups has to allow for that.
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

    /**
     * Returns the stored list itself, so adding to or removing from it changes this answer.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private int type;
        /**
         * Nothing in this class ties a group's flag to the flags of its items. Keeping them in
         * step is up to the code that sets them.
         */
        private boolean select;
        private List<CartItemListBean> cartItemList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * The live list of the group's items, or null until set.
         */
        public List<CartItemListBean> getCartItemList() {
            return cartItemList;
        }

        public void setCartItemList(List<CartItemListBean> cartItemList) {
            this.cartItemList = cartItemList;
        }

        public static class CartItemListBean {
            private String cartItemId;
            private long productId;
            private String productName;
            private String productPic;
            /**
             * BigDecimal keeps decimal prices exact: 0.10 plus 0.20 gives 0.30, where double
             * arithmetic gives 0.30000000000000004.
             */
            private BigDecimal productPrice;
            /**
             * CountChooseAdapter starts its stepper at this value, and uses 1 in place of 0 or
             * less.
             */
            private int productQuantity;
            /**
             * Held as text. CountChooseAdapter reads it with Long.parseLong and treats null or
             * empty as 0 stock.
             */
            private String productSkuStock;
            private String productAttrStr;
            /**
             * The item's own select flag, kept apart from the group's flag in DataBean.
             */
            private boolean select;
            /**
             * Null until set, like skuStockList below. Both getters return the stored lists
             * themselves.
             */
            private List<ProductAttributeValueListBean> productAttributeValueList;
            private List<SkuStockListBean> skuStockList;

            public String getCartItemId() {
                return cartItemId;
            }

            public void setCartItemId(String cartItemId) {
                this.cartItemId = cartItemId;
            }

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

            public int getProductQuantity() {
                return productQuantity;
            }

            public void setProductQuantity(int productQuantity) {
                this.productQuantity = productQuantity;
            }

            public String getProductSkuStock() {
                return productSkuStock;
            }

            public void setProductSkuStock(String productSkuStock) {
                this.productSkuStock = productSkuStock;
            }

            public String getProductAttrStr() {
                return productAttrStr;
            }

            public void setProductAttrStr(String productAttrStr) {
                this.productAttrStr = productAttrStr;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ProductAttributeValueListBean> getProductAttributeValueList() {
                return productAttributeValueList;
            }

            public void setProductAttributeValueList(List<ProductAttributeValueListBean> productAttributeValueList) {
                this.productAttributeValueList = productAttributeValueList;
            }

            public List<SkuStockListBean> getSkuStockList() {
                return skuStockList;
            }

            public void setSkuStockList(List<SkuStockListBean> skuStockList) {
                this.skuStockList = skuStockList;
            }

            public static class ProductAttributeValueListBean {
                private String productAttributeName;
                private String value;
                /**
                 * Null until set. The getter returns the stored list itself.
                 */
                private List<String> inputLists;

                public String getProductAttributeName() {
                    return productAttributeName;
                }

                public void setProductAttributeName(String productAttributeName) {
                    this.productAttributeName = productAttributeName;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public List<String> getInputLists() {
                    return inputLists;
                }

                public void setInputLists(List<String> inputLists) {
                    this.inputLists = inputLists;
                }
            }

            public static class SkuStockListBean {
                private long id;
                /**
                 * The SKU's own price, exact like productPrice above.
                 */
                private BigDecimal price;
                /**
                 * An int here, while the item's productSkuStock is text.
                 */
                private int stock;
                private String pic;
                private String spData;
                private String spDataStr;
                /**
                 * Null until set, with the stored list returned as it is.
                 */
                private List<String> spDataList;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public BigDecimal getPrice() {
                    return price;
                }

                public void setPrice(BigDecimal price) {
                    this.price = price;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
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

                public List<String> getSpDataList() {
                    return spDataList;
                }

                public void setSpDataList(List<String> spDataList) {
                    this.spDataList = spDataList;
                }
            }
        }
    }
}
