package com.valtato.materials.ui.cart.bean;

/**
 * EventBus event: whether every item is selected, and how many are.
 */
public class NumText {
    private boolean type;
    private int num;

    public NumText(boolean type, int num) {
        this.type = type;
        this.num = num;
    }

    public boolean isType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
