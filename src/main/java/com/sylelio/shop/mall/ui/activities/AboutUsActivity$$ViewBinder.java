/*
 * Connects AboutUsActivity's views to its layout. bind looks up each required view by id in the
 * source and casts it into the activity's field. It sends debounced taps on the update-check view
 * to OnClicked. unbind clears the two TextView fields.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class AboutUsActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.AboutUsActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nowversion, "field 'nowversion'");
        target.nowversion = finder.castView(view, R.id.nowversion, "field 'nowversion'");
        view = finder.findRequiredView(source, R.id.appname, "field 'appname'");
        target.appname = finder.castView(view, R.id.appname, "field 'appname'");
        // The update-check view is only given a listener and is not stored in a field, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.check_for_updates, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.nowversion = null;
        target.appname = null;
    }
}
