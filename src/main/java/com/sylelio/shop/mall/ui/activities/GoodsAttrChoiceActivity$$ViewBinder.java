/*
 * Binds the views and click handlers of GoodsAttrChoiceActivity. bind finds each required view in
 * source by id. Where the field has a concrete widget type it casts the view, then it stores it on
 * the target. It then attaches debounced click listeners that forward to the target's four handler
 * methods. unbind sets the stored view fields back to null, so bind must run before any of those
 * fields are read.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class GoodsAttrChoiceActivity$$ViewBinder<T extends GoodsAttrChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from source, so
    // the layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.ehlv_activity_goods_attr_choice_attrs, "field 'mAttrsGrid'");
    target.mAttrsGrid = (ListView) finder.castView(view, R.id.ehlv_activity_goods_attr_choice_attrs, "field 'mAttrsGrid'");
    view = finder.findRequiredView(source, R.id.t_activity_goods_attr_choice_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.t_activity_goods_attr_choice_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.t_activity_goods_attr_choice_sales, "field 'tvSales'");
    target.tvSales = (TextView) finder.castView(view, R.id.t_activity_goods_attr_choice_sales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.riv_activity_goods_attr_choice_pic, "field 'ivPic'");
    target.ivPic = (ImageView) finder.castView(view, R.id.riv_activity_goods_attr_choice_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapter_goods_list_goods_num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_view_list_adapter_goods_list_goods_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.fl_activity_goods_attr_choice_background, "field 'vBackground'");
    // The three container views are kept as plain View, so they need no cast step.
    target.vBackground = view;
    view = finder.findRequiredView(source, R.id.ll_activity_goods_attr_choice_content_view, "field 'vContentView'");
    target.vContentView = view;
    view = finder.findRequiredView(source, R.id.v_activity_goods_attr_choice_background_view, "field 'vBackgroundView'");
    target.vBackgroundView = view;
    view = finder.findRequiredView(source, R.id.iv_view_list_adapter_goods_list_plus, "method 'onAddClicked'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, which keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_view_list_adapter_goods_list_subtract, "method 'onSubClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_goods_attr_choice_add_to_card, "method 'onAddToCartClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCartClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_goods_attr_choice_buy, "method 'onBuyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views and still
    // reference the target.
    target.mAttrsGrid = null;
    target.tvPrice = null;
    target.tvSales = null;
    target.ivPic = null;
    target.tvNum = null;
    target.vBackground = null;
    target.vContentView = null;
    target.vBackgroundView = null;
  }
}
