package com.valtato.materials.ui.home.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtato.materials.R;
import com.valtato.materials.util.DisplayUtil;
import com.valtato.materials.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The option groups of the SKU dialog: one title and one row of option buttons per attribute key,
 * in the order the keys first appear in the SKU list. Choosing one option in every group selects
 * the matching SKU; an option that leads to no SKU with stock, given the other groups' choices,
 * is disabled.
 */
public class SkuSelectScrollView extends SkuMaxHeightScrollView {

    private LinearLayout skuContainerLayout;
    /**
     * Never null after setSkuList.
     */
    private List<Sku> skuList = new ArrayList<>();
    /**
     * The attribute keys, one per group, and each group's values in first-seen order.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * Index-aligned with keyList.
     */
    private List<List<String>> valueList = new ArrayList<>();
    /**
     * The option buttons of each group, index-aligned with valueList.
     */
    private List<List<TextView>> optionViewList = new ArrayList<>();
    /**
     * The chosen value of each group, or null while the group has no choice.
     */
    private List<String> selectedValueList = new ArrayList<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        skuContainerLayout = new LinearLayout(context);
        skuContainerLayout.setOrientation(LinearLayout.VERTICAL);
        // Every title and option row goes into this one vertical container.
        addView(skuContainerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the groups from the SKUs' attributes; every choice is cleared.
     */
    public void setSkuList(List<Sku> skuList) {
        // A null list is treated as no SKUs.
        this.skuList = skuList == null ? new ArrayList<Sku>() : skuList;
        keyList.clear();
        valueList.clear();
        optionViewList.clear();
        selectedValueList.clear();
        skuContainerLayout.removeAllViews();

        for (Sku sku : this.skuList) {
            if (sku.getAttributes() == null) {
                continue;
            }
            for (SkuAttribute attribute : sku.getAttributes()) {
                // Groups and values keep first-seen order. SKUs {颜色:白, 尺码:S} and {颜色:黑, 尺码:S} give
                // 颜色 [白, 黑] and 尺码 [S].
                int index = keyList.indexOf(attribute.getKey());
                if (index < 0) {
                    keyList.add(attribute.getKey());
                    valueList.add(new ArrayList<String>());
                    index = keyList.size() - 1;
                }
                if (!valueList.get(index).contains(attribute.getValue())) {
                    valueList.get(index).add(attribute.getValue());
                }
            }
        }

        int padding = DisplayUtil.dp2px(getContext(), 15);
        for (int i = 0; i < keyList.size(); i++) {
            // One null per group keeps selectedValueList aligned with keyList.
            selectedValueList.add(null);

            TextView title = new TextView(getContext());
            title.setText(keyList.get(i));
            title.setTextSize(14);
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_33));
            title.setPadding(padding, padding, padding, 0);
            skuContainerLayout.addView(title);

            FlowLayout flowLayout = new FlowLayout(getContext());
            flowLayout.setPadding(padding, 0, padding, 0);
            List<TextView> optionViews = new ArrayList<>();
            for (int j = 0; j < valueList.get(i).size(); j++) {
                TextView option = createOptionView(valueList.get(i).get(j));
                // Final copies for the click listener; each option keeps its own indexes.
                final int groupIndex = i;
                final int valueIndex = j;
                option.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionClick(groupIndex, valueIndex);
                    }
                });
                optionViews.add(option);
                flowLayout.addView(option);
            }
            optionViewList.add(optionViews);
            skuContainerLayout.addView(flowLayout);
        }
        // No choices yet, so options are enabled by stock alone.
        refreshOptionStatus();
    }

    private TextView createOptionView(String value) {
        TextView option = new TextView(getContext());
        option.setText(value);
        option.setTextSize(13);
        option.setGravity(Gravity.CENTER);
        int horizontal = DisplayUtil.dp2px(getContext(), 14);
        int vertical = DisplayUtil.dp2px(getContext(), 6);
        option.setPadding(horizontal, vertical, horizontal, vertical);
        MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DisplayUtil.dp2px(getContext(), 5);
        // 10dp on top and to the right spaces the options within their flow rows.
        lp.setMargins(0, margin * 2, margin * 2, 0);
        option.setLayoutParams(lp);
        return option;
    }

    /**
     * A tap on the chosen option clears the group; a tap on another enabled option chooses it.
     */
    private void onOptionClick(int groupIndex, int valueIndex) {
        String value = valueList.get(groupIndex).get(valueIndex);
        SkuAttribute attribute = new SkuAttribute();
        attribute.setKey(keyList.get(groupIndex));
        attribute.setValue(value);
        // Tapping the chosen value always clears it, before the enabled check below.
        if (value.equals(selectedValueList.get(groupIndex))) {
            selectedValueList.set(groupIndex, null);
            refreshOptionStatus();
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        // Taps on disabled options change nothing.
        if (!optionViewList.get(groupIndex).get(valueIndex).isEnabled()) {
            return;
        }
        selectedValueList.set(groupIndex, value);
        refreshOptionStatus();
        if (listener != null) {
            // onSkuSelected fires only when the last open group is filled; otherwise onSelect.
            Sku sku = getSelectedSku();
            if (sku != null) {
                listener.onSkuSelected(sku);
            } else {
                listener.onSelect(attribute);
            }
        }
    }

    /**
     * An option stays enabled while some SKU with stock has it and agrees with the choices made in
     * the other groups.
     */
    private void refreshOptionStatus() {
        for (int i = 0; i < keyList.size(); i++) {
            for (int j = 0; j < valueList.get(i).size(); j++) {
                String value = valueList.get(i).get(j);
                TextView option = optionViewList.get(i).get(j);
                boolean enabled = false;
                for (Sku sku : skuList) {
                    // A SKU that lacks this key yields null and never enables the option.
                    if (sku.getStockQuantity() > 0 && value.equals(getValue(sku, keyList.get(i))) && matchesOtherGroups(sku, i)) {
                        enabled = true;
                        break;
                    }
                }
                boolean selected = value.equals(selectedValueList.get(i));
                // A chosen option stays enabled even when no stocked SKU matches, so it can still
                // be cleared.
                option.setEnabled(enabled || selected);
                option.setSelected(selected);
                if (selected) {
                    option.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    option.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff8c00));
                } else if (enabled) {
                    option.setTextColor(ContextCompat.getColor(getContext(), R.color.color_33));
                    option.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f1f2f4));
                } else {
                    option.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cc));
                    option.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f1f2f4));
                }
            }
        }
    }

    private boolean matchesOtherGroups(Sku sku, int groupIndex) {
        for (int k = 0; k < keyList.size(); k++) {
            // A groupIndex of -1 skips no group, so every choice must match.
            if (k == groupIndex || selectedValueList.get(k) == null) {
                continue;
            }
            if (!selectedValueList.get(k).equals(getValue(sku, keyList.get(k)))) {
                return false;
            }
        }
        return true;
    }

    private String getValue(Sku sku, String key) {
        if (sku.getAttributes() != null) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                if (key.equals(attribute.getKey())) {
                    return attribute.getValue();
                }
            }
        }
        return null;
    }

    /**
     * The SKU matching a choice in every group, or null while a group has none. A product whose
     * SKUs have no attributes has no groups; its first SKU counts as chosen.
     */
    public Sku getSelectedSku() {
        if (keyList.isEmpty()) {
            // No groups: the first SKU, or null when there are none.
            return skuList.isEmpty() ? null : skuList.get(0);
        }
        for (int k = 0; k < keyList.size(); k++) {
            if (selectedValueList.get(k) == null) {
                return null;
            }
        }
        Sku found = null;
        for (Sku sku : skuList) {
            // When several SKUs match the full choice, the one with the most stock wins and the
            // first wins ties; stocks 3 and 5 give the 5. The result may have no stock, and the
            // dialog checks for that.
            if (matchesOtherGroups(sku, -1) && (found == null || sku.getStockQuantity() > found.getStockQuantity())) {
                found = sku;
            }
        }
        // Null when no SKU matches every choice.
        return found;
    }

    /**
     * The chosen options in group order.
     */
    public List<SkuAttribute> getSelectedAttributeList() {
        List<SkuAttribute> list = new ArrayList<>();
        for (int k = 0; k < keyList.size(); k++) {
            if (selectedValueList.get(k) != null) {
                SkuAttribute attribute = new SkuAttribute();
                attribute.setKey(keyList.get(k));
                attribute.setValue(selectedValueList.get(k));
                list.add(attribute);
            }
        }
        return list;
    }

    /**
     * The keys of the groups still without a choice, in group order.
     */
    public List<String> getUnselectedKeyList() {
        List<String> list = new ArrayList<>();
        for (int k = 0; k < keyList.size(); k++) {
            if (selectedValueList.get(k) == null) {
                list.add(keyList.get(k));
            }
        }
        return list;
    }

    public interface OnSkuListener {
        /**
         * A group's choice was cleared.
         */
        void onUnselected(SkuAttribute unselectedAttribute);

        /**
         * An option was chosen while some group still has none.
         */
        void onSelect(SkuAttribute selectAttribute);

        /**
         * The last missing group was chosen; the matching SKU is given.
         */
        void onSkuSelected(Sku sku);
    }
}
