/*
 * Fills the seven view fields of BrandBusinessListAdapter.ViewHolder from a row layout, and clears
 * them again. bind looks up each id under source through the ButterKnife finder and casts the view
 * it finds to the field's declared type. unbind sets every field back to null. The ids and field
 * names here must match the @Bind annotations on the holder.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.StarBar;

public class BrandBusinessListAdapter$ViewHolder$$ViewBinder<T extends BrandBusinessListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with an error naming the quoted field if the id is absent under
    // source, so a layout missing any of these ids fails at bind time rather than leaving a null
    // field. castView then casts to the field's type, so the star id must resolve to a StarBar.
    View view1 = finder.findRequiredView(source, R.id.tv_view_brand_business_list_adapter_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view1, R.id.tv_view_brand_business_list_adapter_distance, "field 'tvDistance'");
    View view2 = finder.findRequiredView(source, R.id.tv_view_brand_business_list_adapter_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view2, R.id.tv_view_brand_business_list_adapter_address, "field 'tvAddress'");
    View view3 = finder.findRequiredView(source, R.id.sb_view_brand_business_list_adapter_star, "field 'mStarBar'");
    target.mStarBar = finder.castView(view3, R.id.sb_view_brand_business_list_adapter_star, "field 'mStarBar'");
    View view4 = finder.findRequiredView(source, R.id.tv_view_brand_business_list_adapter_gradle, "field 'tvGradle'");
    target.tvGradle = finder.castView(view4, R.id.tv_view_brand_business_list_adapter_gradle, "field 'tvGradle'");
    View view5 = finder.findRequiredView(source, R.id.iv_view_brand_business_list_adapter_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view5, R.id.iv_view_brand_business_list_adapter_pic, "field 'ivPic'");
    View view6 = finder.findRequiredView(source, R.id.tv_view_brand_business_list_adapter_seller_type, "field 'tvType'");
    target.tvType = finder.castView(view6, R.id.tv_view_brand_business_list_adapter_seller_type, "field 'tvType'");
    View view7 = finder.findRequiredView(source, R.id.tv_view_brand_business_list_adapter_seller_name, "field 'tvName'");
    target.tvName = finder.castView(view7, R.id.tv_view_brand_business_list_adapter_seller_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views, and any use of them
    // after unbind sees null.
    target.tvDistance = null;
    target.tvAddress = null;
    target.mStarBar = null;
    target.tvGradle = null;
    target.ivPic = null;
    target.tvType = null;
    target.tvName = null;
  }
}
