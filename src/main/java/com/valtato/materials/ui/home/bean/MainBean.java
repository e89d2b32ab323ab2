/*
 * Holds only recommandStatus, an int that reads zero until setRecommandStatus is called.
 */
package com.valtato.materials.ui.home.bean;

public class MainBean {

    private int recommandStatus;

    public int getRecommandStatus() {
        return recommandStatus;
    }

    public void setRecommandStatus(int recommandStatus) {
        this.recommandStatus = recommandStatus;
    }
}
