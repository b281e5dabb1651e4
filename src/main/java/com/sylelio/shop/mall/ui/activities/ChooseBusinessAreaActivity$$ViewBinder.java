/*
 * Binds the area picker's list, province label and city label to the activity's fields by resource
 * id. findRequiredView fails with the quoted field description if the layout lacks a view.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class ChooseBusinessAreaActivity$$ViewBinder<T extends ChooseBusinessAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lv_common'");
    target.lv_common = finder.castView(view, R.id.lv_common, "field 'lv_common'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'");
    target.tv_province = finder.castView(view, R.id.tv_province, "field 'tv_province'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
  }

  /**
   * Nulls the same three fields that bind set, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.lv_common = null;
    target.tv_province = null;
    target.tv_city = null;
  }
}
