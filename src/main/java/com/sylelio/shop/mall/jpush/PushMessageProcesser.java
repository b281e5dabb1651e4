/*
 * Receives push events from PushManager as one shared listener and turns them into screen launches
 * or callbacks. registerSelfToPushManager must run first: it stores a context in a static field
 * that the handlers start screens from, then registers the instance. An opened notification is
 * routed by the payload's type field to a detail screen when a user is signed in, and to the login
 * screen otherwise. An incoming message is parsed into a PushMessage. A login-conflict message
 * signs the user out and shows an alert, and type-1 messages go to the CallBackMessage listeners
 * in registration order until one returns true.
 */
package com.sylelio.shop.mall.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.langruisi.jpush.PushManager;
import com.alnelin.common.activities.ActivityManager;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.ALog;
import com.alnelin.jsonparser.model.JSONObject;
import com.sylelio.shop.mall.beans.PushMessage;
import com.sylelio.shop.mall.ui.activities.LoginActivity;
import com.sylelio.shop.mall.ui.activities.MainActivity;
import com.sylelio.shop.mall.ui.activities.MessageActivity;
import com.sylelio.shop.mall.ui.activities.PayRecordDetailsActivity;
import com.sylelio.shop.mall.ui.activities.RefundDetailsActivity;
import com.sylelio.shop.mall.ui.activities.WithdrawDetailsActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingDeliverActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingReceiveActivity;
import com.sylelio.shop.mall.ui.activities.push.LoginConflictAlertActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息推送处理引擎
 */
public class PushMessageProcesser implements PushManager.MessageListener {
    private static final String TAG = "PushMessageProcessor";
    /**
     * Static, so it is shared by the single instance; it stays null until
     * registerSelfToPushManager runs, and both the fallback navigation and the login-conflict
     * alert start activities from it.
     */
    private static Context mContext;
    public static final PushMessageProcesser instance = new PushMessageProcesser();

    /**
     * 消息处理优先级
     */
    public static final int PRIORITY = Integer.MIN_VALUE;

    private PushMessageProcesser() {
    }

    /**
     * 初始化消息处理引擎,并且将自身注册到推送大管家
     * @param context 用于弹出通知
     */
    public static void registerSelfToPushManager(Context context) {
        mContext = context;
        PushManager.getInstance().registerMessageListener(instance, false);
    }

    /**
     * 获取消息处理器实例
     *
     * @return 返回消息第一处理器类,保证单例
     */
    public static PushMessageProcesser getInstance() {
        return instance;
    }

