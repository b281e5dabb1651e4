/*
 * Connects the goods details activity to its layout for ButterKnife: bind looks up each view id in
 * the source, casts it into the matching activity field, and attaches click listeners that forward
 * to the activity's handler methods, while unbind clears those fields again. The ids, field names
 * and handler names here must stay in step with the @Bind and @OnClick annotations on the
 * activity, since each lookup fails when its view is absent.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alnelin.common.widgets.RedPoint;
import com.sylelio.shop.mall.R;

/**
 * Generic over the activity type so subclasses of the activity can be bound with the same lookups;
 * it writes the activity's package-private fields directly, which is why it sits in the activity's
 * package.
 */
public class PlatformSelfGoodsDetailsActivity$$ViewBinder<T extends PlatformSelfGoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, so each listener has to be attached right after
    // its own lookup, before view is reassigned to the next id.
    View view;
    // findRequiredView fails when the id is not found in the source, using the quoted text to name
    // the field in the error; castView then checks that the found view has the declared type.
    view = (View) finder.findRequiredView(source, R.id.fl_activity_self_own_goods_details_title_bar, "field 'flTitleBar'");
    target.flTitleBar = (FrameLayout) finder.castView(view, R.id.fl_activity_self_own_goods_details_title_bar, "field 'flTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.descriptGroupLL, "field 'descriptGroupLL'");
    target.descriptGroupLL = (LinearLayout) finder.castView(view, R.id.descriptGroupLL, "field 'descriptGroupLL'");
    view = (View) finder.findRequiredView(source, R.id.tv_activity_self_own_goods_details_desc, "field 'tvDesc'");
    target.tvDesc = (TextView) finder.castView(view, R.id.tv_activity_self_own_goods_details_desc, "field 'tvDesc'");
    view = (View) finder.findRequiredView(source, R.id.cb_activity_self_own_goods_details_gallery, "field 'cbGallery'");
    target.cbGallery = (ConvenientBanner) finder.castView(view, R.id.cb_activity_self_own_goods_details_gallery, "field 'cbGallery'");
    view = (View) finder.findRequiredView(source, R.id.sv_activity_self_own_goods_details_scroll_bar, "field 'svScrollBar'");
    target.svScrollBar = (ScrollView) finder.castView(view, R.id.sv_activity_self_own_goods_details_scroll_bar, "field 'svScrollBar'");
    view = (View) finder.findRequiredView(source, R.id.tv_activity_self_own_goods_details_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_activity_self_own_goods_details_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_activity_self_own_goods_details_sales, "field 'tvSales'");
    target.tvSales = (TextView) finder.castView(view, R.id.tv_activity_self_own_goods_details_sales, "field 'tvSales'");
    view = (View) finder.findRequiredView(source, R.id.tv_activity_self_own_goods_details_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_activity_self_own_goods_details_title, "field 'tvTitle'");
    // The collect star is both a bound field and a click target, so the same view gets a cast and
    // a listener, and the quoted text names both for error messages.
    view = (View) finder.findRequiredView(source, R.id.iv_activity_self_own_goods_details_collect, "field 'ivCollect' and method 'onCollectClicked'");
    target.ivCollect = (ImageView) finder.castView(view, R.id.iv_activity_self_own_goods_details_collect, "field 'ivCollect'");
    // DebouncingOnClickListener ignores further clicks until a reset posted to the view has run,
    // so a fast double tap calls onCollectClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCollectClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ewhtv_activity_self_own_goods_details_shop_cart_goods_num, "field 'rpShopCarGoodsNum'");
    target.rpShopCarGoodsNum = (RedPoint) finder.castView(view, R.id.ewhtv_activity_self_own_goods_details_shop_cart_goods_num, "field 'rpShopCarGoodsNum'");
    view = (View) finder.findRequiredView(source, R.id.ehgv_activity_self_own_goods_details_recommends_goods, "field 'gvGoods'");
    target.gvGoods = (GridView) finder.castView(view, R.id.ehgv_activity_self_own_goods_details_recommends_goods, "field 'gvGoods'");
    // Views from here on have only a click handler and no field, so they are looked up and given a
    // listener without any cast.
    view = (View) finder.findRequiredView(source, R.id.iv_activity_self_own_goods_details_shopping_cart, "method 'onShoppingCartClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShoppingCartClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_activity_self_own_goods_details_back, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Routes the back icon to the activity's onBackPressed, so tapping it acts like the system
        // back action.
        target.onBackPressed();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fl_activity_self_own_goods_details_contact_seller, "method 'onContactSellerClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContactSellerClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_activity_self_own_goods_details_add_to_shopping_cart, "method 'onAddToShopCartClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddToShopCartClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_activity_self_own_goods_details_buy, "method 'onBuyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBuyClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_activity_self_own_goods_details_share, "method 'onShareClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShareClicked();
      }
    });
  }

  /**
   * Clears only the eleven bound fields; the views that got only click listeners had no field to
   * clear.
   */
  @Override
  public void unbind(T target) {
    target.flTitleBar = null;
    target.descriptGroupLL = null;
    target.tvDesc = null;
    target.cbGallery = null;
    target.svScrollBar = null;
    target.tvPrice = null;
    target.tvSales = null;
    target.tvTitle = null;
    target.ivCollect = null;
    target.rpShopCarGoodsNum = null;
    target.gvGoods = null;
  }
}
