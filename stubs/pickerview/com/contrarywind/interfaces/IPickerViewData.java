// Stand-in for the Android-PickerView library (not served here): a bean shown in an option wheel
// gives its text through this; any other item is shown with String.valueOf(item).
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
