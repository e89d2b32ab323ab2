/*
 * Presenter for LocateSurroundingActivity with no requests of its own; it adds nothing to
 * BasePresenter.
 */
package com.valtato.materials.ui.home.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.home.activity.LocateSurroundingActivity;

public class LocateSurroundingPresenter extends BasePresenter<LocateSurroundingActivity> {
}
