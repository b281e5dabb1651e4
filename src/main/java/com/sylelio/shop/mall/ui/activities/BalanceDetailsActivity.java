/*
 * Shows the signed-in user's account balance on a yellow-themed title page, with links to
 * withdraw, recharge and the balance history. The activity registers with UserManager in
 * onViewInitialized and unregisters in onDestroy. Each user change rewrites the balance label
 * through onUserChanged. Withdraw and recharge open through the launch that requires login, while
 * the history list opens directly.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserChangedListener;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.BalanceDetailsListActivity;

import java.util.Locale;

/**
 * 余额明细页面
 */
public class BalanceDetailsActivity extends TitleActivity implements UserChangedListener {

    @Bind(R.id.tv_activity_balance_details_balance)
    TextView tvBalance;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onViewInitialized, so the manager stops
        // calling back into a destroyed activity.
        UserManager.getInstance().removeUserChangedListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_balance_details;
    }

    @Override
    protected void onViewInitialized() {
        UserManager.getInstance().addUserChangedListener(this);
    }

    @Override
    protected void initViews() {
        setTitle(R.string.balance_of_account_money);
        getTitleContainer().setBackgroundColor(getColor(R.color.balance_yellow_important, true));
        getViewDivider().setVisibility(View.GONE);
        setTitleColor(getColor(R.color.white, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring);
        // The right button gets the details view id before ButterKnife.bind, so the binder can
        // find it and attach onDetailsClicked.
        addRightBtn(R.string.details_of_account_balance, R.id.tv_activity_balance_details_details);
        ButterKnife.bind(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick(R.id.tv_activity_balance_details_withdraw)
    public void onWithdrawCashClicked() {
        launchActivityNeedLogin(WithdrawCashActivity.class);
    }

    @OnClick(R.id.tv_activity_balance_details_recharge)
    public void onRechargeClicked() {
        launchActivityNeedLogin(RechargeBalanceActivity.class);
    }

    @OnClick(R.id.tv_activity_balance_details_details)
    public void onDetailsClicked() {
        launchActivity(BalanceDetailsListActivity.class);
    }

    @Override
    public CommonActivity.Tint getTint() {
        // Starts from the base tint and only forces a visible status bar in the same yellow as the
        // title bar.
        CommonActivity.Tint tint = super.getTint();
        tint.mShowStatusBar = true;
        tint.mStatusBarColor = getColor(R.color.balance_yellow_important, true);
        return tint;
    }

    @Override
    public void onUserChanged(IUser preUser, IUser currentUser) {
        // The callback comes whenever the manager reports a change, so the label is checked for
        // null before use.
        if (tvBalance != null) {
            if (UserManager.getInstance().isSigned() && currentUser instanceof SimpleUser) {
                // The balance is shown with two decimals in Locale.US, so 12.5 becomes 12.50 with
                // a dot separator whatever the device locale. A signed-out user, or a user that is
                // not a SimpleUser, gets the default balance text.
                tvBalance.setText(String.format(Locale.US, "%.2f", Float.valueOf(((SimpleUser) currentUser).getSparemoney())));
            } else {
                tvBalance.setText(R.string.default_account_balance);
            }
        }
    }
}
