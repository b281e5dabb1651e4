package com.sylelio.shop.mall.jpush;

import com.sylelio.shop.mall.beans.PushMessage;

/**
 * 定义一个消息的观察者接口
 *
 */

public interface PushMessageObserver {

    /**
     * 新消息到达
     *
     * @param pushMessage 到达的消息
     */
    void onNewPushMessageIncome(PushMessage pushMessage);

    /**
     * 未读消息数量改变
     *
     * @param pushMessage 消息
     * @param oldCount    改变之前的数量
     * @param newCount    改变之后的数量
     * @param unreadCount 总的未读消息
     */
    void onUnreadMessageChanged(PushMessage pushMessage, int oldCount, int newCount, int unreadCount);
}
