/*
 * Holds the delivery-note answer: status and message, then data with the note's picture and sheet
 * addresses, its project name and its order number. Plain getters and setters; anything the answer
 * omits stays null.
 */
package com.valtato.materials.ui.mine.bean;

/**
 * Answer of order/getDeliveryPaper: the delivery note of an order, if one was made.
 */
public class DeliveryPaperBean {
    private int status;
    private String message;
    /**
     * Null when the answer has no data; callers check this before reading the addresses.
     */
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
         * fileUrl is the picture address and xslUrl the sheet address; they are named as they
         * stand and are set independently.
         */
        private String fileUrl;
        private String xslUrl;
        private String projectName;
        private String orderSn;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getXslUrl() {
            return xslUrl;
        }

        public void setXslUrl(String xslUrl) {
            this.xslUrl = xslUrl;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }
    }
}
