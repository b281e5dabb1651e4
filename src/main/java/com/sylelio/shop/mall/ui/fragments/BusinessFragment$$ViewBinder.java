/*
 * Binds BusinessFragment's views by id. It assigns the empty-tip container, the recommended list,
 * the banner, the type grid, and the image, name and container views of three hot-seller slots to
 * its fields. The three slot containers send clicks to onHotSellerClicked with the clicked view.
 * Two "more" texts both send clicks to onMoreHotClicked, and the search icon to onSearchClicked,
 * each through a debouncing listener. unbind nulls the thirteen field references.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alnelin.common.widgets.EnoughHeightGridView;
import com.alnelin.common.widgets.EnoughHeightListView;
import com.sylelio.shop.mall.R;

public class BusinessFragment$$ViewBinder<T extends BusinessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so the fragment's layout must contain each id or binding
    // throws. castView then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.fl_fragment_business_empty_tip_container, "field 'vpEmptyTipContainer'");
    target.vpEmptyTipContainer = finder.castView(view, R.id.fl_fragment_business_empty_tip_container, "field 'vpEmptyTipContainer'");
    view = finder.findRequiredView(source, R.id.ehgv_fragment_business_recommend_sellers, "field 'lvRecommendListView'");
    target.lvRecommendListView = finder.castView(view, R.id.ehgv_fragment_business_recommend_sellers, "field 'lvRecommendListView'");
    view = finder.findRequiredView(source, R.id.cb_fragment_business_banners, "field 'cbBanner'");
    // The banner field's generic argument is erased at runtime, so only the raw ConvenientBanner
    // type is checked here.
    target.cbBanner = finder.castView(view, R.id.cb_fragment_business_banners, "field 'cbBanner'");
    view = finder.findRequiredView(source, R.id.ehgv_fragment_business_types, "field 'ehgTypes'");
    target.ehgTypes = finder.castView(view, R.id.ehgv_fragment_business_types, "field 'ehgTypes'");
    view = finder.findRequiredView(source, R.id.iv43_fragment_business_hot_1_pic, "field 'ivHotTopOne'");
    target.ivHotTopOne = finder.castView(view, R.id.iv43_fragment_business_hot_1_pic, "field 'ivHotTopOne'");
    view = finder.findRequiredView(source, R.id.iv43_fragment_business_hot_2_pic, "field 'ivHotTopTwo'");
    target.ivHotTopTwo = finder.castView(view, R.id.iv43_fragment_business_hot_2_pic, "field 'ivHotTopTwo'");
    view = finder.findRequiredView(source, R.id.iv43_fragment_business_hot_3_pic, "field 'ivHotTopThree'");
    target.ivHotTopThree = finder.castView(view, R.id.iv43_fragment_business_hot_3_pic, "field 'ivHotTopThree'");
    view = finder.findRequiredView(source, R.id.tv_fragment_business_hot_1_name, "field 'tvHotTopOne'");
    target.tvHotTopOne = finder.castView(view, R.id.tv_fragment_business_hot_1_name, "field 'tvHotTopOne'");
    view = finder.findRequiredView(source, R.id.tv_fragment_business_hot_2_name, "field 'tvHotTopTwo'");
    target.tvHotTopTwo = finder.castView(view, R.id.tv_fragment_business_hot_2_name, "field 'tvHotTopTwo'");
    view = finder.findRequiredView(source, R.id.tv_fragment_business_hot_3_name, "field 'tvHotTopThree'");
    target.tvHotTopThree = finder.castView(view, R.id.tv_fragment_business_hot_3_name, "field 'tvHotTopThree'");
    // The description names both the field and the click method, so an error for a missing id
    // reports both uses.
    view = finder.findRequiredView(source, R.id.ll_fragment_business_hot_one, "field 'llHotOne' and method 'onHotSellerClicked'");
    target.llHotOne = finder.castView(view, R.id.ll_fragment_business_hot_one, "field 'llHotOne'");
    // The listener passes the clicked view back to target, so onHotSellerClicked can tell the
    // three slots apart by view id. DebouncingOnClickListener drops a click that follows another
    // too quickly.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onHotSellerClicked(p0);
        }
      });
    // The second slot binds the same way as the first, with its own container id.
    view = finder.findRequiredView(source, R.id.ll_fragment_business_hot_two, "field 'llHotTwo' and method 'onHotSellerClicked'");
    target.llHotTwo = finder.castView(view, R.id.ll_fragment_business_hot_two, "field 'llHotTwo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onHotSellerClicked(p0);
        }
      });
    // The third slot binds the same way; all three share one handler method.
    view = finder.findRequiredView(source, R.id.ll_fragment_business_hot_three, "field 'llHotThree' and method 'onHotSellerClicked'");
    target.llHotThree = finder.castView(view, R.id.ll_fragment_business_hot_three, "field 'llHotThree'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onHotSellerClicked(p0);
        }
      });
    // This view and the next bind only a click method and no field, so unbind has nothing to clear
    // for them. Both ids lead to onMoreHotClicked, which takes no view argument.
    view = finder.findRequiredView(source, R.id.tv_view_self_title_list_item_more_promotion, "method 'onMoreHotClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMoreHotClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fragment_business_more_recommend_seller, "method 'onMoreHotClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMoreHotClicked();
        }
      });
    // The search icon likewise binds only a click handler with no argument.
    view = finder.findRequiredView(source, R.id.iv_fragment_home_message_search, "method 'onSearchClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSearchClicked();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views and still refer
   * to target.
   */
  @Override public void unbind(T target) {
    target.vpEmptyTipContainer = null;
    target.lvRecommendListView = null;
    target.cbBanner = null;
    target.ehgTypes = null;
    target.ivHotTopOne = null;
    target.ivHotTopTwo = null;
    target.ivHotTopThree = null;
    target.tvHotTopOne = null;
    target.tvHotTopTwo = null;
    target.tvHotTopThree = null;
    target.llHotOne = null;
    target.llHotTwo = null;
    target.llHotThree = null;
  }
}
