/*
 * Reacts to a tap on an attribute tag in one row and recomputes which members of every row can be
 * picked. It toggles the tapped member in its own row, then rebuilds the shared list of selected
 * members from each row's current selection. Each member is then checked against the result map in
 * UiData, first alone and then combined with the other rows' selections, and marked selectable,
 * selected or disabled. Each row's adapter is refreshed after its members are updated, and
 * SkuUtil.setBabyShowData finally shows the matching data.
 */
package com.valtato.materials.ui.cart.sku;

import android.view.View;

import com.valtato.materials.ui.cart.adapter.SkuAdapter;
import com.valtato.materials.widget.flowlayout.FlowLayout;
import com.valtato.materials.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemClickListener implements TagFlowLayout.OnTagClickListener {
    UiData mUiData;
    SkuAdapter currentAdapter;

    public ItemClickListener(UiData mUiData, SkuAdapter skuAdapter) {
        this.mUiData=mUiData;
        this.currentAdapter=skuAdapter;
    }

    private static final String TAG = "ItemClickListener";
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // statue // 0-未选中 1-选中 2-禁选
        if (currentAdapter.getAttributeMembersEntities().get(position).getStatus() == 2) {
            return true;
        }

        // 当前行是否存在选择项
        for (ProductModel.AttributesEntity.AttributeMembersEntity item : currentAdapter.getAttributeMembersEntities()) {
            if (item.equals(currentAdapter.getAttributeMembersEntities().get(position))) { // 相同项
                if (item.getStatus() == 0) {    // 标记当前选择项
                    item.setStatus(1);
                    currentAdapter.setCurrentSelectedItem(item);
                } else {    // 当前项已选中, 取消选择
                    // Deselecting only clears the row's current item; its status is recomputed to
                    // 0 or 2 in the pass below.
                    currentAdapter.setCurrentSelectedItem(null);
                }
            } else {    // 不相同项
                // The other members of the row lose their selection but stay disabled if they were
                // disabled.
                item.setStatus(item.getStatus() == 2 ? 2 : 0);
            }
        }


        //已选 条件集合,
        mUiData.getSelectedEntities().clear();//保存已选
        for (int j = 0; j < mUiData.getAdapters().size(); j++) {
            if (mUiData.getAdapters().get(j).getCurrentSelectedItem() != null) {
                mUiData.getSelectedEntities().add(mUiData.getAdapters().get(j).getCurrentSelectedItem());

            }
        }

        //非同一行的
        for (int k = 0; k < mUiData.getAdapters().size(); k++) {
            for ( ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity : mUiData.getAdapters().get(k).getAttributeMembersEntities()) {
                //判断单个能不能选择
                if(mUiData.getResult().get(attributeMembersEntity.getAttributeMemberId()+"")!=null){
                    if(mUiData.getResult().get(attributeMembersEntity.getAttributeMemberId()+"").getStock()>0){
                        if(attributeMembersEntity.equals(mUiData.getAdapters().get(k).getCurrentSelectedItem())){
                            attributeMembersEntity.setStatus(1);
                        }else{
                            attributeMembersEntity.setStatus(0);
                        }
                    }else{
                        attributeMembersEntity.setStatus(2);
                    }
                }else{
                    attributeMembersEntity.setStatus(2);
                }

                //重定义容器

                List<ProductModel.AttributesEntity.AttributeMembersEntity> bs=new ArrayList<>();
                bs.add(attributeMembersEntity);//每行的控件
                //添加已选
                bs.addAll(mUiData.getSelectedEntities());//已选控件
                // 按属性组排序
                for (int i = 0; i < bs.size() - 1; i++) {
                    for (int j = 0; j < bs.size() - 1 - i; j++) {
                        if (bs.get(j).getAttributeGroupId() > bs.get(j + 1).getAttributeGroupId()) {
                            ProductModel.AttributesEntity.AttributeMembersEntity temp = bs.get(j);
                            bs.set(j, bs.get(j + 1));
                            bs.set(j + 1, temp);
                        }
                    }
                }
                // 去掉同一属性组的重复项
                for (int i = 0; i < bs.size() - 1; i++) {
                    int j = 0;
                    while (j < bs.size() - 1 - i) {
                        int groupId = bs.get(j).getAttributeGroupId();
                        j++;
                        if (groupId == bs.get(j).getAttributeGroupId()) {
                            bs.remove(j);
                        }
                    }
                }
                StringBuffer key=new StringBuffer();
                for (ProductModel.AttributesEntity.AttributeMembersEntity a : bs) {
                    key.append(a.getAttributeMemberId()+";");
                }

                // bs always holds the evaluated member, so the key is never empty and the
                // substring only drops the trailing semicolon. The combined result overrides the
                // single check: in stock keeps a selected member at 1 and sets the others to 0,
                // while a missing key or no stock sets 2, even for a selected member.
                if(mUiData.getResult().get(key.substring(0, key.length() - 1)) != null){
                    if(mUiData.getResult().get(key.substring(0, key.length() - 1)).getStock()>0){
                        if(attributeMembersEntity.getStatus()!=1){
                            attributeMembersEntity.setStatus(0);
                        }
                    }else{
                        attributeMembersEntity.setStatus(2);
                    }
                }else{
                    attributeMembersEntity.setStatus(2);
                }
            }
            mUiData.getAdapters().get(k).notifyDataChanged();
        }


        //展示数据
        SkuUtil.setBabyShowData(mUiData);
        // Returning true marks the tap as handled.
        return true;
    }
}
