package com.sylelio.shop.mall.unionpay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 校验银联支付结果的签名
 */
public class RSAUtil {

    /** 银联的公钥 (Base64, X.509): 生产环境 "00" 与测试环境 "01" */
    private static final String PUBLIC_KEY_PRODUCTION = "YOUR_UNIONPAY_PUBLIC_KEY";
    private static final String PUBLIC_KEY_TEST = "YOUR_UNIONPAY_TEST_PUBLIC_KEY";

    /**
     * @return true when sign is the SHA1withRSA signature of data under the key of mode; false
     * for any other sign, or a key that is not one
     */
    public static boolean verify(String data, String sign, String mode) {
        try {
            String key = "00".equals(mode) ? PUBLIC_KEY_PRODUCTION : PUBLIC_KEY_TEST;
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initVerify(publicKey);
            signature.update(data.getBytes("UTF-8"));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
