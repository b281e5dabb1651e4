/*
 * Butter Knife binder for FAQDetailsActivity. It finds the required recycler view and title text
 * view by id in the source and assigns them to the activity's fields, and nulls both on unbind.
 */
package com.sylelio.shop.mall.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class FAQDetailsActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.FAQDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.faqRecyclerView, "field 'faqRecyclerView'");
    target.faqRecyclerView = finder.castView(view, R.id.faqRecyclerView, "field 'faqRecyclerView'");
    view = finder.findRequiredView(source, R.id.tvTitel, "field 'tvTitel'");
    target.tvTitel = finder.castView(view, R.id.tvTitel, "field 'tvTitel'");
  }

  @Override public void unbind(T target) {
    target.faqRecyclerView = null;
    target.tvTitel = null;
  }
}
