/*
 * Shows a list of SimulationBean days, one row each, and colours every row by the bean's click
 * flag: orange text on white when it is set, dark text on grey otherwise. A tap on a row goes with
 * that row's position to the listener, if one is set. The adapter never changes a flag itself, so
 * the highlight moves only after the beans are updated and the adapter is notified.
 */
package com.valtato.materials.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.valtato.materials.R;
import com.valtato.materials.baseBean.SimulationBean;

import java.util.List;

/**
 * used to: 送货时间弹窗的日期列表 (left column); the day whose click flag is set is highlighted.
 */
public class DialogTimeAdapter extends RecyclerView.Adapter<DialogTimeAdapter.ViewHolder> {
    /**
     * The list is kept by reference. Binding and getItemCount read it directly, so the caller's
     * changes to it appear after a notify.
     */
    private List<SimulationBean> bean;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public DialogTimeAdapter(Context context, List<SimulationBean> bean) {
        this.bean = bean;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_time_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SimulationBean simulationBean = bean.get(position);
        // The string concatenation shows a null name as the text null instead of throwing.
        holder.name.setText("" + simulationBean.getName());
        // Both branches set both colours because holders are recycled; leaving a colour out would
        // let a row keep the previous row's highlight.
        if (simulationBean.isClick()) {
            holder.name.setTextColor(context.getResources().getColor(R.color.color_ff8c00));
            holder.item.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.color_33));
            holder.item.setBackgroundColor(context.getResources().getColor(R.color.color_f1f2f4));
        }
        // The listener is replaced on every bind and reports the position this row was bound at,
        // which it captures from the final parameter.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            // Fills item and name before the holder is used; onBindViewHolder depends on both
            // being set.
            KnifeKit.bind(this, view);
        }
    }
}
