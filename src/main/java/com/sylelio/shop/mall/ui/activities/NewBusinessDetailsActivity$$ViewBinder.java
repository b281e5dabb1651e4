/*
 * Connects the activity's annotated fields and click handlers to the views of an inflated layout.
 * bind resolves each id against source through the Finder, casts the view to the field's type and
 * stores it on the target; for the handler ids it also wraps the target method in a click
 * listener. unbind clears the same twenty fields afterwards, so the target holds no view
 * references once its layout is gone. bind must run before any code reads these fields, and each
 * field's declared type must match the view in the layout, or the cast fails during binding.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alnelin.common.widgets.ScrollView;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.StarBar;

/**
 * T is bounded by NewBusinessDetailsActivity so the code can write that class's package-visible
 * fields directly; ButterKnife finds this binder by the $$ViewBinder suffix on the target's class
 * name.
 */
public class NewBusinessDetailsActivity$$ViewBinder<T extends NewBusinessDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target rather than this
    // variable, so reassigning it later does not change the listeners already attached.
    View view;
    // findRequiredView throws with the quoted description in its message if the id is absent from
    // source, so a layout missing any of these ids stops binding at that point and leaves every
    // later field unset.
    view = finder.findRequiredView(source, R.id.tv_activity_new_business_details_buy, "field 'tvBuy' and method 'onBuyClicked'");
    target.tvBuy = finder.castView(view, R.id.tv_activity_new_business_details_buy, "field 'tvBuy'");
    // DebouncingOnClickListener drops a click that arrives before an earlier click has been
    // released on the main thread, so a fast double tap on buy reaches onBuyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
    // These ids come from the seller list-item layout, yet they are still searched only within
    // source, so that item must be part of this activity's layout for the lookups to succeed.
    view = finder.findRequiredView(source, R.id.iv_view_recommend_seller_list_item_item_seller_pic, "field 'ivSellerPic'");
    target.ivSellerPic = finder.castView(view, R.id.iv_view_recommend_seller_list_item_item_seller_pic, "field 'ivSellerPic'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.sb_view_recommend_seller_list_item_item_score, "field 'sbScore'");
    target.sbScore = finder.castView(view, R.id.sb_view_recommend_seller_list_item_item_score, "field 'sbScore'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_seller_type, "field 'tvTypeName'");
    target.tvTypeName = finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_seller_type, "field 'tvTypeName'");
    // Each handler id uses one lookup for both its field and its listener, so the stored view and
    // the clickable view are always the same object.
    view = finder.findRequiredView(source, R.id.tv_activity_new_business_details_branch, "field 'tvBranch' and method 'onBusinessBranchClicked'");
    target.tvBranch = finder.castView(view, R.id.tv_activity_new_business_details_branch, "field 'tvBranch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessBranchClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_new_business_details_business_hours, "field 'tvBusinessHours'");
    target.tvBusinessHours = finder.castView(view, R.id.tv_activity_new_business_details_business_hours, "field 'tvBusinessHours'");
    view = finder.findRequiredView(source, R.id.tv_activity_new_business_details_contact_phone, "field 'tvContactPhone' and method 'onPhoneClicked'");
    target.tvContactPhone = finder.castView(view, R.id.tv_activity_new_business_details_contact_phone, "field 'tvContactPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_new_business_details_seller_address, "field 'tvAddress' and method 'onLocationClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_activity_new_business_details_seller_address, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    // The banner and list are cast to the field types; the banner's String type argument is erased
    // and not checked at runtime.
    view = finder.findRequiredView(source, R.id.cb_activity_new_business_details_banner, "field 'cvBanner'");
    target.cvBanner = finder.castView(view, R.id.cb_activity_new_business_details_banner, "field 'cvBanner'");
    view = finder.findRequiredView(source, R.id.ehlv_activity_new_business_details_comment_list, "field 'lvCommentList'");
    target.lvCommentList = finder.castView(view, R.id.ehlv_activity_new_business_details_comment_list, "field 'lvCommentList'");
    // viewHeader and viewTitleBar are declared as plain View, so they are stored without a cast;
    // the activity's scroll handling reads both of their heights.
    view = finder.findRequiredView(source, R.id.ll_activity_new_business_details_header, "field 'viewHeader'");
    target.viewHeader = view;
    view = finder.findRequiredView(source, R.id.fl_activity_new_business_details_title_bar, "field 'viewTitleBar'");
    target.viewTitleBar = view;
    view = finder.findRequiredView(source, R.id.sv_activity_new_business_details_scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sv_activity_new_business_details_scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.iv_activity_new_business_details_share, "field 'ivShare' and method 'onShareClicked'");
    target.ivShare = finder.castView(view, R.id.iv_activity_new_business_details_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_new_business_details_star, "field 'tvStar' and method 'onCollectClicked'");
    target.tvStar = finder.castView(view, R.id.tv_activity_new_business_details_star, "field 'tvStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClicked();
      }
    });
    // The back arrow calls the activity's onBackPressed override, so it behaves the same as the
    // system back key.
    view = finder.findRequiredView(source, R.id.iv_activity_new_business_details_back, "field 'ivBack' and method 'onBackPressed'");
    target.ivBack = finder.castView(view, R.id.iv_activity_new_business_details_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_new_business_details_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_activity_new_business_details_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_activity_new_business_details_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_activity_new_business_details_comment_num, "field 'tvCommentNum'");
    // The more-comments view has no field, so only a listener is attached here, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_activity_new_business_details_more_comment, "method 'onViewMoreCommentClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMoreCommentClicked();
      }
    });
  }

  /**
   * unbind nulls exactly the fields set in bind, in the same order; the click listeners stay
   * attached to their views and still hold target.
   */
  @Override
  public void unbind(T target) {
    target.tvBuy = null;
    target.ivSellerPic = null;
    target.tvSellerName = null;
    target.sbScore = null;
    target.tvScore = null;
    target.tvTypeName = null;
    target.tvBranch = null;
    target.tvBusinessHours = null;
    target.tvContactPhone = null;
    target.tvAddress = null;
    target.cvBanner = null;
    target.lvCommentList = null;
    target.viewHeader = null;
    target.viewTitleBar = null;
    target.scrollView = null;
    target.ivShare = null;
    target.tvStar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCommentNum = null;
  }
}
