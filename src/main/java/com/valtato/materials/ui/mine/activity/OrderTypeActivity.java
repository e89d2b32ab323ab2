package com.valtato.materials.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.ui.mine.presenter.OrderTypePresenter;
import com.valtato.materials.util.DialogUtil;
import com.valtato.materials.util.StringUtil;
import com.valtato.materials.util.ToastUtil;

/**
 * Shows a document the server generated: type 1 is an order's delivery note (送货单), type 2 an
 * order export (订单). The PDF and Excel addresses open in whatever viewer the device has; a
 * delivery note of an order can be deleted, so that the next request generates it again.
 */
public class OrderTypeActivity extends BaseActivity<OrderTypePresenter> {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.orderSn)
    TextView orderSn;

    @BindView(R.id.url)
    TextView url;

    @BindView(R.id.excelUrl)
    TextView excelUrl;

    @BindView(R.id.open_pdf)
    TextView open_pdf;

    @BindView(R.id.open_excel)
    TextView open_excel;

    @BindView(R.id.delete)
    LinearLayout delete;

    private int type;
    private String pdfUrl;
    private String xlsUrl;
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.mine_order_type_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra counts as a delivery note.
        type = getIntent().getIntExtra("type", 1);
        pdfUrl = getIntent().getStringExtra("url");
        xlsUrl = getIntent().getStringExtra("excelUrl");
        id = getIntent().getStringExtra("id");
        String orderNo = getIntent().getStringExtra("orderSn");

        // Any type other than 1 is titled 订单.
        tv_title.setText(type == 1 ? "送货单" : "订单");
        name.setText(StringUtil.isEmpty(getIntent().getStringExtra("name")) ? "" : getIntent().getStringExtra("name"));
        if (StringUtil.isEmpty(orderNo)) {
            orderSn.setVisibility(View.GONE);
        } else {
            orderSn.setText("订单编号：" + orderNo);
        }
        url.setText(StringUtil.isEmpty(pdfUrl) ? "" : pdfUrl);
        excelUrl.setText(StringUtil.isEmpty(xlsUrl) ? "" : xlsUrl);
        // The open buttons are shown only for non-empty addresses, so open() only ever gets one.
        open_pdf.setVisibility(StringUtil.isEmpty(pdfUrl) ? View.GONE : View.VISIBLE);
        open_excel.setVisibility(StringUtil.isEmpty(xlsUrl) ? View.GONE : View.VISIBLE);
        // Only an order's delivery note is stored with the order, so only that can be deleted.
        delete.setVisibility(type == 1 && !StringUtil.isEmpty(id) ? View.VISIBLE : View.GONE);
    }

    @Override
    public OrderTypePresenter newP() {
        return new OrderTypePresenter();
    }

    @OnClick({R.id.rl_left, R.id.open_pdf, R.id.open_excel, R.id.delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.open_pdf:
                open(pdfUrl);
                break;
            case R.id.open_excel:
                open(xlsUrl);
                break;
            case R.id.delete:
                DialogUtil.dialogText(context, "确定要删除送货单吗？", new DialogUtil.DialogClickLisenters() {
                    @Override
                    public void confirm() {
                        // id must be a decimal number; anything else makes parseLong throw
                        // NumberFormatException.
                        getP().getDleteDeliveryPaper(Long.parseLong(id));
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Checks resolveActivity first, so a device with no viewer gets a toast instead of
     * ActivityNotFoundException.
     */
    private void open(String address) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtil.showShortToast("没有可以打开该文件的应用");
        }
    }

    /**
     * Success answer of the delete; the screen closes so the deleted document is not shown.
     */
    public void getDleteDeliveryPaper(NullBean bean) {
        ToastUtil.showShortToast("删除成功");
        finish();
    }

    /**
     * @param type     1 delivery note, 2 order export
     * @param url      the PDF address
     * @param excelUrl the Excel address
     * @param name     the document's name (project or title)
     * @param orderSn  the order number, "" for an export of several orders
     * @param id       the order id, "" for an export of several orders
     */
    public static void toOrderTypeActivity(Activity activity, int type, String url, String excelUrl, String name, String orderSn, String id) {
        Router.newIntent(activity)
                .to(OrderTypeActivity.class)
                .putInt("type", type)
                .putString("url", url)
                .putString("excelUrl", excelUrl)
                .putString("name", name)
                .putString("orderSn", orderSn)
                .putString("id", id)
                .launch();
    }
}
