/*
 * Holds the data for an order: a status and message, then a DataBean with a total amount, a list
 * of receive addresses and a list of cart groups, each group listing its cart items with name,
 * picture, attribute text, price and quantity. The total and the unit prices are kept in
 * BigDecimal, so decimal amounts stay exact, but each is null until set. Each nested type is a
 * static class with plain getters and setters only. No method computes the total from the items or
 * checks it against them, so the code that fills these objects must keep them consistent.
 */
package com.valtato.materials.ui.home.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrderBean {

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

        /**
         * The total is stored as given, not summed from the cart items; with items at 2.50 × 4 and
         * 1.00 × 1 the sum is 11.00, but this field holds whatever value was set, even a different
         * one.
         */
        private BigDecimal totalAmount;
        /**
         * Like the other lists here, this is null until its setter is called, and the getter
         * returns the stored list itself, so edits made to it change this bean.
         */
        private List<MemberReceiveAddressListBean> memberReceiveAddressList;
        private List<SuplyCartListBean> suplyCartList;

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<MemberReceiveAddressListBean> getMemberReceiveAddressList() {
            return memberReceiveAddressList;
        }

        public void setMemberReceiveAddressList(List<MemberReceiveAddressListBean> memberReceiveAddressList) {
            this.memberReceiveAddressList = memberReceiveAddressList;
        }

        public List<SuplyCartListBean> getSuplyCartList() {
            return suplyCartList;
        }

        public void setSuplyCartList(List<SuplyCartListBean> suplyCartList) {
            this.suplyCartList = suplyCartList;
        }

        /**
         * One saved address, split into province, city, region and a free-text detail line, with
         * no joining or formatting done here.
         */
        public static class MemberReceiveAddressListBean {

            private long id;
            private String name;
            private String phoneNumber;
            /**
             * Kept as a raw int flag; nothing here ensures that at most one address in the list
             * carries any particular value.
             */
            private int defaultStatus;
            private String province;
            private String city;
            private String region;
            private String detailAddress;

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

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public int getDefaultStatus() {
                return defaultStatus;
            }

            public void setDefaultStatus(int defaultStatus) {
                this.defaultStatus = defaultStatus;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }
        }

        /**
         * Groups cart items under one name; the item list may be null or empty, and no method here
         * handles either case.
         */
        public static class SuplyCartListBean {

            private String name;
            private List<CartItemListBean> cartItemList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CartItemListBean> getCartItemList() {
                return cartItemList;
            }

            public void setCartItemList(List<CartItemListBean> cartItemList) {
                this.cartItemList = cartItemList;
            }

            public static class CartItemListBean {

                private String productName;
                private String productPic;
                private String productAttrStr;
                /**
                 * Nothing here multiplies this by quantity; a caller that does so with BigDecimal
                 * keeps exact cents, e.g. 2.50 × 4 gives 10.00 with no rounding drift as double
                 * could have.
                 */
                private BigDecimal price;
                /**
                 * A plain int with no range check, so a zero or negative quantity is stored as
                 * given.
                 */
                private int quantity;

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

                public BigDecimal getPrice() {
                    return price;
                }

                public void setPrice(BigDecimal price) {
                    this.price = price;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }
            }
        }
    }
}
