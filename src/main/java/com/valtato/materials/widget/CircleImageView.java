/*
 * Draws its picture center-cropped inside the largest circle that fits within the padding: the
 * constructor fixes the scale type, and each onDraw clips the canvas to that circle before
 * ImageView draws.
 */
package com.valtato.materials.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that shows its picture center-cropped inside a circle (the shop logo).
 */
public class CircleImageView extends AppCompatImageView {
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // A 200x100 content area with no padding gives radius 50 centred at (100, 50), so the
        // circle touches the two shorter sides.
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f, radius, Path.Direction.CW);
        // save and restore keep the clip from reaching anything drawn after the picture.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
