/*
 * Holds the file-generation answer: status and message, then data with the file's name, the
 * address of the PDF and the address of the Excel file. Plain getters and setters; anything the
 * answer omits stays null.
 */
package com.valtato.materials.ui.mine.bean;

/**
 * Answer of the PDF/Excel generation: the name and the addresses of the files.
 */
public class OrderPdfBean {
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
        private String name;
        /**
         * url and excelUrl are separate fields, so a caller that needs both checks each one.
         */
        private String url;
        private String excelUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getExcelUrl() {
            return excelUrl;
        }

        public void setExcelUrl(String excelUrl) {
            this.excelUrl = excelUrl;
        }
    }
}
