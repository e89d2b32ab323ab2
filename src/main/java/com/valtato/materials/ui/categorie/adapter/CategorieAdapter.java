/*
 * Supplies a list of category tree entries to an AdapterView through the BaseAdapter contract,
 * keeping the list and context given to the constructor and reporting row count and positional ids
 * from them.
 */
package com.valtato.materials.ui.categorie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;
import com.valtato.materials.widget.GridViewForScrollView;

import java.util.List;

public class CategorieAdapter extends BaseAdapter {
    private List<ProductCategoryTreeBean.DataBean> foodDatas;
    private Context context;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are what
     * getCount reads.
     */
    public CategorieAdapter(Context context, List<ProductCategoryTreeBean.DataBean> foodDatas) {
        this.context = context;
        this.foodDatas = foodDatas;
    }

    @Override
    public int getCount() {
        if (foodDatas != null) {
            return foodDatas.size();
        } else {
            return 10;
        }
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.size();
    }

    /**
     * The row position doubles as the id, so ids follow position rather than the entry at that
     * position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return convertView;
    }

    /**
     * Holder fields for a row's text view and its nested grid view.
     */
    private static class ViewHold {
        private TextView blank;
        private GridViewForScrollView gridView;


    }
}
