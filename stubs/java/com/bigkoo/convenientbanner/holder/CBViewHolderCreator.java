/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a working
 * replacement with only the members this app calls (pages, turning, indicator, clicks); its two
 * image holders show images through com.alnelin.imageloader.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {
    T createHolder();
}
