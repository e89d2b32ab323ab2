/*
 * Keeps only the status code and message of the answer; it has no data field.
 */
package com.valtato.materials.ui.mine.bean;

/**
 * Answer of sso/IMlogin; the app only stores it.
 */
public class HuanxinBean {
    private int status;
    private String message;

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
}
