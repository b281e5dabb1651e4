/*
 * Connects the two view fields of LatestPromotionsActivity to its layout. bind looks up the
 * empty-tip container and the list view by id in the given source and casts each one to its
 * field's type. unbind sets both fields back to null so the activity stops holding the views.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class LatestPromotionsActivity$$ViewBinder<T extends LatestPromotionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field if the layout has no view with
    // this id, so the layout and these ids must stay in step.
    view = finder.findRequiredView(source, R.id.ll_activity_latest_promotions_empty_tip_container, "field 'vpEmptyTipContainer'");
    target.vpEmptyTipContainer = finder.castView(view, R.id.ll_activity_latest_promotions_empty_tip_container, "field 'vpEmptyTipContainer'");
    view = finder.findRequiredView(source, R.id.lv_activity_latest_promotions_content_list, "field 'lvListView'");
    target.lvListView = finder.castView(view, R.id.lv_activity_latest_promotions_content_list, "field 'lvListView'");
  }

  @Override public void unbind(T target) {
    target.vpEmptyTipContainer = null;
    target.lvListView = null;
  }
}
