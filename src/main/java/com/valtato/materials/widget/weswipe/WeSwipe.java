package com.valtato.materials.widget.weswipe;

import android.support.v7.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Entry point of the swipe-to-delete rows: attach(recyclerView) once per list load.
 */
public class WeSwipe {
    /**
     * The helper stays alive through the list's touch listener. The weak value keeps the map from
     * holding the list alive through the helper's mRecyclerView.
     */
    private static final Map<RecyclerView, WeakReference<WeSwipeHelper>> HELPERS = new WeakHashMap<>();

    /**
     * Makes the rows of this list swipeable. Called again for the same list (after a reload), it
     * keeps the one helper it has and closes the row left open.
     */
    public static void attach(RecyclerView recyclerView) {
        WeakReference<WeSwipeHelper> ref = HELPERS.get(recyclerView);
        WeSwipeHelper helper = ref != null ? ref.get() : null;
        if (helper == null) {
            helper = new WeSwipeHelper();
            helper.attachToRecyclerView(recyclerView);
            HELPERS.put(recyclerView, new WeakReference<>(helper));
        } else {
            helper.closeOpenRow();
        }
    }
}
