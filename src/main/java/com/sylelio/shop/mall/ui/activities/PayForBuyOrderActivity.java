/*
 * Opens PaymentInfoActivity's payment screen for a prepared mall order and sends the pay call to
 * ShoppingCentreRequest.buyOrder. Callers start it with launchMe, where canUseBalance defaults to
 * false, or with launchMeForResult, which also passes a spare-money string and request code 8200.
 * onInitExtras reads that string into the inherited sparemoney before the parent handles the other
 * extras.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.paymentlibrary.wechatpay.WeChatPayAction;
import com.sylelio.shop.mall.beans.PrepareIndentResult;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 *  商城商品 - 支付购买订单
 */
public class PayForBuyOrderActivity extends PaymentInfoActivity{

    public static void launchMe(CommonActivity activity, PrepareIndentResult preparedIndent) {
        // Balance use stays off unless the three-argument overload is called directly.
        launchMe(activity, preparedIndent, false);
    }

    public static void launchMe(CommonActivity activity, PrepareIndentResult preparedIndent, boolean canUseBalance) {
        Intent intent = new Intent(activity, PayForBuyOrderActivity.class);
        intent.putExtra("extra.prepare.indent.result", preparedIndent);
        intent.putExtra("extra.can.use.balance", canUseBalance);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        // Bundle.getString returns null here when the screen was started by launchMe, which sets
        // no spare-money extra.
        sparemoney = bundle.getString("extra.spare.money");
        super.onInitExtras(bundle);
    }

    private final IWXAPI api = WeChatPayAction.wxMsgApi;

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
    }



    public static void launchMeForResult(CommonActivity activity, PrepareIndentResult preparedIndent, boolean canUseBalance, String sparemoney) {
        Intent intent = new Intent(activity, PayForBuyOrderActivity.class);
        intent.putExtra("extra.prepare.indent.result", preparedIndent);
        intent.putExtra("extra.can.use.balance", canUseBalance);
        intent.putExtra("extra.spare.money",sparemoney);
        activity.startActivityForResult(intent, 8200);
    }

    @Override
    public void payOrder(String indentNum, String pw, String payType, int what) {
        // buyOrder takes the pay type before the password, the reverse of this method's parameter
        // order.
        mShoppingCentreRequest.buyOrder(indentNum, payType, pw, what);
    }

}
