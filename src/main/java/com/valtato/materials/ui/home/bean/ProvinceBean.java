/*
 * Serves as an entry in a picker list by implementing IPickerViewData, whose row text is the name
 * given at construction. The id, name, description and others fields have no setters and so are
 * fixed once the object is built, while address starts null and may be set later.
 */
package com.valtato.materials.ui.home.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class ProvinceBean implements IPickerViewData {

    private long id;
    private String name;
    private String description;
    private String others;
    private ProjectListBean.DataBean.ListBean.AddressBean address;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public long getId() {
        return id;
    }

    public ProjectListBean.DataBean.ListBean.AddressBean getAddress() {
        return address;
    }

    public void setAddress(ProjectListBean.DataBean.ListBean.AddressBean address) {
        this.address = address;
    }

    /**
     * Returns name as it is, so a null name reaches the picker as null.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
