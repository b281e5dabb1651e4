/*
 * A PayAction that handles UnionPay requests on top of PaymentManager. pay launches the plugin. If
 * startPay reports that the plugin is missing or outdated, pay offers to install it. Otherwise it
 * registers a one-shot activity-result listener that turns the plugin's reply into Successful,
 * Fail or UserCancel through PaymentManager. onInit registers the shared INSTANCE with the
 * manager.
 */
package com.sylelio.shop.mall.unionpay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.managements.pay.IPayCallBack;
import com.alnelin.common.managements.pay.InitHook;
import com.alnelin.common.managements.pay.PayAction;
import com.alnelin.common.managements.pay.PayRequest;
import com.alnelin.common.managements.pay.PaymentManager;
import com.unionpay.UPPayAssistEx;

import org.json.JSONObject;

/**
 * 银联支付 支付行为
 * <p/>
 * 此类搭建在{@link PaymentManager}之上
 */
public class UnionPayAction implements PayAction, InitHook<PaymentManager> {
    public static final String LOG_TAG = "UnionPayAction";
    /**
     * These are the two startPay return codes treated as "plugin unavailable"; every other code is
     * taken as a successful launch.
     */
    public static final int PLUGIN_NOT_INSTALLED = -1, PLUGIN_NEED_UPGRADE = 2;
    /**
     * Fixed at "00" by the constructor. It is used both for startPay and for signature checking,
     * so the request's own mode field is not consulted.
     */
    private final String mMode;
    /**
     * onInit registers this instance, so results are handled by it even if other instances are
     * constructed.
     */
    public static final UnionPayAction INSTANCE = new UnionPayAction();

    public UnionPayAction() {
        mMode = "00";
    }

    @Override
    public boolean pay(PayRequest payRequest, IPayCallBack.PayMethod payMethod) {
        boolean isTarget = false;
        if (payMethod == IPayCallBack.PayMethod.UnionPay) {
            isTarget = true;
            // The request must be a UnionPayRequest, or this cast throws ClassCastException.
            final UnionPayRequest unionPay = (UnionPayRequest) payRequest;
            int ret = UPPayAssistEx.startPay(unionPay.commonActivity, null, null, unionPay.getOrderNum(), mMode);

             // In this branch no result listener is added and no result is notified, so the
             // manager hears nothing about this payment attempt.
             if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
                    Log.e(LOG_TAG, " plugin not found or need upgrade!!!");
                     AlertDialog.Builder builder = new AlertDialog.Builder(unionPay.commonActivity);
                     builder.setTitle("提示");
                     builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
                     // The button labelled "确定" starts the plugin install; the one labelled "取消"
                     // only dismisses the dialog.
                     builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             UPPayAssistEx.installUPPayPlugin(unionPay.commonActivity);
                             dialog.dismiss();
                         }
                     });
                     builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             dialog.dismiss();
                         }
                     });
                     builder.create().show();
            } else {
                addResultProcessor(unionPay);
            }
            // The return code is logged at error level on every UnionPay call, including
            // successful launches.
            Log.e(LOG_TAG,""+ret);
        }
        return isTarget;
    }

    /**
     * 因为银联支付是基于新的activity 的，所以我们需要手动地的处理支付结果
     */
    protected void addResultProcessor(final UnionPayRequest unionPay) {
        unionPay.commonActivity.addActivityResultListener(new CommonActivity.ActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                unionPay.commonActivity.removeActivityResultListener(this);
                if (data != null) {
                    //如果有返回数据自己处理，或者验证签名
                    String str = data.getExtras().getString("pay_result");
                    if ("success".equalsIgnoreCase(str)) {
                        if (data.hasExtra("result_data")) {
                            //支付成功
                            String result = data.getExtras().getString("result_data");
                            try {
                                JSONObject resultJson = new JSONObject(result);
                                String sign = resultJson.getString("sign");
                                String dataOrg = resultJson.getString("data");
                                boolean ret = RSAUtil.verify(dataOrg, sign, mMode);
                                if (ret) {
                                    // 验证通过后，通知支付结果
                                    PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.Successful);
                                } else {
                                    // 验证不通过后的处理
                                    PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.Fail);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.Fail);
                            }
                        } else {
                            PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.Successful);
                        }
                    } else if ("fail".equalsIgnoreCase(str)) {
                        PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.Fail);
                    } else if ("cancel".equalsIgnoreCase(str)) {
                        PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.UserCancel);

                    }
                }
            }
        });

    }

    /**
     * 使用此方法来初始化
     *
     * @param paymentManager 支付管理器
     */
    @Override
    public void onInit(PaymentManager paymentManager) {
        paymentManager.registerPayAction(INSTANCE);
    }
}
