package com.valtato.materials.ui.cart.bean;

/**
 * Declared by the cart screens, never filled.
 */
public class ShoppingBean {

    public static class DataBean {
    }
}
