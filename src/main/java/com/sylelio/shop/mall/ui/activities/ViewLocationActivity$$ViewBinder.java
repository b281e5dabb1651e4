/*
 * Binds the location screen's map view into the activity's mapView field and clears that reference
 * on unbind; the view is required, so binding fails if the layout lacks it.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.sylelio.shop.mall.R;

public class ViewLocationActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.ViewLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mv_activity_map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mv_activity_map, "field 'mapView'");
  }

  @Override public void unbind(T target) {
    target.mapView = null;
  }
}
