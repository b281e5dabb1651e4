/*
 * Generated ButterKnife binder for BusinessDetailsActivity. bind looks up each required view in
 * the source by resource id, casts it to the field's type and stores it on the activity. It also
 * routes clicks from the back, share and complain ids to the activity's OnClicked through
 * debouncing listeners. unbind nulls the same thirteen fields, so views are not reached through
 * the activity after teardown.
 */
package com.sylelio.shop.mall.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alnelin.common.widgets.HeaderViewPager;
import com.alnelin.common.widgets.PagerSlidingTabStrip;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.StarBar;

public class BusinessDetailsActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.BusinessDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that error; castView then checks the view against the declared field type.
    view = finder.findRequiredView(source, R.id.cv_view_banner_list_item_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.cv_view_banner_list_item_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.psts_yuhuo_filter_bar, "field 'mPagerSlidingTabStrip'");
    target.mPagerSlidingTabStrip = finder.castView(view, R.id.psts_yuhuo_filter_bar, "field 'mPagerSlidingTabStrip'");
    view = finder.findRequiredView(source, R.id.vp_fragments, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_fragments, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_activity_business_details_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_activity_business_details_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_activity_business_details_seller_desc, "field 'tvSellerDesc'");
    target.tvSellerDesc = finder.castView(view, R.id.tv_activity_business_details_seller_desc, "field 'tvSellerDesc'");
    view = finder.findRequiredView(source, R.id.tv_activity_business_details_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_activity_business_details_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.sb_activity_business_details_seller_score, "field 'sbSellerScore'");
    target.sbSellerScore = finder.castView(view, R.id.sb_activity_business_details_seller_score, "field 'sbSellerScore'");
    view = finder.findRequiredView(source, R.id.tv_activity_business_details_seller_type, "field 'tvSellerType'");
    target.tvSellerType = finder.castView(view, R.id.tv_activity_business_details_seller_type, "field 'tvSellerType'");
    view = finder.findRequiredView(source, R.id.tv_activity_business_details_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_activity_business_details_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.iv_activity_business_details_seller_img, "field 'ivSellerImg'");
    target.ivSellerImg = finder.castView(view, R.id.iv_activity_business_details_seller_img, "field 'ivSellerImg'");
    // The title bar and bottom bar fields are declared as plain View, so they are stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.rl_activity_business_details_title_bar, "field 'viewTitleBar'");
    target.viewTitleBar = view;
    view = finder.findRequiredView(source, R.id.hvp_activity_business_details_header_view_pager, "field 'hvpHeaderViewPager'");
    target.hvpHeaderViewPager = finder.castView(view, R.id.hvp_activity_business_details_header_view_pager, "field 'hvpHeaderViewPager'");
    view = finder.findRequiredView(source, R.id.ll_payment_style, "field 'viewBottomBar'");
    target.viewBottomBar = view;
    // Each of the three clickable ids gets its own debounced listener that calls the same
    // OnClicked method; OnClicked then tells the buttons apart by view id.
    view = finder.findRequiredView(source, R.id.img_back, "method 'OnClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_share, "method 'OnClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_complain, "method 'OnClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.banner = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.tvDistance = null;
    target.tvSellerDesc = null;
    target.tvScore = null;
    target.sbSellerScore = null;
    target.tvSellerType = null;
    target.tvSellerName = null;
    target.ivSellerImg = null;
    target.viewTitleBar = null;
    target.hvpHeaderViewPager = null;
    target.viewBottomBar = null;
  }
}
