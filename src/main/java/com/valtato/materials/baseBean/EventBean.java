package com.valtato.materials.baseBean;

/**
 * EventBus event: code 1 is posted after a receipt or a review was sent; the log-in screen
 * shows the tab of that index.
 */
public class EventBean<T> {
    /**
     * The only field. The poster and its subscribers decide what each code means.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
