/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
 * (not served here): makes the header of every layout that has none of its own.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
