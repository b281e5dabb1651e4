/*
 * Same after-sales list, but initViews skips the zero-padding step.
 */
package com.sylelio.shop.mall.ui.fragments.orderlist;

public class OrderListWithAftermarketNoPaddingFragment extends OrderListWithAftermarketFragment {
    @Override
    protected void initViews() {
        superInitViews();
    }
}
