/*
 * Attaches a presenter to ArticleDetailsActivity and declares nothing beyond BasePresenter.
 */
package com.valtato.materials.ui.home.presenter;

import com.valtato.materials.base.BasePresenter;
import com.valtato.materials.ui.home.activity.ArticleDetailsActivity;

public class ArticleDetailsPresenter extends BasePresenter<ArticleDetailsActivity> {
}
