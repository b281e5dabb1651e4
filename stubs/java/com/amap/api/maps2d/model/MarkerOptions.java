/*
 * Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), a renderer that can't be had here: it
 * keeps the camera position and the markers that the screen sets, and draws nothing but a plain
 * background.
 */
package com.amap.api.maps2d.model;

public final class MarkerOptions {
    private LatLng mPosition;
    private boolean mDraggable;
    private BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        mDraggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public boolean isDraggable() {
        return mDraggable;
    }
}
