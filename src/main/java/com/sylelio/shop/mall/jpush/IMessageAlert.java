package com.sylelio.shop.mall.jpush;

/**
 * 消息推送提示接口
 *
 */

public interface IMessageAlert {

    /**
     * 附带的消息
     */
    String EXTRA_PUSH_MESSAGE = "extra.push.msg";
}
