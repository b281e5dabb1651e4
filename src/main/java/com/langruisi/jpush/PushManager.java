package com.langruisi.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The push service for the app: registers the device and hands what the service delivers to the
 * listeners on the main thread, highest priority first, until one of them takes it (returns true).
 */
public class PushManager implements JPushInterface.Receiver {

    private static final PushManager INSTANCE = new PushManager();

    public interface MessageListener {
        boolean onNotificationOpened(int id, String notifyExtra);

        /** @return true to let the service show its own notification */
        boolean onNotify(int id, String notifyExtra);

        boolean onMessage(String msgContent, String msgExtra);

        boolean onRegistrationId(String registration);

        int getPriority();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<MessageListener> mListeners = new ArrayList<>();
    /** messages that came while no listener was there */
    private final List<String[]> mOfflineMessages = new ArrayList<>();
    private Context mContext;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        JPushInterface.init(mContext);
        JPushInterface.setReceiver(this);
    }

    /**
     * Waits up to timeout ms for the service to give the device its id.
     *
     * @return the id, or empty when there is none yet
     */
    public String getRegistrationIdSync(int timeout) {
        long end = SystemClock.uptimeMillis() + timeout;
        String id = JPushInterface.getRegistrationID(mContext);
        while (TextUtils.isEmpty(id) && SystemClock.uptimeMillis() < end) {
            SystemClock.sleep(50);
            id = JPushInterface.getRegistrationID(mContext);
        }
        return id;
    }

    /**
     * @param receiveOffline also hand the listener the messages that came while none was there
     */
    public void registerMessageListener(MessageListener listener, boolean receiveOffline) {
        synchronized (mListeners) {
            mListeners.add(listener);
            Collections.sort(mListeners, new Comparator<MessageListener>() {
                @Override
                public int compare(MessageListener l, MessageListener r) {
                    return Integer.compare(r.getPriority(), l.getPriority());
                }
            });
        }
        if (receiveOffline) {
            List<String[]> offline;
            synchronized (mListeners) {
                offline = new ArrayList<>(mOfflineMessages);
                mOfflineMessages.clear();
            }
            for (String[] m : offline) {
                onMessage(m[0], m[1]);
            }
        }
    }

    @Override
    public void onMessage(final String message, final String extras) {
        synchronized (mListeners) {
            if (mListeners.isEmpty()) {
                mOfflineMessages.add(new String[]{message, extras});
                return;
            }
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (MessageListener l : listeners()) {
                    if (l.onMessage(message, extras)) {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onNotificationOpened(final int notificationId, final String extras) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (MessageListener l : listeners()) {
                    if (l.onNotificationOpened(notificationId, extras)) {
                        break;
                    }
                }
            }
        });
    }

    private List<MessageListener> listeners() {
        synchronized (mListeners) {
            return new ArrayList<>(mListeners);
        }
    }
}
