/*
 * Lets the user type an amount to pay a seller and turns it into a buy order. onInitExtras
 * resolves the seller either as full BusinessDetails from the launch extras, or as an id taken
 * from a scanned payment link or an id extra. onViewInitialized then either shows that seller at
 * once or fetches its details first. onPayClicked validates the amount and sends the buy request,
 * and both network replies come back through handleResponseMessage, matched by their HANDLER_WHAT
 * codes. A successful order opens the payment screen, and its OK result leads to the success
 * screen.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.CommonApplication;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.Response;
import com.alnelin.imageloader.ImageLoader;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.BusinessDetails;
import com.sylelio.shop.mall.beans.PrepareIndentResult;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputAmountPaymentActivity extends TitleActivity {
    /**
     * Extra key for a whole BusinessDetails seller; onInitExtras looks for it both in the nested
     * original-data bundle and in the top-level extras.
     */
    public static final String EXTRA_SELLER = "extra.seller";

    /**
     * 发送购买请求
     */
    private static final int HANDLER_WHAT_SEND_BUY_REQUEST = 1;
    /**
     * Reply code for the seller details fetch that runs when only a seller id is known.
     */
    private static final int HANDLER_WHAT_GET_BUSINESS_INFORMATION = 2;

    /**
     * Extra key for a bare seller id, read only when no seller details and no matching scan link
     * were found.
     */
    private static final String EXTRA_SELLER_ID = "extra.seller.id";

    @Bind(R.id.b_activity_input_amount_payment_pay)
    Button bPay;
    @Bind(R.id.et_activity_input_amount_payment_amount_of_money)
    EditText etAmountOfMoney;
    @Bind(R.id.tv_activity_input_amount_payment_name)
    TextView tvName;
    @Bind(R.id.iv_activity_input_amount_payment_pic)
    ImageView ivPic;

    private ShoppingCentreRequest mShoppingCentreRequest;

    /**
     * Seller shown and paid for; when the screen was started with an id, it stays null until the
     * details reply arrives.
     */
    private BusinessDetails mBusinessDetails;
    private String mSellerId;

    /**
     * 启动我的卖家id
     *
     * @param from     活动
     * @param sellerId 卖家id
     */
    public static void launchMe(CommonActivity from, String sellerId) {
        Intent intent = new Intent(from, InputAmountPaymentActivity.class);
        intent.putExtra(EXTRA_SELLER_ID, sellerId);
        from.startActivity(intent);
    }

    /**
     * 启动我的方法
     *
     * @param from            来自活动
     * @param sellerInfomaion 卖家信息
     */
    public static void launchMe(CommonActivity from, BusinessDetails sellerInfomaion) {
        Intent intent = new Intent(from, InputAmountPaymentActivity.class);
        intent.putExtra(EXTRA_SELLER, sellerInfomaion);
        from.startActivity(intent);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle inState) {
        super.onInitExtras(inState);
        // Extras may sit inside a nested bundle under this key; values found there win over the
        // same keys at the top level.
        Bundle originalData = inState.getParcelable("extra.original.data");

        if (originalData != null) {
            mBusinessDetails = originalData.getParcelable(EXTRA_SELLER);
        }
        if (mBusinessDetails == null) {
            mBusinessDetails = inState.getParcelable(EXTRA_SELLER);
        }

        mSellerId = null;
        if (mBusinessDetails == null) {
            String scanResult = null;
            if (originalData != null) {
                scanResult = originalData.getString("extra.scan.result");
            }
            if (scanResult == null) {
                scanResult = inState.getString("extra.scan.result");
            }
            if (scanResult != null && scanResult.matches("^payment://seller_id=\\d+$")) {
                Matcher matcher = Pattern.compile("\\d+").matcher(scanResult);
                if (matcher.find()) {
                    mSellerId = matcher.group();
                }
            } else {
                mSellerId = inState.getString(EXTRA_SELLER_ID);
            }
        }
        if (mBusinessDetails == null && mSellerId == null) {
            // Neither source gave a seller, so a random number's text keeps mSellerId non-null for
            // the details request.
            mSellerId = "" + Math.random();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_input_amount_payment;
    }

    @Override
    protected void onViewInitialized() {
        // Built on the activity's handler; both requests below pass a HANDLER_WHAT code that
        // handleResponseMessage switches on.
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());

        if (mBusinessDetails != null) {
            setupSellerInformation();
        } else {
            // The progress circle stays up until the details reply is handled, which dismisses it
            // on both success and failure.
            showProgressCircle();
            mShoppingCentreRequest.getBusinessDetails(mSellerId, HANDLER_WHAT_GET_BUSINESS_INFORMATION);
        }

        //对输入的金额进行限制
        etAmountOfMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // temp is captured before any delete, so this call stops after its first delete.
                // Each delete re-enters this watcher with the shorter text.
                String temp = edt.toString();
                int posDot = temp.indexOf(".");
                // No dot, or a dot as the first character, leaves the text as typed.
                if (posDot <= 0) return;
                // More than two digits after the dot removes the character at posDot + 3. For
                // example, "12.345" has posDot 2 and three decimals, so index 5 goes and "12.34"
                // remains.
                if (temp.length() - posDot - 1 > 2) {
                    edt.delete(posDot + 3, posDot + 4);
                    return;
                }

                // With exactly two decimals, a zero value loses its last digit, so "0.00" (posDot
                // 1) becomes "0.0", while a non-zero value such as "0.05" stays. Text that fails
                // to parse is left unchanged.
                if (temp.length() - posDot - 1 > 1) {
                    try {
                        if (Double.parseDouble(temp) == 0) {
                            edt.delete(posDot + 2, posDot + 3);
                        }
                    } catch (NumberFormatException e) {

                    }
                }
            }
        });
    }

    private void setupSellerInformation() {
        ImageLoader.getInstance().display(ivPic, mBusinessDetails.getLogo(), CommonApplication.getInstance().getImageLoaderDisplayOptionsBuilder().build());
        tvName.setText(mBusinessDetails.getStoreName());
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(R.string.confirm_for_payment);
        whiteStatusBar();
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * 点击付款
     */
    @OnClick(R.id.b_activity_input_amount_payment_pay)
    public void onPayClicked() {
        String amountStr = etAmountOfMoney.getText().toString();

        // Empty text, an unparsable value and a value of zero or below each get their own toast;
        // only a positive amount starts a request.
        if (!TextUtils.isEmpty(amountStr)) {
            try {
                Double amountDouble = Double.valueOf(amountStr);

                if (amountDouble > 0.0) {
                    showProgressCircle();
                    // Double.toString formats the amount sent, so an entry of "12" goes out as
                    // "12.0". The progress circle stays up until the buy reply is handled.
                    mShoppingCentreRequest.sendBuyRequest(String.valueOf(mBusinessDetails.getStoreId()), amountDouble.toString(), HANDLER_WHAT_SEND_BUY_REQUEST);
                } else {
                    showToast(R.string.payment_amount_must_greater_than_zero);
                }
            } catch (Exception e) {
                showToast(R.string.please_eneter_correct_amount);
            }
        } else {
            showToast(R.string.please_eneter_amount);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_SEND_BUY_REQUEST: {
                dismissProgressCircle();
                if (response.isSuccessful) {
                    onBuyOrderRequestSended((PrepareIndentResult) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            }
            case HANDLER_WHAT_GET_BUSINESS_INFORMATION: {
                dismissProgressCircle();
                if (response.isSuccessful) {
                    onBusinessDetailsObtained((BusinessDetails) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    // Without seller details there is nothing to pay, so a failed fetch closes the
                    // screen after the toast.
                    finish();
                }
                break;
            }
        }
    }

    private void onBusinessDetailsObtained(BusinessDetails businessDetails) {
        mBusinessDetails = businessDetails;
        setupSellerInformation();
    }

    private void onBuyOrderRequestSended(PrepareIndentResult prepareIndentResult) {
        // The bill's reply carries the balance the user has now, which the payment screen offers.
        // Anyone not signed in is sent to login instead.
        if (UserManager.getInstance().isSigned() && UserManager.getInstance().getCurrentUser() instanceof SimpleUser) {
            PayForBuyOrderActivity.launchMeForResult(this, prepareIndentResult, true,prepareIndentResult.getSparemoney());
        } else {
            // This branch also covers a signed-in user who is not a SimpleUser.
            launchLoginActivity(null, false, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8200: {
                // Only an OK result moves on: the order number and integral extras go to the
                // success screen, and finishing here keeps back navigation from returning to this
                // form.
                if (RESULT_OK == resultCode) {
                    String indentNum = data.getStringExtra("extra.payment.indent.num");
                    String integral = data.getStringExtra("integral");
                    PaymentSuccessfulActivity.launchMe(this, indentNum, integral);
                    finish();
                }
                break;
            }
        }
    }
}
