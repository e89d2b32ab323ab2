/*
 * Draws five filled stars in one of two colours and maps touches to a whole-number rating.
 * setRating rounds and clamps the value, then redraws. onDraw colours every star whose index is
 * below the rating and builds each star into the one shared Path. onTouchEvent turns the finger's
 * x into a star number using the same star size and spacing that onDraw uses.
 */
package com.valtato.materials.widget.xlhratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a whole-star rating (0 to 5). Tapping or dragging over the stars
 * sets the rating to the star under the finger.
 */
public class XLHRatingBar extends View {
    private static final int STAR_NUM = 5;
    private static final int CHECKED_COLOR = Color.parseColor("#FF8C00");
    private static final int UNCHECKED_COLOR = Color.parseColor("#CCCCCC");

    private float rating;
    private float starSize;
    private float starSpacing;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XLHRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 18 * density;
        starSpacing = 4 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setRating(float rating) {
        // Rounds to the nearest whole star, then clamps: 3.4 gives 3, 3.5 gives 4, 7 gives 5 and
        // −2 gives 0.
        this.rating = Math.max(0, Math.min(STAR_NUM, Math.round(rating)));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five stars and four gaps plus padding. At density 2 that is 5 × 36 + 4 × 8 =
        // 212 px wide and 36 px tall, which resolveSize then fits to the parent's spec.
        int width = (int) (STAR_NUM * starSize + (STAR_NUM - 1) * starSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A content height shorter than starSize shrinks the stars, which are then centred
        // vertically.
        float size = Math.min(starSize, getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_NUM; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            // With a rating of 3, the stars at indices 0, 1 and 2 are filled.
            paint.setColor(i < rating ? CHECKED_COLOR : UNCHECKED_COLOR);
            buildStar(left + size / 2f, top + size / 2f, size / 2f);
            canvas.drawPath(starPath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                float size = Math.min(starSize, getHeight() - getPaddingTop() - getPaddingBottom());
                // The truncated step count picks the star, with the gaps included. At density 2
                // the step is 44 px, so x = 50 gives star 2, and anything past the last star is
                // clamped to 5 by setRating.
                int star = (int) (x / (size + starSpacing)) + 1;
                setRating(star);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Consuming the down event keeps the move and up events coming here.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * A five-pointed star around (cx, cy) with the outer radius r.
     */
    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        float inner = r * 0.382f;
        // Ten points alternate between the outer radius and 0.382 of it, each 36° apart. They
        // start straight up, because −90° points up in screen coordinates.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }
}
