/*
 * Holds a response made of a status, a message and a list of saved delivery addresses. Every
 * member is a private field with a plain getter and setter. Nothing checks, converts or fills in
 * defaults, so callers must check the status and handle a null data list themselves.
 */
package com.valtato.materials.ui.home.bean;

import java.util.List;

public class AddresBean {

    private int status;
    private String message;
    /**
     * May be null or empty; getData returns the list itself, not a copy.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One address entry; any String field may be null, and an unset id or defaultStatus reads as
     * 0.
     */
    public static class DataBean {

        /**
         * A long id, so callers that pass it on as text, as with String.valueOf, convert it
         * themselves.
         */
        private long id;
        private String name;
        private String phoneNumber;
        /**
         * Stored as a plain int; nothing in this class reads or checks its value.
         */
        private int defaultStatus;
        private String postCode;
        private String province;
        private String city;
        private String region;
        private String detailAddress;
        /**
         * lat and lng are held as Strings, so numeric use needs parsing by the caller, and either
         * may be null or empty.
         */
        private String lat;
        private String lng;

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

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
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
}
