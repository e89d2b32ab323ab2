// Stand-in for the Android-PickerView library's wheel (not served here): one column of a picker,
// built on the platform's NumberPicker. The app itself only names WheelView.DividerType.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    /**
     * FILL: the divider lines span the whole column; WRAP: they span the text only.
     */
    public enum DividerType {
        FILL, WRAP
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private int itemsCount;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(newVal);
                }
            }
        });
    }

    /**
     * Shows these texts; an empty list shows one blank, disabled row.
     */
    public void setItems(List<String> items) {
        itemsCount = items.size();
        String[] values = itemsCount == 0 ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(false);
        setEnabled(itemsCount > 0);
    }

    public int getItemsCount() {
        return itemsCount;
    }

    /**
     * Moves the wheel to index without telling the listener.
     */
    public void setCurrentItemQuietly(int index) {
        setValue(index);
    }

    /**
     * Moves the wheel to index as if the user had turned it: the listener hears of it.
     */
    public void setCurrentItem(int index) {
        setValue(index);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getValue());
        }
    }

    public int getCurrentItem() {
        return itemsCount == 0 ? 0 : getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Text colour and size (sp) of the items; the platform wheel takes them from Android 10 on.
     */
    public void setTextStyle(int textColor, int textSizeSp) {
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(textColor);
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    getResources().getDisplayMetrics()));
        }
    }
}
