/*
 * Stand-in for the JPush SDK (cn.jpush.android.api), a push service that can't be had here: it
 * registers the device under a made-up registration id and hands the messages and notifications
 * that are delivered to it (deliverMessage / openNotification, standing for the service) to the
 * receiver set on it, the way the service's broadcasts reach the app.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {

    /** what the service's broadcasts carry to the app */
    public interface Receiver {
        void onMessage(String message, String extras);

        void onNotificationOpened(int notificationId, String extras);
    }

    private static String sRegistrationId;
    private static Receiver sReceiver;

    public static synchronized void init(Context context) {
        if (sRegistrationId == null) {
            sRegistrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
    }

    /** @return the device's id with the service, empty before init */
    public static synchronized String getRegistrationID(Context context) {
        return sRegistrationId == null ? "" : sRegistrationId;
    }

    public static synchronized void setReceiver(Receiver receiver) {
        sReceiver = receiver;
    }

    /** The service delivers a custom message. */
    public static void deliverMessage(String message, String extras) {
        Receiver receiver;
        synchronized (JPushInterface.class) {
            receiver = sReceiver;
        }
        if (receiver != null) {
            receiver.onMessage(message, extras);
        }
    }

    /** The user opens a notification that the service showed. */
    public static void openNotification(int notificationId, String extras) {
        Receiver receiver;
        synchronized (JPushInterface.class) {
            receiver = sReceiver;
        }
        if (receiver != null) {
            receiver.onNotificationOpened(notificationId, extras);
        }
    }
}
