// Stand-in for the Android-PickerView library (not served here): the time picker's confirm and cancel callbacks.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * The chosen date, and the view passed to show(View), or null.
     */
    void onTimeSelect(Date date, View v);

    /**
     * The cancel button was pressed; v is that button.
     */
    void onTimeCancel(View v);
}
