/*
 * Connects ShopCentreListFragment to its inflated layout through Butter Knife's ViewBinder
 * contract. bind looks up each view by resource id in source, casts it to the field's type and
 * stores it on the target, then attaches click listeners to four views that call the fragment's
 * click handlers. unbind clears the same nine view fields, so bind must run before the fragment
 * touches them and unbind only after it stops using them.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

// Generated code from Butter Knife. Do not modify!
public class ShopCentreListFragment$$ViewBinder<T extends com.sylelio.shop.mall.ui.fragments.ShopCentreListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws an exception naming the field or method from
   * the description string when the id is absent from source, so a layout missing any of these
   * views stops bind at that lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_fragment_shop_centre_list_banner, "field 'cbBanner'");
    // castView casts to the declared field type, so a layout view of a different class fails here
    // instead of at its first use in the fragment.
    target.cbBanner = finder.castView(view, R.id.cb_fragment_shop_centre_list_banner, "field 'cbBanner'");
    view = finder.findRequiredView(source, R.id.ehgv_fragment_shop_centre_list_types, "field 'gvTypes'");
    target.gvTypes = finder.castView(view, R.id.ehgv_fragment_shop_centre_list_types, "field 'gvTypes'");
    view = finder.findRequiredView(source, R.id.ehlv_fragment_shop_centre_list_list, "field 'gvList'");
    target.gvList = finder.castView(view, R.id.ehlv_fragment_shop_centre_list_list, "field 'gvList'");
    view = finder.findRequiredView(source, R.id.ll_fragment_shop_centre_list_header, "field 'header'");
    // header is declared as a plain View, so the found view is stored without a cast.
    target.header = view;
    view = finder.findRequiredView(source, R.id.sv_fragment_shop_centre_list_scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sv_fragment_shop_centre_list_scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.fl_fragment_shop_centre_list_content_container, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.fl_fragment_shop_centre_list_content_container, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.tv_fragment_shop_centre_list_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_fragment_shop_centre_list_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.ll_fragment_shop_centre_list_recommend_goods, "field 'gvRecommendGoods'");
    target.gvRecommendGoods = finder.castView(view, R.id.ll_fragment_shop_centre_list_recommend_goods, "field 'gvRecommendGoods'");
    view = finder.findRequiredView(source, R.id.rp_fragment_shop_centre_list_shopping_cart_goods_num, "field 'mShoppingCartGoodsNum'");
    target.mShoppingCartGoodsNum = finder.castView(view, R.id.rp_fragment_shop_centre_list_shopping_cart_goods_num, "field 'mShoppingCartGoodsNum'");
    view = finder.findRequiredView(source, R.id.iv_fragment_shop_centre_list_search, "method 'onSearchClicked'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one
    // quick double tap starts the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fragment_shop_centre_list_record, "method 'onRecordClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRecordClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fragment_shop_centre_list_integral, "method 'onIntegralClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIntegralClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fragment_shop_centre_list_shop_cart, "method 'onShopCartClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShopCartClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views and
   * still capture the target.
   */
  @Override public void unbind(T target) {
    target.cbBanner = null;
    target.gvTypes = null;
    target.gvList = null;
    target.header = null;
    target.scrollView = null;
    target.contentContainer = null;
    target.tvIntegral = null;
    target.gvRecommendGoods = null;
    target.mShoppingCartGoodsNum = null;
  }
}
