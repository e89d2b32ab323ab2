/*
 * Holds a reply of an int status, a message and one detail record. The record names a product
 * category and product, project info and address, start and end dates, a needed amount, a note, a
 * contact and a mobile number. Only the inner record is Serializable, so it alone can be put into
 * a Bundle or Intent extra as a Serializable; status and message stay with the wrapper.
 */
package com.valtato.materials.ui.home.bean;

import java.io.Serializable;

/**
 * The wrapper does not implement Serializable, so only the result of getData() can be passed on
 * that way.
 */
public class XunjiaDetailsBean {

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
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * removing a field changes it, and a copy serialized before the change then fails to read.
     */
    public static class DataBean implements Serializable {

        /**
         * A long that defaults to 0 when never set, unlike the String fields, which default to
         * null.
         */
        private long id;
        private String productCategoryName;
        private String productName;
        private String projectInfo;
        private String projectAddress;
        /**
         * Dates and needAmount are kept as plain strings, so nothing here parses them or checks
         * that start comes before end; callers must do that.
         */
        private String startDate;
        private String endDate;
        private String needAmount;
        private String note;
        private String projectLinkman;
        private String mobile;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getProductCategoryName() {
            return productCategoryName;
        }

        public void setProductCategoryName(String productCategoryName) {
            this.productCategoryName = productCategoryName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProjectInfo() {
            return projectInfo;
        }

        public void setProjectInfo(String projectInfo) {
            this.projectInfo = projectInfo;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getNeedAmount() {
            return needAmount;
        }

        public void setNeedAmount(String needAmount) {
            this.needAmount = needAmount;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getProjectLinkman() {
            return projectLinkman;
        }

        public void setProjectLinkman(String projectLinkman) {
            this.projectLinkman = projectLinkman;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
