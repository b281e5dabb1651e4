/*
 * Binds the connection page's three level rows, their title and count text views, the tab strip
 * and the view pager from the source by id, and clears all eleven fields on unbind. Only the first
 * two rows get click listeners. Both route to target.OnClicked with the clicked view, which tells
 * them apart by id. Each lookup is required, so a missing or wrongly typed view fails at bind
 * time.
 */
package com.sylelio.shop.mall.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnelin.common.widgets.PagerSlidingTabStrip;
import com.sylelio.shop.mall.R;

public class PersonalConnectionActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.PersonalConnectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_one_level, "field 'll_one_level' and method 'OnClicked'");
    target.ll_one_level = (LinearLayout) finder.castView(view, R.id.ll_one_level, "field 'll_one_level'");
    // DebouncingOnClickListener drops further clicks until a posted reset has run on the main
    // thread, so a quick double tap calls OnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_two_level, "field 'll_two_level' and method 'OnClicked'");
    target.ll_two_level = (LinearLayout) finder.castView(view, R.id.ll_two_level, "field 'll_two_level'");
    // This is the same listener as the first row's; OnClicked switches on the view id to choose
    // page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    // The third row is bound only as a field, and taps on it are not handled.
    view = (View) finder.findRequiredView(source, R.id.ll_three_level, "field 'll_three_level'");
    target.ll_three_level = (LinearLayout) finder.castView(view, R.id.ll_three_level, "field 'll_three_level'");
    view = (View) finder.findRequiredView(source, R.id.tv_one_level, "field 'tv_one_level'");
    target.tv_one_level = (TextView) finder.castView(view, R.id.tv_one_level, "field 'tv_one_level'");
    view = (View) finder.findRequiredView(source, R.id.tv_two_level, "field 'tv_two_level'");
    target.tv_two_level = (TextView) finder.castView(view, R.id.tv_two_level, "field 'tv_two_level'");
    view = (View) finder.findRequiredView(source, R.id.tv_three_level, "field 'tv_three_level'");
    target.tv_three_level = (TextView) finder.castView(view, R.id.tv_three_level, "field 'tv_three_level'");
    view = (View) finder.findRequiredView(source, R.id.one_level_people, "field 'one_level_people'");
    target.one_level_people = (TextView) finder.castView(view, R.id.one_level_people, "field 'one_level_people'");
    view = (View) finder.findRequiredView(source, R.id.two_level_people, "field 'two_level_people'");
    target.two_level_people = (TextView) finder.castView(view, R.id.two_level_people, "field 'two_level_people'");
    view = (View) finder.findRequiredView(source, R.id.three_level_people, "field 'three_level_people'");
    target.three_level_people = (TextView) finder.castView(view, R.id.three_level_people, "field 'three_level_people'");
    // The tab strip field comes from the psts_activity_task_details_with_home_scroll_bar id, and
    // the pager below it from vp_fragments.
    view = (View) finder.findRequiredView(source, R.id.psts_activity_task_details_with_home_scroll_bar, "field 'mPagerSlidingTabStrip'");
    target.mPagerSlidingTabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.psts_activity_task_details_with_home_scroll_bar, "field 'mPagerSlidingTabStrip'");
    view = (View) finder.findRequiredView(source, R.id.vp_fragments, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.vp_fragments, "field 'mViewPager'");
  }

  /**
   * Every field set in bind is cleared here, so after unbind these views read as null in the
   * target.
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
