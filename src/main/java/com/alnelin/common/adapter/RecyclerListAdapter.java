/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.alnelin.common.adapter;

public class RecyclerListAdapter {
}
