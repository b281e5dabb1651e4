/*
 * Fills the seven view fields of ColectionBusinessesAdapter.ViewHolder from a row, and nulls them
 * on unbind. For each field, bind finds the view by id under source and casts it to the field's
 * type. The image field, for example, needs an ImageView at that id. Ids and names must match the
 * @Bind annotations on the holder.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.StarBar;

public class ColectionBusinessesAdapter$ViewHolder$$ViewBinder<T extends ColectionBusinessesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // When an id is absent, findRequiredView reports an error naming the quoted field, so an
    // incomplete layout fails when the row is bound. castView then fails if the view's class does
    // not fit the field.
    View view1 = finder.findRequiredView(source, R.id.ll_item_colection_pic, "field 'll_item_colection_pic'");
    target.ll_item_colection_pic = finder.castView(view1, R.id.ll_item_colection_pic, "field 'll_item_colection_pic'");
    View view2 = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view2, R.id.store_name, "field 'store_name'");
    View view3 = finder.findRequiredView(source, R.id.sb_store, "field 'sb_store'");
    target.sb_store = finder.castView(view3, R.id.sb_store, "field 'sb_store'");
    View view4 = finder.findRequiredView(source, R.id.tv_item_colection_businsses_store_score, "field 'tv_item_colection_businsses_store_score'");
    target.tv_item_colection_businsses_store_score = finder.castView(view4, R.id.tv_item_colection_businsses_store_score, "field 'tv_item_colection_businsses_store_score'");
    View view5 = finder.findRequiredView(source, R.id.tv_item_colection_businsses_address, "field 'tv_item_colection_businsses_address'");
    target.tv_item_colection_businsses_address = finder.castView(view5, R.id.tv_item_colection_businsses_address, "field 'tv_item_colection_businsses_address'");
    View view6 = finder.findRequiredView(source, R.id.style, "field 'style'");
    target.style = finder.castView(view6, R.id.style, "field 'style'");
    View view7 = finder.findRequiredView(source, R.id.tv_item_colection_businsses_distance, "field 'tv_item_colection_businsses_distance'");
    target.tv_item_colection_businsses_distance = finder.castView(view7, R.id.tv_item_colection_businsses_distance, "field 'tv_item_colection_businsses_distance'");
  }

  @Override
  public void unbind(T target) {
    // After this every field is null, so the holder no longer keeps the row's views reachable.
    target.ll_item_colection_pic = null;
    target.store_name = null;
    target.sb_store = null;
    target.tv_item_colection_businsses_store_score = null;
    target.tv_item_colection_businsses_address = null;
    target.style = null;
    target.tv_item_colection_businsses_distance = null;
  }
}
