package com.valtato.materials.ui.mine.bean;

/**
 * Body of order/updateBillStatus: the new status of the bill (1 = confirmed).
 */
public class OmsOrderBillBean {
    /**
     * The only field of the body; an unset status is 0, not 1.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
