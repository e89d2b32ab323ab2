/*
 * Holds a single int collected flag, which reads 0 until set and is not checked here.
 */
package com.valtato.materials.ui.home.bean;

public class SupplyCollectionBean {

    private int isCollected;

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }
}
