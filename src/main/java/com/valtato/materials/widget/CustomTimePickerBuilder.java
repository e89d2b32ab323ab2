/*
 * Fluent builder over a single PickerOptions. The constructor creates it with the context and the
 * selection listener, each setter writes one option into it and returns the builder for chaining,
 * and build hands that same options object to a new CustomTimePickerView. Nothing is checked here,
 * so values reach the picker exactly as given.
 */
package com.valtato.materials.widget;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Collects the settings of a CustomTimePickerView the way the picker library's TimePickerBuilder
 * does, and builds it.
 */
public class CustomTimePickerBuilder {
    /**
     * Shared by every setter and passed to the view by build; calling build twice gives two views
     * over the same options object.
     */
    private PickerOptions mPickerOptions;

    public CustomTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        // The listener the picker reports the chosen time to.
        mPickerOptions.timeSelectListener = listener;
    }

    public CustomTimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        mPickerOptions.dividerType = dividerType;
        return this;
    }

    public CustomTimePickerBuilder setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    public CustomTimePickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public CustomTimePickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    /**
     * The date the wheels start at.
     */
    public CustomTimePickerBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }

    /**
     * The earliest and latest date the wheels offer.
     */
    public CustomTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Start and end are stored together in one call; neither is compared with the other or
        // with the value from setDate here.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public CustomTimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        mPickerOptions.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * Which of year, month, day, hour, minute and second get a wheel.
     */
    public CustomTimePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    /**
     * true shows the picker in a Dialog (getDialog()).
     */
    public CustomTimePickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    public CustomTimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        mPickerOptions.cancelListener = cancelListener;
        return this;
    }

    public CustomTimePickerBuilder setItemVisibleCount(int count) {
        mPickerOptions.itemsVisibleCount = count;
        return this;
    }

    public CustomTimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public CustomTimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        mPickerOptions.isAlphaGradient = isAlphaGradient;
        return this;
    }

    public CustomTimePickerView build() {
        return new CustomTimePickerView(mPickerOptions);
    }
}
