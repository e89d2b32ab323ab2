package com.valtato.materials.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The "get code" button of the SMS-code forms. start() disables it and counts down the seconds
 * set by setTotalTime ("60s", "59s", ...); at 0 it shows its own text again and can be clicked.
 */
public class CountdownView extends AppCompatTextView {
    private int totalTime = 60;
    private int remaining;
    private CharSequence normalText;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                stop();
            } else {
                setText(remaining + "s");
                postDelayed(this, 1000);
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The length of the countdown in seconds.
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void start() {
        if (running) {
            removeCallbacks(tick);
        } else {
            normalText = getText();
        }
        running = true;
        remaining = totalTime;
        setEnabled(false);
        setText(remaining + "s");
        postDelayed(tick, 1000);
    }

    private void stop() {
        removeCallbacks(tick);
        running = false;
        setText(normalText);
        setEnabled(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
