package com.valtato.materials.baseBean;

/**
 * An answer whose data the app hardly reads: status and message, and the data as it comes
 * (a project's amount, for one).
 */
public class NullBean extends BaseBean {
    /**
     * Typed Object, so readers must check its runtime type before casting.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
