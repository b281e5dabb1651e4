/*
 * Shows the screen that follows a successful payment. onInitExtras reads an order number and a
 * points string from the launching intent before initViews binds the views, then either hides the
 * points line or puts the points into a formatted message. The back button opens the main
 * activity. The comment button opens the store evaluation for the saved order number under a
 * request code, and an OK result for that code closes this screen as well.
 */
package com.sylelio.shop.mall.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.CommonActivity;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

public class PaymentSuccessfulActivity extends TitleActivity {

    /**
     * Request code that onActivityResult uses to tell the evaluation screen's result apart.
     */
    private static final int REQUEST_CODE_EVALUATION = 0x1002;
    @Bind(R.id.tv_activity_payment_integral)
    TextView tv_activity_payment_integral;
    private String mIndentNum;
    private String integral;
    public static final String EXTRA_PAYMENT_INDENT_NUM = "extra.payment.indent.num";
    public static final String EXTRA_INTEGRAl = "integral";

    /**
     * Both values travel as string extras, so the points must already be text; onInitExtras reads
     * them back under the same keys.
     */
    public static void launchMe(CommonActivity activity, String inbentNum, String integral) {
        Intent intent = new Intent(activity, PaymentSuccessfulActivity.class);
        intent.putExtra(EXTRA_PAYMENT_INDENT_NUM, inbentNum);
        intent.putExtra(EXTRA_INTEGRAl, integral);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        mIndentNum = extras.getString(EXTRA_PAYMENT_INDENT_NUM);
        integral = extras.getString(EXTRA_INTEGRAl);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_payment_successful;
    }

    @Override
    protected void onViewInitialized() {

    }


    @Override
    protected void initViews() {
        whiteStatusBar();
        setTitle(R.string.payment_successfl);
        // Binding has to happen before the points TextView is used below, or the field is still
        // null.
        ButterKnife.bind(this);
        // A null value, or one that trims to exactly "0", hides the line. So " 0 " is hidden,
        // while "00" or "0.0" is shown in the message.
        if (integral == null || integral.trim().equals("0")) {
            tv_activity_payment_integral.setVisibility(View.GONE);
        } else {
            tv_activity_payment_integral.setText(String.format(getString(R.string.congratulation_acquisition_integral), integral));
        }

    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick(R.id.tv_activity_payment_successful_back_to_home)
    public void onBackToHomeClicked() {
        launchActivity(MainActivity.class, null, true);
    }

    @OnClick(R.id.tv_activity_payment_successful_immediately_comment)
    public void onImmediatelyClicked() {
        StoreEvaluationActivity.launchMeForResult(this, mIndentNum, REQUEST_CODE_EVALUATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are left to the superclass call above.
        switch (requestCode) {
            case REQUEST_CODE_EVALUATION:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
        }
    }
}
