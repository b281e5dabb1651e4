/*
 * Runs an Alipay v2 payment for an AliPayPayRequest and reports the outcome to PaymentManager.
 * onInit registers the shared INSTANCE with the manager. pay accepts only the AliPay2 method
 * together with an AliPayPayRequest, then calls payV2. payV2 builds and signs the order string
 * with OrderInfoUtil2_0 and calls the blocking PayTask.payV2 on a new thread. That thread posts
 * the result map to mHandler, which parses it with PayResult2 and notifies success or failure.
 */
package com.alnelin.paymentlibrary.alipay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.managements.pay.IPayCallBack;
import com.alnelin.common.managements.pay.InitHook;
import com.alnelin.common.managements.pay.PayAction;
import com.alnelin.common.managements.pay.PayRequest;
import com.alnelin.common.managements.pay.PaymentManager;
import com.alnelin.common.utils.ALog;

import java.util.Map;

public class AliPay2Action implements PayAction, InitHook<PaymentManager> {

    /**
     * 支付宝支付业务：入参app_id
     */
    public static final String APPID = "YOUR_ALIPAY_APP_ID";

    /**
     * 商户私钥，pkcs8格式
     */
    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

    /**
     * Tags messages from the pay thread so handleMessage can tell them apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Single shared action that onInit registers.
     */
    public static final AliPay2Action INSTANCE = new AliPay2Action();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map the pay thread passed along.
                    PayResult2 payResult = new PayResult2((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.AliPay, IPayCallBack.PayResult.Successful);
                    } else {
                        // Every other status, including a missing one, is reported as Fail, since
                        // TextUtils.equals handles null.
                        PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.AliPay, IPayCallBack.PayResult.Fail);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public boolean pay(PayRequest payRequest, IPayCallBack.PayMethod payMethod) {

        boolean isReady = false;

        if (payMethod == IPayCallBack.PayMethod.AliPay2 && payRequest instanceof AliPayPayRequest) {

            payV2((AliPayPayRequest) payRequest, ((AliPayPayRequest) payRequest).mActivity);
            isReady = true;

        }

        // False tells the caller this action did not take the request.
        return isReady;
    }

    /**
     * 支付宝支付业务
     *
     * @param aliPayPayRequest 支付请求
     * @param context          发起支付的页面
     */
    public void payV2(AliPayPayRequest aliPayPayRequest, CommonActivity context) {

        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(aliPayPayRequest, APPID);
        // The same parameter map feeds both the order string and the signature, so the two
        // describe the same order.
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String sign = OrderInfoUtil2_0.getSign(params, RSA_PRIVATE);
        // The signed part is appended after an ampersand to form the full order string sent to the
        // SDK.
        final String orderInfo = orderParam + "&" + sign;


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // PayTask.payV2 blocks until the payment ends; the true flag asks the SDK to show
                // its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                ALog.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        // The blocking call runs off the calling thread.
        payThread.start();
    }

    @Override
    public void onInit(PaymentManager paymentManager) {
        // The static INSTANCE is registered whichever object receives this call.
        paymentManager.registerPayAction(INSTANCE);
    }
}
