/*
 * Binds the two list views of AbsSearchFragment from the inflated root by view id, and clears them
 * again on unbind.
 */
package com.sylelio.shop.mall.ui.activities.search;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class AbsSearchFragment$$ViewBinder<T extends AbsSearchFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout. The description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.lv_fragment_base_search_result_set, "field 'lvResultSet'");
        target.lvResultSet = finder.castView(view, R.id.lv_fragment_base_search_result_set, "field 'lvResultSet'");
        view = finder.findRequiredView(source, R.id.lv_fragment_base_search_history, "field 'lvHistory'");
        target.lvHistory = finder.castView(view, R.id.lv_fragment_base_search_history, "field 'lvHistory'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields means AbsSearchFragment's null checks treat the views as gone after
        // unbinding.
        target.lvResultSet = null;
        target.lvHistory = null;
    }
}
