/*
 * Declares a presenter for MyOrderActivity with no members of its own beyond BasePresenter.
 */
package com.valtato.materials.ui.mine.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.mine.activity.MyOrderActivity;

public class MyOrderPresenter extends BasePresenter<MyOrderActivity> {

}
