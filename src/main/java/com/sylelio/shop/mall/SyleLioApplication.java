/*
 * Application class for the shop app. It extends CommonApplication and overrides its hooks to set
 * up libraries and supply app resources. initSlowEvent sets up components needed in every process,
 * then initializes sharing, location, push, user, city and payment managers only when running in
 * the main process. initOnBackground sets up the shopping cart, and initOkHttpClient supplies the
 * HTTP client with a request-mocking interceptor. The class also listens for user changes so it
 * can remove the chat notification after sign-out.
 */
package com.sylelio.shop.mall;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.langruisi.jpush.PushManager;
import com.alnelin.common.CommonApplication;
import com.alnelin.common.managements.CityManager;
import com.alnelin.common.managements.location.AMapLocationProvider;
import com.alnelin.common.managements.location.LocationManager2;
import com.alnelin.common.managements.pay.PaymentManager;
import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserChangedListener;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.requests.BaseCodeTable;
import com.alnelin.common.requests.BaseURLConst;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.imageloader.ImageLoader;
import com.alnelin.paymentlibrary.alipay.AliPay2Action;
import com.alnelin.paymentlibrary.alipay.AliPayAction;
import com.alnelin.paymentlibrary.wechatpay.WeChatPayAction;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.consts.URLConst;
import com.sylelio.shop.mall.jpush.PushMessageProcesser;
import com.sylelio.shop.mall.request.Lander;
import com.sylelio.shop.mall.unionpay.UnionPayAction;
import com.sylelio.shop.mall.utils.ChannelManager;
import com.sylelio.shop.mall.utils.DynamicClassLoader;
import com.sylelio.shop.mall.utils.RequestMocker;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class SyleLioApplication extends CommonApplication implements UserChangedListener {
    private static final String TAG = "SyleLioApplication";
    /**
     * cancel() removes only a notification that was posted under this same id, so this value must
     * match the id used when the chat notification is shown.
     */
    private static final int EASE_MOB_NEW_MESSAGE_NOTIFY_ID = 18;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void initSlowEvent() {
        super.initSlowEvent();
        // Loads a class through DynamicClassLoader and calls its static main with an empty
        // argument array; any failure is only printed, and startup continues.
        try {
            DynamicClassLoader loader = new DynamicClassLoader(this);
            Class loadClass = loader.loadClass("com.alnelin.test.Test");
            Method main = loadClass.getMethod("main", String[].class);
            main.invoke(null, (Object) new String[0]);

        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取设备参数
        float density = getResources().getDisplayMetrics().density;
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        float xdpi = getResources().getDisplayMetrics().xdpi;
        float ydpi = getResources().getDisplayMetrics().ydpi;
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        double inch = CommonUtils.getScreenSizeOfDevice(this);

        // Display metrics are logged for diagnostics only; none of these values are used later in
        // this method.
        Log.i(TAG, "Density = " + density + " , densityDpi = " + densityDpi + " XDensityDpi = " + xdpi + " ydpi=" + " " + ydpi + " inch = " + inch + " width = " + width + " height " + height);
        RequestMocker.getInstance(); //初始化虚假的拦截器
        //初始化渠道语句
        ChannelManager.getInstance().init(this);
        // Read right after init(this), so the identifier reflects the initialized channel manager.
        String channel = ChannelManager.getInstance().getChannelIdentifier();
        ALog.e(TAG, "当前的渠道是 " + channel);


        //初始化状态码
        BaseCodeTable.init(new CodeTable());
        //初始化URL
        BaseURLConst.init(new URLConst());
        ImageLoader.getInstance().init(this); //初始化Image Loader 框架
        // Compares the package name with the current process name, so the block runs only in the
        // app's main process and other processes skip these managers.
        if (getPackageName().equals(CommonUtils.getProcessName(this))) {
            //初始化友盟分享
            initSocial();

            //初始化一个定位管理器. 并给他注册一个高德地图的定位提供者
            LocationManager2 m2 = LocationManager2.getInstance();
            m2.init(this);
            // The Amap provider gets the manager it is registered with, after init(this) has run.
            m2.registerLocationProvider(new AMapLocationProvider(m2));

            PushManager.getInstance().init(this); //初始化推送管理

            // The lander is set before UserManager.init runs, and this object is added as a
            // listener afterwards so that onUserChanged receives later changes.
            UserManager.getInstance().setLander(new Lander());
            UserManager.getInstance().init(this);
            UserManager.getInstance().addUserChangedListener(this);

            CityManager.getInstance().init(this);

            //注册支付方式
            PaymentManager.getInstance().registerInitHook(WeChatPayAction.INSTANCE);
            PaymentManager.getInstance().registerInitHook(AliPayAction.INSTANCE);
            PaymentManager.getInstance().registerInitHook(UnionPayAction.INSTANCE);
            PaymentManager.getInstance().registerInitHook(AliPay2Action.INSTANCE);
            PaymentManager.getInstance().init(this);
            //聚合推送的注册监听
            PushMessageProcesser.registerSelfToPushManager(this);

        }

    }

    private void initSocial() {
        Config.DEBUG = false;  //配置成true会想控制台输出日志
        Config.IsToastTip = false; //配置为true 会弹出Toast提示信息
        Config.dialogSwitch = false;
        //配置好平台的信息 以生成对应的平台的环境
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setSinaWeibo("", "");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    protected void initOnBackground() {
        // Runs the parent's background setup before initializing the cart manager.
        super.initOnBackground();
        ShopCartManager.getInstance().init(this);//初始化购物车管理器

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public int getLoadingFailureResId() {
        // The loading-failure, empty-URI and loading images all use the same rectangular
        // placeholder drawable.
        return R.drawable.bg_loading_place_holder_rectangle;
    }

    @Override
    public int getEmptyURIImgResId() {
        return R.drawable.bg_loading_place_holder_rectangle;
    }

    @Override
    public int getLoadingImgResId() {
        return R.drawable.bg_loading_place_holder_rectangle;
    }

    @Override
    protected OkHttpClient initOkHttpClient() {
        // The builder sets read, write and connect timeouts of 20000 ms (20 s) each, and adds the
        // mocker's interceptor so every request made through this client passes through it.
        RequestMocker rm = RequestMocker.getInstance();
        return new OkHttpClient.Builder()
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(rm.getInterceptor())
                .build();
    }

    public void cancelChatMsgs() { //移除环信的消息通知
        NotificationManagerCompat from = NotificationManagerCompat.from(this);
        from.cancel(EASE_MOB_NEW_MESSAGE_NOTIFY_ID);
    }

    @Override
    public void onUserChanged(IUser preUser, IUser currentUser) {
        //如果退出登录就移除聊天消息通知
        if (!UserManager.getInstance().isSigned()) {
            cancelChatMsgs();
        }
    }


}
