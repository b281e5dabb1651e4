package com.alnelin.common.viewcache;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out view types that no other list of the application uses.
 */
public class ViewPool {

    private static final AtomicInteger NEXT = new AtomicInteger(1000);

    public static int findUniquenessViewType() {
        return NEXT.getAndIncrement();
    }
}
