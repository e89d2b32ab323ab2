/*
 * Empty presenter for H52Activity; all behaviour comes from BasePresenter.
 */
package com.valtato.materials;

import com.valtato.materials.base.BasePresenter;

public class H52Presenter extends BasePresenter<H52Activity> {

}
