/*
 * Shows the amount of a prepared order and a list of payment methods, then pays it either from the
 * account balance or through a third-party payment SDK. The prepared order arrives as an extra,
 * and onViewInitialized builds the method list from it. A tap on the submit view acts on the
 * checked method: balance payment first opens PaymentPasswordInputActivity, then hashes the
 * returned password and sends it, while other methods send at once. Every pay request replies on
 * HANDLER_WHAT_PAY to handleResponseMessage. That handler either finishes on a completed payment
 * or hands the returned prepare data to PaymentManager, whose callback ends in onThirdPayResult.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.managements.pay.IPayCallBack;
import com.alnelin.common.managements.pay.PayRequest;
import com.alnelin.common.managements.pay.PaymentManager;
import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.IntentUtils;
import com.alnelin.common.utils.Md5Utils;
import com.alnelin.common.utils.Response;
import com.alnelin.common.widgets.EnoughHeightListView;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.alnelin.paymentlibrary.alipay.AliPayPayRequest;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.PayMethodListAdapter;
import com.sylelio.shop.mall.beans.PayMethod;
import com.sylelio.shop.mall.beans.PrepareIndentResult;
import com.sylelio.shop.mall.beans.ThirdPayPrepareResult;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.unionpay.UnionPayRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 支付界面
 */
public class PaymentInfoActivity extends TitleActivity implements ListAdapter.OnItemClickedListener<PayMethod> {

    /**
     * Key of the parcelable prepared order. onInitExtras throws if it is absent, so every launch
     * path must supply it.
     */
    public static final String EXTRA_PREPARE_INDENT_RESULT = "extra.prepare.indent.result";
    /**
     * Request code used by launchMeForResult. Callers match the payment screen's reply on it.
     */
    public static final int REQUEST_CODE_PAYMENT = 0x2008;
    public static final String EXTRA_CAN_USE_BALANCE = "extra.can.use.balance";
    public static final String EXTRA_SPARE_MONEY = "extra.spare.money";
    /**
     * Holds a result key; the returned intent carries the paid indent number under
     * EXTRA_PAYMENT_INDENT_NUM.
     */
    public static final String EXTRA_BUY_TYPE = "extra.can.use.type";
    public static final String EXTRA_PAYMENT_INDENT_NUM = "extra.payment.indent.num";
    /**
     * Same text as the literal that setNotIsNew compares the shop description against.
     */
    public static final String SHOP_DESC_BY_COMMODITY = "购买商品";

    /**
     * Launches without a result and with the balance option off, because it passes false for
     * canUseBalance.
     */
    public static void launchMe(CommonActivity commonActivity,
                                PrepareIndentResult prepareIndentResult) {
        launchMe(commonActivity, prepareIndentResult, false);
    }

    public static void launchMe(CommonActivity commonActivity,
                                PrepareIndentResult prepareIndentResult, boolean canUseBalance) {
        Intent intent = new Intent(commonActivity, PaymentInfoActivity.class);
        intent.putExtra(EXTRA_PREPARE_INDENT_RESULT, prepareIndentResult);
        intent.putExtra(EXTRA_CAN_USE_BALANCE, canUseBalance);
        commonActivity.startActivity(intent);
    }

