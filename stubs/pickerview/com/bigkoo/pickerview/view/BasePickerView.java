// Stand-in for the Android-PickerView library (not served here): what the option and time pickers
// share. The content is a title bar (cancel button "btnCancel", title "tvTitle", confirm button
// "btnSubmit", ids from the res/values/ids.xml beside this stand-in) above a row of wheels. With
// isDialog(true) it is shown in a Dialog (getDialog()); otherwise it is laid over the activity's
// content, at the bottom, on a shaded backdrop that dismisses it when tapped.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {

    protected Context context;
    protected PickerOptions mPickerOptions;
    protected LinearLayout contentContainer;
    protected LinearLayout wheelsLayout;
    protected View clickView;

    private FrameLayout rootView;
    private Dialog mDialog;
    private boolean showing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * Builds the title bar and an empty row for the wheels, then the window that will show them.
     */
    protected void initViews() {
        PickerOptions o = mPickerOptions;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(o.bgColorWheel);
        contentContainer.setClickable(true);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(o.bgColorTitle);
        int pad = dp(12);

        TextView btnCancel = new TextView(context);
        btnCancel.setId(id("btnCancel"));
        btnCancel.setText(o.textContentCancel);
        btnCancel.setTextColor(o.textColorCancel);
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeSubmitCancel);
        btnCancel.setPadding(pad, pad, pad, pad);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick(v);
            }
        });

        TextView tvTitle = new TextView(context);
        tvTitle.setId(id("tvTitle"));
        tvTitle.setText(o.textContentTitle);
        tvTitle.setTextColor(o.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);

        TextView btnSubmit = new TextView(context);
        btnSubmit.setId(id("btnSubmit"));
        btnSubmit.setText(o.textContentConfirm);
        btnSubmit.setTextColor(o.textColorConfirm);
        btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeSubmitCancel);
        btnSubmit.setPadding(pad, pad, pad, pad);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick(v);
            }
        });

        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        wheelsLayout.setPadding(0, dp(8), 0, dp(8));
        contentContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (o.isDialog) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(o.cancelable);
            mDialog.setContentView(contentContainer, params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(o.outSideColor);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelable) {
                        dismiss();
                    }
                }
            });
            rootView.addView(contentContainer, params);
        }
    }

    /**
     * Adds one wheel to the row, with the given id name, sharing the row's width with the others.
     */
    protected WheelView addWheel(String idName) {
        WheelView wheel = new WheelView(context);
        wheel.setId(id(idName));
        wheel.setTextStyle(mPickerOptions.textColorCenter, mPickerOptions.textSizeContent);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    protected void onSubmitClick(View v) {
        returnData();
        dismiss();
    }

    protected void onCancelClick(View v) {
        if (mPickerOptions.cancelListener != null) {
            mPickerOptions.cancelListener.onClick(v);
        }
        dismiss();
    }

    /**
     * Hands what the wheels show to the select listener.
     */
    public void returnData() {
    }

    /**
     * Adds the picker at once with no slide-in animation, unlike the library, which slides the
     * content up from the bottom as it is shown.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (!showing) {
            ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    /**
     * Shows the picker; v is handed back to the select listener.
     */
    public void show(View v) {
        clickView = v;
        show();
    }

    /**
     * Removes the picker at once, unlike the library, which plays a slide-out animation first and
     * removes the view only when that animation ends.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (showing && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }

    /**
     * The dialog the picker is shown in, or null unless isDialog(true) was set.
     */
    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * The picker's content (title bar and wheels); in a dialog its parent is a FrameLayout.
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    protected int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
