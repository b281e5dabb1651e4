package com.sylelio.shop.mall.beans;

/**
 * 验证码校验结果
 */
public class VerifyCodeBean {
    private String phonecode; //通过校验的验证码

    public String getPhonecode() {
        return phonecode;
    }
}
