package com.valtato.materials.util;

import android.widget.Toast;

import com.valtato.materials.App;

/**
 * Toasts shown with the application context, so callers need no activity at hand.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
