/*
 * Binds the verified-info page's four text views and its image grid from the given source by id,
 * and clears the same five fields on unbind. Each lookup uses findRequiredView, so a layout that
 * lacks any of these ids fails at bind time instead of leaving a null field.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.common.EnoughHeightGridView;

public class PersonVerifiedShowActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.PersonVerifiedShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    // The quoted text passed with each id only labels the field in error messages when a view is
    // missing or has the wrong type.
    target.et_name = (TextView) finder.castView(view, R.id.et_name, "field 'et_name'");
    view = (View) finder.findRequiredView(source, R.id.et_idcard_number, "field 'et_idcard_number'");
    target.et_idcard_number = (TextView) finder.castView(view, R.id.et_idcard_number, "field 'et_idcard_number'");
    view = (View) finder.findRequiredView(source, R.id.et_idcard_address, "field 'et_address'");
    // The field et_address is filled from the view with id R.id.et_idcard_address.
    target.et_address = (TextView) finder.castView(view, R.id.et_idcard_address, "field 'et_address'");
    view = (View) finder.findRequiredView(source, R.id.et_idcard_time, "field 'et_idcard_time'");
    target.et_idcard_time = (TextView) finder.castView(view, R.id.et_idcard_time, "field 'et_idcard_time'");
    view = (View) finder.findRequiredView(source, R.id.ev_comment, "field 'ev_comment'");
    target.ev_comment = (EnoughHeightGridView) finder.castView(view, R.id.ev_comment, "field 'ev_comment'");
  }

  /**
   * Nulling every field bound above stops the target from keeping its old views.
   */
  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_idcard_number = null;
    target.et_address = null;
    target.et_idcard_time = null;
    target.ev_comment = null;
  }
}
