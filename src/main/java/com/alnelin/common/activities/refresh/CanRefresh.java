package com.alnelin.common.activities.refresh;

/** Marks a list screen that refreshes when pulled down. */
public interface CanRefresh {
}
