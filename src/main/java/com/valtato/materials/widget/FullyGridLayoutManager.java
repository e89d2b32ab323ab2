package com.valtato.materials.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for picture grids inside a scrolling page. GridLayoutManager auto-measures,
 * so a RecyclerView with wrap_content height lays out every row and shows the grid at full height.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Arguments go straight to GridLayoutManager. The full-height behaviour comes from its
     * auto-measure, not from this class.
     */
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
