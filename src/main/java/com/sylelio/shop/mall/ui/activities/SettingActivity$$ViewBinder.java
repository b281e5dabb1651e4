/*
 * Binds the settings screen for ButterKnife. It stores the cache-size label and the exit view in
 * target, then gives four views debouncing listeners that all call target.OnClicked. unbind clears
 * the two stored fields.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class SettingActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chesh_value, "field 'chesh_value'");
    target.chesh_value = finder.castView(view, R.id.chesh_value, "field 'chesh_value'");
    // The exit view is both stored as tvexit and used as a click source.
    view = finder.findRequiredView(source, R.id.exit, "field 'tvexit' and method 'OnClicked'");
    target.tvexit = finder.castView(view, R.id.exit, "field 'tvexit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    // back_book, cach and about_us are bound only for clicks, so unbind leaves nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.back_book, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cach, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
  }

  /**
   * Only the two field references are nulled; the listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.chesh_value = null;
    target.tvexit = null;
  }
}
