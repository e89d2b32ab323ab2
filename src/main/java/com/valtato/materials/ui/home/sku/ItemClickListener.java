/*
 * Handles a tag click in one attribute group's flow layout by updating that group's selection and
 * then recomputing every member's status across all groups held in UiData. First the clicked
 * adapter's members are toggled. Then the shared selection list is rebuilt from each adapter's
 * current item. Each member is then checked against UiData's result map, first under its own id
 * and then under the ";"-joined ids of itself combined with the current selections. Each adapter
 * is notified after its members are updated, and the UiData is passed to SkuUtil.setBabyShowData
 * last.
 */
package com.valtato.materials.ui.home.sku;

import android.view.View;

import com.valtato.materials.ui.home.adapter.SkuAdapter;
import com.valtato.materials.widget.flowlayout.FlowLayout;
import com.valtato.materials.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemClickListener implements TagFlowLayout.OnTagClickListener {
    private static final String TAG = "ItemClickListener";
    UiData mUiData;
    SkuAdapter currentAdapter;

    public ItemClickListener(UiData uiData, SkuAdapter currentAdapter) {
        mUiData = uiData;
        this.currentAdapter = currentAdapter;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // A member with status 2 ignores clicks; the passes below set status 2 when a member's SKU
        // key is absent or its stock is zero or less.
        if (currentAdapter.getAttributeMembersEntities().get(position).getStatus() == 2)
            return true;
        for (ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity : currentAdapter.getAttributeMembersEntities()) {
            if (attributeMembersEntity.equals(currentAdapter.getAttributeMembersEntities().get(position))) {
                // Clicking an unselected member selects it. Clicking it again only clears the
                // adapter's current item, and its status is recomputed in the pass below.
                if (attributeMembersEntity.getStatus() == 0) {
                    attributeMembersEntity.setStatus(1);
                    currentAdapter.setCurrentSelectedItem(attributeMembersEntity);
                } else {
                    currentAdapter.setCurrentSelectedItem(null);
                }
            } else {
                // Every other member of this group loses its selection but keeps status 2, so at
                // most one member per group holds status 1.
                attributeMembersEntity.setStatus(attributeMembersEntity.getStatus() == 2 ? 2 : 0);
            }
        }

        // The list is rebuilt in adapter order from each group's current item, and a group with no
        // selection adds nothing.
        mUiData.getSelectedEntities().clear();
        for (int i = 0; i < mUiData.getAdapters().size(); i++) {
            if (mUiData.getAdapters().get(i).getCurrentSelectedItem() != null) {

                mUiData.getSelectedEntities().add(mUiData.getAdapters().get(i).getCurrentSelectedItem());
            }
        }
        for (int i = 0; i < mUiData.getAdapters().size(); i++) {
            for (final ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity : mUiData.getAdapters().get(i).getAttributeMembersEntities()) {
                // This first lookup uses the member's id alone, such as key "12". The combined
                // lookup below can still override its result.
                if (mUiData.getResult().get(attributeMembersEntity.getAttributeMemberId() + "") != null) {
                    BaseSkuModel baseSkuModel = mUiData.getResult().get(attributeMembersEntity.getAttributeMemberId() + "");
                    if (baseSkuModel.getStock() <= 0) {
                        attributeMembersEntity.setStatus(2);
                    } else if (attributeMembersEntity.equals(mUiData.getAdapters().get(i).getCurrentSelectedItem())) {
                        attributeMembersEntity.setStatus(1);
                    } else {
                        attributeMembersEntity.setStatus(0);
                    }

                } else {
                    attributeMembersEntity.setStatus(2);
                }
                // The candidate combination is this member plus every current selection.
                List<ProductModel.AttributesEntity.AttributeMembersEntity> entities = new ArrayList<>();
                entities.add(attributeMembersEntity);
                entities.addAll(mUiData.getSelectedEntities());
                // This bubble sort by group id swaps only on a strictly greater id, so the member
                // added first stays ahead of a selection from its own group.
                for (int k = 0; k < entities.size() - 1; k++) {
                    for (int j = 0; j < entities.size() - 1 - k; j++) { //每次都需要遍历的次数
                        if (entities.get(j).getAttributeGroupId() > entities.get(j + 1).getAttributeGroupId()) {
                            ProductModel.AttributesEntity.AttributeMembersEntity b1 = entities.get(j);
                            entities.set(j, entities.get(j + 1));
                            entities.set(j + 1, b1);
                        }
                    }
                }
                // keep only the first member of each attribute group
                for (int k = 0; k < entities.size() - 1; k++) {
                    // Because of that order, the member under test replaces the selection made in
                    // its own group; the loop bounds re-read the size as items are removed.
                    for (int j = 0; j < entities.size() - 1 - k; j++) {
                        if (entities.get(j).getAttributeGroupId() == entities.get(j + 1).getAttributeGroupId()) {
                            entities.remove(j + 1);
                        }
                    }
                }
                // Builds the key from ids in group order. For example, member 12 in group 1 with
                // selection 30 in group 2 gives "12;30;".
                StringBuffer sb = new StringBuffer();
                for (ProductModel.AttributesEntity.AttributeMembersEntity entity : entities) {
                    sb.append(entity.getAttributeMemberId() + ";");
                }

                // The trailing ";" is cut before the lookup. The list always holds the candidate,
                // so the buffer is never empty.
                if (mUiData.getResult().get(sb.substring(0, sb.length() - 1)) != null) {
                    BaseSkuModel baseSkuModel = mUiData.getResult().get(sb.substring(0, sb.length() - 1));

                    if (baseSkuModel.getStock() <= 0) {
                        attributeMembersEntity.setStatus(2);
                    } else {
                        // A combination in stock keeps status 1 and otherwise sets 0, even when
                        // the single-id check set status 2.
                        attributeMembersEntity.setStatus(attributeMembersEntity.getStatus() == 1 ? 1 : 0);
                    }
                } else {
                    attributeMembersEntity.setStatus(2);
                }

            }
            // Each group is refreshed only after all of its members have been recomputed.
            mUiData.getAdapters().get(i).notifyDataChanged();
        }
        SkuUtil.setBabyShowData(mUiData);
        return true;
    }
}
