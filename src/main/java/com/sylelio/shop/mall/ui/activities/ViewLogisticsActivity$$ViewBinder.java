/*
 * Binds the logistics screen's list, icon and text views onto a ViewLogisticsActivity and releases
 * them again. bind looks up each view in the given source by resource id, casts it to the field's
 * type and stores it in the target's package-visible field; unbind clears the same eight fields.
 * bind must run before the activity touches any of these fields, and after unbind they are all
 * null again.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class ViewLogisticsActivity$$ViewBinder<T extends ViewLogisticsActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One view variable is reused for every lookup, and each lookup is followed at once by the
    // cast and assignment for the same id, so each find and cast pair must stay together.
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so every field here is mandatory.
    view = finder.findRequiredView(source, R.id.lv_activity_view_logistics_details, "field 'lvDetails'");
    target.lvDetails = finder.castView(view, R.id.lv_activity_view_logistics_details, "field 'lvDetails'");
    view = finder.findRequiredView(source, R.id.iv_activity_view_logistics_5, "field 'iv_activity_view_logistics_5'");
    target.iv_activity_view_logistics_5 = finder.castView(view, R.id.iv_activity_view_logistics_5, "field 'iv_activity_view_logistics_5'");
    view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_9, "field 'tv_activity_view_logistics_9'");
    target.tv_activity_view_logistics_9 = finder.castView(view, R.id.tv_activity_view_logistics_9, "field 'tv_activity_view_logistics_9'");
    view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_12, "field 'tv_activity_view_logistics_12'");
    target.tv_activity_view_logistics_12 = finder.castView(view, R.id.tv_activity_view_logistics_12, "field 'tv_activity_view_logistics_12'");
    view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_15, "field 'tv_activity_view_logistics_15'");
    target.tv_activity_view_logistics_15 = finder.castView(view, R.id.tv_activity_view_logistics_15, "field 'tv_activity_view_logistics_15'");
    view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_18, "field 'tv_activity_view_logistics_18'");
    target.tv_activity_view_logistics_18 = finder.castView(view, R.id.tv_activity_view_logistics_18, "field 'tv_activity_view_logistics_18'");
    view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_24, "field 'tv_activity_view_logistics_24'");
    target.tv_activity_view_logistics_24 = finder.castView(view, R.id.tv_activity_view_logistics_24, "field 'tv_activity_view_logistics_24'");
    view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_27, "field 'tv_activity_view_logistics_27'");
    target.tv_activity_view_logistics_27 = finder.castView(view, R.id.tv_activity_view_logistics_27, "field 'tv_activity_view_logistics_27'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field lets the views be garbage collected with their layout even if the
    // target object lives on.
    target.lvDetails = null;
    target.iv_activity_view_logistics_5 = null;
    target.tv_activity_view_logistics_9 = null;
    target.tv_activity_view_logistics_12 = null;
    target.tv_activity_view_logistics_15 = null;
    target.tv_activity_view_logistics_18 = null;
    target.tv_activity_view_logistics_24 = null;
    target.tv_activity_view_logistics_27 = null;
  }
}
