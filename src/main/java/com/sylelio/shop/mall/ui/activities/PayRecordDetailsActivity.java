/*
 * Loads and shows one consumption record, picked by the big type, classes and id extras, and lets
 * the user evaluate the store while the record is not yet evaluated. When the base calls
 * shouldLoadData, loadData shows status 2 and asks PayRecordRequest for the details. On success
 * handleResponseMessage fills the text views; on failure it shows status 4 with a retry action.
 * The fetched details stay in mConsumberDetails, which guards the evaluation click, and a
 * successful result from the evaluation screen hides the evaluation view.
 */
package com.sylelio.shop.mall.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.ConsumerDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.PayRecordRequest;
import com.sylelio.shop.mall.ui.activities.base.ExactEmptyContentTipActivity;

import java.util.Locale;

/**
 * 消费纪录详情
 */
public class PayRecordDetailsActivity extends ExactEmptyContentTipActivity{

    /**
     * launchMe writes these keys and onInitExtras reads them back, so both must use the same
     * constants.
     */
    private static final String EXTRA_BIG_TYPE = "extra.big.type";
    public static final String EXTRA_CLASSES = "extra.classes";
    public static final String EXTRA_ID = "extra.id";

    private String mId;
    private String mBigType;
    private String mClasses;
    private PayRecordRequest mPayRecordRequest;

    @Bind(R.id.tv_activity_pay_record_details_date)
    TextView tvDate;
    @Bind(R.id.tv_activity_pay_record_details_info)
    TextView tvInfo;
    @Bind(R.id.tv_activity_pay_record_details_pay_method)
    TextView tvPayMethod;
    @Bind(R.id.tv_activity_pay_record_details_money)
    TextView tvMoney;
    @Bind(R.id.tv_activity_pay_record_details_place)
    TextView tvPlace;
    @Bind(R.id.tv_activity_pay_record_details_evaluation)
    View vEvaluation;

    @Bind(R.id.fl_activity_pay_record_details_empty_tip_container)
    ViewGroup vgEmptyTipContainer;

    /**
     * These codes tag the details reply on the shared handler and the evaluation screen's result
     * in onActivityResult.
     */
    public static final int HANDLER_WHAT_GET_DATA = 12;
    public static final int REQUEST_CODE_EVALUATION = 123;

    /**
     * Retry repeats the same request with status 2 shown; the three ids stay unchanged.
     */
    private final View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadData(false);
        }
    };

    public static void launchMe(Context context, String bigType, String classes, String id) {
        Intent intent = new Intent(context, PayRecordDetailsActivity.class);
        intent.putExtra(EXTRA_BIG_TYPE, bigType);
        intent.putExtra(EXTRA_CLASSES, classes);
        intent.putExtra(EXTRA_ID, id);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_pay_record_details;
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        mId = bundle.getString(EXTRA_ID);
        mBigType = bundle.getString(EXTRA_BIG_TYPE);
        mClasses = bundle.getString(EXTRA_CLASSES);
    }

    @Override
    protected void onViewInitialized() {
        // loadData uses this helper, so this must run before shouldLoadData.
        mPayRecordRequest = new PayRecordRequest(getHandler());
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        loadData(false);
    }

    private void loadData(boolean silent) {
        if (!silent) {
            onContentStatusChanged(2);
        }
        // The three extras are sent as they were read, and any of them is null if the caller
        // passed null.
        mPayRecordRequest.getConsumerDetails(mBigType, mClasses, mId, HANDLER_WHAT_GET_DATA);
    }

    @Override
    protected void initViews() {
        setTitle(R.string.pay_order_details);
        // Binding must happen before onDataObtained writes to the text views.
        ButterKnife.bind(this);
        whiteStatusBar();
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return vgEmptyTipContainer;
    }

    @OnClick(R.id.tv_activity_pay_record_details_evaluation)
    public void onEvaluationClicked() {
        // Nothing happens until details have loaded, or if the record is already evaluated.
        if (mConsumberDetails != null && !mConsumberDetails.getIsevaluate()) {
            // The evaluation screen gets the record's order number.
            StoreEvaluationActivity.launchMeForResult(this, mConsumberDetails.getIndentnum(), REQUEST_CODE_EVALUATION);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_DATA:
                if (response.isSuccessful) {
                    onDataObtained((ConsumerDetails) response.obj);
                    onContentStatusChanged(3);
                } else {
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), mRetryListener);
                }
                break;
        }
    }

    /**
     * This stays null until the first successful reply, and each later success replaces it.
     */
    private ConsumerDetails mConsumberDetails;

    private void onDataObtained(ConsumerDetails consumerDetails) {
        mConsumberDetails = consumerDetails;
        tvMoney.setText(consumerDetails.getIntegral());
        tvPlace.setText(consumerDetails.getStorename());
        // Each label comes from a format string resource filled with Locale.US, so any
        // locale-sensitive formatting follows US rules.
        tvPayMethod.setText(String.format(Locale.US, getString(R.string.format_pay_method), consumerDetails.getPaytype()));
        tvInfo.setText(String.format(Locale.US, getString(R.string.format_pay_order_info), consumerDetails.getDesc()));
        tvDate.setText(String.format(Locale.US, getString(R.string.format_pay_date), consumerDetails.getAddtime()));
        // An evaluated record hides the button with GONE, which also removes its space from the
        // layout.
        vEvaluation.setVisibility(mConsumberDetails.getIsevaluate() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_EVALUATION:
                // Only the view is hidden: mConsumberDetails keeps its old evaluate flag, and the
                // hidden view is what blocks a second launch. The null check skips the update when
                // the view is not bound.
                if (resultCode == RESULT_OK && vEvaluation != null) {
                    vEvaluation.setVisibility(View.GONE);
                }
                break;
        }
    }
}
