package com.valtato.materials.baseBean;

/**
 * EventBus event posted by the cart after a change (code 2, id "cart").
 */
public class JumpBean {
    /**
     * MainActivity reads code as a tab index from 0 to 3 and never reads id.
     */
    private int code;
    private String id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
