/*
 * Binds the banner holder's mBanner field, through ButterKnife's Finder, to the view with id
 * cv_view_banner_list_item_banner, which must exist in the inflated row or binding fails; unbind
 * nulls the field so the holder drops the view reference.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sylelio.shop.mall.R;

public class HomeListAdapter$BannerViewHolder$$ViewBinder<T extends HomeListAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cv_view_banner_list_item_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.cv_view_banner_list_item_banner, "field 'mBanner'");
  }

  @Override public void unbind(T target) {
    target.mBanner = null;
  }
}
