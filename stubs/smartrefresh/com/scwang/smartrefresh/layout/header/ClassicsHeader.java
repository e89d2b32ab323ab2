/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.header.ClassicsHeader (not served
 * here): a text header (state text and last update time). The texts are shared by all headers.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A header that shows its state and last update time as text only, with no arrow or progress
 * image, unlike the library's ClassicsHeader.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "Pull down to refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    public static String REFRESH_HEADER_LOADING = "Loading...";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_FINISH = "Refresh finished";
    public static String REFRESH_HEADER_FAILED = "Refresh failed";
    /** Date pattern of the last update time. */
    public static String REFRESH_HEADER_UPDATE = "M-d HH:mm";

    private final TextView mTitleText;
    private final TextView mUpdateText;
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleText.setTextColor(Color.DKGRAY);
        mTitleText.setText(REFRESH_HEADER_PULLING);
        mUpdateText = new TextView(context);
        mUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mUpdateText.setTextColor(Color.GRAY);
        mUpdateText.setVisibility(GONE);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mUpdateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // the texts may have been set after this header was made
        mTitleText.setText(REFRESH_HEADER_PULLING);
    }

    /**
     * The style is stored here but nothing reads it, so the header always moves with the content,
     * unlike the library, which places the header by its spinner style.
     */
    public void setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                break;
            case RefreshFinish:
                mTitleText.setText(REFRESH_HEADER_FINISH);
                mUpdateText.setText(new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()).format(new Date()));
                mUpdateText.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }
}