    @Override
    public boolean onNotificationOpened(int id, String notifyExtra) {
        // The foreground activity is preferred, so the new screen joins its task; when none is in
        // front, the stored context is used instead.
        Context frontAct = ActivityManager.getFrontActivity();
        frontAct = frontAct == null ? mContext : frontAct;
        // notifyExtra must be JSON; its type field picks the screen, and in the detail cases its
        // typeid field is the record id passed to that screen.
        JSONObject jo = new JSONObject(notifyExtra);
        if (UserManager.getInstance().isSigned()) {// 用户已经登录才需要打开通知
            int type = jo.getInt("type");
            switch (type) {
                case 0:// 系统消息列表
                    Intent intent = new Intent(frontAct, MessageActivity.class);
                    // A non-Activity context cannot start an activity without
                    // FLAG_ACTIVITY_NEW_TASK, so the flag is added only when falling back to the
                    // stored context; the same check repeats in every branch.
                    if (!(frontAct instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    frontAct.startActivities(new Intent[]{intent});
                    break;
                case 5:// 提现详情
                    WithdrawDetailsActivity.launchMe(frontAct,jo.getString("typeid"));
                    break;
                case 6:// 支付记录详情
                    PayRecordDetailsActivity.launchMe(frontAct, String.valueOf(0), String.valueOf(2), jo.getString("typeid"));
                    break;
                case 11:// 订单详情(待收货)
                    Intent intent11 = new Intent(frontAct, OrderDetailsWithWaitingReceiveActivity.class);
                    if (!(frontAct instanceof Activity)) {
                        intent11.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // Cases 11 and 15 build the same intent, as do cases 12 and 13; each puts
                    // typeid under extra.order.id.
                    intent11.putExtra("extra.order.id", jo.getString("typeid"));
                    frontAct.startActivity(intent11);
                    break;
                case 12:// 售后详情
                    Intent intent12 = new Intent(frontAct, RefundDetailsActivity.class);
                    if (!(frontAct instanceof Activity)) {
                        intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent12.putExtra("extra.order.id", jo.getString("typeid"));
                    frontAct.startActivity(intent12);
                    break;
                case 13:// 售后详情
                    Intent intent13 = new Intent(frontAct, RefundDetailsActivity.class);
                    if (!(frontAct instanceof Activity)) {
                        intent13.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent13.putExtra("extra.order.id", jo.getString("typeid"));
                    frontAct.startActivity(intent13);
                    break;
                case 14:// 订单详情(待发货)
                    Intent intent14 = new Intent(frontAct, OrderDetailsWithWaitingDeliverActivity.class);
                    if (!(frontAct instanceof Activity)) {
                        intent14.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent14.putExtra("extra.order.id", jo.getString("typeid"));
                    frontAct.startActivity(intent14);
                    break;
                case 15:// 订单详情(待收货)
                    Intent intent15 = new Intent(frontAct, OrderDetailsWithWaitingReceiveActivity.class);
                    if (!(frontAct instanceof Activity)) {
                        intent15.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent15.putExtra("extra.order.id", jo.getString("typeid"));
                    frontAct.startActivity(intent15);
                    break;
                default:
                    // Any other type, such as 1 to 4 or 7 to 10, opens the first tab of the main
                    // screen.
                    launchDefaultNotificationOpenUI();
                    break;
            }
        } else {
            // Without a signed-in user, the payload's type is never read and the login screen
            // opens instead.
            Intent intent = new Intent(frontAct, LoginActivity.class);
            if (!(frontAct instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            frontAct.startActivity(intent);
        }
        // Every branch returns true, reporting the click to PushManager as handled.
        return true;
    }

    /**
     * 打开主界面首页
     */
    private void launchDefaultNotificationOpenUI() {
        Context frontAct = ActivityManager.getFrontActivity();
        frontAct = frontAct == null ? mContext : frontAct;
        Intent intent = new Intent(frontAct, MainActivity.class);
        if (!(frontAct instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("EXTRA_TAB_INDEX", 0);
        frontAct.startActivity(intent);
    }

    @Override
    public boolean onNotify(int id, String notifyExtra) {
        // 假如使用默认通知消息太烦人,可返回false,自己创建消息通知栏消息
        return true;
    }

    /**
     * Message types compared against getMessageType in onMessage: 1 is forwarded to
     * CallBackMessage listeners, and 0 marks a login conflict.
     */
    public static final int HAVE_NEW_STORE_COMMENT_APPLICATION = 1;
    public static final int MESSAGE_TYPE_LOGIN_ERROR_APPLICATION = 0;

    @Override
    public boolean onMessage(String msgContent, String msgExtra) {
        boolean ret = false;
        PushMessage pushMessage = convertMsg(msgExtra);
        // The conflict check runs before the sign-in check, so it acts even with no signed-in
        // user, and only when the state string equals "0". A type-0 message with any other state
        // reaches the switch below, which has no case for it.
        if (pushMessage.getMessageType() == MESSAGE_TYPE_LOGIN_ERROR_APPLICATION && String.valueOf(0).equals(pushMessage.getState())) {
            UserManager.getInstance().onUserExited();
            // 登录冲突,退出当前用户并提示
            Intent intent = new Intent(mContext, LoginConflictAlertActivity.class);
            // mContext may not be an Activity, so NEW_TASK is always added here; this branch
            // returns true, which ends further delivery of the message.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            ret = true;
            return ret;
        }
        // 判断用户是否登录
        if (UserManager.getInstance().isSigned()) {
            // Only type 1 has a case, and ret is still false after this switch, so onMessage
            // returns false unless the login-conflict branch ran.
            switch (pushMessage.getMessageType()){
                case HAVE_NEW_STORE_COMMENT_APPLICATION:
                    TransportpushMessage(pushMessage);
                    break;
            }
        } else {
            ALog.i(TAG, "没有登录,忽略此次推送.");
        }
        return ret; // 是否处理了,当返回true的时候,将不再继续传递消息
    }

    /**
     * Instance field of the singleton; listeners are kept in registration order and duplicates are
     * allowed, so a listener added twice can be called twice.
     */
    private List<CallBackMessage> list_callback = new ArrayList<>();

    private void TransportpushMessage(PushMessage pushMessage) {
        // Iterates the live list, so registering or unregistering from inside onHomePageMsg during
        // this loop can throw ConcurrentModificationException.
        for (CallBackMessage callBack : list_callback) {
            if (callBack.onHomePageMsg(pushMessage)) {
                // 当且仅当,回调的onHomePageMsg返回true的时候停止事件的传播.
                break;
            }
        }
    }

    @Override
    public boolean onRegistrationId(String registration) {
        // 如非必要,请吞掉消息
        return true;
    }

    /**
     * @return 返回处理优先级
     */
    @Override
    public int getPriority() {
        // Same value as PRIORITY, the smallest int.
        return -2147483648;
    }

    protected PushMessage convertMsg(String jsonStr) {
        // Maps the JSON fields onto a new PushMessage; onMessage then reads getMessageType and
        // getState from the result.
        JSONObject jo = new JSONObject(jsonStr);
        return jo.createObject(PushMessage.class);
    }

    public boolean registerSuffererCardCallBack(CallBackMessage callBackMessage) {
        return list_callback.add(callBackMessage);
    }

    /**
     * Removes the first equal entry and returns false when the listener was not registered.
     */
    public boolean unregisterSuffererCardCallBack(CallBackMessage callBackMessage) {
        return list_callback.remove(callBackMessage);
    }

    /**
     * 首页消息的回调,需要监听首页消息的界面实现这个接口,以便更新UI
     */
    public interface CallBackMessage extends MsgCallBack{
        /**
         * 首页消息到达时回调,监听的界面需要实现这个方法进行UI的调整
         *
         * @param pushMessage 到达的消息
         * @return 是否终止事件的进一步传递.返回true则事件不会进一步传递,返回false则事件会进一步传递.
         */
        boolean onHomePageMsg(PushMessage pushMessage);
    }


    public interface MsgCallBack {
        boolean onCommonMsg(PushMessage pushMessage);
    }


}
