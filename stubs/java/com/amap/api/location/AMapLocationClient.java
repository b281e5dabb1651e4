/*
 * Stand-in for the AMap location SDK (com.amap.api.location), a device that can't be had here:
 * it reports the position of the system properties amap.latitude, amap.longitude and amap.city
 * (a spot in Chongqing when unset) through the same listener call as a real fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private boolean mStarted;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /** The fix arrives on the main thread, as the SDK's does. */
    public void startLocation() {
        mStarted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStarted && mListener != null) {
                    mListener.onLocationChanged(new AMapLocation(
                            Double.parseDouble(System.getProperty("amap.latitude", "29.5630")),
                            Double.parseDouble(System.getProperty("amap.longitude", "106.5516")),
                            System.getProperty("amap.city", "重庆市")));
                }
            }
        });
    }

    public void stopLocation() {
        mStarted = false;
    }
}
