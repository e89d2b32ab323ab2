/*
 * Shows the become-a-supplier result screen, whose only handled click, rl_left, closes the
 * activity; SupplierResultsActivity_ViewBinding fills its two view fields and routes that click to
 * OnClick.
 */
package com.valtato.materials.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.home.presenter.SupplierResultsPresenter;

/**
 * 成为供应商
 */
public class SupplierResultsActivity extends BaseActivity<SupplierResultsPresenter>{

    /**
     * Package-private so the binding class in this package can assign it; both fields are null
     * again after unbind().
     */
    RelativeLayout rl_left;
    TextView tv_title;

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("成为供应商");
    }

    /**
     * Only rl_left has a listener that calls this; any other id falls through to default and does
     * nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:      //返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public SupplierResultsPresenter newP() {
        return new SupplierResultsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.supplier_results_activity;
    }
}
