/*
 * Process-wide RSA helper. init loads the public and private keys from PEM files in the app assets
 * and records the context. After that, the singleton's encrypt and decrypt convert between plain
 * strings and Base64 ciphertext. Both methods throw until init has been called, and also while the
 * key they need is still null.
 */
package com.sylelio.shop.mall.utils.encryption;

import android.content.Context;

import java.io.InputStream;
import java.security.PrivateKey;
import java.security.PublicKey;

public class SecurityUtils {


    private static final String TAG = SecurityUtils.class.getSimpleName();

    private static final SecurityUtils securityUtils = new SecurityUtils();

    private static PublicKey publicKey;
    private static PrivateKey privateKey;

    private static Context context;

    public static void init(Context context) throws Exception {
        securityUtils.context = context;
        InputStream inPrivate = context.getAssets().open("pkcs8_private_key.pem");
        // The nested try/finally blocks close each opened stream even when the next open or a key
        // load throws. The private key file is opened first and closed last.
        try {
            InputStream inPublic = context.getAssets().open("rsa_public_key.pem");
            try {
                publicKey = RSAUtils.loadPublicKey(inPublic);
                privateKey = RSAUtils.loadPrivateKey(inPrivate);
            } finally {
                inPublic.close();
            }
        } finally {
            inPrivate.close();
        }
    }


    private SecurityUtils() {

    }

    public static final SecurityUtils getInstance() {
        return securityUtils;
    }

    public String decrypt(String cipherText) throws Exception {
        // The context check runs first, so a missing init is reported before a missing key.
        if (securityUtils.context == null) {
            throw new RuntimeException("使用 " + SecurityUtils.class.getCanonicalName() + "之前请先初始化 init()");
        }
        if (privateKey == null)
            throw new RuntimeException("解密 privateKey 初始化失败");
        // This reverses encrypt: the Base64 text is decoded to bytes, RSA-decrypted with the
        // private key, and read as UTF-8.
        byte[] decryptByte = RSAUtils.decryptData(Base64Utils.decode(cipherText), privateKey);
        String decryptStr = new String(decryptByte, "UTF-8");
        return decryptStr;
    }

    public String encrypt(String plainTest) throws Exception {
        if (securityUtils.context == null) {
            throw new RuntimeException("使用 " + SecurityUtils.class.getCanonicalName() + "之前请先初始化 init()");
        }
        if (publicKey == null)
            throw new RuntimeException("加密 publicKey 初始化失败");
        byte[] encryptByte = RSAUtils.encryptData(plainTest.getBytes(), publicKey);
        String afterencrypt = Base64Utils.encode(encryptByte);
        return afterencrypt;
    }

}
