/*
 * Holds the home content response: status and message around a data object with two lists, banner
 * entries and hot categories, where each hot category carries its own list of products. Only the
 * hot category and its product entries implement Serializable; the envelope, the data object and
 * the banner entries do not. A hot category can therefore pass through Java serialization on its
 * own, but the whole response cannot. Every class stores and returns what it is given with no
 * checks or copies.
 */
package com.valtato.materials.ui.home.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class HomeContentBean {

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
         * Both lists start null and keep the list object set on them, so a caller adding through
         * getAdvertiseList() changes this data object directly.
         */
        private List<AdvertiseListBean> advertiseList;
        private List<HotCategoryListBean> hotCategoryList;

        public List<AdvertiseListBean> getAdvertiseList() {
            return advertiseList;
        }

        public void setAdvertiseList(List<AdvertiseListBean> advertiseList) {
            this.advertiseList = advertiseList;
        }

        public List<HotCategoryListBean> getHotCategoryList() {
            return hotCategoryList;
        }

        public void setHotCategoryList(List<HotCategoryListBean> hotCategoryList) {
            this.hotCategoryList = hotCategoryList;
        }

        /**
         * A banner: its picture, and where a tap goes (the web address if there is one, else the
         * product).
         */
        public static class AdvertiseListBean {

            private long id;
            private String name;
            private String pic;
            private String url;
            /**
             * productId is a long, so a banner that never had it set reads back zero; url likewise
             * stays null until set.
             */
            private long productId;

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }
        }

        /**
         * A hot category (a product category id) with the products the home tab shows for it.
         * type is not sent: it marks the tab on screen.
         */
        public static class HotCategoryListBean implements Serializable {

            private long id;
            private String name;
            /**
             * Stored as a boolean and read through isType(), which gives the bean property name
             * type; it is false until setType is called.
             */
            private boolean type;
            /**
             * Serializing a hot category writes this list too, so the List placed here must itself
             * be serializable, as ArrayList is, or writeObject fails.
             */
            private List<ProductListBean> productList;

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

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public void setProductList(List<ProductListBean> productList) {
                this.productList = productList;
            }

            /**
             * Serializable with no serialVersionUID, like the hot category that holds it, so the
             * JVM derives the id from the class shape. A change to the fields can stop data
             * serialized earlier from being read back. Its price is a BigDecimal, which is itself
             * serializable.
             */
            public static class ProductListBean implements Serializable {

                private long id;
                private String name;
                private String pic;
                private BigDecimal price;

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
            }
        }
    }
}
