/*
 * A Dialog built in code: a vertical, centered layout with a spinner above the text "加载中..." and
 * 24dp of padding. Tapping outside never closes it. Whether the back key cancels it follows the
 * flag passed in, which the base screens may change later with setCancelable.
 */
package com.valtato.materials.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The wait dialog the base screens show while a request runs.
 */
class LoadingDialog extends Dialog {

    LoadingDialog(Activity activity, boolean cancelable) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24dp to pixels by the screen density, for example 24 × 3.0 = 72 px at density
        // 3. The cast drops any fraction.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("加载中...");
        layout.addView(text);
        setContentView(layout);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
