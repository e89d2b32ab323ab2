package com.valtato.materials.ui.home.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.home.activity.OrderInformActivity;

/**
 * 通知
 */

public class OrderInformPresenter extends BasePresenter<OrderInformActivity> {
}
