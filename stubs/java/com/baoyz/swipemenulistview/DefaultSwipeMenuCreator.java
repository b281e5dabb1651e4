/*
 * Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves: a working
 * replacement with only the members this app calls: a long press on a row shows its menu (the
 * creator's items) and a choice reports the row and the item.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;

/** One item: delete. */
public class DefaultSwipeMenuCreator implements SwipeMenuCreator {

    public DefaultSwipeMenuCreator(Context context) {
    }

    @Override
    public void create(SwipeMenu menu) {
        menu.addMenuItem("删除");
    }
}
