/*
 * Connects seven views in the layout of a HomeFragment to its fields and attaches click handlers
 * to three of them: the city label, the message box and the search bar. Every field is cleared on
 * unbind.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

import in.srain.cube.views.ptr.PtrFrameLayout2;

public class HomeFragment$$ViewBinder<T extends com.sylelio.shop.mall.ui.fragments.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id stops binding with the quoted description;
   * castView checks the view against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_fragment_home_content_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_fragment_home_content_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.pull_refresh, "field 'pullRefresh'");
    target.pullRefresh = finder.castView(view, R.id.pull_refresh, "field 'pullRefresh'");
    view = finder.findRequiredView(source, R.id.tv_fragment_home_city, "field 'tvCity' and method 'onCitySelectedClicked'");
    target.tvCity = finder.castView(view, R.id.tv_fragment_home_city, "field 'tvCity'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the city label
    // calls onCitySelectedClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCitySelectedClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_fragment_home_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_fragment_home_container, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.iv_fragment_home_message_box, "field 'ivMsgBox' and method 'onMessageBoxClicked'");
    target.ivMsgBox = finder.castView(view, R.id.iv_fragment_home_message_box, "field 'ivMsgBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onMessageBoxClicked();
      }
    });
    // The search bar's click goes to the method named OnClick, which opens the seller search.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearchBar' and method 'OnClick'");
    target.tvSearchBar = finder.castView(view, R.id.tv_search, "field 'tvSearchBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fragment_home_navication_bar, "field 'viewNavigationBar'");
    // The navigation bar field is a plain View, so no cast is needed.
    target.viewNavigationBar = view;
  }

  /**
   * Only clears the fragment's references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rvList = null;
    target.pullRefresh = null;
    target.tvCity = null;
    target.flContainer = null;
    target.ivMsgBox = null;
    target.tvSearchBar = null;
    target.viewNavigationBar = null;
  }
}
