/*
 * Attaches the collection screen's ViewPager and tab strip to an activity: each view is looked up
 * by id in the source, cast and stored on the target. unbind nulls both fields so the target no
 * longer holds the views.
 */
package com.sylelio.shop.mall.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alnelin.common.widgets.PagerSlidingTabStrip;
import com.sylelio.shop.mall.R;

public class MyCollectionActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.MyCollectionActivity> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field definitions.
    view = (View) finder.findRequiredView(source, R.id.vp_activity_my_collection_pager, "field \'vpPager\'");
    target.vpPager = (ViewPager) finder.castView(view, R.id.vp_activity_my_collection_pager, "field \'vpPager\'");
        
    view = (View) finder.findRequiredView(source, R.id.psts_activity_my_collection_bar, "field \'mPagerSlidingTabStrip\'");
    target.mPagerSlidingTabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.psts_activity_my_collection_bar, "field \'mPagerSlidingTabStrip\'");
  }

  public void unbind(T target) {
    target.vpPager = null;
    target.mPagerSlidingTabStrip = null;
  }
}
