// Stand-in for the Android-PickerView library (not served here): the option picker's confirm callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * The chosen index of each column (0 for a column the picker does not show), and the view
     * passed to show(View), or null.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
