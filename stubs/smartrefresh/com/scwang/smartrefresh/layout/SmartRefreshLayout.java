/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.SmartRefreshLayout (not served
 * here): a container around one content view. Pulling down at the top shows the header and
 * refreshes, pulling up at the bottom shows the footer and loads more; autoRefresh() and
 * autoLoadMore() do the same without touch.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Header, content and footer move by translation alone, jumping straight to each offset with no
 * animation and no damping of the pull, unlike SmartRefreshLayout, which animates the spinner and
 * slows the drag as it lengthens.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mRefreshContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mFooterNoMoreData = false;
    private boolean mDisableContentWhenRefresh = false;
    private boolean mDisableContentWhenLoading = false;
    private float mHeaderMaxDragRate = 2.5f;
    private float mHeaderTriggerRate = 1f;
    private int mSpinner = 0;
    private final int mTouchSlop;
    private float mTouchY;
    /** 1 while the header is dragged, -1 while the footer is dragged, 0 otherwise. */
    private int mDragDirection = 0;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
    }

    public void setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
    }

    public void setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
    }

    public void setHeaderTriggerRate(float rate) {
        mHeaderTriggerRate = rate;
    }

    /** This layout has no over-scroll bounce; the app only switches it off. */
    public void setEnableOverScrollBounce(boolean enabled) {
    }

    /** This layout takes no part in nested scrolling; the app only switches it off. */
    public void setEnableNestedScroll(boolean enabled) {
    }

    /** This layout has no over-scroll drag with refresh off; the app only switches it off. */
    public void setEnableOverScrollDrag(boolean enabled) {
    }

    @Override
    public boolean autoRefresh() {
        ensureParts();
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        ensureParts();
        if (mState != RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            notifyState(RefreshState.RefreshFinish);
            // The header closes at once here, unlike the library, which keeps the finished header
            // shown for a short time and then animates it shut.
            moveSpinner(0);
            notifyState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            notifyState(RefreshState.LoadFinish);
            moveSpinner(0);
            notifyState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mFooterNoMoreData = true;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(true);
        }
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        mDragDirection = 0;
        if (mState == RefreshState.Refreshing) {
            finishRefresh();
        } else if (mState == RefreshState.Loading) {
            finishLoadMore();
        } else if (mState != RefreshState.None || mSpinner != 0) {
            moveSpinner(0);
            notifyState(RefreshState.None);
        }
        return this;
    }

    private void startRefresh() {
        // A new first page may have more data again.
        mFooterNoMoreData = false;
        mRefreshFooter.setNoMoreData(false);
        mDragDirection = 0;
        moveSpinner(headerHeight());
        notifyState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mDragDirection = 0;
        moveSpinner(-footerHeight());
        notifyState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void notifyState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (old != state) {
            mRefreshHeader.onStateChanged(this, old, state);
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    /** Moves header, content and footer by offset (header shows when > 0, footer when < 0). */
    private void moveSpinner(int offset) {
        int old = mSpinner;
        mSpinner = offset;
        mRefreshHeader.getView().setTranslationY(offset);
        mRefreshFooter.getView().setTranslationY(offset);
        if (mRefreshContent != null) {
            mRefreshContent.setTranslationY(offset);
        }
        // Only header motion reaches this listener here, unlike the library, which also reports
        // footer motion, releases, finishes and state changes to a multi-purpose listener.
        if (mMultiPurposeListener != null && (offset > 0 || old > 0)) {
            int headerHeight = headerHeight();
            mMultiPurposeListener.onHeaderMoving(mRefreshHeader, mDragDirection > 0, offset / (float) headerHeight,
                    Math.max(offset, 0), headerHeight, (int) (headerHeight * mHeaderMaxDragRate));
        }
    }

    private int headerHeight() {
        int height = mRefreshHeader.getView().getMeasuredHeight();
        return height > 0 ? height : dp(60);
    }

    private int footerHeight() {
        int height = mRefreshFooter.getView().getMeasuredHeight();
        return height > 0 ? height : dp(50);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Finds the header, footer and content among the children; makes header and footer if missing. */
    private void ensureParts() {
        if (mRefreshHeader != null && mRefreshFooter != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
        if (mRefreshHeader == null) {
            // With no creator set, this stub falls back to ClassicsHeader and ClassicsFooter,
            // unlike the library, whose own defaults are BezierRadarHeader and BallPulseFooter.
            mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(mRefreshHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mRefreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mRefreshFooter.setNoMoreData(mFooterNoMoreData);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mRefreshHeader == null || mRefreshFooter == null) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        View header = mRefreshHeader.getView();
        header.layout(0, -header.getMeasuredHeight(), width, 0);
        View footer = mRefreshFooter.getView();
        footer.layout(0, height, width, height + footer.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((mState == RefreshState.Refreshing && mDisableContentWhenRefresh)
                || (mState == RefreshState.Loading && mDisableContentWhenLoading)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchY = ev.getY();
            mDragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDirection == 0) {
            mDragDirection = dragDirection(ev.getY() - mTouchY);
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (mDragDirection == 0) {
                    mDragDirection = dragDirection(dy);
                }
                if (mDragDirection > 0) {
                    int offset = (int) Math.max(0, Math.min(dy, headerHeight() * mHeaderMaxDragRate));
                    moveSpinner(offset);
                    if (mDragDirection > 0) {
                        notifyState(offset >= headerHeight() * mHeaderTriggerRate
                                ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    }
                } else if (mDragDirection < 0) {
                    // The footer pull stops at twice the footer height and triggers at one height,
                    // both fixed here, unlike the library, which lets setFooterMaxDragRate and
                    // setFooterTriggerRate change them.
                    int offset = (int) Math.min(0, Math.max(dy, -footerHeight() * 2));
                    moveSpinner(offset);
                    notifyState(-offset >= footerHeight() && !mFooterNoMoreData
                            ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.PullUpToLoad) {
                    moveSpinner(0);
                    notifyState(RefreshState.None);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** 1 to drag the header, -1 to drag the footer, 0 when this move starts no drag. */
    private int dragDirection(float dy) {
        if (mState != RefreshState.None || mRefreshHeader == null) {
            return 0;
        }
        if (dy > mTouchSlop && mEnableRefresh && mRefreshListener != null
                && (mRefreshContent == null || !mRefreshContent.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && mLoadMoreListener != null
                && (mRefreshContent == null || !mRefreshContent.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
