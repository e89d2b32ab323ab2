/*
 * Builds and shows the app's modal dialogs: a generic bottom sheet, a text prompt, an in-dialog
 * web page, an add-to-cart summary, an invoice form, two order-detail input forms, a delivery-time
 * picker and a full-screen company profile. Each method creates a Dialog with myDialogTheme,
 * inflates or receives a view, fills it from its arguments and hooks its buttons to one of the
 * small listener interfaces declared in the class. In most handlers the listener is called before
 * dismiss, so the callback runs while the dialog is still showing. The bottom-sheet variants set
 * full width, bottom gravity and the slide animation before show() and return the Dialog. The
 * centered variants resize the window after show() and return nothing. The only state shared
 * between calls is the static fields used by showTimeDialog.
 */
package com.valtato.materials.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtato.materials.R;
import com.valtato.materials.baseBean.SimulationBean;
import com.valtato.materials.baseBean.SimulationBean.SimulationListBean;
import com.valtato.materials.ui.home.bean.InvoiceTitleBean;
import com.valtato.materials.ui.home.bean.QuickOrderBean;
import com.valtato.materials.ui.mine.adapter.DialogTimeAdapter;
import com.valtato.materials.ui.mine.adapter.DialogTimeContentAdapter;
import com.valtato.materials.widget.CornerTransform;
import com.valtato.materials.widget.flowlayout.FlowLayout;
import com.valtato.materials.widget.flowlayout.TagAdapter;
import com.valtato.materials.widget.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stateless apart from the static fields below, so all methods are called statically and every
 * call builds a fresh Dialog and view tree.
 */
public class DialogUtil {


    /**
     * Two-button callback used by dialogText, dialogCart and showInvoiceDialog. cancel() and
     * confirm() fire from the matching buttons before the dialog is dismissed.
     */
    public interface DialogClickLisenters {
        void cancel();

        void confirm();
    }

    /**
     * Three-button callback for dialogWeb. The exit view calls cancel(), the cancel view calls
     * cancels() and the ok view calls confirm(), each followed by dismiss.
     */
    public interface DialogWebClickLisenter {
        void cancel();

        void cancels();

        void confirm();
    }

    public interface DialogClickLisenter {
        void cancel();

        void confirm(String updateTime);
    }

    /**
     * Single-action confirm callback with no arguments.
     */
    public interface DialogConfirmClickLisenter {
        void confirm();
    }

    /**
     * Single-action callback used by dialogIntroduction when its items view is tapped. Dismissing
     * by back press or outside touch closes that dialog without calling it.
     */
    public interface DialogCancelClickLisenter {
        void cancel();
    }

    /**
     * Two-string confirm callback. dialogOrderDetails passes the centers text and then the center
     * text. showTimeDialog passes the chosen slot text and then an empty string.
     */
    public interface DialogConfirmsClickLisenter {
        void confirm(String name, String type);
    }

    /**
     * Three-string confirm callback used by dialogOrderDetailss. The arguments arrive in the order
     * centers, centersss, center.
     */
    public interface DialogConfirmClickLisenters {
        void confirm(String name, String morge, String type);
    }

    /**
     * Full text of the last slot tapped in showTimeDialog, in the form "<day name> <slot>". The ok
     * button hands this value to the listener. It is reset to "" each time the picker opens.
     */
    private static String times = "";//时间
    /**
     * Index of the day row currently selected in showTimeDialog. The slot-click handler uses it to
     * find which day's slot list to update, so it must track the left-hand selection.
     */
    private static int item = 0;
    /**
     * Day-list adapter of the most recently opened time picker. Because it is static, opening a
     * second picker replaces it for every listener that reads it.
     */
    private static DialogTimeAdapter adapter;
    /**
     * Slot-list adapter of the most recently opened time picker. The day-click handler swaps its
     * data, so it must be assigned before any day row can be tapped, which the method guarantees
     * by setting it before show().
     */
    private static DialogTimeContentAdapter dialogTimeContentAdapter;

