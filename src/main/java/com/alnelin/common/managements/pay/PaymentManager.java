package com.alnelin.common.managements.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a payment to the action of its method and tells the callbacks, on the main thread, how it
 * ended. The actions register themselves from their init hooks when init runs.
 */
public class PaymentManager {

    private static final PaymentManager INSTANCE = new PaymentManager();

    private final List<InitHook<PaymentManager>> mHooks = new ArrayList<>();
    private final List<PayAction> mActions = new ArrayList<>();
    private final List<IPayCallBack> mCallBacks = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Context mContext;

    public static PaymentManager getInstance() {
        return INSTANCE;
    }

    public void registerInitHook(InitHook<PaymentManager> hook) {
        mHooks.add(hook);
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        for (InitHook<PaymentManager> hook : mHooks) {
            hook.onInit(this);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void registerPayAction(PayAction action) {
        if (!mActions.contains(action)) {
            mActions.add(action);
        }
    }

    /** pays through the first action that takes method; with none, the payment fails */
    public void sendPaymentRequest(PayRequest request, IPayCallBack.PayMethod method) {
        for (PayAction action : new ArrayList<>(mActions)) {
            if (action.pay(request, method)) {
                return;
            }
        }
        notifyPayResult(method, IPayCallBack.PayResult.Fail);
    }

    public void registerPaymentCallBack(IPayCallBack callBack) {
        if (!mCallBacks.contains(callBack)) {
            mCallBacks.add(callBack);
        }
    }

    public void unregisterPaymentCallBack(IPayCallBack callBack) {
        mCallBacks.remove(callBack);
    }

    public void notifyPayResult(final IPayCallBack.PayMethod method, final IPayCallBack.PayResult result) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IPayCallBack callBack : new ArrayList<>(mCallBacks)) {
                    callBack.onPayResult(method, result);
                }
            }
        });
    }
}
