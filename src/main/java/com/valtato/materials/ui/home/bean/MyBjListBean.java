/*
 * Holds a response with status and message around a data object that wraps a list of entries. Each
 * entry has an id, a product name, a needed amount, start and end dates and an offer count. The
 * classes only store and return values, with no checks, so the entries are reached through
 * getData().getList(), and both steps are null until set.
 */
package com.valtato.materials.ui.home.bean;

import java.util.List;

public class MyBjListBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private long id;
            private String productName;
            /**
             * needAmount is a String, not a number, so any arithmetic or comparison needs parsing
             * first; the text is kept exactly as set.
             */
            private String needAmount;
            /**
             * startDate and endDate are plain strings; nothing here parses them or checks that one
             * falls before the other.
             */
            private String startDate;
            private String endDate;
            /**
             * offerCount defaults to zero until set.
             */
            private int offerCount;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getNeedAmount() {
                return needAmount;
            }

            public void setNeedAmount(String needAmount) {
                this.needAmount = needAmount;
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

            public int getOfferCount() {
                return offerCount;
            }

            public void setOfferCount(int offerCount) {
                this.offerCount = offerCount;
            }
        }
    }
}