    /**
     * Shows a caller-built view as a full-width sheet anchored to the bottom with the
     * bottom-to-top animation. It returns the Dialog so the caller can dismiss it or read its
     * views later. Outside touch cancels it, and it has no listener of its own.
     */
    public static Dialog showBottomToTopDialog(Activity mContext, View view) {
        // myDialogTheme is the shared style for every dialog in this class, so a change to that
        // style affects all of them.
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);

        // The null checks guard only this first edit. The later getWindow() calls dereference the
        // window directly, so a Dialog without a window would fail further down anyway.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Height and gravity are written into the window's attribute object here, and the
                // setAttributes call below applies them together with the full width.
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;// 设置重力
            }
        }

        // The animation is set before show(), so the slide-in plays on the first appearance.
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim_bottom_to_top);

        Window dialogWindow = dialog.getWindow();
        // Removing the decor view padding lets the content reach the screen edges, so MATCH_PARENT
        // width really spans the whole width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // The content is attached after all window settings, and show() comes last, so the sheet
        // appears already laid out at full width.
        dialog.setContentView(view);
        dialog.show();

        return dialog;
    }


    /**
     * 提示
     */
    public static void dialogText(Activity mContext, String content, DialogClickLisenters dialogClickLisenter) {

        // Centered confirm/cancel prompt that shows `content` as its message. It returns nothing,
        // so the only way to react to the user is through the listener.
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_text, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_content);
        tv.setText(content);
        // The listener runs first and the dialog is dismissed afterwards. A null listener throws
        // NullPointerException here on tap, and in that case the dialog stays open.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.cancel();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.confirm();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        // setCancelable(false) is called after setCanceledOnTouchOutside(true), and Dialog only
        // cancels on an outside touch while it is cancelable. Back press and outside taps
        // therefore leave the prompt open, and only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();

        // The window is resized after show(). Updating the attributes of a showing dialog re-lays
        // it out, here to wrap its content instead of the theme's default width.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    /**
     * 网页
     */
    public static void dialogWeb(Activity mContext, String url, DialogWebClickLisenter dialogClickLisenter) {

        // Centered dialog that embeds a web page and offers three actions. The page keeps loading
        // in the background while the user reads, and any of the three buttons closes it.
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_web, null);

        FrameLayout webLayout = view.findViewById(R.id.web_frame);
        // The WebView is created in code and added to web_frame rather than declared in the
        // layout. Its lifetime is therefore tied to this dialog's view tree.
        WebView webView = new WebView(mContext);
        WebSettings settings = webView.getSettings();
        //开启DOM存储
        settings.setDomStorageEnabled(true);
        //打开js开关
        settings.setJavaScriptEnabled(true);
        //打开网络图片
        settings.setBlockNetworkImage(false);
        // Returning true after loadUrl keeps every clicked link inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
        });
        webLayout.addView(webView);
        // The page starts loading before the dialog is shown, so content may already be present
        // when it appears.
        webView.loadUrl(url);

        // The exit and cancel views both dismiss, but they call different listener methods,
        // cancel() and cancels(), so callers can tell which one was used.
        view.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.cancel();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.cancels();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.confirm();
                dialog.dismiss();
            }
        });
        // As in dialogText, setCancelable(false) runs last, so back press and outside touches do
        // nothing. Only the three views above close the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    /**
     * 加入购物车
     */
    public static void dialogCart(Activity mContext, QuickOrderBean.DataBean.ListBean listBean, DialogClickLisenters dialogClickLisenter) {

        // Add-to-cart confirmation that shows the product image, name, price and quantity from
        // listBean. Every SKU detail is taken from the first entry of getSkuStockList(), so an
        // empty SKU list throws IndexOutOfBoundsException before the dialog is shown.
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_cart_ok, null);
        ImageView iv = (ImageView) view.findViewById(R.id.pic);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView price = (TextView) view.findViewById(R.id.price);
        TextView num = (TextView) view.findViewById(R.id.num);

        // The rounding radius is 8 dp converted to pixels for the current screen density, so
        // corners look the same size on every screen.
        CornerTransform transformation = new CornerTransform(mContext, com.valtato.materials.ui.city.utils.DisplayUtil.dip2px(mContext, 8.0F));
        transformation.setExceptCorner(false, false, false, false);
        // skipMemoryCache(true) makes Glide bypass its in-memory cache for this image. ic_buutton9
        // appears while the image loads and also if the load fails.
        Glide.with(mContext).load(listBean.getSkuStockList().get(0).getPic()).skipMemoryCache(true).placeholder(R.mipmap.ic_buutton9).error(R.mipmap.ic_buutton9).transform(transformation).into(iv);
        // Concatenating with "" turns a null product name into the text "null" instead of
        // throwing.
        name.setText("" + listBean.getProductName());
        // Price is shown as "¥" followed by the first SKU's price exactly as stored, with no
        // rounding or formatting. Quantity is shown as "x" plus the count, for example "x3".
        price.setText("¥" + listBean.getSkuStockList().get(0).getPrice());
        num.setText("x" + listBean.getProductQuantity());

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.cancel();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.confirm();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }


    /**
     * 发票抬头
     */
    public static Dialog showInvoiceDialog(final Context mContext, InvoiceTitleBean.DataBean dataBean, final DialogClickLisenters dialogClickLisenter) {
        // Bottom-sheet invoice form with three two-option tag groups, each starting with its first
        // option selected. confirm() carries no data, so a caller that needs the choices or the
        // typed fields must obtain them some other way. The Dialog is returned to allow that.
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // 设置Dialog的高
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                // As in showBottomToTopDialog, these edits take effect when setAttributes is
                // applied below together with the full width.
                layoutParams.gravity = Gravity.BOTTOM;// 设置重力
            }
        }

        // This inflater is captured by the three anonymous TagAdapters below. Java allows that
        // because it is never reassigned.
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = View.inflate(mContext, R.layout.dialog_invoice, null);
        ImageView shutDown = (ImageView) view.findViewById(R.id.shut_down);
        TagFlowLayout tagLayout = (TagFlowLayout) view.findViewById(R.id.tagLayout);
        TagFlowLayout tagLayout2 = (TagFlowLayout) view.findViewById(R.id.tagLayout2);
        TagFlowLayout tagLayout3 = (TagFlowLayout) view.findViewById(R.id.tagLayout3);
        XEditTextUtil personalName = (XEditTextUtil) view.findViewById(R.id.personalName);//名称
        XEditTextUtil mobilePhone = (XEditTextUtil) view.findViewById(R.id.mobilePhone);//手机号
        XEditTextUtil email = (XEditTextUtil) view.findViewById(R.id.email);//邮箱
        LinearLayout ok = (LinearLayout) view.findViewById(R.id.ok);//确定
        // Invoice type options, in the order ordinary invoice, VAT invoice.
        List<String> supplierList = new ArrayList<>();
        supplierList.add("普通发票");
        supplierList.add("增值税发票");
        TagAdapter<String> supplierAdapter = new TagAdapter<String>(supplierList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // attachToRoot is false, so the view is only sized by the layout's parameters, and
                // TagFlowLayout adds it itself. Attaching it here as well would give it two
                // parents.
                TextView tv = (TextView) mInflater.inflate(R.layout.supplier_text, tagLayout, false);
                tv.setText(o);
                return tv;
            }
        };
        tagLayout.setAdapter(supplierAdapter);
        // setSelectedList takes option indexes, so {0} preselects the first option of this group.
        supplierAdapter.setSelectedList(new int[]{0});


        // Invoice holder options, in the order individual, organisation.
        List<String> supplierList2 = new ArrayList<>();
        supplierList2.add("个人");
        supplierList2.add("单位");
        TagAdapter<String> supplierAdapter2 = new TagAdapter<String>(supplierList2) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.supplier_text, tagLayout2, false);
                tv.setText(o);
                return tv;
            }
        };
        tagLayout2.setAdapter(supplierAdapter2);
        supplierAdapter2.setSelectedList(new int[]{0});

        // Invoice content options, in the order item details, item category.
        List<String> supplierList3 = new ArrayList<>();
        supplierList3.add("商品明细");
        supplierList3.add("商品类别");
        TagAdapter<String> supplierAdapter3 = new TagAdapter<String>(supplierList3) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.supplier_text, tagLayout3, false);
                tv.setText(o);
                return tv;
            }
        };
        tagLayout3.setAdapter(supplierAdapter3);
        supplierAdapter3.setSelectedList(new int[]{0});
        // The close icon reports cancel() and dismisses. Tapping outside also closes the sheet,
        // but without calling the listener.
        shutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.cancel();
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.confirm();
                dialog.dismiss();
            }
        });
        // The window animation, padding and width are all set before setContentView and show(), so
        // the sheet opens full width with its slide-in.
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim_bottom_to_top);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();

        return dialog;
    }

    /**
     * 订单详情操作
     */
    public static void dialogOrderDetails(Activity mContext, int type, String name, String content, DialogConfirmsClickLisenter dialogClickLisenter) {

        // Centered input dialog whose fields and checks depend on `type`. 0 shows only the center
        // field. 1 shows both fields for courier company and tracking number. Any other value
        // shows only the centers field as a title. The cancel button just dismisses and never
        // calls the listener.
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_order, null);
        TextView tv = (TextView) view.findViewById(R.id.title);
        tv.setText(name);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.center_ll);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.center_ll2);
        XEditTextUtil centers = (XEditTextUtil) view.findViewById(R.id.centers);
        XEditTextUtil center = (XEditTextUtil) view.findViewById(R.id.center);
        // For type 0, hiding center_ll leaves only the center input, and `content` becomes its
        // hint.
        if (type == 0) {
            linearLayout.setVisibility(View.GONE);
            center.setHint(content);
        } else if (type == 1) {//物流
            linearLayout.setVisibility(View.VISIBLE);
            center.setHint(content);
        } else {
            // For type 2 or any other value, center_ll is shown, its inner center_ll2 is hidden,
            // and the hint goes on centers instead.
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
            centers.setHint(content);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Validation runs first, and the first empty required field shows a toast and returns, so
        // the dialog stays open for correction. Only a complete form reaches confirm and dismiss.
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    if (StringUtil.isEmpty(center.getText().toString())) {
                        ToastUtil.showShortToast("请输入内容");
                        return;
                    }
                } else if (type == 1) {
                    // For type 1 the courier company (centers) is checked before the tracking
                    // number (center), so a form with both empty reports the company first.
                    if (StringUtil.isEmpty(centers.getText().toString())) {
                        ToastUtil.showShortToast("请输入快递公司");
                        return;
                    }
                    if (StringUtil.isEmpty(center.getText().toString())) {
                        ToastUtil.showShortToast("请输入快递单号");
                        return;
                    }
                } else {
                    if (StringUtil.isEmpty(centers.getText().toString())) {
                        ToastUtil.showShortToast("请输入标题");
                        return;
                    }
                }
                // Both field texts are always passed in the order centers, center, whatever the
                // type. For type 0 the first argument is whatever centers holds, normally an empty
                // string.
                dialogClickLisenter.confirm(centers.getText().toString(), center.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }


    /**
     * 下单时间
     */
    public static Dialog showTimeDialog(final Context mContext, final DialogConfirmsClickLisenter dialogClickLisenter) {
        // Bottom-sheet delivery-time picker. The left list holds the days from DateUtil and the
        // right list holds two-hour slots for the selected day. Tapping a slot stores its text in
        // the static `times`. Confirm passes that text and an empty string to the listener. The
        // close and cancel views dismiss without calling it.
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // 设置Dialog的高
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;// 设置重力
            }
        }

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = View.inflate(mContext, R.layout.dialog_time, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recyclerView2);

        ImageView tvCancel = (ImageView) view.findViewById(R.id.tv_cancel);

        View shutDowns = (View) view.findViewById(R.id.shut_downs);//取消
        LinearLayout ok = (LinearLayout) view.findViewById(R.id.ok);//确定
        // Resets the shared day index so a new dialog starts on the first day, matching the first
        // row marked as clicked below. The static `times` is cleared as well, so pressing confirm
        // without picking a slot passes "" and never a slot chosen in an earlier dialog.
        item = 0;
        times = "";

        // One SimulationBean per day, named "<date>(<weekday>)". Its slot list is built by one of
        // the two branches below.
        List<SimulationBean> list = new ArrayList<>();
        // contents and week are read in step by index, so week needs at least as many entries as
        // contents, or week.get(i) throws.
        List contents = DateUtil.getSevendate();
        List week = DateUtil.get7week();
        String beijing_time = DateUtil.getDateString();
        String beijingTime = DateUtil.getTimeStrings();
        String beijing = DateUtil.getDateStrings();
        // Both the current-time string and the "<date> HH:00:00" slot boundaries must match this
        // pattern. A ParseException skips only the slot being tested; its stack trace is printed
        // and the remaining slots are still checked.
        SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < contents.size(); i++) {
            SimulationBean simulationBean = new SimulationBean();
            simulationBean.setName(contents.get(i) + "(" + week.get(i) + ")");
            List<SimulationListBean> simulationListBeans = new ArrayList<>();
            // For the current day, a slot is offered only when the current time lies strictly
            // before the slot's start. For example, at 13:30 only the slots starting at 14:00,
            // 16:00, 18:00, 20:00 and 22:00 remain, which is five entries.
            if (beijing_time.equals(contents.get(i))) {//判断是当天
                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 00:00:00");
                    // A slot whose start equals the current time exactly is excluded, because the
                    // comparison is strict. After 22:00 the current day's list ends up empty.
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("00:00-02:00");
                        // Each slot's time is the day name, a space and the slot range, for
                        // example "<date>(<weekday>) 14:00-16:00". This is the string that ends up
                        // in `times`.
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 02:00:00");
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("02:00-04:00");
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 04:00:00");
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("04:00-06:00");
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 06:00:00");
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("06:00-08:00");
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 08:00:00");
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("08:00-10:00");
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 10:00:00");
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("10:00-12:00");
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 12:00:00");
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("12:00-14:00");
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 14:00:00");
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("14:00-16:00");
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 16:00:00");
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("16:00-18:00");
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 18:00:00");
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("18:00-20:00");
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 20:00:00");
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("20:00-22:00");
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date end_dt = dff.parse(beijingTime);
                    Date start_dt = dff.parse(beijing + " 22:00:00");
                    if (end_dt.getTime() < start_dt.getTime()) {//判断时间
                        SimulationListBean simulationListBean = new SimulationListBean();
                        simulationListBean.setName("22:00-24:00");
                        simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                        simulationListBeans.add(simulationListBean);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                SimulationListBean simulationListBean = new SimulationListBean();
                simulationListBean.setName("00:00-02:00");
                simulationListBean.setTime(simulationBean.getName() + " " + simulationListBean.getName());
                simulationListBeans.add(simulationListBean);

                SimulationListBean simulationListBeans2 = new SimulationListBean();
                simulationListBeans2.setName("02:00-04:00");
                simulationListBeans2.setTime(simulationBean.getName() + " " + simulationListBeans2.getName());
                simulationListBeans.add(simulationListBeans2);

                SimulationListBean simulationListBeans3 = new SimulationListBean();
                simulationListBeans3.setName("04:00-06:00");
                simulationListBeans3.setTime(simulationBean.getName() + " " + simulationListBeans3.getName());
                simulationListBeans.add(simulationListBeans3);


                SimulationListBean simulationListBeans4 = new SimulationListBean();
                simulationListBeans4.setName("06:00-08:00");
                simulationListBeans4.setTime(simulationBean.getName() + " " + simulationListBeans4.getName());
                simulationListBeans.add(simulationListBeans4);


                SimulationListBean simulationListBeans5 = new SimulationListBean();
                simulationListBeans5.setName("08:00-10:00");
                simulationListBeans5.setTime(simulationBean.getName() + " " + simulationListBeans5.getName());
                simulationListBeans.add(simulationListBeans5);

                SimulationListBean simulationListBeans6 = new SimulationListBean();
                simulationListBeans6.setName("10:00-12:00");
                simulationListBeans6.setTime(simulationBean.getName() + " " + simulationListBeans6.getName());
                simulationListBeans.add(simulationListBeans6);

                SimulationListBean simulationListBeans7 = new SimulationListBean();
                simulationListBeans7.setName("12:00-14:00");
                simulationListBeans7.setTime(simulationBean.getName() + " " + simulationListBeans7.getName());
                simulationListBeans.add(simulationListBeans7);

                SimulationListBean simulationListBeans8 = new SimulationListBean();
                simulationListBeans8.setName("14:00-16:00");
                simulationListBeans8.setTime(simulationBean.getName() + " " + simulationListBeans8.getName());
                simulationListBeans.add(simulationListBeans8);

                SimulationListBean simulationListBeans9 = new SimulationListBean();
                simulationListBeans9.setName("16:00-18:00");
                simulationListBeans9.setTime(simulationBean.getName() + " " + simulationListBeans9.getName());
                simulationListBeans.add(simulationListBeans9);

                SimulationListBean simulationListBeans10 = new SimulationListBean();
                simulationListBeans10.setName("18:00-20:00");
                simulationListBeans10.setTime(simulationBean.getName() + " " + simulationListBeans10.getName());
                simulationListBeans.add(simulationListBeans10);

                SimulationListBean simulationListBeans11 = new SimulationListBean();
                simulationListBeans11.setName("20:00-22:00");
                simulationListBeans11.setTime(simulationBean.getName() + " " + simulationListBeans11.getName());
                simulationListBeans.add(simulationListBeans11);

                SimulationListBean simulationListBeans12 = new SimulationListBean();
                simulationListBeans12.setName("22:00-24:00");
                simulationListBeans12.setTime(simulationBean.getName() + " " + simulationListBeans12.getName());
                simulationListBeans.add(simulationListBeans12);
            }
            simulationBean.setListBean(simulationListBeans);
            list.add(simulationBean);
        }

        // The first day is marked selected, and the right list starts with its slots. An empty day
        // list from DateUtil throws IndexOutOfBoundsException here.
        list.get(0).setClick(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_main_bg_height_1));
        // 添加android自带的分割线
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(divider);
        }
        adapter = new DialogTimeAdapter(mContext, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DialogTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The day index is stored before the slot list is swapped, because the slot-click
                // handler relies on `item` to find the slot beans it updates.
                item = position;
                // Clearing every day's flag first and then setting the tapped one keeps exactly
                // one day selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setClick(false);
                }
                list.get(position).setClick(true);
                // The slot adapter is pointed at the tapped day's own list. Slot flags set earlier
                // on that day survive a switch away and back, because they live in the beans.
                dialogTimeContentAdapter.setDialogTimeContentAdapter(list.get(item).getListBean());
                adapter.notifyDataSetChanged();
            }
        });


        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        dialogTimeContentAdapter = new DialogTimeContentAdapter(mContext, list.get(0).getListBean());
        recyclerView2.setAdapter(dialogTimeContentAdapter);
        dialogTimeContentAdapter.setOnItemClickListener(new DialogTimeContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the slots of the selected day are cleared before the tapped one is marked.
                // A slot chosen on another day keeps its flag, but `times` holds only the latest
                // tap.
                for (int i = 0; i < list.get(item).getListBean().size(); i++) {
                    list.get(item).getListBean().get(i).setClick(false);
                }
                list.get(item).getListBean().get(position).setClick(true);
                dialogTimeContentAdapter.notifyDataSetChanged();
                // The chosen slot's text is stored for the ok button and also echoed in a toast.
                times = "" + list.get(item).getListBean().get(position).getTime();
                ToastUtil.showShortToast("" + list.get(item).getListBean().get(position).getTime());


            }
        });


        shutDowns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // If no slot was tapped since the picker opened, this passes "" as the time, because
        // `times` is reset when the method starts.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.confirm(times, "");
                dialog.dismiss();
            }
        });
        // Animation, padding, full width and outside-touch cancel are set before show(), the same
        // as in the other bottom sheets.
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim_bottom_to_top);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();

        return dialog;
    }


    /**
     * 订单详情操作
     */
    public static void dialogOrderDetailss(Activity mContext, int type, String name, String content, DialogConfirmClickLisenters dialogClickLisenter) {

        // Variant of dialogOrderDetails with a third input, centersss, and a three-string
        // callback. type 0 requires center. type 1 shows center_ll3 with the hint and checks
        // nothing. Any other value requires centers. Cancel only dismisses.
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_order, null);
        TextView tv = (TextView) view.findViewById(R.id.title);
        tv.setText(name);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.center_ll);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.center_ll2);
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.center_ll3);
        XEditTextUtil centers = (XEditTextUtil) view.findViewById(R.id.centers);
        XEditTextUtil center = (XEditTextUtil) view.findViewById(R.id.center);
        XEditTextUtil centersss = (XEditTextUtil) view.findViewById(R.id.centersss);
        // For type 0, center_ll is hidden, so only the center input is visible, and `content`
        // becomes its hint.
        if (type == 0) {
            linearLayout.setVisibility(View.GONE);
            center.setHint(content);
        } else if (type == 1) {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
            linearLayout3.setVisibility(View.VISIBLE);
            centersss.setHint(content);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
            centers.setHint(content);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first empty required field shows a toast and returns, leaving the dialog
                // open.
                if (type == 0) {
                    if (StringUtil.isEmpty(center.getText().toString())) {
                        ToastUtil.showShortToast("请输入内容");
                        return;
                    }
                } else if (type == 1) {

                } else {
                    if (StringUtil.isEmpty(centers.getText().toString())) {
                        ToastUtil.showShortToast("请输入标题");
                        return;
                    }
                }
                // All three texts are passed every time in the order centers, centersss, center,
                // including fields that were hidden for this type.
                dialogClickLisenter.confirm(centers.getText().toString(), centersss.getText().toString(), center.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        // setCancelable(false) runs last, so back press and outside touches leave the dialog open,
        // and only cancel or a valid ok closes it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }


    /**
     * 公司简介
     */
    public static void dialogIntroduction(Activity mContext, String pic, String name, String content, DialogCancelClickLisenter dialogClickLisenter) {
        // Full-screen company profile showing a logo, a name and a description, with one tappable
        // items view that reports cancel() and closes it.
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_introduction, null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content2 = (TextView) view.findViewById(R.id.content);
        // The logo is loaded without the memory cache, and the launcher icon appears both while
        // loading and on failure.
        Glide.with(mContext).load(pic).skipMemoryCache(true).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(iv);
        title.setText(name);
        // The description is prefixed with a "company profile:" label written in Chinese.
        content2.setText("公司简介：" + content);

        view.findViewById(R.id.items).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickLisenter.cancel();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        // Unlike the other centered dialogs this one is cancelable, so back press and outside taps
        // close it without calling the listener.
        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        // The bg_80 colour replaces the theme's window background, and together with MATCH_PARENT
        // width and height it covers the whole screen behind the content.
        dialogWindow.setBackgroundDrawableResource(R.color.bg_80);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

    }

}
