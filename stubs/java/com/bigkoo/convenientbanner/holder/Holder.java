/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a working
 * replacement with only the members this app calls (pages, turning, indicator, clicks); its two
 * image holders show images through com.alnelin.imageloader.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes and fills the view of one page. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
