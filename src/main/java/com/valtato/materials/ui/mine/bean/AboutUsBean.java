/*
 * Holds the about-us answer as getters and setters only: status and message at the top, and data
 * with a logo and two HTML texts. No field is checked, so data and its strings stay null when the
 * answer leaves them out.
 */
package com.valtato.materials.ui.mine.bean;

/**
 * Answer of home/getAboutUs: the logo and the two HTML texts of the about-us screens.
 */
public class AboutUsBean {
    /**
     * An int, so it reads 0 when the answer carries no status.
     */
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
     * Nested one level down, so callers reach the texts through getData().getDetailHtml() and
     * getData().getClauseHtml().
     */
    public static class DataBean {
        private String logo;
        private String detailHtml;
        private String clauseHtml;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDetailHtml() {
            return detailHtml;
        }

        public void setDetailHtml(String detailHtml) {
            this.detailHtml = detailHtml;
        }

        public String getClauseHtml() {
            return clauseHtml;
        }

        public void setClauseHtml(String clauseHtml) {
            this.clauseHtml = clauseHtml;
        }
    }
}
