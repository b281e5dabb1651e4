/*
 * Binds the views of the relational-data activity's layout to its fields, and makes the three
 * level rows call the activity's OnClicked handler. bind must run before the activity touches any
 * of these fields. unbind resets the same eleven fields to null. Each view is looked up as
 * required, so a layout that lacks one of these IDs fails during binding rather than later.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class BaseRelationalDataActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.BaseRelationalDataActivity> implements ViewBinder<T> {
  /**
   * Resolves each ID against source and stores the result on target. The message strings name the
   * field and method, and they only appear in the error raised when a view is missing or has the
   * wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The row is stored in its field first; the same view then gets a debounced click listener.
    // All three rows share one handler, which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.ll_one_level, "field 'll_one_level' and method 'OnClicked'");
    target.ll_one_level = finder.castView(view, R.id.ll_one_level, "field 'll_one_level'");
    // DebouncingOnClickListener drops clicks that come too close together, then forwards the
    // clicked view to target.OnClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_two_level, "field 'll_two_level' and method 'OnClicked'");
    target.ll_two_level = finder.castView(view, R.id.ll_two_level, "field 'll_two_level'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_three_level, "field 'll_three_level' and method 'OnClicked'");
    target.ll_three_level = finder.castView(view, R.id.ll_three_level, "field 'll_three_level'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClicked(p0);
        }
      });
    // The level title and people-count TextViews need only field binding; they have no listeners.
    view = finder.findRequiredView(source, R.id.tv_one_level, "field 'tv_one_level'");
    target.tv_one_level = finder.castView(view, R.id.tv_one_level, "field 'tv_one_level'");
    view = finder.findRequiredView(source, R.id.tv_two_level, "field 'tv_two_level'");
    target.tv_two_level = finder.castView(view, R.id.tv_two_level, "field 'tv_two_level'");
    view = finder.findRequiredView(source, R.id.tv_three_level, "field 'tv_three_level'");
    target.tv_three_level = finder.castView(view, R.id.tv_three_level, "field 'tv_three_level'");
    view = finder.findRequiredView(source, R.id.one_level_people, "field 'one_level_people'");
    target.one_level_people = finder.castView(view, R.id.one_level_people, "field 'one_level_people'");
    view = finder.findRequiredView(source, R.id.two_level_people, "field 'two_level_people'");
    target.two_level_people = finder.castView(view, R.id.two_level_people, "field 'two_level_people'");
    view = finder.findRequiredView(source, R.id.three_level_people, "field 'three_level_people'");
    target.three_level_people = finder.castView(view, R.id.three_level_people, "field 'three_level_people'");
    // The tab strip's field name does not match its layout ID. The ID string is the one that must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.psts_activity_task_details_with_home_scroll_bar, "field 'mPagerSlidingTabStrip'");
    target.mPagerSlidingTabStrip = finder.castView(view, R.id.psts_activity_task_details_with_home_scroll_bar, "field 'mPagerSlidingTabStrip'");
    view = finder.findRequiredView(source, R.id.vp_fragments, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_fragments, "field 'mViewPager'");
  }

  /**
   * Clears every field set in bind so the target stops holding views. Listeners already set on the
   * views are left in place.
   */
  @Override public void unbind(T target) {
    target.ll_one_level = null;
    target.ll_two_level = null;
    target.ll_three_level = null;
    target.tv_one_level = null;
    target.tv_two_level = null;
    target.tv_three_level = null;
    target.one_level_people = null;
    target.two_level_people = null;
    target.three_level_people = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
  }
}
