/*
 * Connects a goods result row to its GoodsViewHolder: bind looks up four views by resource id in
 * the source and assigns each to its matching field, and unbind clears those fields again.
 */
package com.sylelio.shop.mall.ui.activities.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class SearchFragment$ResultSetListAdapter$GoodsViewHolder$$ViewBinder<T extends SearchFragment.ResultSetListAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, and
    // castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_view_search_result_goods_list_item_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_view_search_result_goods_list_item_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_view_search_result_goods_list_item_sales, "field 'tvSales'");
    target.tvSales = finder.castView(view, R.id.tv_view_search_result_goods_list_item_sales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.tv_view_search_result_goods_list_item_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_view_search_result_goods_list_item_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_view_search_result_goods_list_item_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_view_search_result_goods_list_item_pic, "field 'ivPic'");
  }

  @Override
  public void unbind(T target) {
    // After this the holder no longer refers to the row's views, so bind must run again before the
    // fields are read.
    target.tvPrice = null;
    target.tvSales = null;
    target.tvName = null;
    target.ivPic = null;
  }
}
