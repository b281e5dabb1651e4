package com.alnelin.paymentlibrary.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 的返回结果
 */
public class PayResult2 {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult2(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    /** 9000 支付成功, 8000 处理中, 6001 用户取消, 4000 支付失败 */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
