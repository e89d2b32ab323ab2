package com.valtato.materials.ui.home.view;

/**
 * One option of a SKU: the attribute name (key, e.g. "颜色") and the chosen value (e.g. "白色"),
 * read from one {"key","value"} entry of the SKU's spData.
 */
public class SkuAttribute {

    /**
     * Equal keys across SKUs form one group; equal values form one option.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
