package com.valtato.materials.ui.cart.bean;

/**
 * EventBus event: the new total price of the selected cart items.
 */
public class UpdataButton {
    private String discribe;

    public UpdataButton(String discribe) {
        this.discribe = discribe;
    }

    public String getDiscribe() {
        return discribe;
    }
}
