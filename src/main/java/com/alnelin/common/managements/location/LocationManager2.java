package com.alnelin.common.managements.location;

import android.content.Context;

import com.alnelin.common.beans.LocationWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the device is: the last fix of the registered provider, and one-shot requests for a new
 * one. Listeners hear on the main thread.
 */
public class LocationManager2 {

    private static final LocationManager2 INSTANCE = new LocationManager2();

    private final List<LocationListener> mOnceListeners = new ArrayList<>();
    private AMapLocationProvider mProvider;
    private volatile LocationWrapper mCurrent;
    private Context mContext;

    public interface LocationListener {
        void onLocationChanged(LocationWrapper location);
    }

    public static LocationManager2 getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    Context getContext() {
        return mContext;
    }

    /** The provider takes a first fix at once. */
    public void registerLocationProvider(AMapLocationProvider provider) {
        mProvider = provider;
        provider.requestLocation();
    }

    /** @return the last fix, or null before the first */
    public LocationWrapper getCurrentLocation() {
        return mCurrent;
    }

    /**
     * @param useLast answer with the last fix at once when there is one
     */
    public void requestLocationOnce(boolean useLast, LocationListener listener) {
        if (useLast && mCurrent != null) {
            listener.onLocationChanged(mCurrent);
            return;
        }
        synchronized (mOnceListeners) {
            mOnceListeners.add(listener);
        }
        if (mProvider != null) {
            mProvider.requestLocation();
        }
    }

    /** a new fix from the provider */
    void onLocationChanged(LocationWrapper location) {
        mCurrent = location;
        List<LocationListener> listeners;
        synchronized (mOnceListeners) {
            listeners = new ArrayList<>(mOnceListeners);
            mOnceListeners.clear();
        }
        for (LocationListener l : listeners) {
            l.onLocationChanged(location);
        }
    }
}
