// Stand-in for the MPAndroidChart library (not served here): the chart's touch handling. Dragging
// pans a zoomed chart; a drag that ends while the finger still moves lets the chart glide on,
// slowing down, until stopDeceleration() or a new touch stops it.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

public class BarLineChartTouchListener implements View.OnTouchListener {

    private final LineChart chart;
    private VelocityTracker velocityTracker;
    private float lastX;
    private float lastY;
    private float velocityX;
    private float velocityY;
    private long lastFrame;

    private final Runnable decelerate = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            float seconds = (now - lastFrame) / 1000f;
            lastFrame = now;
            // The friction factor is fixed at 0.9 in this stub, whereas MPAndroidChart multiplies
            // by the chart's drag deceleration friction coefficient, which a chart can change.
            velocityX *= 0.9f;
            velocityY *= 0.9f;
            chart.panBy(velocityX * seconds, velocityY * seconds);
            if (Math.abs(velocityX) >= 10f || Math.abs(velocityY) >= 10f) {
                chart.postOnAnimation(this);
            } else {
                stopDeceleration();
            }
        }
    };

    public BarLineChartTouchListener(LineChart chart) {
        this.chart = chart;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        // Only one-finger drags are handled here. Unlike the MPAndroidChart listener, this stub
        // gives no pinch or double-tap zoom and no highlighting of a tapped value.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopDeceleration();
                lastX = event.getX();
                lastY = event.getY();
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                chart.panBy(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                velocityX = velocityTracker.getXVelocity();
                velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastFrame = System.currentTimeMillis();
                chart.postOnAnimation(decelerate);
                break;
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * Stops a glide that is under way.
     */
    public void stopDeceleration() {
        velocityX = 0;
        velocityY = 0;
        chart.removeCallbacks(decelerate);
    }
}
