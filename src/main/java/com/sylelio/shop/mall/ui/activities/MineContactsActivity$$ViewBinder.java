/*
 * Wires MineContactsActivity to its layout. Five views are looked up in the source and cast into
 * the activity's fields, and three views get click listeners that call back into the activity.
 * personal_connections and run_minute_details share OnClicked, which receives the clicked view and
 * tells the two apart by id. The QR code view calls onQrCodeClicked with no argument.
 * DebouncingOnClickListener drops further clicks until its re-enable has been posted to the main
 * thread, so a rapid double tap triggers the target only once.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class MineContactsActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.MineContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted name when the id is missing from the layout, so
    // every id listed here must exist in activity_mine_contact.
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'iv_user_photo'");
    target.iv_user_photo = finder.castView(view, R.id.iv_user_photo, "field 'iv_user_photo'");
    view = finder.findRequiredView(source, R.id.tv_user_nickName, "field 'tv_user_nickName'");
    target.tv_user_nickName = finder.castView(view, R.id.tv_user_nickName, "field 'tv_user_nickName'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'iv_gender'");
    target.iv_gender = finder.castView(view, R.id.iv_gender, "field 'iv_gender'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.tv_activity_mime_contact_invite_user, "field 'tvInviteUser'");
    target.tvInviteUser = finder.castView(view, R.id.tv_activity_mime_contact_invite_user, "field 'tvInviteUser'");
    view = finder.findRequiredView(source, R.id.personal_connections, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.run_minute_details, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity_mime_contact_qrcode, "method 'onQrCodeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodeClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners stay attached to their views.
    target.iv_user_photo = null;
    target.tv_user_nickName = null;
    target.iv_gender = null;
    target.confirm = null;
    target.tvInviteUser = null;
  }
}
