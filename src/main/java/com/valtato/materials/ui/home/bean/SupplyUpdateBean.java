/*
 * Holds a flat set of supplier fields in one object: category id, company, contact details, an
 * authCode, address, business text, license and image references, a status, and a location as lat
 * and lng. It has no status/message envelope and no nested types, only plain getters and setters,
 * so no field here is required or checked.
 */
package com.valtato.materials.ui.home.bean;

public class SupplyUpdateBean {

    private long categoryId;
    private String company;
    private String nickname;
    private String mobile;
    /**
     * authCode sits beside mobile, but nothing here ties the two together or checks either one.
     */
    private String authCode;
    private String name;
    private String address;
    private String emall;
    private String business;
    private String businessLicenseUrl;
    private String otherImages;
    /**
     * A plain int with no check, which reads 0 until set.
     */
    private int status;
    /**
     * lat and lng are kept as Strings, so any numeric use needs parsing, which this class does not
     * do; a null or empty value would fail at that parse, not here.
     */
    private String lat;
    private String lng;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmall() {
        return emall;
    }

    public void setEmall(String emall) {
        this.emall = emall;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getOtherImages() {
        return otherImages;
    }

    public void setOtherImages(String otherImages) {
        this.otherImages = otherImages;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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
}
