/*
 * Connects all fourteen view fields of the three-tile promotion header holder to views in its row.
 * Each id is looked up as a required view, so a layout missing any of them stops binding at that
 * id. The ten typed fields are cast to TextView or ImageView, while the promotion link and the
 * three tile containers are stored as plain views. unbind nulls every field in the same order, so
 * the holder keeps no view references once detached.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class HomeListAdapter$SelfTitleViewHolder$$ViewBinder<T extends HomeListAdapter.SelfTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Text and picture pairs come first: tile one uses a description view, while tiles two and
    // three use title views.
    view = finder.findRequiredView(source, R.id.tv_view_self_title_list_item_desc_one, "field 'tvDescOne'");
    target.tvDescOne = finder.castView(view, R.id.tv_view_self_title_list_item_desc_one, "field 'tvDescOne'");
    view = finder.findRequiredView(source, R.id.iv_view_self_title_list_item_pic_one, "field 'ivPicOne'");
    target.ivPicOne = finder.castView(view, R.id.iv_view_self_title_list_item_pic_one, "field 'ivPicOne'");
    view = finder.findRequiredView(source, R.id.tv_view_self_title_list_item_title_two, "field 'tvTitleTwo'");
    target.tvTitleTwo = finder.castView(view, R.id.tv_view_self_title_list_item_title_two, "field 'tvTitleTwo'");
    view = finder.findRequiredView(source, R.id.iv_view_self_title_list_item_pic_two, "field 'ivPicTwo'");
    target.ivPicTwo = finder.castView(view, R.id.iv_view_self_title_list_item_pic_two, "field 'ivPicTwo'");
    view = finder.findRequiredView(source, R.id.tv_view_self_title_list_item_title_three, "field 'tvTitleThree'");
    target.tvTitleThree = finder.castView(view, R.id.tv_view_self_title_list_item_title_three, "field 'tvTitleThree'");
    view = finder.findRequiredView(source, R.id.iv_view_self_title_list_item_pic_three, "field 'ivPicThree'");
    target.ivPicThree = finder.castView(view, R.id.iv_view_self_title_list_item_pic_three, "field 'ivPicThree'");
    // The three words ids are bound to the logo fields, one per tile, and only the first tile has
    // a min_logo view bound.
    view = finder.findRequiredView(source, R.id.iv_view_self_title_list_item_words_1, "field 'ivLogoOne'");
    target.ivLogoOne = finder.castView(view, R.id.iv_view_self_title_list_item_words_1, "field 'ivLogoOne'");
    view = finder.findRequiredView(source, R.id.iv_view_self_title_list_item_words_2, "field 'ivLogoTwo'");
    target.ivLogoTwo = finder.castView(view, R.id.iv_view_self_title_list_item_words_2, "field 'ivLogoTwo'");
    view = finder.findRequiredView(source, R.id.iv_view_self_title_list_item_words_3, "field 'ivLogoThree'");
    target.ivLogoThree = finder.castView(view, R.id.iv_view_self_title_list_item_words_3, "field 'ivLogoThree'");
    view = finder.findRequiredView(source, R.id.iv_view_self_title_list_item_min_logo_1, "field 'ivMinLogoOne'");
    target.ivMinLogoOne = finder.castView(view, R.id.iv_view_self_title_list_item_min_logo_1, "field 'ivMinLogoOne'");
    // The promotion link and the tile containers only get click listeners in the adapter, so the
    // found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.tv_view_self_title_list_item_more_promotion, "field 'viewMorePromotion'");
    target.viewMorePromotion = view;
    view = finder.findRequiredView(source, R.id.ll_view_self_title_list_item_one, "field 'itemOne'");
    target.itemOne = view;
    view = finder.findRequiredView(source, R.id.ll_view_self_title_list_item_two, "field 'itemTwo'");
    target.itemTwo = view;
    view = finder.findRequiredView(source, R.id.ll_view_self_title_list_item_three, "field 'itemThree'");
    target.itemThree = view;
  }

  /**
   * Clears the fields in the order bind set them; after this, the holder must be bound again
   * before its fields are read.
   */
  @Override public void unbind(T target) {
    target.tvDescOne = null;
    target.ivPicOne = null;
    target.tvTitleTwo = null;
    target.ivPicTwo = null;
    target.tvTitleThree = null;
    target.ivPicThree = null;
    target.ivLogoOne = null;
    target.ivLogoTwo = null;
    target.ivLogoThree = null;
    target.ivMinLogoOne = null;
    target.viewMorePromotion = null;
    target.itemOne = null;
    target.itemTwo = null;
    target.itemThree = null;
  }
}
