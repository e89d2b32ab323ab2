/*
 * Carries the request body for the sales statistics call: start and end dates as text plus an int
 * status and an int isPage, all set by the caller through plain setters.
 */
package com.valtato.materials.ui.mine.bean;

/**
 * Body of order/getSailStatic: the period and the order state asked for.
 */
public class SalesManagement {
    private String startDate;
    private String endDate;
    /**
     * Both ints default to 0 when not set.
     */
    private int status;
    private int isPage;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsPage() {
        return isPage;
    }

    public void setIsPage(int isPage) {
        this.isPage = isPage;
    }
}
