/*
 * Holds one project as a flat mutable object: name, start time, category id, company, city, a
 * default-status flag and an address id. It has no nested types and no status or message fields,
 * and it refers to a category and an address only by their long ids.
 */
package com.valtato.materials.ui.home.bean;

public class ProjectBean {

    private String name;
    /**
     * The start time is kept as a String, so no parsing or format check happens here.
     */
    private String startTime;
    private long categoryId;
    private String company;
    private String city;
    private int defaultStatus;
    private long addressId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }
}
