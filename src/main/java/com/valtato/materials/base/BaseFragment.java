/*
 * Base for the app's fragments. During onCreate it registers the fragment on the default EventBus
 * when a subclass overrides isRegisterEventBus() to return true, and onDestroy unregisters it. It
 * also owns one LoadingDialog per fragment, created on first use over the host activity and
 * dismissed on destroy so it does not outlive the fragment.
 */
package com.valtato.materials.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.mvp.XPresent;

/**
 * Base of the app's fragments: the layout, views and presenter come from XFragment; this adds
 * EventBus registration and the wait dialog.
 */
public abstract class BaseFragment<P extends XPresent> extends XFragment<P> {
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check stops a second registration of the same instance, which EventBus
        // would reject with an exception.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(boolean cancelable) {
        // No dialog is built or shown when the fragment is detached or its activity is finishing,
        // because a dialog needs a live window.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The cancelable flag of the first call goes to the constructor. Later calls apply their
        // own flag through setCancelable below.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), cancelable);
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
    public void onDestroy() {
        dismissLoadingDialog();
        // The check is on actual registration rather than on isRegisterEventBus, so unregistering
        // does no harm for a fragment that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
