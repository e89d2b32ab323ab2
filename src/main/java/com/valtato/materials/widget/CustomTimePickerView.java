package com.valtato.materials.widget;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * The date picker of the sales screen, built by CustomTimePickerBuilder: a TimePickerView made
 * from the options that builder collected.
 */
public class CustomTimePickerView extends TimePickerView {

    /**
     * The options are passed through as given; this class adds nothing to TimePickerView.
     */
    public CustomTimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }
}
