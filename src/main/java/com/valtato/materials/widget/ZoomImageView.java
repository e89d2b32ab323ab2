/*
 * Shows a picture through three matrices. baseMatrix fits it into the padded view, zoomMatrix
 * holds the user's zoom and pan in view coordinates, and drawMatrix combines the two for the
 * ImageView. The gesture detectors only post changes to zoomMatrix and then call applyMatrix,
 * which recentres the picture or closes gaps. A new drawable or a new view size calls resetMatrix,
 * which drops the zoom and refits.
 */
package com.valtato.materials.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView for viewing a document picture: it starts fitted to the view, grows and shrinks
 * with two fingers (1x to 4x), moves with one finger while zoomed, and a double tap switches
 * between 1x and 2x.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private Matrix baseMatrix = new Matrix();
    private Matrix zoomMatrix = new Matrix();
    private Matrix drawMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the MATRIX scale type draws with the matrix set through setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float current = getScale();
                // The wanted scale is clamped to 1..4 and the factor is recomputed from it: at
                // 3.5x a pinch factor of 1.5 would give 5.25, so 4 / 3.5 ≈ 1.14 is applied around
                // the fingers' focus.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, current * factor));
                factor = target / current;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > MIN_SCALE) {
                    // The distances are the old touch point minus the new one, so they are
                    // negated; at 1x, dragging does nothing.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Dividing the target by the current scale gives the factor that lands exactly on
                // 1x when zoomed in and on 2x otherwise, around the tapped point.
                float factor = (getScale() > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE) / getScale();
                zoomMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        //父类构造时设置的图片在字段初始化之前到达
        if (zoomMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Every event goes to both detectors, and returning true keeps the rest of the gesture
        // coming to this view even when neither detector used the event.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getScale() > MIN_SCALE && getParent() != null) {
            //放大时自己处理滑动
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /**
     * Fits the picture in the view, centred, at 1x zoom.
     */
    private void resetMatrix() {
        Drawable drawable = getDrawable();
        zoomMatrix.reset();
        baseMatrix.reset();
        // Before layout, or without a usable intrinsic size, there is nothing to fit, so the
        // identity matrix is shown and applyMatrix is skipped.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setImageMatrix(baseMatrix);
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Only uniform scales and translations are posted to zoomMatrix, so its X scale is the
        // zoom level, with 1 meaning fitted.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the zoomed picture from leaving gaps at the sides it is larger than the view in, and
     * centred on the sides it is smaller than the view in.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        // postConcat applies the user zoom after the fit, so zoom and pan act in view pixels.
        drawMatrix.postConcat(zoomMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float dx = 0, dy = 0;
        int width = getWidth();
        int height = getHeight();
        // With a 1000px view, an 800px-wide picture at left 50 moves by 50 so it is centred, while
        // a 1500px-wide picture at left 100 moves by -100 so its left edge meets the view's.
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        // The correction goes into zoomMatrix so it lasts into later gestures, and into drawMatrix
        // so this frame already shows it.
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }
}
