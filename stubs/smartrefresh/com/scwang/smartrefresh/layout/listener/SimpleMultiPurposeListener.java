/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
 * (not served here): told how far the header is pulled out; does nothing unless overridden.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class SimpleMultiPurposeListener {
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }
}
