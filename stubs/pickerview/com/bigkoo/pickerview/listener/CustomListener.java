// Stand-in for the Android-PickerView library (not served here): lets a picker built outside the
// library (the app's widget.CustomTimePickerBuilder) adjust the picker's content view once it is built.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    /**
     * v is the picker's content: the title bar (btnCancel, tvTitle, btnSubmit) above the wheels.
     */
    void customLayout(View v);
}
