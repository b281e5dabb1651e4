/*
 * Assigns the six view fields of BusinessBranchesListListAdapter.ViewHolder from an inflated row,
 * and nulls them on unbind. Each id is looked up under source and cast to the type of the field it
 * fills. The id and field pairs must match the holder's @Bind annotations, or the wrong view is
 * assigned or the cast fails.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.StarBar;

public class BusinessBranchesListListAdapter$ViewHolder$$ViewBinder<T extends BusinessBranchesListListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A missing id makes findRequiredView fail, and the quoted field name goes into its message. A
    // view of the wrong class makes castView fail. Both errors surface when the row is bound, not
    // when a field is later read.
    View view1 = finder.findRequiredView(source, R.id.iv_view_business_branches_list_list_adapter_item_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view1, R.id.iv_view_business_branches_list_list_adapter_item_pic, "field 'ivPic'");
    View view2 = finder.findRequiredView(source, R.id.tv_view_business_branches_list_list_adapter_item_seller_name, "field 'tvName'");
    target.tvName = finder.castView(view2, R.id.tv_view_business_branches_list_list_adapter_item_seller_name, "field 'tvName'");
    View view3 = finder.findRequiredView(source, R.id.tv_view_business_branches_list_list_adapter_item_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view3, R.id.tv_view_business_branches_list_list_adapter_item_distance, "field 'tvDistance'");
    View view4 = finder.findRequiredView(source, R.id.tv_view_business_branches_list_list_adapter_item_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view4, R.id.tv_view_business_branches_list_list_adapter_item_desc, "field 'tvDesc'");
    View view5 = finder.findRequiredView(source, R.id.tv_view_business_branches_list_list_adapter_item_score, "field 'tvScore'");
    target.tvScore = finder.castView(view5, R.id.tv_view_business_branches_list_list_adapter_item_score, "field 'tvScore'");
    View view6 = finder.findRequiredView(source, R.id.sb_view_business_branches_list_list_adapter_item_score, "field 'sbScore'");
    target.sbScore = finder.castView(view6, R.id.sb_view_business_branches_list_list_adapter_item_score, "field 'sbScore'");
  }

  @Override
  public void unbind(T target) {
    // Releases every view reference the holder got in bind. A holder used after this has only null
    // fields.
    target.ivPic = null;
    target.tvName = null;
    target.tvDistance = null;
    target.tvDesc = null;
    target.tvScore = null;
    target.sbScore = null;
  }
}
