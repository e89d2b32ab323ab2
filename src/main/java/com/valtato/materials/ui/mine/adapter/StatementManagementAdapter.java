/*
 * Shows one RecyclerView row per bill, inflating statement_management_item and filling name,
 * amount, project, order count and supplier contact. The type fixed at construction picks the look
 * of the action button for every row alike: 0 gives the orange "confirm bill" style, any other
 * value the grey "reconciled" style. Taps on the whole row and on the button go to two separate
 * optional listeners, both called with the row position.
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
import com.valtato.materials.ui.mine.bean.BillListBean;

import java.util.List;

/**
 * used to: 账单管理
 */
public class StatementManagementAdapter extends RecyclerView.Adapter<StatementManagementAdapter.ViewHolder> {
    private List<BillListBean.DataBean> bean;
    private Context context;
    /**
     * Read for each row in onBindViewHolder; 0 selects the unconfirmed styling and every other
     * value the confirmed one.
     */
    private int type ;

    public StatementManagementAdapter(Context context, List<BillListBean.DataBean> bean, int type) {
        this.bean = bean;
        this.context = context;
        this.type = type;
    }

    @Override
    public StatementManagementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statement_management_item, parent, false);
        return new StatementManagementAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StatementManagementAdapter.ViewHolder holder, final int position) {
        BillListBean.DataBean bean = this.bean.get(position);
        holder.name.setText("" + bean.getName());
        holder.orderAmount.setText("￥" + bean.getOrderAmount());
        holder.projectName.setText("" + bean.getProjectName());
        // Order count followed by the text for orders, e.g. 3 shows "3个订单".
        holder.content.setText(bean.getOrderCount() + "个订单");
        // Supplier name and mobile separated by two spaces; a null part prints as "null".
        holder.userName.setText(bean.getSupplyName() + "  " + bean.getSupplyMobile());
        if (type == 0){ //待确认
            holder.pushName.setText("确认账单");
            holder.pushName.setTextColor(context.getResources().getColor(R.color.white));
            holder.push.setBackgroundResource(R.drawable.round_gradlient_shape_ffbb07_ff8d01);
        }else { //已确认
            holder.pushName.setText("已对账");
            holder.pushName.setTextColor(context.getResources().getColor(R.color.color_9a));
            holder.push.setBackgroundResource(R.drawable.round_gradlient_shape_e6e6e6);
        }
        //设置条目点击监听
        holder.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // position is the value captured when this row was bound.
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
        holder.push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPushItemClickListener != null) {
                    onPushItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * Both listeners may stay null, in which case the matching taps do nothing; they are read at
     * click time, so setting them after binding still works.
     */
    private OnItemClickListener onItemClickListener;
    private OnPushItemClickListener onPushItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPushItemClickListener(OnPushItemClickListener onPushItemClickListener) {
        this.onPushItemClickListener = onPushItemClickListener;
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.orderAmount)
        TextView orderAmount;
        @BindView(R.id.projectName)
        TextView projectName;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.push)
        LinearLayout push;
        @BindView(R.id.pushName)
        TextView pushName;
        @BindView(R.id.items)
        LinearLayout items;


        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    //条目内部点击监听
    public interface OnPushItemClickListener {
        void onItemClick(View view, int position);
    }

    //条目点击监听
    public interface OnItemClickListener {
        /**
         * Called when the row body is tapped, with the tapped view and the row position.
         */
        void onItemClick(View view, int position);
    }
}
