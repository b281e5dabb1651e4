/*
 * Wires an AbsPocketDetailsActivity to its layout. bind looks up each view by id, casts it into
 * the matching field, and hooks the minus and plus month icons to subMonth and addMonth. unbind
 * clears the same eight fields. bind must run before the activity touches any of these fields, and
 * AbsPocketDetailsActivity.initViews triggers it through ButterKnife.bind(this).
 */
package com.sylelio.shop.mall.ui.activities.pocketdetails;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class AbsPocketDetailsActivity$$ViewBinder<T extends AbsPocketDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so every
    // one of these views must exist in the inflated content layout.
    view = finder.findRequiredView(source, R.id.lv_details, "field 'lv_details'");
    target.lv_details = finder.castView(view, R.id.lv_details, "field 'lv_details'");
    view = finder.findRequiredView(source, R.id.fl_activity_pocket_details_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_activity_pocket_details_container, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.fl_activity_pocket_details_title_container, "field 'flTitleContainer'");
    target.flTitleContainer = finder.castView(view, R.id.fl_activity_pocket_details_title_container, "field 'flTitleContainer'");
    view = finder.findRequiredView(source, R.id.fl_activity_pocket_detials_second_title_container, "field 'flSecondTitleContainer'");
    target.flSecondTitleContainer = finder.castView(view, R.id.fl_activity_pocket_detials_second_title_container, "field 'flSecondTitleContainer'");
    view = finder.findRequiredView(source, R.id.tv_activity_pocket_details_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_activity_pocket_details_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_activity_pocket_details_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_activity_pocket_details_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.iv_activity_pocket_details_sub, "field 'ivSub' and method 'subMonth'");
    target.ivSub = finder.castView(view, R.id.iv_activity_pocket_details_sub, "field 'ivSub'");
    // The debouncing listener ignores further taps until the main thread re-enables it, so two
    // taps delivered in the same pass change the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subMonth();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity_pocket_details_add, "field 'ivAdd' and method 'addMonth'");
    target.ivAdd = finder.castView(view, R.id.iv_activity_pocket_details_add, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMonth();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the activity drop its references to the views once unbinding
    // happens.
    target.lv_details = null;
    target.flContainer = null;
    target.flTitleContainer = null;
    target.flSecondTitleContainer = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.ivSub = null;
    target.ivAdd = null;
  }
}
