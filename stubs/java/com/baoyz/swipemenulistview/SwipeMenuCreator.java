/*
 * Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves: a working
 * replacement with only the members this app calls: a long press on a row shows its menu (the
 * creator's items) and a choice reports the row and the item.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
