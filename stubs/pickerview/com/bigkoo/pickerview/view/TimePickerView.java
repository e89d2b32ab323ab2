// Stand-in for the Android-PickerView library (not served here): the time picker. One wheel for
// each field setType shows (ids "year", "month", "day", "hour", "min", "second"), kept within
// setRangDate (1900-01-01 00:00:00 to 2100-12-31 23:59:59 when none is set) and starting at setDate
// (now when none is set). Fields that are not shown keep the value of that start date. The confirm
// button hands the date to OnTimeSelectListener.onTimeSelect, the cancel button calls onTimeCancel.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final int[] low = new int[6];
    // the value of each field: year, month (0-11), day, hour, minute, second
    private final int[] value = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        Calendar startDate = pickerOptions.startDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1, 0, 0, 0);
        }
        Calendar endDate = pickerOptions.endDate;
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31, 23, 59, 59);
        }
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            start[i] = startDate.get(FIELDS[i]);
            end[i] = endDate.get(FIELDS[i]);
            value[i] = date.get(FIELDS[i]);
        }
        for (int i = 0; i < 6; i++) {
            if (pickerOptions.type[i]) {
                final int field = i;
                wheels[i] = addWheel(IDS[i]);
                wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        value[field] = low[field] + index;
                        refresh();
                        if (mPickerOptions.timeSelectChangeListener != null) {
                            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                        }
                    }
                });
            }
        }
        refresh();
    }

    /**
     * Keeps each field within the range, from the year down: a field's bounds are those of the
     * range only while every larger field sits on the range's own value. Then fills the wheels.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = i == 2 ? 1 : 0;
            int max;
            if (i == 1) {
                max = 11;
            } else if (i == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(value[0], value[1], 1);
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else if (i == 3) {
                max = 23;
            } else {
                max = 59;
            }
            int lo = atStart ? start[i] : min;
            int hi = atEnd ? end[i] : max;
            value[i] = Math.max(lo, Math.min(hi, value[i]));
            low[i] = lo;
            atStart = atStart && value[i] == start[i];
            atEnd = atEnd && value[i] == end[i];
            if (wheels[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = lo; v <= hi; v++) {
                    items.add((i == 1 ? v + 1 : v) + LABELS[i]);
                }
                wheels[i].setItems(items);
                wheels[i].setCurrentItemQuietly(value[i] - lo);
            }
        }
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value[0], value[1], value[2], value[3], value[4], value[5]);
        return calendar.getTime();
    }

    @Override
    protected void onCancelClick(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeCancel(v);
        }
        super.onCancelClick(v);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getDate(), clickView);
        }
    }
}
