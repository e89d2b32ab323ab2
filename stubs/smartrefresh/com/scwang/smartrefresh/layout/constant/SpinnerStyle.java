/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.constant.SpinnerStyle (not served
 * here): how the header and footer move. Translate: they move with the content.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /**
     * The library's SpinnerStyle has more values than Translate; only Translate is here.
     */
    Translate
}
