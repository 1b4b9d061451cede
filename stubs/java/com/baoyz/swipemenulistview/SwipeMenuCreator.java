// Stand-in for com.baoyz SwipeMenuListView's SwipeMenuCreator, which the registry does not serve: only the members this app calls.
package com.baoyz.swipemenulistview;

/** Fills the menu of one list row. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
