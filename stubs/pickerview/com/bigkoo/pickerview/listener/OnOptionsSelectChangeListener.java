// Stand-in for the Android-PickerView library (not served here): called while the option wheels turn.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
