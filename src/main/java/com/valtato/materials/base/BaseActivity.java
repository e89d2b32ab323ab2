package com.valtato.materials.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.mvp.XPresent;

/**
 * Base of the app's screens: the layout, views and presenter come from XActivity; this adds the
 * status bar style chosen by {@link #setUi()}, EventBus registration and the wait dialog.
 */
public abstract class BaseActivity<P extends XPresent> extends XActivity<P> {
    /** setUi(): the status bar shows the screen's own light background with dark icons. */
    public static final int UI_LIGHT = 4;
    /** setUi(): the screen's content runs under a transparent status bar. */
    public static final int UI_TRANSLUCENT = 5;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar style and EventBus registration both happen before super.onCreate.
        // onDestroy unregisters.
        applyUi(setUi());
        // EventBus throws when the same object registers twice, so an existing registration is
        // skipped.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    private void applyUi(int ui) {
        if (ui == UI_LIGHT) {
            // setSystemUiVisibility replaces every other system UI flag with this one.
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (ui == UI_TRANSLUCENT) {
            // Any other value, including 0, leaves the theme's status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The status bar style of this screen: {@link #UI_LIGHT}, {@link #UI_TRANSLUCENT} or 0 for the
     * theme's.
     */
    protected int setUi() {
        return 0;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(boolean cancelable) {
        // A finishing screen's window is going away, so no dialog is shown on it.
        if (isFinishing()) {
            return;
        }
        // One dialog per screen, reused. The cancelable flag is set again on every show because
        // the constructor only sees the first call's value.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, cancelable);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void closeWaitDialog() {
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the screen's window goes, so it never outlives it.
        dismissLoadingDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
