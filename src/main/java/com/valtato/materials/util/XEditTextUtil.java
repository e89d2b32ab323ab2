package com.valtato.materials.util;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's text box: an EditText that reads and writes its text as a String and reports focus
 * changes through its own listener.
 */
public class XEditTextUtil extends AppCompatEditText {
    private OnXFocusChangeListener mOnXFocusChangeListener;

    public interface OnXFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public XEditTextUtil(Context context) {
        this(context, null);
    }

    public XEditTextUtil(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditTextUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mOnXFocusChangeListener != null) {
                    mOnXFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    /**
     * The text as typed, not trimmed.
     */
    public String getTextEx() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Replaces the text and puts the cursor after it.
     */
    public void setTextEx(String text) {
        setText(text);
        setSelection(getText() == null ? 0 : getText().length());
    }

    public void setOnXFocusChangeListener(OnXFocusChangeListener listener) {
        mOnXFocusChangeListener = listener;
    }
}
