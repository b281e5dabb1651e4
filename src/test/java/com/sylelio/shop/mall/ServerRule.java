package com.sylelio.shop.mall;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alnelin.common.requests.BaseCodeTable;
import com.alnelin.common.requests.BaseURLConst;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.consts.URLConst;
import com.sylelio.shop.server.ShopServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the shop server's stand-in on 127.0.0.1 for one test and points the app at it; collects
 * what the request classes hand their Handler.
 */
public class ServerRule extends ExternalResource {

    public ShopServer server;
    public final List<Message> messages = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            messages.add(Message.obtain(msg));
        }
    };

    @Override
    protected void before() throws Throwable {
        server = ShopServer.withDefaultData().start(0);
        System.setProperty("shop.server.host", "127.0.0.1");
        System.setProperty("shop.server.port", String.valueOf(server.getPort()));
        System.setProperty("logistics.url", "http://127.0.0.1:" + server.getPort() + "/openapi-querycountordernumber.html?");
        if (BaseCodeTable.getInstance() == null) {
            BaseCodeTable.init(new CodeTable());
        }
        if (BaseURLConst.getInstance() == null) {
            BaseURLConst.init(new URLConst());
        }
        // a tap's debounce is lifted by a task on the main looper, which ends with each test
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // each test is a new process: no job service runs yet, no receiver of an earlier test's
        // application listens for it, and no listener an earlier test's launches left waits for
        // one (every launch's version check adds one)
        java.lang.reflect.Field created = com.alnelin.jobservice.JobServiceManager.class.getDeclaredField("mJobServiceCreated");
        created.setAccessible(true);
        created.setBoolean(null, false);
        java.lang.reflect.Field receiver = com.alnelin.jobservice.JobServiceManager.class.getDeclaredField("mReceiver");
        receiver.setAccessible(true);
        receiver.set(null, null);
        java.lang.reflect.Field listeners = com.alnelin.jobservice.JobServiceManager.class.getDeclaredField("mJobServiceListeners");
        listeners.setAccessible(true);
        ((java.util.Collection<?>) listeners.get(null)).clear();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until condition holds (10 s at most). */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("condition not met in time");
    }

    /** waits until the app has had no request in flight for 300 ms, their answers handled */
    public static void settle() throws Exception {
        final long[] quietSince = {System.currentTimeMillis()};
        waitFor(() -> {
            if (com.alnelin.common.CommonApplication.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 300;
        });
        ShadowLooper.idleMainLooper();
    }

    /** the screen that from opens next, started */
    public static <T extends android.app.Activity> T next(final android.app.Activity from, Class<T> type) throws Exception {
        final android.content.Intent[] started = new android.content.Intent[1];
        waitFor(() -> {
            android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) { // permission requests
                intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
            }
            return (started[0] = intent) != null;
        });
        org.junit.Assert.assertEquals(type.getName(), started[0].getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Signs in through the app's own login path (UserManager and its Lander). */
    public static void signIn(long phone, String password) throws Exception {
        com.sylelio.shop.mall.beans.UserInfo user = new com.sylelio.shop.mall.beans.UserInfo();
        user.setPhone(phone);
        user.setPassword(password);
        com.alnelin.common.managements.user.UserManager.getInstance().login(user);
        waitFor(() -> com.alnelin.common.managements.user.UserManager.getInstance().isSigned());
    }

    /** Runs the main looper until the Handler got a message for what, and returns its Response. */
    public Response await(int what) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            for (Message m : messages) {
                if (m.what == what) {
                    messages.remove(m);
                    return (Response) m.obj;
                }
            }
            Thread.sleep(5);
        }
        throw new AssertionError("no answer for " + what);
    }
}
