/*
 * Drives swipe-to-reveal rows of a RecyclerView as an item touch listener. A gesture begins in
 * onInterceptTouchEvent, which either claims it to close the open row, leaves it to the uncovered
 * button, or records a candidate row. Once the finger moves far enough sideways the gesture is
 * claimed, and onTouchEvent moves the row's foreground and then settles it open or shut on
 * release. mOpenHolder is the one open row; the recycler listener clears it and resets the
 * translation when views are reused.
 */
package com.valtato.materials.widget.weswipe;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe-to-reveal for the rows of a RecyclerView, WeChat style: a row whose ViewHolder is a
 * SwipeLayoutTypeCallBack slides left by up to getSwipeWidth() and uncovers the button behind it.
 * Let go past half way and the row stays open, else it closes. One row is open at a time; the
 * next touch anywhere but on the uncovered button closes it.
 */
public class WeSwipeHelper implements RecyclerView.OnItemTouchListener {
    private static final long ANIM_DURATION = 200;

    /**
     * Implemented by the ViewHolders of rows that can be swiped.
     */
    public interface SwipeLayoutTypeCallBack {
        //侧滑出来的宽度
        float getSwipeWidth();

        //需要滑动的前景布局
        View needSwipeLayout();

        //前景布局在屏幕上的部分，按在它上面会关闭已打开的行
        View onScreenView();
    }

    private RecyclerView mRecyclerView;
    private int mTouchSlop;
    private RecyclerView.ViewHolder mOpenHolder;
    private RecyclerView.ViewHolder mDragHolder;
    private float mDownX, mDownY;
    private float mStartTranslation;
    private boolean mDragging;
    //本次手势只用来关闭已打开的行
    private boolean mClosingGesture;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mTouchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(this);
        // setRecyclerListener keeps one listener per list, so this replaces any listener set
        // before. Resetting the translation here stops a reused view from appearing still slid
        // open under another item.
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                if (holder instanceof SwipeLayoutTypeCallBack) {
                    ((SwipeLayoutTypeCallBack) holder).needSwipeLayout().animate().cancel();
                    ((SwipeLayoutTypeCallBack) holder).needSwipeLayout().setTranslationX(0);
                }
                if (holder == mOpenHolder) {
                    mOpenHolder = null;
                }
            }
        });
    }

    /**
     * Slides the open row, if any, back.
     */
    public void closeOpenRow() {
        if (mOpenHolder != null) {
            animateTo(mOpenHolder, 0);
            mOpenHolder = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                mClosingGesture = false;
                mDragHolder = null;
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                // With a row open, a touch on that row outside its foreground lands on the
                // uncovered button and is left alone. Any other touch closes the row and claims
                // the whole gesture, so the same touch does not also tap or scroll what lies under
                // the finger.
                if (mOpenHolder != null) {
                    if (holder == mOpenHolder && !isOnScreenView(mOpenHolder, e)) {
                        //按在露出来的按钮上，交给按钮处理
                        return false;
                    }
                    closeOpenRow();
                    mClosingGesture = true;
                    return true;
                }
                if (holder instanceof SwipeLayoutTypeCallBack && ((SwipeLayoutTypeCallBack) holder).getSwipeWidth() > 0) {
                    mDragHolder = holder;
                    // The drag continues from wherever the foreground sits now, not from 0.
                    mStartTranslation = ((SwipeLayoutTypeCallBack) holder).needSwipeLayout().getTranslationX();
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mDragHolder != null && !mDragging) {
                    float dx = e.getX() - mDownX;
                    float dy = e.getY() - mDownY;
                    // Horizontal movement has to pass the touch slop and also beat the vertical
                    // movement. With a slop of 24, dx −30 and dy 10 start a drag, while dx −30 and
                    // dy 40 leave the gesture to the list's scrolling.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mDragging = true;
                        if (rv.getParent() != null) {
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                return mDragging;
            }
            default:
                return mDragging || mClosingGesture;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (mClosingGesture || mDragHolder == null) {
            return;
        }
        SwipeLayoutTypeCallBack callBack = (SwipeLayoutTypeCallBack) mDragHolder;
        float swipeWidth = callBack.getSwipeWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // The foreground follows the finger's total travel from the down point, clamped to
                // [−swipeWidth, 0]. With a width of 200, a travel of −250 stops at −200, and any
                // rightward travel stays at 0.
                float translation = mStartTranslation + e.getX() - mDownX;
                translation = Math.max(-swipeWidth, Math.min(0, translation));
                callBack.needSwipeLayout().setTranslationX(translation);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float translation = callBack.needSwipeLayout().getTranslationX();
                // Releasing past half the width opens the row. With a width of 200, −120 snaps
                // open to −200 and becomes the open row, while −80 slides back to 0. A cancel is
                // settled the same way.
                if (translation < -swipeWidth / 2f) {
                    animateTo(mDragHolder, -swipeWidth);
                    mOpenHolder = mDragHolder;
                } else {
                    animateTo(mDragHolder, 0);
                }
                mDragHolder = null;
                mDragging = false;
                break;
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean isOnScreenView(RecyclerView.ViewHolder holder, MotionEvent e) {
        View view = ((SwipeLayoutTypeCallBack) holder).onScreenView();
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int[] rvLocation = new int[2];
        mRecyclerView.getLocationOnScreen(rvLocation);
        // Moves the touch from list coordinates to screen coordinates and then into the view's own
        // box. With the list at screen (0, 200), a touch at (950, 50) and the view at screen
        // (−200, 230), the point becomes (1150, 20), which is outside a 1080 px wide view.
        float x = rvLocation[0] + e.getX() - viewLocation[0];
        float y = rvLocation[1] + e.getY() - viewLocation[1];
        return x >= 0 && x < view.getWidth() && y >= 0 && y < view.getHeight();
    }

    private void animateTo(RecyclerView.ViewHolder holder, float translation) {
        ((SwipeLayoutTypeCallBack) holder).needSwipeLayout().animate()
                .translationX(translation).setDuration(ANIM_DURATION).start();
    }
}
