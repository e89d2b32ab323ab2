/*
 * A ScrollView that reads a maximum and minimum height, in dp, from its styleable attributes and
 * measures its children on each pass. Both constructors enable fill-viewport. onMeasure measures
 * every child with an unconstrained height and tracks the tallest. It converts the limits to
 * pixels, then hands the original specs to ScrollView's own measurement.
 */
package com.valtato.materials.ui.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.valtato.materials.R;
import com.valtato.materials.util.DisplayUtil;

public class SkuMaxHeightScrollView extends ScrollView {
    private int maxHeight;
    private int minHeight;

    /**
     * This delegates with null attributes, so both limits take their defaults.
     */
    public SkuMaxHeightScrollView(Context context) {
        this(context, null);
        setFillViewport(true);
    }

    public SkuMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);

        // Styleable indices 0 and 1 give the limits, defaulting to 270 and 100 when unset. The
        // array is recycled in finally even if a read fails.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes( attrs , R.styleable.SkuMaxHeightScrollView, 0, 0);
        try {
            this.maxHeight = typedArray.getInt(0 , 270);
            this.minHeight = typedArray.getInt(1 , 100);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childViewHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // An UNSPECIFIED height lets each child report its full content height.
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            childView.measure(widthMeasureSpec, spec);
            if (childView.getMeasuredHeight() > childViewHeight) {
                childViewHeight = childView.getMeasuredHeight();
            }
        }
        // The computed heights are not applied; the incoming height spec is passed on unchanged.
        DisplayUtil.px2dp(getContext() , childViewHeight);
        final int MAX_HEIGHT = DisplayUtil.dp2px(getContext() , maxHeight);
        final int MIN_HEIGHT = DisplayUtil.dp2px(getContext() , minHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
