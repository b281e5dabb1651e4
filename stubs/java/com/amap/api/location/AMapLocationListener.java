/*
 * Stand-in for the AMap location SDK (com.amap.api.location), a device that can't be had here:
 * it reports the position of the system properties amap.latitude, amap.longitude and amap.city
 * (a spot in Chongqing when unset) through the same listener call as a real fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
