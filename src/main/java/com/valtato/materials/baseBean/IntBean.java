package com.valtato.materials.baseBean;

/**
 * An answer whose data is a single number (e.g. the count of items in the cart).
 */
public class IntBean extends BaseBean {
    /**
     * 0 until set, so a missing count reads as zero.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
