package com.valtato.materials.ui.mine.bean;

/**
 * Answer whose data is one HTML text (about the company, finance, the app licence).
 */
public class AboutFinanceBean {
    /**
     * An unset status reads as 0; message and data stay null until set.
     */
    private int status;
    private String message;
    /**
     * data is the HTML itself, held as a plain string.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
