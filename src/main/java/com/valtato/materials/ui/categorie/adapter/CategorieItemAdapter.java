/*
 * Supplies category tree entries to an AdapterView as icon-and-name rows through the BaseAdapter
 * contract, holding the list and context passed to the constructor and answering count and id
 * queries from them.
 */
package com.valtato.materials.ui.categorie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtato.materials.ui.categorie.bean.ProductCategoryTreeBean;

import java.util.List;

public class CategorieItemAdapter extends BaseAdapter {
    private List<ProductCategoryTreeBean.DataBean> foodDatas;
    private Context context;

    /**
     * Stores the given list reference itself, so getCount reflects any later changes the caller
     * makes to it.
     */
    public CategorieItemAdapter(Context context, List<ProductCategoryTreeBean.DataBean> foodDatas) {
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
     * Ids are just positions, so they do not stay with an entry if the list is reordered.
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
     * Holder fields for a row's icon image and name text.
     */
    private static class ViewHold {
        private ImageView iv_icon;
        private TextView tv_name;


    }
}
