/*
 * Screen that hosts a single order-list fragment under the after-sale title. initViews sets the
 * title, binds views with ButterKnife and whitens the status bar, and onViewInitialized then
 * places the fragment in the bound container.
 */
package com.sylelio.shop.mall.ui.activities.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.ui.fragments.orderlist.OrderListWithAftermarketFragment;

public class AftermarketListActivity extends TitleActivity {

    @Bind(R.id.fl_activity_aftermarket_list_fragment_container)
    FrameLayout flFragmentContainer;

    @Override
    protected int getContentView() {
        return R.layout.activity_aftermarket_list;
    }

    @Override
    protected void onViewInitialized() {
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is looked up by its class-name tag first, so a copy the fragment manager
        // restored after recreation is reused instead of a second one being added.
        Fragment fragment = fm.findFragmentByTag(OrderListWithAftermarketFragment.class.getName());
        if (fragment == null) {
            fragment = new OrderListWithAftermarketFragment();
            transaction.add(R.id.fl_activity_aftermarket_list_fragment_container, fragment, OrderListWithAftermarketFragment.class.getName());
        }
        transaction.show(fragment);
        // State loss is allowed so the commit does not throw if it runs after the activity's state
        // was saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initViews() {
        setTitle(R.string.after_market);
        ButterKnife.bind(this);
        whiteStatusBar();
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }
}
