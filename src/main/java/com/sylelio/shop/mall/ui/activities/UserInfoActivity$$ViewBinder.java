/*
 * Connects the user-info screen's layout to its activity. bind looks up each view by id in the
 * source and stores five required views and one optional text field into the activity's fields. It
 * also attaches debouncing click listeners that forward each tapped view to one of two handlers on
 * the activity. Required lookups make binding fail when a view is absent, so every required id,
 * including the panel buttons and the save button, must already be in the hierarchy when bind
 * runs. unbind later clears the stored field references.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnelin.common.widgets.CheckedTextView;
import com.sylelio.shop.mall.R;

public class UserInfoActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is bound in two steps: findRequiredView locates the view and reports the quoted
    // description if it is missing, then castView converts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_activity_user_info_headimg, "field 'ivHeadimg'");
    target.ivHeadimg = finder.castView(view, R.id.iv_activity_user_info_headimg, "field 'ivHeadimg'");
    view = finder.findRequiredView(source, R.id.tv_activity_user_info_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_activity_user_info_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_activity_user_info_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_activity_user_info_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_activity_user_info_verified, "field 'tvVerified'");
    target.tvVerified = finder.castView(view, R.id.tv_activity_user_info_verified, "field 'tvVerified'");
    // This view both fills tvBindinfo and receives a click listener, so its description names the
    // field and the method, and the same found view is reused for both steps.
    view = finder.findRequiredView(source, R.id.tv_activity_user_info_bindinfo, "field 'tvBindinfo' and method 'OnClicked'");
    target.tvBindinfo = finder.castView(view, R.id.tv_activity_user_info_bindinfo, "field 'tvBindinfo'");
    // The debouncing wrapper suppresses rapid repeat taps before they reach OnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClicked(p0);
      }
    });
    // et_name is looked up as optional, so a layout without it leaves the field null instead of
    // failing binding.
    view = finder.findOptionalView(source, R.id.et_name, null);
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    // These rows have no field; they are bound only to route clicks into OnClicked, which switches
    // on the view id.
    view = finder.findRequiredView(source, R.id.rl_verified, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nickname, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_activity_user_info_modifyhead, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_activity_user_info_sex, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_user_info_transaction_password, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_user_info_login_password, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_user_info_save, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClicked(p0);
      }
    });
    // The commit and dismiss buttons go to the separate OnClickeds handler, which drives the
    // nickname editing panel.
    view = finder.findRequiredView(source, R.id.commit, "method 'OnClickeds'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClickeds(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dismiss, "method 'OnClickeds'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClickeds(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivHeadimg = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvVerified = null;
    target.tvBindinfo = null;
    target.et_name = null;
  }
}
