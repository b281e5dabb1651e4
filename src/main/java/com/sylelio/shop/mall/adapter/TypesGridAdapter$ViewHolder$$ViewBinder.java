/*
 * Binds a type grid cell holder: bind looks up the required icon ImageView and name TextView by id
 * in the source view and casts them into ivIcon and tvName, and unbind resets both to null.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class TypesGridAdapter$ViewHolder$$ViewBinder<T extends TypesGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or wrong view type makes the lookup fail, with the quoted field name in the
    // message.
    view = (View) finder.findRequiredView(source, R.id.iv_view_home_type_grid_item_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.iv_view_home_type_grid_item_icon, "field 'ivIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_view_home_type_grid_item_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_view_home_type_grid_item_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
  }
}
