/*
 * Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves: a working
 * replacement with only the members this app calls: a long press on a row shows its menu (the
 * creator's items) and a choice reports the row and the item.
 */
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/** The menu of one row: the titles of its items. */
public class SwipeMenu {
    private final List<String> mItems = new ArrayList<>();

    public void addMenuItem(String title) {
        mItems.add(title);
    }

    public List<String> getMenuItems() {
        return mItems;
    }
}
