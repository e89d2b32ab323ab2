/*
 * Holds the bill-list answer as plain fields: status and message, then a list with one entry per
 * bill. Each entry carries the bill's name, its project, the summed order amount and count, and
 * the supplier's name and mobile number. No field is checked, and a missing list stays null rather
 * than becoming empty.
 */
package com.valtato.materials.ui.mine.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Answer of order/getBillList: one row per bill.
 */
public class BillListBean {
    private int status;
    private String message;
    /**
     * Null when the answer has no data, so check it before looping over it.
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

    public static class DataBean {
        private String name;
        private String projectName;
        /**
         * A BigDecimal keeps the amount exact, for example 0.1 + 0.2 stays 0.3. Compare with
         * compareTo, since equals also checks scale: 2.0 and 2.00 are not equal.
         */
        private BigDecimal orderAmount;
        /**
         * An Integer, not an int, so a missing count is null. Unboxing it into an int then throws
         * a NullPointerException.
         */
        private Integer orderCount;
        private String supplyName;
        /**
         * Kept as text, so a leading zero or a plus sign survives as received.
         */
        private String supplyMobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public BigDecimal getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(BigDecimal orderAmount) {
            this.orderAmount = orderAmount;
        }

        public Integer getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(Integer orderCount) {
            this.orderCount = orderCount;
        }

        public String getSupplyName() {
            return supplyName;
        }

        public void setSupplyName(String supplyName) {
            this.supplyName = supplyName;
        }

        public String getSupplyMobile() {
            return supplyMobile;
        }

        public void setSupplyMobile(String supplyMobile) {
            this.supplyMobile = supplyMobile;
        }
    }
}
