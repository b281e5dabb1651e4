/*
 * Carries a UnionPay payment: commodity name, description, price, trade number and mode, plus the
 * CommonActivity used to launch the plugin, show the install dialog and receive the result. tn and
 * mode are also passed to the PayRequest superclass.
 */
package com.sylelio.shop.mall.unionpay;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.managements.pay.PayRequest;

public class UnionPayRequest extends PayRequest {

    public final String mCommodityName, mCommodityDesc;
    public final String mPrice;
    public final String tn;
    public final String mode;
    public final CommonActivity commonActivity;

    /**
     * commonActivity must be non-null, since UnionPayAction dereferences it both to start the
     * plugin and to add the result listener.
     */
    public UnionPayRequest(CommonActivity commonActivity, String mCommodityName, String mCommodityDesc, String mPrice, String tn, String mode) {
        super(tn,mode);
        this.mCommodityName = mCommodityName;
        this.mCommodityDesc = mCommodityDesc;
        this.mPrice = mPrice;
        this.tn = tn;
        this.mode = mode;
        this.commonActivity = commonActivity;
    }

}
