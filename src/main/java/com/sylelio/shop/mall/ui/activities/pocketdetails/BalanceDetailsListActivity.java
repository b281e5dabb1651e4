/*
 * Balance detail list. It hides the top bar, renames the money column and loads rows through
 * MineRequest instead of the base UserRequest. Tapping a row opens that record's details.
 */
package com.sylelio.shop.mall.ui.activities.pocketdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.PocketDetails;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.PayRecordDetailsActivity;

/**
 * 余额明细
 */
public class BalanceDetailsListActivity extends AbsPocketDetailsActivity implements ListAdapter.OnItemClickedListener<PocketDetails> {
    private MineRequest mMineRequest;//用于加载数据的帮助类


    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();

        // The listener is set after super has built the adapter; before that,
        // getPocketDetailsAdapter would return null.
        getPocketDetailsAdapter().setOnItemClickedListener(this);
    }

    @Override
    protected int getDisplayTitleRes() {
        return R.string.balance_details;
    }

    @Override
    protected int getDataType() {
        return -1;
    }

    @Override
    public void getTopBar(FrameLayout flTopContainer) {
        super.getTopBar(flTopContainer);
        flTopContainer.setVisibility(View.GONE);//头一个去掉
    }

    @Override
    public void loadData(int what) {
        // The request is created on first use, so this load runs even when called before
        // onViewInitialized. Year and month are sent as strings with the month unpadded, e.g. "3"
        // for March.
        if (mMineRequest == null) {
            mMineRequest = new MineRequest(getHandler());
        }

        mMineRequest.balanceDetailsList(String.valueOf(getYear()), String.valueOf(getMonth()), currentIndex, what);
    }

    @Override
    public void simpleHandleSecondTitle(TextView subTitle1, TextView subTitle2, TextView subTitle3) {
        super.simpleHandleSecondTitle(subTitle1, subTitle2, subTitle3);
        subTitle2.setText(R.string.amount_of_money);
    }

    @Override
    public void simpleHandleTopBar(TextView tvTopTip, TextView tvTopValue) {
        // 简单处理,其实也等于不处理
    }

    @Override
    public void onClicked(int position, PocketDetails pocketDetails) {
        // Passes "1" as the first argument, where the integral list passes "0", together with the
        // row's consume type and id.
        PayRecordDetailsActivity.launchMe(this, String.valueOf(1), pocketDetails.getConsumetype(), pocketDetails.getId());
    }
}
