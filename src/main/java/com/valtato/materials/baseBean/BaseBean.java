package com.valtato.materials.baseBean;

/**
 * Status and message every answer of the server carries; 200 is success.
 */
public class BaseBean {
    /**
     * Subclasses add a typed data field; status and message stay here.
     */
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
