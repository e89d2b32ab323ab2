package com.valtato.materials.ui.cart.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.ui.cart.fragment.CartFragment;
import com.valtato.materials.ui.cart.presenter.CartPresenterV2;

/**
 * Hosts a CartFragment inside cart_content; the activity itself holds no cart logic.
 */
public class CartActivityV2 extends BaseActivity<CartPresenterV2> {

    @BindView(R.id.cart_content)
    FrameLayout cart_content;

    @Override
    public int getLayoutId() {
        return R.layout.cart_activity2;
    }

    @Override
    public CartPresenterV2 newP() {
        return new CartPresenterV2();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        CartFragment cartFragment = new CartFragment();
        Bundle bundle = new Bundle();
        // The "Cart" argument is the only data handed to the fragment; CartFragment reads it by
        // this key.
        bundle.putString("Cart","Cart");
        cartFragment.setArguments(bundle);
        // The fragment is added only when the container is empty, so if initData runs again after
        // a configuration change restored the old fragment, that restored instance is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.cart_content) == null) {
            ft.add(R.id.cart_content,cartFragment).commit();
        }
    }
}
