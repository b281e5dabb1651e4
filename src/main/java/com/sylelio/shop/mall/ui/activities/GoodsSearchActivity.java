/*
 * Supplies GoodsSearchFragment through getFragmentClass, so the SearchActivity base shows a goods
 * search screen.
 */
package com.sylelio.shop.mall.ui.activities;

import com.sylelio.shop.mall.ui.activities.search.GoodsSearchFragment;

/**
 * <p>商品搜索界面用于搜索商品,使用带搜索框的Fragment{@link GoodsSearchFragment} </p>
 */
public class GoodsSearchActivity extends SearchActivity {
    @Override
    public Class getFragmentClass() {
        return GoodsSearchFragment.class;
    }
}
