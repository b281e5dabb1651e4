package com.alnelin.paymentlibrary.wechatpay;

import com.alnelin.common.managements.pay.IPayCallBack;
import com.alnelin.common.managements.pay.InitHook;
import com.alnelin.common.managements.pay.PayAction;
import com.alnelin.common.managements.pay.PayRequest;
import com.alnelin.common.managements.pay.PaymentManager;
import com.alnelin.jsonparser.model.JSONObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付: 把服务器返回的预支付信息 (PayRequest 的 payInfo, JSON) 交给微信;
 * 微信不能接收请求时 (未安装) 支付失败
 */
public class WeChatPayAction implements PayAction, InitHook<PaymentManager> {

    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final WeChatPayAction INSTANCE = new WeChatPayAction();
    public static IWXAPI wxMsgApi;

    @Override
    public void onInit(PaymentManager paymentManager) {
        wxMsgApi = WXAPIFactory.createWXAPI(paymentManager.getContext(), APP_ID);
        wxMsgApi.registerApp(APP_ID);
        paymentManager.registerPayAction(INSTANCE);
    }

    @Override
    public boolean pay(PayRequest payRequest, IPayCallBack.PayMethod payMethod) {
        if (payMethod != IPayCallBack.PayMethod.WeChatPay) {
            return false;
        }
        PayReq req = new PayReq();
        try {
            JSONObject info = new JSONObject(payRequest.getPayInfo());
            req.appId = info.getString("appid");
            req.partnerId = info.getString("partnerid");
            req.prepayId = info.getString("prepayid");
            req.nonceStr = info.getString("noncestr");
            req.timeStamp = info.getString("timestamp");
            req.packageValue = info.getString("package");
            req.sign = info.getString("sign");
        } catch (IllegalArgumentException e) {
            PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.WeChatPay, IPayCallBack.PayResult.Fail);
            return true;
        }
        if (!wxMsgApi.sendReq(req)) {
            PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.WeChatPay, IPayCallBack.PayResult.Fail);
        }
        return true;
    }
}
