/*
 * Looks up the notification list and its empty-state container by id and stores them in the
 * activity's fields. unbind clears both fields.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class SystemNotificationListActivity$$ViewBinder<T extends SystemNotificationListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Both views are required; ButterKnife reports the quoted field description if either id
        // is missing.
        view = finder.findRequiredView(source, R.id.lv_activity_system_notification_list_list, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.lv_activity_system_notification_list_list, "field 'lvList'");
        view = finder.findRequiredView(source, R.id.ll_activity_system_notification_list_empty_tip_container, "field 'llEmptyTipContainer'");
        target.llEmptyTipContainer = finder.castView(view, R.id.ll_activity_system_notification_list_empty_tip_container, "field 'llEmptyTipContainer'");
    }

    @Override
    public void unbind(T target) {
        target.lvList = null;
        target.llEmptyTipContainer = null;
    }
}
