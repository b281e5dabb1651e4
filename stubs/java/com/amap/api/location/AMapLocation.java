/*
 * Stand-in for the AMap location SDK (com.amap.api.location), a device that can't be had here:
 * it reports the position of the system properties amap.latitude, amap.longitude and amap.city
 * (a spot in Chongqing when unset) through the same listener call as a real fix.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String city;

    AMapLocation(double latitude, double longitude, String city) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    /** 0 for a good fix */
    public int getErrorCode() {
        return 0;
    }
}
