/*
 * Keeps SearchActivity's search box, back button and text forwarding, but hosts
 * SellerSearchFragment instead of SearchFragment.
 */
package com.sylelio.shop.mall.ui.activities;

import com.sylelio.shop.mall.ui.activities.search.SellerSearchFragment;

public class SellerSearchActivity extends SearchActivity {
    @Override
    public Class getFragmentClass() {
        return SellerSearchFragment.class;
    }

}
