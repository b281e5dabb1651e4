/*
 * Binds the two view fields of BusinessBranchesListActivity from its layout and clears them again.
 * bind looks up each view by id through the finder, which requires the view to be present, and
 * casts it into the matching field. unbind nulls the same two fields.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class BusinessBranchesListActivity$$ViewBinder<T extends BusinessBranchesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description ButterKnife puts in its error when a required view
    // is missing.
    view = finder.findRequiredView(source, R.id.fl_activity_branches_list_empty_tip_container, "field 'vgEmptyTipContainer'");
    target.vgEmptyTipContainer = finder.castView(view, R.id.fl_activity_branches_list_empty_tip_container, "field 'vgEmptyTipContainer'");
    view = finder.findRequiredView(source, R.id.lv_activity_branches_list_data_list, "field 'lvDataList'");
    target.lvDataList = finder.castView(view, R.id.lv_activity_branches_list_data_list, "field 'lvDataList'");
  }

  @Override
  public void unbind(T target) {
    target.vgEmptyTipContainer = null;
    target.lvDataList = null;
  }
}
