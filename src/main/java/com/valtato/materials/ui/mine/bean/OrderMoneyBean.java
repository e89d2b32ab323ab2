/*
 * Holds the money-per-day answer: status and message, then a list with one entry per day. Each
 * entry pairs a time label with an amount. Both are strings, so the chart code turns them into
 * axis labels and numbers itself.
 */
package com.valtato.materials.ui.mine.bean;

import java.util.List;

/**
 * Answer of order/getOrderMoneyStatic: the money ordered per day, for the line chart.
 */
public class OrderMoneyBean {
    private int status;
    private String message;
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
        /**
         * A label kept as received; nothing here parses it into a date.
         */
        private String time;
        /**
         * A string, so it must be parsed before plotting. Text that is not a number, or a null,
         * fails at that step, not here.
         */
        private String money;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
