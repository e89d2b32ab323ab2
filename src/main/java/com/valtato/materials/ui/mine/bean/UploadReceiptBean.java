/*
 * Carries the fields of a delivery receipt upload as plain strings with getters and setters:
 * location, order item id, receiver name and mobile, delivered quantity, address and several
 * picture references. No parsing, conversion or checking happens here, so coordinates and quantity
 * keep whatever text form the caller sets. Any unset field stays null.
 */
package com.valtato.materials.ui.mine.bean;

public class UploadReceiptBean {

    /**
     * lat :
     * lng :
     * orderItemId :
     * receiverName :
     * mobile :
     * actualDeliveredQuantity :
     * address :
     * deliveryNoteUrl :
     * localUrl :
     * otherUrl : 50aa93ba0d,33a3230684,d4c4d18679,d198b77e46
     */

    private String lat;
    /**
     * Latitude above and longitude here are kept as text, not numbers.
     */
    private String lng;
    private String orderItemId;
    private String receiverName;
    private String mobile;
    /**
     * The quantity is a string, so its value is not checked or converted here.
     */
    private String actualDeliveredQuantity;
    private String address;
    private String deliveryNoteUrl;
    private String localUrl;
    /**
     * As in the sample above, this can hold several values joined by commas in one string.
     */
    private String otherUrl;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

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

    public String getActualDeliveredQuantity() {
        return actualDeliveredQuantity;
    }

    public void setActualDeliveredQuantity(String actualDeliveredQuantity) {
        this.actualDeliveredQuantity = actualDeliveredQuantity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
