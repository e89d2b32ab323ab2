package com.valtato.materials.base;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.mvp.XPresent;

/**
 * Base of the app's presenters: the view they answer is {@link #getV()}.
 */
public class BasePresenter<V extends IView> extends XPresent<V> {
}
