/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
 * (not served here): makes the footer of every layout that has none of its own.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