    /**
     * Same extras as launchMe, but started for a result so the caller receives the indent number
     * and integral when payment completes.
     */
    public static void launchMeForResult(CommonActivity commonActivity,
                                         PrepareIndentResult prepareIndentResult, boolean canUseBalance) {
        Intent intent = new Intent(commonActivity, PaymentInfoActivity.class);
        intent.putExtra(EXTRA_PREPARE_INDENT_RESULT, prepareIndentResult);
        intent.putExtra(EXTRA_CAN_USE_BALANCE, canUseBalance);
        commonActivity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /**
     * Message what shared by every pay request, both balance and third-party, so all replies land
     * in one branch of handleResponseMessage.
     */
    private static final int HANDLER_WHAT_PAY = 0x13;

    @Bind(R.id.tv_activity_payment_info_amount)
    TextView tvAmount;

    @Bind(R.id.ehlv_activity_payment_info_payment_method_list)
    EnoughHeightListView ehlvPaymentMethodList;

    @Bind(R.id.ll_activity_payment_info_1)
    LinearLayout llParent;

    /**
     * Set in onInitExtras and never null afterwards; it supplies the amount, balance and indent
     * number used throughout.
     */
    protected PrepareIndentResult mPrepareIndentResult;
    protected PayMethodListAdapter mPayMethodListAdapter;
    protected ShoppingCentreRequest mShoppingCentreRequest;
    /**
     * Optional spare money text. When present, the balance row's label is formatted with it.
     */
    protected String sparemoney;
    /**
     * Defaults to true when the extra is missing. Each launch helper in this class sets it
     * explicitly.
     */
    private boolean canUseBalance;

    /**
     * Reads the launch extras. It runs before the views exist, so the fields it sets are ready for
     * onViewInitialized.
     */
    @Override
    protected void onInitExtras(@NonNull Bundle savedInstance) {
        super.onInitExtras(savedInstance);
        mPrepareIndentResult = savedInstance.getParcelable(EXTRA_PREPARE_INDENT_RESULT);
        canUseBalance = savedInstance.getBoolean(EXTRA_CAN_USE_BALANCE, true);

        if (mPrepareIndentResult == null) {
            throw new NullPointerException("Prepare indent result can't be null.");
        }
        // Only filled from the bundle if nothing set it earlier, so a value already assigned is
        // kept.
        if (sparemoney == null) {
            sparemoney = savedInstance.getString(EXTRA_SPARE_MONEY);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_payment_info;
    }

    @Override
    protected void initViews() {
        whiteStatusBar();
        ButterKnife.bind(this);
        setTitle(getString(R.string.payment_info));
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * Builds the rows in display order. The type ids double as the interface type sent to the
     * server: "1" is balance, "2" is Alipay and "3" is WeChat. Only the balance row can be
     * unavailable; the other two are passed true.
     */
    protected List<PayMethod> makeMethodList(boolean amountIsAvailable) {
        ArrayList<PayMethod> payMethodArrayList = new ArrayList<>();

        // Without canUseBalance the list holds just the two third-party rows.
        if (canUseBalance) {
            if (sparemoney != null) {
                payMethodArrayList.add(new PayMethod("1", String.format(getString(R.string.Consumable_amount_paid2), sparemoney),
                        R.drawable.available, amountIsAvailable));
            } else {
                payMethodArrayList.add(new PayMethod("1", getString(R.string.Consumable_amount_paid),
                        R.drawable.available, amountIsAvailable));
            }
        }


        payMethodArrayList.add(new PayMethod("2", getString(R.string.alipay_paymnet),
                R.drawable.icon_alipay_round_blue, true));
        payMethodArrayList.add(new PayMethod("3", getString(R.string.wechat_pay),
                R.drawable.icon_wechat_pay, true));
        return payMethodArrayList;
    }

    /**
     * The request object must exist before any submit tap, because OnClicked reaches it through
     * payOrder.
     */
    @Override
    protected void onViewInitialized() {
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        tvAmount.setText(String.format(Locale.US, "¥ %s", mPrepareIndentResult.getMoney()));
// 余额判断
        boolean isEnough = mPrepareIndentResult.getBalance() >= Double.parseDouble(mPrepareIndentResult.getMoney());
        // The balance row is enabled only when the balance covers the amount. The money string
        // must parse as a double. Example: balance 50.0 against money "49.90" gives true, while
        // balance 10.0 gives false and the row cannot be checked.
        mPayMethodListAdapter = new PayMethodListAdapter(makeMethodList(isEnough),
                this);
        ehlvPaymentMethodList.setAdapter(mPayMethodListAdapter);
        mPayMethodListAdapter.setOnItemClickedListener(this);

    }

    /**
     * Does nothing if no row is checked. findCheckedItem returns a type id, which is matched back
     * to its PayMethod.
     */
    @OnClick(R.id.tv_submit)
    void OnClicked() {
        final String payMethodTypeId = mPayMethodListAdapter.findCheckedItem();
        PayMethod checkedPayMethod = null;

        for (PayMethod payMethod : mPayMethodListAdapter.getDatas()) {
            if (payMethod.typeId.equals(payMethodTypeId)) {
                checkedPayMethod = payMethod;
                break;
            }
        }

        if (checkedPayMethod != null) {
            if (checkedPayMethod.typeId.equals("1")) {
                // 余额支付
                launchActivityForResult(PaymentPasswordInputActivity.class, REQUEST_CODE_INPUT_PAY_PASSWORD);
            } else {
                // For third-party methods the type id fills both the password slot and the
                // interface type slot, so the server learns which SDK to prepare for.
                payOrder(mPrepareIndentResult.getIndentnum(), checkedPayMethod.typeId, checkedPayMethod.typeId, HANDLER_WHAT_PAY);
            }
        }

    }

    /**
     * Reply code for the password screen. It only needs to be unique among the requests this
     * activity starts.
     */
    private static final int REQUEST_CODE_INPUT_PAY_PASSWORD = 0x12;

    /**
     * Handles the password screen's reply. A cancel, a non-OK result or an empty password sends
     * nothing and leaves the screen open.
     */
    @Override
    protected void dispatchOnActivityForResultEvent(int requestCode, int resultCode, Intent data) {
        super.dispatchOnActivityForResultEvent(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_INPUT_PAY_PASSWORD:
                if (resultCode == RESULT_OK) {
                    String password = data.getStringExtra(PaymentPasswordInputActivity.EXTRA_PASSWORD);
                    if (!TextUtils.isEmpty(password)) {
                        // The password is MD5-hashed here, so the plain text never goes into the
                        // request. It is then sent with interface type "1" for balance payment.
                        password = Md5Utils.getMD5Str(password);
                        showProgressCircle(); // 显示等待进度框
                        // 支付请求
                        payOrder(mPrepareIndentResult.getIndentnum(), password, "1", HANDLER_WHAT_PAY);
                    }
                }
                break;
        }
    }

    /**
     * Single entry point for every pay request, so a subclass can route both balance and
     * third-party payments elsewhere by overriding it.
     */
    public void payOrder(String indentNum, String password, String interface_type, int handler_what_pay) {
        mShoppingCentreRequest.pay(indentNum, password, interface_type, handler_what_pay);
    }

    /**
     * Taps on unavailable rows are ignored, so an insufficient balance cannot be checked. The
     * redraw shows the new check state.
     */
    @Override
    public void onClicked(int pos, PayMethod payMethod) {
        if (payMethod.isAvailable) {
            mPayMethodListAdapter.check(payMethod.typeId, true);
            mPayMethodListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On success, response.obj is an Object array: element 0 is a type string, and element 1 is an
     * optional ThirdPayPrepareResult.
     */
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);

        switch (msg.what) {
            case HANDLER_WHAT_PAY: {
                // The progress circle is dismissed before the reply is inspected, for success and
                // failure alike.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    Object[] objsArray = (Object[]) response.obj;
                    ThirdPayPrepareResult result = null;
                    // The prepare result is used only when element 1 exists and has the right
                    // type; otherwise it stays null.
                    if (objsArray != null && objsArray.length > 1 &&
                            objsArray[1] != null && objsArray[1] instanceof ThirdPayPrepareResult) {
                        result = (ThirdPayPrepareResult) objsArray[1];
                    }

                    // A type of "1" means the server completed the payment itself. Any other value
                    // names the third-party SDK to invoke.
                    if ("1".equals(objsArray[0])) { // 成功
                        // 余额支付
                        showToast(R.string.pay_succeed);

                        // With no prepare result, the screen still finishes, but no result intent
                        // is set.
                        if (result != null) {
                            setResult(RESULT_OK, IntentUtils.
                                    makeIntent(EXTRA_PAYMENT_INDENT_NUM,
                                            mPrepareIndentResult.getIndentnum()).putExtra(
                                    "integral", result.getIntegral()
                            ));
                            setNotIsNew(result.getShopdesc());
                        }
                        finish();
                    } else { // 调起第三方支付
                        // The third-party flow starts only when prepare data came back; otherwise
                        // nothing further happens.
                        if (result != null) {
                            onThirdPayPrepareResult((String) objsArray[0], (ThirdPayPrepareResult) objsArray[1],
                                    result.getIntegral());
                            setNotIsNew(result.getShopdesc());
                        }

                    }

                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    // Error code 2016 opens the screen for setting a payment password, after the
                    // error text has been shown.
                    if (response.errorCode == 2016) {
                        launchActivity(SetPaymentPasswordActivity.class);
                    }
                }
            }
            break;
        }
    }

    /**
     * 购买商品后标记当前用户不再是新人
     */
    private void setNotIsNew(String shopdesc) {
        // The match is on the exact Chinese description. Only a SimpleUser is updated, and the
        // change is saved through the lander so it persists.
        if (shopdesc.equals("购买商品")) {
            UserManager userManager = UserManager.getInstance();
            IUser obj = userManager.getCurrentUser();
            if (obj != null && obj instanceof SimpleUser) {
                SimpleUser simpleUser = (SimpleUser) obj;
                simpleUser.setNew(false);
                userManager.getLander().updateOrInsertUser(simpleUser);
            }
        }
    }


    /**
     * 弹出第三方支付
     */
    private void onThirdPayPrepareResult(String type, ThirdPayPrepareResult result, final String integral) {

        PayRequest payRequest = null;
        IPayCallBack.PayMethod payMethod = null;

        if ("2".equals(type)) {
            payMethod = IPayCallBack.PayMethod.AliPay2;
            payRequest = new AliPayPayRequest(this, result.getShopname(),
                    result.getShopdesc(), result.getPaymoney(), result.getIndentnum());
        } else if ("3".equals(type)) {
            payMethod = IPayCallBack.PayMethod.WeChatPay;
            payRequest = new PayRequest(result.getIndentnum(), result.getTn());
        } else if ("4".equals(type)) {
            payMethod = IPayCallBack.PayMethod.UnionPay;
            payRequest = new UnionPayRequest(this, result.getShopname(), result.getShopdesc(),
                    result.getPaymoney(), result.getTn(), result.getMode());
        }

        if (payMethod != null) {
            // The callback is registered before the request is sent, so a fast reply is not
            // missed.
            PaymentManager.getInstance().registerPaymentCallBack(new IPayCallBack() {
                @Override
                public void onPayResult(IPayCallBack.PayMethod payMethod, IPayCallBack.PayResult payResult) {
                    // It unregisters itself on the first result, so one request produces one call
                    // to onThirdPayResult. The integral captured here is passed on.
                    PaymentManager.getInstance().unregisterPaymentCallBack(this);
                    dismissProgressCircle();
                    onThirdPayResult(payResult, integral);
                }
            });
            PaymentManager.getInstance().sendPaymentRequest(payRequest, payMethod);
        }

    }

    /**
     * 第三方支付结果
     *
     * @param result 支付结果
     */
    protected void onThirdPayResult(IPayCallBack.PayResult result, String integral) {
        // Fail and Waiting only show a toast and keep the screen open for another try.
        switch (result) {
            case Fail:
                showToast(R.string.pay_fail);
                break;
            case Waiting:
                showToast(R.string.pay_waiting);
                break;
            // Only success returns RESULT_OK, with the indent number and the integral from the
            // prepare reply.
            case Successful:
                showToast(R.string.pay_succeed);

                setResult(RESULT_OK, IntentUtils.
                        makeIntent(EXTRA_PAYMENT_INDENT_NUM, mPrepareIndentResult.
                                getIndentnum()).putExtra("integral", integral));
                finish();
                break;
        }
    }

    /**
     * Reply code from an evaluation screen. This class only listens for it and does not start it
     * here.
     */
    public static final int REQUEST_CODE_EVALUATION = 0x100;

    /**
     * An OK reply under REQUEST_CODE_EVALUATION is passed up as RESULT_OK and closes this screen.
     * Other codes and results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_EVALUATION: {
                if (RESULT_OK == resultCode) {
                    setResult(RESULT_OK);
                    finish();
                }

            }
            break;

        }
    }
}
