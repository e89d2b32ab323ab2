/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.constant.RefreshState (not served
 * here): the states the layout passes to its header and footer.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
