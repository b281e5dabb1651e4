/*
 * Fills the five view fields of an FAQ detail row holder from the row's layout, and sets them to
 * null again on unbind. Each lookup is done by resource id and then cast to the field's declared
 * type.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class FAQDetailsRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends FAQDetailsRecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // inflated layout, so a layout rename breaks binding at once.
    view = finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.imgExpand, "field 'imgExpand'");
    target.imgExpand = finder.castView(view, R.id.imgExpand, "field 'imgExpand'");
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  /**
   * Drops the view references so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.rlParent = null;
    target.tvHint = null;
    target.imgExpand = null;
    target.llContent = null;
    target.tvContent = null;
  }
}
