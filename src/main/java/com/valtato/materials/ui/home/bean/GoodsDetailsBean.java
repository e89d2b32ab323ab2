/*
 * Holds the full description of one product as a response. Status and message surround a data
 * object that groups the product itself, its supplier record, a list of comments, a list of
 * stock-keeping entries, a list of attribute values and a boolean collecedStatus. The data object
 * and every class nested in it implement Serializable, but the outer response class does not, so
 * only getData() and what hangs below it can pass through Java serialization. All classes store
 * and return references with no checks, copies or derived values.
 */
package com.valtato.materials.ui.home.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The envelope itself is not Serializable, so passing an instance of it directly to
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class GoodsDetailsBean {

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
     * Serializable with no serialVersionUID, so the JVM computes one from the class shape.
     * Changing its fields or its public methods can change that id, and data serialized earlier
     * then fails to read back with InvalidClassException. The lists are written only if the List
     * implementation placed in them is itself serializable, as ArrayList is.
     */
    public static class DataBean implements Serializable {

        /**
         * Read through isCollecedStatus, the boolean-style getter, so the bean property name is
         * collecedStatus; it is false until set.
         */
        private boolean collecedStatus;
        /**
         * getProduct returns the stored object itself, so edits made through it change this data
         * object; it is null until setProduct is called.
         */
        private ProductBean product;
        private UmsSupplyBean umsSupply;
        /**
         * The comment, stock and attribute lists all start null, not empty, and keep whatever list
         * object the setter received.
         */
        private List<PmsCommentListBean> pmsCommentList;
        private List<SkuStockListBean> skuStockList;
        private List<ProductAttributeValueListBean> productAttributeValueList;

        public boolean isCollecedStatus() {
            return collecedStatus;
        }

        public void setCollecedStatus(boolean collecedStatus) {
            this.collecedStatus = collecedStatus;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public UmsSupplyBean getUmsSupply() {
            return umsSupply;
        }

        public void setUmsSupply(UmsSupplyBean umsSupply) {
            this.umsSupply = umsSupply;
        }

        public List<PmsCommentListBean> getPmsCommentList() {
            return pmsCommentList;
        }

        public void setPmsCommentList(List<PmsCommentListBean> pmsCommentList) {
            this.pmsCommentList = pmsCommentList;
        }

        public List<SkuStockListBean> getSkuStockList() {
            return skuStockList;
        }

        public void setSkuStockList(List<SkuStockListBean> skuStockList) {
            this.skuStockList = skuStockList;
        }

        public List<ProductAttributeValueListBean> getProductAttributeValueList() {
            return productAttributeValueList;
        }

        public void setProductAttributeValueList(List<ProductAttributeValueListBean> productAttributeValueList) {
            this.productAttributeValueList = productAttributeValueList;
        }

        /**
         * The product record. albumPics is a single string next to the one pic, not a list, and is
         * not split here. stock is an int that defaults to zero, so an unset value cannot be told
         * apart from a set zero.
         */
        public static class ProductBean implements Serializable {

            private long id;
            private String name;
            private String pic;
            private String albumPics;
            private BigDecimal price;
            private BigDecimal yccMonthPrice;
            private String unit;
            private String productSn;
            private int stock;
            /**
             * detailDesc and detailMobileHtml are both kept as raw strings, and whoever renders
             * detailMobileHtml receives it exactly as it was set.
             */
            private String detailDesc;
            private String detailMobileHtml;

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

            public String getAlbumPics() {
                return albumPics;
            }

            public void setAlbumPics(String albumPics) {
                this.albumPics = albumPics;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public BigDecimal getYccMonthPrice() {
                return yccMonthPrice;
            }

            public void setYccMonthPrice(BigDecimal yccMonthPrice) {
                this.yccMonthPrice = yccMonthPrice;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getProductSn() {
                return productSn;
            }

            public void setProductSn(String productSn) {
                this.productSn = productSn;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getDetailDesc() {
                return detailDesc;
            }

            public void setDetailDesc(String detailDesc) {
                this.detailDesc = detailDesc;
            }

            public String getDetailMobileHtml() {
                return detailMobileHtml;
            }

            public void setDetailMobileHtml(String detailMobileHtml) {
                this.detailMobileHtml = detailMobileHtml;
            }
        }

        /**
         * The supplier attached to the product. type is an int with no named values here, and
         * mobile and companyAddress are plain strings stored as given.
         */
        public static class UmsSupplyBean implements Serializable {

            private long id;
            private int type;
            private String name;
            private String logo;
            private String mobile;
            private String companyAddress;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }
        }

        /**
         * A comment as embedded in the product data. It has fewer fields than
         * CommentListBean.DataBean (no id, icon, star or attribute), so the two types are not
         * interchangeable, and one built from the other must be mapped field by field.
         */
        public static class PmsCommentListBean implements Serializable {

            private String memberNickName;
            private String pics;
            private String content;
            private String createTime;

            public String getMemberNickName() {
                return memberNickName;
            }

            public void setMemberNickName(String memberNickName) {
                this.memberNickName = memberNickName;
            }

            public String getPics() {
                return pics;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * One stock-keeping entry with its own code, picture, price and stock. The specification
         * is held three ways, spData, spDataStr and spDataList, and each is set separately. The
         * class derives none of them from another, so a caller that changes one must set the
         * others itself to keep them in step.
         */
        public static class SkuStockListBean implements Serializable {

            private long id;
            private String skuCode;
            private String pic;
            /**
             * This price belongs to the entry and is separate from the product's own price;
             * nothing here ties the two together.
             */
            private BigDecimal price;
            /**
             * This stock belongs to the entry and is distinct from ProductBean.stock; the class
             * does not sum the entries into the product total.
             */
            private int stock;
            private String spData;
            private String spDataStr;
            private List<String> spDataList;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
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

            public List<String> getSpDataList() {
                return spDataList;
            }

            public void setSpDataList(List<String> spDataList) {
                this.spDataList = spDataList;
            }
        }

        /**
         * One attribute as a name and value pair. inputLists is a separate list of strings, stored
         * as given and not linked to value here.
         */
        public static class ProductAttributeValueListBean implements Serializable {

            private String productAttributeName;
            private String value;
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
    }
}
