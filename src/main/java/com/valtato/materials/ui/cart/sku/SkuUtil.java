package com.valtato.materials.ui.cart.sku;

import com.valtato.materials.ui.cart.adapter.SkuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the spec picker: splitting comma lists, building the combination stock map, and
 * showing the current choice in the popup.
 */
public class SkuUtil {

    /**
     * Splits a comma-separated text ("白,5L" or a list of picture URLs) into its trimmed,
     * non-empty parts; null or empty text gives an empty array.
     */
    public static String[] convertStrToArray(String str) {
        if (str == null || str.trim().length() == 0) {
            return new String[0];
        }
        List<String> list = new ArrayList<>();
        for (String part : str.split(",")) {
            if (part.trim().length() > 0) {
                list.add(part.trim());
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * From SKUs keyed by their full member-id key ("2;13"), builds the stock of every partial
     * combination as well ("2", "13", "2;13"): each key keeps its parts in the SKU key's order and
     * adds up the stock of every SKU containing it. A full key keeps its SKU's own price, picture
     * and id.
     */
    public static Map<String, BaseSkuModel> skuCollection(Map<String, BaseSkuModel> initData) {
        Map<String, BaseSkuModel> result = new HashMap<>();
        for (String key : initData.keySet()) {
            BaseSkuModel skuModel = initData.get(key);
            String[] parts = key.split(";");
            int count = 1 << parts.length;
            for (int mask = 1; mask < count; mask++) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < parts.length; i++) {
                    if ((mask & (1 << i)) != 0) {
                        sb.append(parts[i]).append(";");
                    }
                }
                String subKey = sb.substring(0, sb.length() - 1);
                if (result.get(subKey) == null) {
                    result.put(subKey, new BaseSkuModel(skuModel));
                } else {
                    BaseSkuModel old = result.get(subKey);
                    old.setStock(old.getStock() + skuModel.getStock());
                }
            }
        }
        return result;
    }

    /**
     * Shows the current choice in the popup. With a member chosen in every group the matching
     * SKU becomes the current model and the text reads "已选： " and the chosen names; otherwise
     * the item's own model is shown with "请选择 " and the groups still open.
     */
    public static void setBabyShowData(UiData uiData) {
        List<ProductModel.AttributesEntity.AttributeMembersEntity> selected = new ArrayList<>(uiData.getSelectedEntities());
        // 按属性组排序
        for (int i = 0; i < selected.size() - 1; i++) {
            for (int j = 0; j < selected.size() - 1 - i; j++) {
                if (selected.get(j).getAttributeGroupId() > selected.get(j + 1).getAttributeGroupId()) {
                    ProductModel.AttributesEntity.AttributeMembersEntity temp = selected.get(j);
                    selected.set(j, selected.get(j + 1));
                    selected.set(j + 1, temp);
                }
            }
        }

        BaseSkuModel model = null;
        if (selected.size() > 0 && selected.size() == uiData.getAdapters().size()) {
            StringBuilder key = new StringBuilder();
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : selected) {
                key.append(entity.getAttributeMemberId()).append(";");
            }
            model = uiData.getResult().get(key.substring(0, key.length() - 1));
        }

        String text;
        if (model != null) {
            uiData.setCurrentskumodel(model);
            StringBuilder sb = new StringBuilder("已选： ");
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : selected) {
                sb.append(entity.getName()).append(" ");
            }
            text = sb.toString().trim();
        } else {
            uiData.setCurrentskumodel(null);
            model = uiData.getBaseSkuModel();
            StringBuilder sb = new StringBuilder("请选择 ");
            for (int i = 0; i < uiData.getAdapters().size(); i++) {
                SkuAdapter adapter = uiData.getAdapters().get(i);
                if (adapter.getCurrentSelectedItem() == null && i < uiData.getProjecttype().size()) {
                    sb.append(uiData.getProjecttype().get(i)).append(" ");
                }
            }
            text = sb.toString().trim();
        }

        if (uiData.getmBottomSheetDialog() != null) {
            uiData.getmBottomSheetDialog().showPriceAndSku(model, text);
        }
    }
}
