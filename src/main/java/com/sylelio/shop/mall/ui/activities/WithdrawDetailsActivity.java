/*
 * Shows one withdrawal's date, bank description, amount, status and an optional failure reason,
 * loaded from the server by id. launchMe puts the id into the intent, onInitExtras reads it back,
 * onViewInitialized creates the request object on the activity handler, and shouldLoadData fires
 * the request. The reply comes back in handleResponseMessage under HANDLER_WHAT_GET_DATA. On
 * success the views are filled and the content status changes; on failure an error status is shown
 * with the coded message and a retry that repeats the request.
 */
package com.sylelio.shop.mall.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.WithdrawDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MiscRequest;
import com.sylelio.shop.mall.ui.activities.base.ExactEmptyContentTipActivity;

/**
 * 提现详情
 */
public class WithdrawDetailsActivity extends ExactEmptyContentTipActivity {

    /**
     * Message code that tags the details request, so handleResponseMessage can pick its reply out
     * from others arriving on the same handler.
     */
    private static final int HANDLER_WHAT_GET_DATA = 18;

    @Bind(R.id.tv_activity_withdraw_details_withdraw_date)
    TextView tvWithdrawDate;

    @Bind(R.id.tv_activity_withdraw_details_bank_name)
    TextView tvBankName;

    @Bind(R.id.tv_activity_withdraw_details_withdraw_amount)
    TextView tvWithdrawAmount;

    @Bind(R.id.fl_activity_withdraw_details_empty_tip_container)
    ViewGroup vgContainer;

    @Bind(R.id.tv_activity_withdraw_details_result)
    TextView tvState;

    @Bind(R.id.ll_activity_withdraw_details_fail_bar)
    ViewGroup vgFailBar;

    @Bind(R.id.tv_activity_withdraw_details_withdraw_fail_reason)
    TextView tvFailReason;

    /**
     * The Withdraw id
     */
    private String mWithdrawId;

    /**
     * Passed along with the error status; tapping retry reloads non-silently, so the status-2
     * change happens again.
     */
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadData(false);
        }
    };

    private MiscRequest mMiscRequest;
    public static final String EXTRA_WITHDRAW_ID = "extra.withdraw.id";

    /**
     * launch
     *
     * @param context The context instance
     * @param id      The withdraw id
     */
    public static void launchMe(Context context, String id) {
        Intent intent = new Intent(context, WithdrawDetailsActivity.class);
        intent.putExtra(EXTRA_WITHDRAW_ID, id);
        // A non-Activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        // This is null if the launcher omitted the extra, and it is then passed to
        // getWithdrawDetails as it is.
        mWithdrawId = extras.getString(EXTRA_WITHDRAW_ID);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_details;
    }

    @Override
    protected void onViewInitialized() {
        // loadData uses this field, so it stays null and unusable until this method has run.
        mMiscRequest = new MiscRequest(getHandler());
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        loadData(false);
    }

    /**
     * 加载提现详情
     *
     * @param silent 是否静默加载（不显示加载视图）
     */
    private void loadData(boolean silent) {
        if (!silent) {
            onContentStatusChanged(2);
        }
        mMiscRequest.getWithdrawDetails(mWithdrawId, HANDLER_WHAT_GET_DATA);
    }

    @Override
    protected void initViews() {
        setTitle(R.string.withdraw_details);
        ButterKnife.bind(this);
        whiteStatusBar();
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return vgContainer;
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_DATA:
                // The views are filled before the status changes to 3, so the content is already
                // in place when it is switched to.
                if (response.isSuccessful) {
                    onDataObtained((WithdrawDetails) response.obj);
                    onContentStatusChanged(3);
                } else {
                    onContentStatusChanged(4,
                            CodeTable.getInstance().getCodeDescription(response), mRetryListener);
                }
                break;
        }
    }

    /**
     * 数据获取到
     *
     * @param withdrawDetails 提现信息详细
     */
    private void onDataObtained(WithdrawDetails withdrawDetails) {
        tvBankName.setText(withdrawDetails.getDesc());
        tvWithdrawAmount.setText(withdrawDetails.getMoney());
        tvWithdrawDate.setText(withdrawDetails.getWithdraw_time());
        tvState.setText(withdrawDetails.getStatus());
        // An empty or null remark hides the whole failure bar. Otherwise the bar is shown with the
        // remark as its text. While the bar is hidden, tvFailReason keeps any earlier text.
        if (TextUtils.isEmpty(withdrawDetails.getRemark())) {
            vgFailBar.setVisibility(View.GONE);
        } else {
            vgFailBar.setVisibility(View.VISIBLE);
            tvFailReason.setText(withdrawDetails.getRemark());
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }
}
