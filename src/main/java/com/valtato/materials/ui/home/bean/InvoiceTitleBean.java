/*
 * Holds a response with status and message around a single data object of three strings, category,
 * type and contentType, with no id. These are the same three string fields an InvoiceBean entry
 * has, so values can be copied across one to one.
 */
package com.valtato.materials.ui.home.bean;

public class InvoiceTitleBean {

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
     * All three fields start null and are kept exactly as set.
     */
    public static class DataBean {

        private String category;
        private String type;
        private String contentType;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }
    }
}
