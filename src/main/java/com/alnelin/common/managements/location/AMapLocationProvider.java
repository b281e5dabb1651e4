package com.alnelin.common.managements.location;

import com.alnelin.common.beans.LocationWrapper;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Hands the AMap location SDK's fixes to the LocationManager2.
 */
public class AMapLocationProvider implements AMapLocationListener {

    private final LocationManager2 mManager;
    private AMapLocationClient mClient;

    public AMapLocationProvider(LocationManager2 manager) {
        mManager = manager;
    }

    /** asks the SDK for one fix */
    void requestLocation() {
        if (mClient == null) {
            mClient = new AMapLocationClient(mManager.getContext());
            mClient.setLocationListener(this);
        }
        mClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        mClient.stopLocation();
        if (location != null && location.getErrorCode() == 0) {
            mManager.onLocationChanged(new LocationWrapper(location.getLatitude(), location.getLongitude(), location.getCity()));
        }
    }
}
