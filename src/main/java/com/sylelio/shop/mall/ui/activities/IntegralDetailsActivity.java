/*
 * Shows the user's integral total and links to recharge, redeem and the integral list. It
 * registers as a user-change listener once the views are set up and removes itself in onDestroy,
 * and each user change rewrites the total label.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserChangedListener;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.IntegralListActivity;

import java.util.Locale;

/**
 * 积分明细活动
 */
public class IntegralDetailsActivity extends TitleActivity implements UserChangedListener {
    @Bind(R.id.tv_activity_integral_details_my_integral)
    TextView tvMyIntegralNum;

    @Override
    protected int getContentView() {
        return R.layout.activity_integral_details;
    }

    @Override
    protected void onViewInitialized() {
        // Paired with the removal in onDestroy; the total label is updated only through
        // onUserChanged.
        UserManager.getInstance().addUserChangedListener(this);
    }

    @Override
    protected void initViews() {
        setTitle(R.string.my_integeral_no_colon);
        ButterKnife.bind(this);
        whiteStatusBar();
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    /**
     * 点击充值
     */
    @OnClick(R.id.tv_activity_integral_details_recharge)
    public void onRechargeClicked() {
        launchActivity(RechargeIntegralActivity.class);
    }

    /**
     * 点击积分兑换
     */
    @OnClick(R.id.tv_activity_integral_details_redeem)
    public void onIntegralRedeemClicked() {
        launchActivity(IntegralRedeemActivity.class);
    }

    /**
     * 点击积分详情
     */
    @OnClick(R.id.tv_activity_integral_details_details)
    public void onIntegralDetailsClicked() {
        launchActivity(IntegralListActivity.class);
    }

    @Override
    public void onUserChanged(IUser preUser, IUser currentUser) {
        // Skips the update while the field is still null, before ButterKnife.bind has filled it.
        if (tvMyIntegralNum != null) {
            if (UserManager.getInstance().isSigned()) {
                // A signed-in user of another type leaves the label unchanged; Locale.US keeps the
                // number formatting independent of the device locale.
                if (currentUser instanceof SimpleUser) {
                    tvMyIntegralNum.setText(String.format(Locale.US, getString(R.string.format_integral_fen), String.valueOf(((SimpleUser) currentUser).getIntegral())));
                }
            } else {
                // Signed out shows the default text instead of a count.
                tvMyIntegralNum.setText(R.string.default_integral_fen);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed after super.onDestroy, so the manager stops calling back into this finished
        // screen.
        UserManager.getInstance().removeUserChangedListener(this);
    }
}
