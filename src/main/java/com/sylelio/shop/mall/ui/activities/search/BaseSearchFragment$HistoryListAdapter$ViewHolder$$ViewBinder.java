/*
 * Binds the history row's text view by id to the view holder's tvText, and clears it on unbind.
 */
package com.sylelio.shop.mall.ui.activities.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class BaseSearchFragment$HistoryListAdapter$ViewHolder$$ViewBinder<T extends BaseSearchFragment.HistoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_view_search_history_item_text, "field 'tvText'");
        // The view is required, so a row layout without this id fails at bind time.
        target.tvText = finder.castView(view, R.id.tv_view_search_history_item_text, "field 'tvText'");
    }

    @Override
    public void unbind(T target) {
        target.tvText = null;
    }
}
