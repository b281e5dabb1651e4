/*
 * Binds LauncherActivity's advertisement image and countdown ring to their ids in the layout and
 * sends clicks on either one to its OnClicked method with the clicked view. unbind clears the two
 * fields but does not remove the click listeners from the views.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_activity_launcher_ad_img, "field 'ivAdImg' and method 'OnClicked'");
    target.ivAdImg = finder.castView(view, R.id.iv_activity_launcher_ad_img, "field 'ivAdImg'");
    // The debouncing listener drops rapid repeat clicks, so a double tap calls OnClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.touch_intent, "field 'mCountDownRingWidget' and method 'OnClicked'");
    target.mCountDownRingWidget = finder.castView(view, R.id.touch_intent, "field 'mCountDownRingWidget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivAdImg = null;
    target.mCountDownRingWidget = null;
  }
}
