/*
 * Attaches RecommendSellerListFragment's views and click handlers to the fragment, and detaches
 * the views again. bind looks up each view by id in source and assigns it to the fragment's
 * matching field. For the sort, area, type, back and search views it also installs a click
 * listener that calls the fragment's handler method. unbind later nulls the fields that bind
 * assigned.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnelin.common.widgets.CheckedTextView;
import com.sylelio.shop.mall.R;

/**
 * The bound T must be RecommendSellerListFragment or a subclass, which is what lets this binder
 * write the fragment's package-private fields directly.
 */
public class RecommendSellerListFragment$$ViewBinder<T extends com.sylelio.shop.mall.ui.fragments.RecommendSellerListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each step finds a view and then either stores
        // it in a field or attaches a listener to it.
        View view;
        // findRequiredView throws if the id is missing from source, so every view listed here must
        // exist in the layout; the quoted description names the field in that error.
        view = finder.findRequiredView(source, R.id.lv_mall, "field 'lv_mall'");
        target.lv_mall = finder.<ListView>castView(view, R.id.lv_mall, "field 'lv_mall'");
        view = finder.findRequiredView(source, R.id.fl_fragment_shopping_centre_filter_condition_content, "field 'flFilterConditionContent'");
        target.flFilterConditionContent = finder.<FrameLayout>castView(view, R.id.fl_fragment_shopping_centre_filter_condition_content, "field 'flFilterConditionContent'");
        view = finder.findRequiredView(source, R.id.view_fragment_shopping_centre_filter_condition_background, "field 'viewFilterConditionBackground'");
        // The target field is a plain View, so no cast step is needed here.
        target.viewFilterConditionBackground = view;
        view = finder.findRequiredView(source, R.id.fl_fragment_shopping_centre_filter_condition_outer_container, "field 'flFilterConditionOuterContainer'");
        target.flFilterConditionOuterContainer = finder.<FrameLayout>castView(view, R.id.fl_fragment_shopping_centre_filter_condition_outer_container, "field 'flFilterConditionOuterContainer'");
        // The description names both the field and the method because this one view fills
        // tvSortCondition and also gets a click handler.
        view = finder.findRequiredView(source, R.id.tv_fragment_shopping_centre_default_condition, "field 'tvSortCondition' and method 'onSortMethodConditionClicked'");
        target.tvSortCondition = finder.<TextView>castView(view, R.id.tv_fragment_shopping_centre_default_condition, "field 'tvSortCondition'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap opens or
        // closes a filter panel only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        // castParam casts the clicked view to CheckedTextView for the handler's
                        // parameter and throws, naming doClick and the handler, if the view is not
                        // that type.
                        target.onSortMethodConditionClicked(
                                finder.<CheckedTextView>castParam(p0, "doClick", 0, "onSortMethodConditionClicked", 0)
                        );
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_fragment_shopping_centre_area_condition, "field 'tvAreaCondition' and method 'onAreaConditionClicked'");
        target.tvAreaCondition = finder.<TextView>castView(view, R.id.tv_fragment_shopping_centre_area_condition, "field 'tvAreaCondition'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onAreaConditionClicked(
                                finder.<CheckedTextView>castParam(p0, "doClick", 0, "onAreaConditionClicked", 0)
                        );
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_fragment_shopping_centre_all_condition, "field 'tvTypeCondition' and method 'onTypeConditionClicked'");
        target.tvTypeCondition = finder.<TextView>castView(view, R.id.tv_fragment_shopping_centre_all_condition, "field 'tvTypeCondition'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        // The tab for the "all" id is wired to the type filter handler, matching
                        // the fragment's tvTypeCondition field.
                        target.onTypeConditionClicked(
                                finder.<CheckedTextView>castParam(p0, "doClick", 0, "onTypeConditionClicked", 0)
                        );
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.fl_fragment_shopping_centre_content_container, "field 'flContentContainer'");
        target.flContentContainer = finder.<FrameLayout>castView(view, R.id.fl_fragment_shopping_centre_content_container, "field 'flContentContainer'");
        view = finder.findRequiredView(source, R.id.tv_fragment_shopping_centre_title, "field 'tvTitle'");
        target.tvTitle = finder.<TextView>castView(view, R.id.tv_fragment_shopping_centre_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_fragment_shopping_centre_back, "field 'ivBack' and method 'onBackClicked'");
        target.ivBack = finder.<ImageView>castView(view, R.id.iv_fragment_shopping_centre_back, "field 'ivBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        // The back handler takes no arguments, so the clicked view is not passed
                        // on.
                        target.onBackClicked();
                    }
                }
        );
        // search_icon is bound only for its click method and has no field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.search_icon, "method 'OnClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.OnClicked();
                    }
                }
        );
    }

    /**
     * Only the ten fields are nulled; the click listeners stay on the views, which are released
     * with the fragment's view tree.
     */
    @Override public void unbind(T target) {
        target.lv_mall = null;
        target.flFilterConditionContent = null;
        target.viewFilterConditionBackground = null;
        target.flFilterConditionOuterContainer = null;
        target.tvSortCondition = null;
        target.tvAreaCondition = null;
        target.tvTypeCondition = null;
        target.flContentContainer = null;
        target.tvTitle = null;
        target.ivBack = null;
    }
}
