/*
 * Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), a renderer that can't be had here: it
 * keeps the camera position and the markers that the screen sets, and draws nothing but a plain
 * background.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
