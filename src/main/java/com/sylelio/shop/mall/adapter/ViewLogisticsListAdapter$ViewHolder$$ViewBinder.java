/*
 * Binds a logistics timeline row holder: bind resolves the indicator dot, the indicator bar, the
 * title and the date views by id in the source view, and unbind clears all four fields.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class ViewLogisticsListAdapter$ViewHolder$$ViewBinder<T extends ViewLogisticsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // indicator and indicatorBar are plain View fields, so they are assigned directly; only the
    // two TextViews pass through castView, and every lookup fails with the quoted field name if
    // its id is missing.
    view = (View) finder.findRequiredView(source, R.id.v_view_logistics_list_item_indicator, "field 'indicator'");
    target.indicator = view;
    view = (View) finder.findRequiredView(source, R.id.ll_view_logistics_list_item_indicator_bar, "field 'indicatorBar'");
    target.indicatorBar = view;
    view = (View) finder.findRequiredView(source, R.id.tv_view_logistics_list_item_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_view_logistics_list_item_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_view_logistics_list_item_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_view_logistics_list_item_date, "field 'tvDate'");
  }

  @Override
  public void unbind(T target) {
    target.indicator = null;
    target.indicatorBar = null;
    target.tvTitle = null;
    target.tvDate = null;
  }
}
