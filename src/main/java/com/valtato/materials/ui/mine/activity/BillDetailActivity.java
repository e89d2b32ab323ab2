/*
 * Shows one bill as a zoomable image and lets the user share it or confirm it. initData reads the
 * bill id, entry type and project name from the intent; each onResume then asks
 * BillDetailPresenter for the bill, and getBillDetail stores the result and shows the image. The
 * stored bean is what sharing uses, so share only works once a detail has arrived. Confirming asks
 * BillDetailPresenter to update the status, and getUpdateBillStatus then opens CompleteActivity.
 */
package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.valtato.materials.MainActivity;
import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.mine.bean.BillDetailBean;
import com.valtato.materials.ui.mine.presenter.BillDetailPresenter;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.ShareSDKUtil;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;
import com.valtato.materials.widget.ZoomImageView;

public class BillDetailActivity extends BaseActivity<BillDetailPresenter> {



    private String billId;
    /**
     * Null until the first detail arrives; OnClick checks it before sharing.
     */
    BillDetailBean.DataBean beans;
    TextView tv_title;
    TextView tv_right;
    ZoomImageView pic;//图片加载组件
    LinearLayout share;
    LinearLayout ok;
    private int type = 0;
    private String projectName;
    private String name;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the bill reloads when the user comes back to this screen. It
        // relies on initData having set billId, and parseLong throws NumberFormatException if the
        // extra is missing or not numeric.
        getP().getBillDetail(Long.parseLong(billId));

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_title.setText("账单详情");

        billId = getIntent().getStringExtra("billId");
        type = getIntent().getIntExtra("type",0);
        projectName = getIntent().getStringExtra("projectName");
        name = getIntent().getStringExtra("name");

    }

    public void getBillDetail(BillDetailBean.DataBean dataBean) {
        beans = dataBean;
        Glide.with(context)
                .load(""+dataBean.getBill().getFileUrl())
                .into(pic);

        // Status 0 shows the confirm button; any other status hides it, while share stays visible
        // in both cases.
        if(dataBean.getBill().getStatus() == 0){
            share.setVisibility(View.VISIBLE);
            ok.setVisibility(View.VISIBLE);
        }else{
            share.setVisibility(View.VISIBLE);
            ok.setVisibility(View.GONE);
        }
    }

    public void OnClick(View view){
        switch (view.getId()){
            case R.id.rl_left:
                // When opened with type 10, back goes to MainActivity instead of just closing this
                // screen.
                if(type == 10){
                    MainActivity.toMainActivity(context);
                }else {
                    finish();
                }
                break;
            case R.id.share:
                // Sharing before the detail has loaded shows a failure toast instead of throwing
                // on a null bean.
                if(StringUtil.isEmpty(beans)){
                    ToastUtil.showShortToast("分享失败");
                }else {
                    // Shares to WeChat friends, using the project name as title, the bill name as
                    // text, the xls URL as link and the file URL as image.
                    ShareSDKUtil.GeneralUrlShare(context,Wechat.NAME,projectName,beans.getBill().getName(),beans.getBill().getXlsUrl(),beans.getBill().getFileUrl(),0);
                }
                break;
            case R.id.ok:
                // Only confirm calls the status update; cancel leaves the bill as it is.
                DialogUtil.dialogText(context, "是否确认？", new DialogUtil.DialogClickLisenters() {
                    @Override
                    public void confirm() {
                        getP().getUpdateBillStatus(Long.parseLong(billId));
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Runs after the status update and moves on to CompleteActivity with type 0; the result bean
     * carries nothing that is used.
     */
    public void getUpdateBillStatus(NullBean nullBean) {
        CompleteActivity.toCompleteActivity(context,0);
    }

    @Override
    public BillDetailPresenter newP() {
        return new BillDetailPresenter();
    }



    public static void toBillDetailActivity(Activity activity,int type,String billId,String projectName,String name){
        Router.newIntent(activity)
                .to(BillDetailActivity.class)
                .putInt("type",type)
                .putString("billId",billId)
                .putString("projectName",projectName)
                .putString("name",name)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bill_detail_activity;
    }
    
}
