/*
 * Holds a parsed order answer: a status and message around a data block with a total and a list of
 * orders. Each order carries receiver and delivery fields, a receipt, a set of int switches and a
 * list of suppliers, and each supplier holds a list of ordered items. Every class is a plain
 * holder: getters return the stored objects themselves and setters replace them, so changing a
 * list taken from a getter changes the bean. Only the order and the classes nested in it implement
 * Serializable; the outer answer and DataBean do not.
 */
package com.valtato.materials.ui.mine.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of order/getOrderList and the order-detail calls: a page of orders, each with its
 * suppliers and their items. An order travels between screens as a Serializable extra; the
 * editor and select flags and the picked pictures of an item are the screens' own.
 */
public class OrderListBean {
    /**
     * Status and message sit beside data, and nothing in the bean ties them to it, so reading data
     * alone does not tell a caller whether the request succeeded.
     */
    private int status;
    private String message;
    /**
     * Null on a new object; getData returns null until setData is called.
     */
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
     * Not Serializable, unlike ListBean, so a whole page cannot travel as a Serializable extra; a
     * single order can.
     */
    public static class DataBean {
        /**
         * A count carried separately from list and not computed from it; list.size() gives the
         * number of orders this answer actually holds.
         */
        private int total;
        /**
         * Null until set. getList returns whatever was stored, so an empty list and a missing one
         * stay distinct.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable, as are the declared types of its object fields: SignPicSwithBean,
         * ReceiptBean, SupplyListBean, String and BigDecimal. Its list is written as whatever List
         * class it holds.
         */
        public static class ListBean implements Serializable {
            /**
             * A long id keeps values beyond the int range, that is, above 2147483647.
             */
            private long id;
            private String orderSn;
            /**
             * Kept as the number sent; the bean gives it no meaning or range, and it is 0 on a new
             * object.
             */
            private int status;
            /**
             * Times are kept as unparsed strings, so formatting or comparing them needs parsing
             * first.
             */
            private String createTime;
            /**
             * Kept apart from the items: totalCount is not summed from the suppliers' item
             * quantities, so the two can differ if either one is changed alone.
             */
            private int totalCount;
            /**
             * BigDecimal keeps the total exact, so 0.1 plus 0.2 adds to exactly 0.3. The item
             * prices further down are plain strings and must be parsed before any arithmetic.
             */
            private BigDecimal totalAmount;
            private String payTypeName;
            private String invoiceType;
            private String deliverySn;
            private String presetTime;
            private String note;
            /**
             * The receiver's name, phone and each address part are separate fields, any of which
             * may be null; nothing here joins them into one address.
             */
            private String receiverName;
            private String receiverPhone;
            private String receiverProvince;
            private String receiverCity;
            private String receiverRegion;
            private String receiverDetailAddress;
            /**
             * SupplyListBean has its own projectName; the two fields are separate, and nothing
             * copies one into the other.
             */
            private String projectName;
            /**
             * Two delivery-paper references kept as strings; the bean neither loads nor checks
             * them.
             */
            private String deliveryPaperUrl;
            private String deliveryPaperXls;
            /**
             * The three switches of SignPicSwithBean match, by name, the three picture addresses
             * of ReceiptBean: delivery note, local and other.
             */
            private SignPicSwithBean signPicSwith;
            private ReceiptBean receipt;
            /**
             * Order-level flags; they are independent of the flags with the same names on each
             * supplier and item, and setting one changes none of the others.
             */
            private boolean editor;
            private boolean select;
            /**
             * Null until set. Each supplier holds its own item list, so an order's items are
             * reached by walking supplyList and then each orderItemList.
             */
            private List<SupplyListBean> supplyList;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            /**
             * May return null. BigDecimal is immutable, so a caller holding the returned value
             * cannot change the order through it.
             */
            public BigDecimal getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(BigDecimal totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getPayTypeName() {
                return payTypeName;
            }

            public void setPayTypeName(String payTypeName) {
                this.payTypeName = payTypeName;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public void setInvoiceType(String invoiceType) {
                this.invoiceType = invoiceType;
            }

            public String getDeliverySn() {
                return deliverySn;
            }

            public void setDeliverySn(String deliverySn) {
                this.deliverySn = deliverySn;
            }

            public String getPresetTime() {
                return presetTime;
            }

            public void setPresetTime(String presetTime) {
                this.presetTime = presetTime;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public String getReceiverProvince() {
                return receiverProvince;
            }

            public void setReceiverProvince(String receiverProvince) {
                this.receiverProvince = receiverProvince;
            }

            public String getReceiverCity() {
                return receiverCity;
            }

            public void setReceiverCity(String receiverCity) {
                this.receiverCity = receiverCity;
            }

            public String getReceiverRegion() {
                return receiverRegion;
            }

            public void setReceiverRegion(String receiverRegion) {
                this.receiverRegion = receiverRegion;
            }

            public String getReceiverDetailAddress() {
                return receiverDetailAddress;
            }

            public void setReceiverDetailAddress(String receiverDetailAddress) {
                this.receiverDetailAddress = receiverDetailAddress;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getDeliveryPaperUrl() {
                return deliveryPaperUrl;
            }

            public void setDeliveryPaperUrl(String deliveryPaperUrl) {
                this.deliveryPaperUrl = deliveryPaperUrl;
            }

            public String getDeliveryPaperXls() {
                return deliveryPaperXls;
            }

            public void setDeliveryPaperXls(String deliveryPaperXls) {
                this.deliveryPaperXls = deliveryPaperXls;
            }

            public SignPicSwithBean getSignPicSwith() {
                return signPicSwith;
            }

            public void setSignPicSwith(SignPicSwithBean signPicSwith) {
                this.signPicSwith = signPicSwith;
            }

            public ReceiptBean getReceipt() {
                return receipt;
            }

            public void setReceipt(ReceiptBean receipt) {
                this.receipt = receipt;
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

            /**
             * Returns the stored list itself, so adding or removing through it changes this order
             * and anything else that holds the same list.
             */
            public List<SupplyListBean> getSupplyList() {
                return supplyList;
            }

            public void setSupplyList(List<SupplyListBean> supplyList) {
                this.supplyList = supplyList;
            }

            /**
             * Ints rather than booleans, so any number that arrives is kept as is; each is 0 on a
             * new object.
             */
            public static class SignPicSwithBean implements Serializable {
                private int deliveryNoteUrlSwitch;
                private int localUrlSwitch;
                private int otherUrlSwitch;

                public int getDeliveryNoteUrlSwitch() {
                    return deliveryNoteUrlSwitch;
                }

                public void setDeliveryNoteUrlSwitch(int deliveryNoteUrlSwitch) {
                    this.deliveryNoteUrlSwitch = deliveryNoteUrlSwitch;
                }

                public int getLocalUrlSwitch() {
                    return localUrlSwitch;
                }

                public void setLocalUrlSwitch(int localUrlSwitch) {
                    this.localUrlSwitch = localUrlSwitch;
                }

                public int getOtherUrlSwitch() {
                    return otherUrlSwitch;
                }

                public void setOtherUrlSwitch(int otherUrlSwitch) {
                    this.otherUrlSwitch = otherUrlSwitch;
                }
            }

            /**
             * Receipt details are all strings. actualDeliveredQuantity must be parsed before any
             * arithmetic, and parsing fails on null or non-numeric text.
             */
            public static class ReceiptBean implements Serializable {
                private String receiverName;
                private String mobile;
                private String address;
                private String actualDeliveredQuantity;
                /**
                 * Three picture addresses, any of which may be null; each matches a switch of
                 * SignPicSwithBean by name.
                 */
                private String deliveryNoteUrl;
                private String localUrl;
                private String otherUrl;

                public String getReceiverName() {
                    return receiverName;
                }

                public void setReceiverName(String receiverName) {
                    this.receiverName = receiverName;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getActualDeliveredQuantity() {
                    return actualDeliveredQuantity;
                }

                public void setActualDeliveredQuantity(String actualDeliveredQuantity) {
                    this.actualDeliveredQuantity = actualDeliveredQuantity;
                }

                public String getDeliveryNoteUrl() {
                    return deliveryNoteUrl;
                }

                public void setDeliveryNoteUrl(String deliveryNoteUrl) {
                    this.deliveryNoteUrl = deliveryNoteUrl;
                }

                public String getLocalUrl() {
                    return localUrl;
                }

                public void setLocalUrl(String localUrl) {
                    this.localUrl = localUrl;
                }

                public String getOtherUrl() {
                    return otherUrl;
                }

                public void setOtherUrl(String otherUrl) {
                    this.otherUrl = otherUrl;
                }
            }

            /**
             * One supplier within an order, with its own projectName, its own flags and its own
             * item list.
             */
            public static class SupplyListBean implements Serializable {
                private String supplyName;
                private String supplyLogo;
                private String supplyTag;
                /**
                 * Kept as the number sent; the bean gives supplyType values no meaning.
                 */
                private int supplyType;
                private String projectName;
                private boolean editor;
                private boolean select;
                /**
                 * Null until set, unlike the two lists on OrderItemListBean, which start empty.
                 */
                private List<OrderItemListBean> orderItemList;

                public String getSupplyName() {
                    return supplyName;
                }

                public void setSupplyName(String supplyName) {
                    this.supplyName = supplyName;
                }

                public String getSupplyLogo() {
                    return supplyLogo;
                }

                public void setSupplyLogo(String supplyLogo) {
                    this.supplyLogo = supplyLogo;
                }

                public String getSupplyTag() {
                    return supplyTag;
                }

                public void setSupplyTag(String supplyTag) {
                    this.supplyTag = supplyTag;
                }

                public int getSupplyType() {
                    return supplyType;
                }

                public void setSupplyType(int supplyType) {
                    this.supplyType = supplyType;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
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

                public List<OrderItemListBean> getOrderItemList() {
                    return orderItemList;
                }

                public void setOrderItemList(List<OrderItemListBean> orderItemList) {
                    this.orderItemList = orderItemList;
                }

                /**
                 * One ordered item. Its last three fields are public, so code can change them
                 * directly as well as through the two setters; content has no accessor at all.
                 */
                public static class OrderItemListBean implements Serializable {
                    /**
                     * Three ids kept as long: the item's own, the product's and the SKU's.
                     */
                    private long id;
                    private long productId;
                    private long productSkuId;
                    private String productName;
                    private String productPic;
                    private String productAttr;
                    private String productAttrStr;
                    /**
                     * Prices and quantity stay strings as sent. Comparing productPrice with
                     * productLastPrice, or multiplying by productQuantity, needs a parse such as
                     * new BigDecimal("12.50"), which throws on null or non-numeric text.
                     */
                    private String productPrice;
                    private String productLastPrice;
                    private String productQuantity;
                    private String productUnit;
                    /**
                     * commentStatus and star are ints that start at 0, and the bean sets no range
                     * on star.
                     */
                    private int commentStatus;
                    private int star;
                    private boolean editor;
                    private boolean select;
                    /**
                     * Starts as an empty list, so pictures can be added at once without a null
                     * check. It has the List<LocalMedia> type that GridImageAdapter.setList takes.
                     */
                    public List<LocalMedia> localMedia = new ArrayList<>();
                    /**
                     * Starts empty and is kept apart from localMedia; nothing here keeps the two
                     * lists the same length.
                     */
                    public List<String> pictureList = new ArrayList<>();
                    /**
                     * Starts null; read and written only as a public field.
                     */
                    public String content;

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

                    public long getProductSkuId() {
                        return productSkuId;
                    }

                    public void setProductSkuId(long productSkuId) {
                        this.productSkuId = productSkuId;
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

                    public String getProductAttr() {
                        return productAttr;
                    }

                    public void setProductAttr(String productAttr) {
                        this.productAttr = productAttr;
                    }

                    public String getProductAttrStr() {
                        return productAttrStr;
                    }

                    public void setProductAttrStr(String productAttrStr) {
                        this.productAttrStr = productAttrStr;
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

                    public String getProductUnit() {
                        return productUnit;
                    }

                    public void setProductUnit(String productUnit) {
                        this.productUnit = productUnit;
                    }

                    public int getCommentStatus() {
                        return commentStatus;
                    }

                    public void setCommentStatus(int commentStatus) {
                        this.commentStatus = commentStatus;
                    }

                    public int getStar() {
                        return star;
                    }

                    public void setStar(int star) {
                        this.star = star;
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

                    /**
                     * Returns the list object itself, so a GridImageAdapter given this list
                     * removes deleted pictures from this item directly.
                     */
                    public List<LocalMedia> getLocalMedia() {
                        return localMedia;
                    }

                    public void setLocalMedia(List<LocalMedia> localMedia) {
                        this.localMedia = localMedia;
                    }

                    public List<String> getPictureList() {
                        return pictureList;
                    }

                    /**
                     * Replaces the list. Passing null undoes the empty start, and getPictureList
                     * then returns null.
                     */
                    public void setPictureList(List<String> pictureList) {
                        this.pictureList = pictureList;
                    }
                }
            }
        }
    }
}
