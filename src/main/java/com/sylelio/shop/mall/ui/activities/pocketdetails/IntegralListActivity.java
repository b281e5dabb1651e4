/*
 * Integral record list. It hides the top bar, renames the second column and shows each row's
 * integral value in the amount cell through an adapter subclass. Tapping a row opens the record's
 * details.
 */
package com.sylelio.shop.mall.ui.activities.pocketdetails;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.PocketDetailsAdapter;
import com.sylelio.shop.mall.beans.PocketDetails;
import com.sylelio.shop.mall.ui.activities.PayRecordDetailsActivity;

/**
 * 积分列表
 */
public class IntegralListActivity extends AbsPocketDetailsActivity implements ListAdapter.OnItemClickedListener<PocketDetails> {
    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
        // Registered after super so that the adapter returned by createAdapter already exists.
        getPocketDetailsAdapter().setOnItemClickedListener(this);

    }

    @Override
    protected int getDisplayTitleRes() {
        return R.string.integral_redeem_record;
    }

    @Override
    protected int getDataType() {
        return 8;
    }

    @Override
    public void getTopBar(FrameLayout flTopContainer) {
        super.getTopBar(flTopContainer);
        flTopContainer.setVisibility(View.GONE);//头一个去掉
    }

    @Override
    public ListAdapter createAdapter() {
        // Called from the base onViewInitialized, so this adapter takes the place of the default
        // one before the list receives it.
        return new PocketDetailsAdapter(null, this) {
            @Override
            public void handleData(int position, @NonNull BaseViewHolder holder) {
                // The base binding fills every cell first; only the amount text is then
                // overwritten with getIntegral.
                super.handleData(position, holder);
                PocketDetailsAdapter.ViewHolder viewHolder = (PocketDetailsAdapter.ViewHolder) holder;
                PocketDetails item = getItem(position);
                viewHolder.tvAmount.setText(item.getIntegral());
            }
        };
    }

    @Override
    public void simpleHandleSecondTitle(TextView subTitle1, TextView subTitle2, TextView subTitle3) {
        super.simpleHandleSecondTitle(subTitle1, subTitle2, subTitle3);
        subTitle2.setText(R.string.amount);
    }

    @Override
    public void simpleHandleTopBar(TextView tvTopTip, TextView tvTopValue) {
        // 简单处理,其实也等于不处理
    }

    @Override
    public void onClicked(int position, PocketDetails pocketDetails) {
        // Passes "0" where the balance list passes "1", together with the row's consume type and
        // id.
        PayRecordDetailsActivity.launchMe(this, String.valueOf(0), pocketDetails.getConsumetype(), pocketDetails.getId());
    }
}
