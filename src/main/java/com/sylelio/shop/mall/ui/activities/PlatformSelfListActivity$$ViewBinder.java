/*
 * Connects the self-run goods list screen: seven views go into the activity's fields, and taps on
 * the sort and type filter toggles go to their handlers. For each toggle, the handler receives the
 * tapped view cast to CheckedTextView. unbind clears all seven fields.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnelin.common.widgets.CheckedTextView;
import com.sylelio.shop.mall.R;

import in.srain.cube.views.ptr.loadmore.GridViewWithHeaderAndFooter;

/**
 * The generic bound lets one binder serve PlatformSelfListActivity and any subclass of it.
 */
public class PlatformSelfListActivity$$ViewBinder<T extends PlatformSelfListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_activity_platform_self_list_filter_condition_content, "field 'flFilterConditionContent'");
    target.flFilterConditionContent = finder.castView(view, R.id.fl_activity_platform_self_list_filter_condition_content, "field 'flFilterConditionContent'");
    view = finder.findRequiredView(source, R.id.view_activity_platform_self_list_filter_condition_background, "field 'viewFilterConditionBackground'");
    // This field is a plain View, so it is stored with no cast.
    target.viewFilterConditionBackground = view;
    view = finder.findRequiredView(source, R.id.fl_activity_platform_self_list_filter_condition_outer_container, "field 'flFilterConditionOuterContainer'");
    target.flFilterConditionOuterContainer = finder.castView(view, R.id.fl_activity_platform_self_list_filter_condition_outer_container, "field 'flFilterConditionOuterContainer'");
    view = finder.findRequiredView(source, R.id.grid_activity_platform_self_list_goods_list, "field 'gridGoodsList'");
    target.gridGoodsList = finder.castView(view, R.id.grid_activity_platform_self_list_goods_list, "field 'gridGoodsList'");
    // The same lookup fills the field and supplies the view that gets the click listener below.
    view = finder.findRequiredView(source, R.id.cbx_activity_platform_self_list_filter_condition_sort_method, "field 'cbxFilterConditionSortMethod' and method 'onSortMethodConditionClicked'");
    target.cbxFilterConditionSortMethod = finder.castView(view, R.id.cbx_activity_platform_self_list_filter_condition_sort_method, "field 'cbxFilterConditionSortMethod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // castParam casts the clicked view to CheckedTextView. Its strings and indexes name the
        // listener method, the target method and the parameter position, so a wrong view type
        // produces a readable error.
        target.onSortMethodConditionClicked(
          finder.<CheckedTextView>castParam(p0, "doClick", 0, "onSortMethodConditionClicked", 0)
        );
      }
    });
    // The field name cbxFilterConditionTypes differs from the id's last word, type. Both must
    // match the activity as written.
    view = finder.findRequiredView(source, R.id.cbx_activity_platform_self_list_filter_condition_type, "field 'cbxFilterConditionTypes' and method 'onTypeFilterConditionClicked'");
    target.cbxFilterConditionTypes = finder.castView(view, R.id.cbx_activity_platform_self_list_filter_condition_type, "field 'cbxFilterConditionTypes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Same pattern as the sort toggle. The tapped view reaches onTypeFilterConditionClicked as
        // a CheckedTextView.
        target.onTypeFilterConditionClicked(
          finder.<CheckedTextView>castParam(p0, "doClick", 0, "onTypeFilterConditionClicked", 0)
        );
      }
    });
    // flContainer is the view the activity hands back as its empty-state container.
    view = finder.findRequiredView(source, R.id.fl_activity_platform_self_list_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_activity_platform_self_list_container, "field 'flContainer'");
  }

  /**
   * unbind clears the seven fields in the order bind filled them. The listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.flFilterConditionContent = null;
    target.viewFilterConditionBackground = null;
    target.flFilterConditionOuterContainer = null;
    target.gridGoodsList = null;
    target.cbxFilterConditionSortMethod = null;
    target.cbxFilterConditionTypes = null;
    target.flContainer = null;
  }
}
