/*
 * Empty presenter for LunchActivity; behaviour comes from BasePresenter.
 */
package com.valtato.materials;

import com.valtato.materials.base.BasePresenter;

public class LunchPresenter extends BasePresenter<LunchActivity> {

}
