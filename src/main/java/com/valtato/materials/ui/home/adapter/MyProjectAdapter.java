/*
 * Binds project entries to rows showing the name, type and delivery address, each with two tap
 * targets. A tap on the row goes to the listener from setOnItemClickListener, as its current
 * position. The "编辑" view instead starts EditorProjectActivity itself and passes the project's
 * stored values. That start casts the context to Activity, so the adapter must be built with an
 * Activity. The list is kept by reference, and a null list gives zero rows.
 */
package com.valtato.materials.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtato.materials.R;
import com.valtato.materials.ui.home.activity.EditorProjectActivity;
import com.valtato.materials.ui.home.bean.ProjectListBean;

import java.util.List;

/**
 * 我的项目: one row per project with its type and delivery address. A tap on the row goes to the
 * listener; "编辑" opens the project in the editor with its saved values.
 */
public class MyProjectAdapter extends RecyclerView.Adapter<MyProjectAdapter.ViewHolder> {
    private List<ProjectListBean.DataBean.ListBean> bean;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; a row tap before then does nothing, while "编辑"
     * works either way.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public MyProjectAdapter(Context context, List<ProjectListBean.DataBean.ListBean> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public MyProjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_my_project_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyProjectAdapter.ViewHolder holder, int position) {
        final ProjectListBean.DataBean.ListBean beans = bean.get(position);
        holder.name.setText("" + beans.getName());
        holder.categoryName.setText(beans.getCategoryName() == null ? "" : beans.getCategoryName());
        // Final so the editor handler can read the address id; the project may have no address at
        // all.
        final ProjectListBean.DataBean.ListBean.AddressBean address = beans.getAddress();
        if (address != null) {
            // Two lines: name, two spaces and phone, then a line break and province, city, region
            // and detail address joined with no separators.
            holder.address.setText(address.getName() + "  " + address.getPhoneNumber() + "\n"
                    + address.getProvince() + address.getCity() + address.getRegion() + address.getDetailAddress());
        } else {
            // Cleared so that a recycled row does not keep the address of the project it showed
            // before.
            holder.address.setText("");
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time, so it stays right after the list changes.
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        holder.editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 1, the project id, name, start time, category id and name, company and
                // city, then the address id. The ids are sent as strings, and a project without an
                // address sends a null address id rather than the text "null".
                EditorProjectActivity.toEditorProjectActivity((Activity) context, 1, String.valueOf(beans.getId()), beans.getName(),
                        beans.getStartTime(), String.valueOf(beans.getCategoryId()), beans.getCategoryName(), beans.getCompany(),
                        beans.getCity(), address == null ? null : String.valueOf(address.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return bean == null ? 0 : bean.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        TextView name;
        TextView categoryName;
        TextView address;
        TextView editor;

        public ViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            name = view.findViewById(R.id.name);
            categoryName = view.findViewById(R.id.categoryName);
            address = view.findViewById(R.id.address);
            editor = view.findViewById(R.id.editor);
        }
    }
}
