/*
 * Shows a full-screen popup that slides up from the bottom, where the user picks attributes and a
 * quantity for one cart item. The constructor inflates the layout, binds the views and builds a
 * CountChooseAdapter from the given UiData and cart item, then configures the PopupWindow.
 * Selection changes arrive through showPriceAndSku, which refreshes the picture, price and stock
 * and records whether every attribute is chosen. The confirm button reads that flag before it
 * hands the quantity to the listener. Showing the popup lowers the activity window's alpha, and
 * dismissing it restores the alpha and notifies the listener.
 */
package com.valtato.materials.ui.cart.sku;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.ui.cart.adapter.CountChooseAdapter;
import com.valtato.materials.ui.cart.bean.CartListBean;
import com.valtato.materials.ui.city.utils.DisplayUtil;
import com.valtato.materials.widget.CornerTransform;

public class BabyPopWindow implements PopupWindow.OnDismissListener, View.OnClickListener, onViewChange {
    private Context context;
    private PopupWindow popupWindow;
    private OnItemClickListener listener;
    private View shut_downs;
    private ImageView pic;
    private TextView price;
    private TextView sale;

    private RecyclerView recyclerView;
    CountChooseAdapter mAdapter;
    private LinearLayout ok;
    UiData mUiData;
    CartListBean.DataBean.CartItemListBean  beans;

    public BabyPopWindow(Context context, UiData mUiData, CartListBean.DataBean.CartItemListBean beans) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_specifications, null); /* 布局 */
        // Both fields must be assigned before configView runs, because configView builds the
        // adapter from beans and mUiData.
        this.mUiData=mUiData;
        this.beans=beans;
        configView(contentView);
        configPopWindow(contentView);

    }

    //设置屏幕背景透明效果
    private void darkenBackgroud(Float bgcolor) {
        // The context must be an Activity, or these casts throw ClassCastException; lp.alpha fades
        // the whole activity window, to 0.4 while the popup shows and back to 1 after dismissal.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgcolor;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void configView(View view) {
        pic = (ImageView) view.findViewById(R.id.pic);
        price = (TextView) view.findViewById(R.id.price);
        sale= (TextView) view.findViewById(R.id.sale);

        ok = (LinearLayout) view.findViewById(R.id.ok);
        shut_downs=view.findViewById(R.id.shut_downs);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ok.setOnClickListener(this);
        shut_downs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popdissmiss();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mAdapter = new CountChooseAdapter(context,beans);
        // Hide mode is copied from UiData once here; onClick reads it back from the adapter to
        // decide how the quantity is reported.
        mAdapter.setHide(mUiData.isHide());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        initData();

    }


    private void initData() {
        // The adapter gets the shared UiData, so it sees the same rows and selections that the tag
        // listeners update.
        mAdapter.add(mUiData);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 初始化PopWindow
     *
     * @param view
     */
    public void configPopWindow(View view) {
        if (null == popupWindow) {
            // The popup is created only once and sized to fill the screen; the bottom-to-top
            // animation and the gravity used in showAsDropDown make the content appear from below.
            popupWindow = new PopupWindow(view, android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT);
        }
        popupWindow.setAnimationStyle(R.style.dialogWindowAnim_bottom_to_top); /* 设置弹窗动画 */
        // The background drawable is fully transparent, so the only shading comes from the lowered
        // activity alpha.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(this);     /* 设置弹窗消失监听 */

    }

    /**
     * 设置点击事件接口
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onDismiss() {
        //弹窗消失，屏幕重置透明
        darkenBackgroud(1f);
        if (null != listener) {
            listener.cancel();
        }
    }


    /**
     * 显示
     */
    public void showAsDropDown(View v) {
        // The popup is anchored at the bottom of the window that holds v, with no offset; focus
        // and outside touch are set after showing, so update() is needed to apply them.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);             /* 允许获取焦点 */
        popupWindow.setOutsideTouchable(true);      /* 允许外部点击 */
        popupWindow.update();
        darkenBackgroud(0.4f);                      /* 透明度 */
    }

    /**
     * 是否在显示
     */
    public boolean isShowing() {
        // This null-safe check lets popdissmiss do nothing when the popup is already dismissed.
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * 消失
     */
    public void popdissmiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

   /**
    * Set by showPriceAndSku and true only when the selection text holds the chosen-attributes
    * prefix; it gates the confirm button.
    */
   boolean isAllChoose;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.shut_downs:
                popdissmiss();
                break;

            case R.id.ok:

                // In hide mode no quantity is picked, so "1" is reported; otherwise the adapter's
                // current number is reported, and its standard footer view must exist. In both
                // cases the popup is dismissed before the listener is called, and failing the
                // checks only shows a toast.
                if(mAdapter.isHide()){

                    if(isAllChoose && null != listener&&null!=mAdapter){
                        popdissmiss();
                        listener.onClickOKPop("1",popupWindow);
                    }else {
                        Toast.makeText(context,"请选择商品属性！",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    if(isAllChoose && null != listener&&null!=mAdapter && null!=mAdapter.getStandardFootView()){
                        popdissmiss();
                        listener.onClickOKPop(mAdapter.getNumber() + "",popupWindow);
                    }else {
                        Toast.makeText(context,"请选择商品属性！",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }

    }

    @Override
    public void showPriceAndSku(BaseSkuModel bean, String selectedSkuText) {
        // Rounded corners with an 8 dp radius, converted to pixels for this screen's density.
        CornerTransform transformation = new CornerTransform(context, DisplayUtil.dip2px(context, 8));
        transformation.setExceptCorner(false, false, false, false);
        // The memory cache is skipped so each selection reloads its picture; the placeholder also
        // stands in when loading fails.
        Glide.with(context)
                .load(bean.getPicture())
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_buutton9)
                .error(R.mipmap.ic_buutton9)
                .transform(transformation)
                .into(pic);
        // Concatenating with "" prints a null price as the text "null" instead of throwing.
        price.setText(bean.getPrice() + "");
        sale.setText("库存: "+bean.getStock());
        mAdapter.setState(2);
        // The flag is recomputed on every call, so it can go back to false after being true.
        if (selectedSkuText.contains("已选： ")) {
            isAllChoose=true;
        }else{
            isAllChoose=false;
        }
    }


    /**
     * Receives the confirmed quantity as a string together with the popup; cancel is called on
     * every dismissal, including one started by confirm.
     */
    public interface OnItemClickListener {



        void onClickOKPop(String number,PopupWindow popupWindow);

        void cancel();
    }


}
