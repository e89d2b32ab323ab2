// Stand-in for the Android-PickerView library (not served here): the option picker. One wheel per
// list given to setPicker (ids "options1", "options2", "options3"); the second and third lists are
// linked to the first: the second wheel shows options2Items.get(index1), the third
// options3Items.get(index1).get(index2). The confirm button hands the three indices to the
// OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private WheelView wvOption1;
    private WheelView wvOption2;
    private WheelView wvOption3;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * Only lists that are linked to the first wheel are supported here. The library's setNPicker,
     * for up to three independent lists, has no counterpart in this stub.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheelsLayout.removeAllViews();
        wvOption1 = addWheel("options1");
        wvOption2 = options2Items == null ? null : addWheel("options2");
        wvOption3 = options3Items == null ? null : addWheel("options3");
        wvOption1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                option1 = index;
                if (mPickerOptions.restoreItem) {
                    option2 = 0;
                    option3 = 0;
                }
                refresh();
                selectChanged();
            }
        });
        if (wvOption2 != null) {
            wvOption2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    option2 = index;
                    if (mPickerOptions.restoreItem) {
                        option3 = 0;
                    }
                    refresh();
                    selectChanged();
                }
            });
        }
        if (wvOption3 != null) {
            wvOption3.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    option3 = index;
                    selectChanged();
                }
            });
        }
        option1 = mPickerOptions.option1;
        option2 = mPickerOptions.option2;
        option3 = mPickerOptions.option3;
        refresh();
    }

    /**
     * Fills each wheel from the lists for the current indices, keeping each index in range.
     */
    private void refresh() {
        option1 = fill(wvOption1, options1Items, option1);
        option2 = wvOption2 == null ? 0 : fill(wvOption2, at(options2Items, option1), option2);
        option3 = wvOption3 == null ? 0 : fill(wvOption3, at(at(options3Items, option1), option2), option3);
    }

    private int fill(WheelView wheel, List<?> items, int index) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        wheel.setItems(texts);
        int current = Math.max(0, Math.min(index, texts.size() - 1));
        wheel.setCurrentItemQuietly(current);
        return current;
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private void selectChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(option1, option2, option3);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, option2, option3, clickView);
        }
    }
}
