/*
 * Holds a response with status and message around a data object with two unread counts and two
 * lists of alert entries, one for sysAlert and one for orderAlert. The two entry classes are
 * separate types with the same single alert string, so one list cannot hold the other's entries
 * even though their content matches. The classes only store and return values.
 */
package com.valtato.materials.ui.home.bean;

import java.util.List;

public class NewBean {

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

        /**
         * Both unread counts are stored as given and not derived from the lists, so nothing here
         * keeps a count equal to the number of entries; each defaults to zero until set.
         */
        private int sysAlertUnReadCount;
        private int orderAlertUnReadCount;
        /**
         * The two lists start null, not empty, and the getters return the stored list objects
         * themselves.
         */
        private List<SysAlertListBean> sysAlertList;
        private List<OrderAlertListBean> orderAlertList;

        public int getSysAlertUnReadCount() {
            return sysAlertUnReadCount;
        }

        public void setSysAlertUnReadCount(int sysAlertUnReadCount) {
            this.sysAlertUnReadCount = sysAlertUnReadCount;
        }

        public int getOrderAlertUnReadCount() {
            return orderAlertUnReadCount;
        }

        public void setOrderAlertUnReadCount(int orderAlertUnReadCount) {
            this.orderAlertUnReadCount = orderAlertUnReadCount;
        }

        public List<SysAlertListBean> getSysAlertList() {
            return sysAlertList;
        }

        public void setSysAlertList(List<SysAlertListBean> sysAlertList) {
            this.sysAlertList = sysAlertList;
        }

        public List<OrderAlertListBean> getOrderAlertList() {
            return orderAlertList;
        }

        public void setOrderAlertList(List<OrderAlertListBean> orderAlertList) {
            this.orderAlertList = orderAlertList;
        }

        public static class SysAlertListBean {

            private String alert;

            public String getAlert() {
                return alert;
            }

            public void setAlert(String alert) {
                this.alert = alert;
            }
        }

        public static class OrderAlertListBean {

            private String alert;

            public String getAlert() {
                return alert;
            }

            public void setAlert(String alert) {
                this.alert = alert;
            }
        }
    }
}
