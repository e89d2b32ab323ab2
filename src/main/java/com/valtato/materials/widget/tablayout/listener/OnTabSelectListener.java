package com.valtato.materials.widget.tablayout.listener;

/**
 * Tab taps of a tab layout: a newly selected tab, or a tap on the tab already selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
