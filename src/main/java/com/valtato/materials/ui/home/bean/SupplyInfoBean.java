/*
 * Holds one supplier's details behind an outer status and message. DataBean carries the supplier's
 * id, its own status, category id, company, contact and address fields, and business text. It also
 * holds license and image references, a logo, content and a collected flag. Every field is a plain
 * value with a getter and a setter and no checks, so any of the Strings may be null. Several
 * fields share names with SupplyUpdateBean, but no code here copies one into the other.
 */
package com.valtato.materials.ui.home.bean;

public class SupplyInfoBean {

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

        private long id;
        /**
         * This status is separate from the outer status, and setting one leaves the other
         * unchanged.
         */
        private int status;
        /**
         * The category is held only as its long id, the same type as the ids in
         * SupplyCategoryListBean; nothing here checks that the id appears there.
         */
        private long categoryId;
        private String company;
        private String nickname;
        private String mobile;
        private String name;
        /**
         * companyAddress and address are two separate Strings, and nothing here fills one from the
         * other.
         */
        private String companyAddress;
        private String address;
        private String emall;
        private String business;
        private String businessLicenseUrl;
        /**
         * A single String, not a list; any splitting into several images happens outside these
         * classes.
         */
        private String otherImages;
        private String logo;
        private String content;
        /**
         * The same kind of int flag as in SupplyCollectionBean, but a separate field, so updating
         * one does not update the other.
         */
        private int isCollected;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(int isCollected) {
            this.isCollected = isCollected;
        }
    }
}
