/*
 * Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), a renderer that can't be had here: it
 * keeps the camera position and the markers that the screen sets, and draws nothing but a plain
 * background.
 */
package com.amap.api.maps2d.model;

public final class Marker {
    private final MarkerOptions mOptions;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }
}
