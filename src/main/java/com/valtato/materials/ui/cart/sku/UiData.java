package com.valtato.materials.ui.cart.sku;

import com.valtato.materials.ui.cart.adapter.SkuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The spec picker's state: one SkuAdapter per attribute group, the members chosen so far, the
 * stock of every member combination, the popup, and the model shown before and after a full
 * choice.
 */
public class UiData {

    private List<SkuAdapter> adapters = new ArrayList<>();
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedEntities = new ArrayList<>();
    /**
     * Every combination key (one or more member ids joined with ";" in group order) to its summed
     * stock; a full key maps to its own SKU.
     */
    private Map<String, BaseSkuModel> result = new HashMap<>();
    private BabyPopWindow mBottomSheetDialog;
    /**
     * The attribute group names, in group order.
     */
    private List<String> projecttype = new ArrayList<>();
    /**
     * What the popup shows before every group is chosen: the cart item's own price, picture and
     * stock.
     */
    private BaseSkuModel baseSkuModel;
    /**
     * The SKU of the full choice; null until every group is chosen.
     */
    private BaseSkuModel currentskumodel;
    /**
     * True hides the popup's quantity row.
     */
    private boolean hide;

    public List<SkuAdapter> getAdapters() {
        return adapters;
    }

    public void setAdapters(List<SkuAdapter> adapters) {
        this.adapters = adapters;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getSelectedEntities() {
        return selectedEntities;
    }

    public void setSelectedEntities(List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedEntities) {
        this.selectedEntities = selectedEntities;
    }

    public Map<String, BaseSkuModel> getResult() {
        return result;
    }

    public void setResult(Map<String, BaseSkuModel> result) {
        this.result = result;
    }

    public BabyPopWindow getmBottomSheetDialog() {
        return mBottomSheetDialog;
    }

    public void setmBottomSheetDialog(BabyPopWindow mBottomSheetDialog) {
        this.mBottomSheetDialog = mBottomSheetDialog;
    }

    public List<String> getProjecttype() {
        return projecttype;
    }

    public void setProjecttype(List<String> projecttype) {
        this.projecttype = projecttype;
    }

    public BaseSkuModel getBaseSkuModel() {
        return baseSkuModel;
    }

    public void setBaseSkuModel(BaseSkuModel baseSkuModel) {
        this.baseSkuModel = baseSkuModel;
    }

    public BaseSkuModel getCurrentskumodel() {
        return currentskumodel;
    }

    public void setCurrentskumodel(BaseSkuModel currentskumodel) {
        this.currentskumodel = currentskumodel;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
