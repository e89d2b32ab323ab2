/*
 * Holds the bill-detail answer as plain fields: status and message, then data, which wraps the
 * bill one level deeper. The bill carries a name, its own status, and the addresses of its picture
 * and its spreadsheet. Nothing is checked, so any object or string the answer leaves out stays
 * null.
 */
package com.valtato.materials.ui.mine.bean;

/**
 * Answer of order/getBillDetail: the bill with its picture and spreadsheet.
 */
public class BillDetailBean {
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
     * Callers go through getData().getBill(); either step can be null if the answer lacks it.
     */
    public static class DataBean {
        private BillBean bill;

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        public static class BillBean {
            private String name;
            /**
             * This bill status is separate from the answer's status above, and as an int it reads
             * 0 when absent.
             */
            private int status;
            /**
             * fileUrl and xlsUrl are independent; either one can be present without the other.
             */
            private String fileUrl;
            private String xlsUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getXlsUrl() {
                return xlsUrl;
            }

            public void setXlsUrl(String xlsUrl) {
                this.xlsUrl = xlsUrl;
            }
        }
    }
}
