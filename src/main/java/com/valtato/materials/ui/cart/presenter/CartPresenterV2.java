/*
 * Presenter for CartActivityV2 that adds nothing beyond what BasePresenter provides.
 */
package com.valtato.materials.ui.cart.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.cart.activity.CartActivityV2;

public class CartPresenterV2 extends BasePresenter<CartActivityV2> {

}
