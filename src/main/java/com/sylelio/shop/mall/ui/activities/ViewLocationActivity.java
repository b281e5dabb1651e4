/*
 * Shows one location passed in by the caller as a marker on a map. launchMe puts a LocationWrapper
 * into the intent, onInitExtras reads it back and finishes the screen when it is missing, and
 * onViewInitialized sets up the map once. Each lifecycle callback is forwarded to the map view so
 * it can create, resume, pause, save and release its own state.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.beans.LocationWrapper;
import com.alnelin.common.utils.ALog;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

/**
 * 查看所在地点
 *
 */
public class ViewLocationActivity extends TitleActivity {

    private static final String TAG = "ViewFishingPlaceInMapActivity";


    public static final String EXTRA_LOCATION = "extra.location";

    private LocationWrapper mLocationWrapper;

    private AMap aMap;

    /**
     * Puts the location under EXTRA_LOCATION, the key that onInitExtras reads.
     */
    public static void launchMe(CommonActivity activity, LocationWrapper location) {
        Intent intent = new Intent(activity, ViewLocationActivity.class);
        intent.putExtra(EXTRA_LOCATION, location);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        mLocationWrapper = bundle.getParcelable(EXTRA_LOCATION);
        if (mLocationWrapper == null) {
            ALog.w(TAG, "location is null.");
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_view_location;
    }

    @Override
    protected void onViewInitialized() {
        // The null check keeps map setup to a single run even if this callback fires again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so it must be bound by then; the saved state
        // lets the map restore itself.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setTitle(R.string.view_location);
        ButterKnife.bind(this);
        whiteStatusBar();
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }


    @Bind(R.id.mv_activity_map)
    MapView mapView;


    private void setUpMap() {
        // 关闭定位按钮和定位图层
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);

        LatLng latlng = new LatLng(mLocationWrapper.getLatitude(), mLocationWrapper.getLongitude());
        // Zooms three levels out from the map's maximum: with a maximum of 19 the camera opens at
        // 16.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, aMap.getMaxZoomLevel() - 3));

        // 添加图钉
        MarkerOptions markerOption = new MarkerOptions()
                .position(latlng)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_pointer));
        // The pin is fixed at the location because the marker is not draggable.
        aMap.addMarker(markerOption);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map's own state in the bundle that onCreate later passes back to it.
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

    }
}
