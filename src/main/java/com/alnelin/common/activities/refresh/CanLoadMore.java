package com.alnelin.common.activities.refresh;

/** Marks a list screen that loads the next page at its end. */
public interface CanLoadMore {
}
