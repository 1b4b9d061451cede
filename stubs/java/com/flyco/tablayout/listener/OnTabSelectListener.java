// Stand-in for com.flyco FlycoTabLayout's OnTabSelectListener, which the registry does not serve: only the members this app calls.
package com.flyco.tablayout.listener;

/** Told when a tab is tapped: a new tab, or the one already selected. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
