/*
 * Fills the six view fields of a HelpListAdapter row holder from its row view, and clears them
 * again. bind looks up each id with a required lookup and then casts the view to the type of the
 * field it is stored in. The quoted field name is passed with both calls so a failure can name the
 * field. unbind sets the same six fields to null, so the fields hold views only between a bind and
 * an unbind.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.common.EnoughHeightGridView;

public class HelpListAdapter$ViewHolder$$ViewBinder<T extends HelpListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is set in two steps: the view is first found by id, then castView stores it as
     * the field's declared type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_secretary_context, "field 'rl_secretary_context'");
        target.rl_secretary_context = finder.castView(view, R.id.rl_secretary_context, "field 'rl_secretary_context'");
        view = finder.findRequiredView(source, R.id.open_flag, "field 'open_flag'");
        target.open_flag = finder.castView(view, R.id.open_flag, "field 'open_flag'");
        view = finder.findRequiredView(source, R.id.secretary_context, "field 'secretary_context'");
        target.secretary_context = finder.castView(view, R.id.secretary_context, "field 'secretary_context'");
        view = finder.findRequiredView(source, R.id.secretary_context_details, "field 'secretary_context_details'");
        target.secretary_context_details = finder.castView(view, R.id.secretary_context_details, "field 'secretary_context_details'");
        view = finder.findRequiredView(source, R.id.ll_view_details, "field 'll_view_details'");
        target.ll_view_details = finder.castView(view, R.id.ll_view_details, "field 'll_view_details'");
        // The grid is cast to EnoughHeightGridView, which is the type that handleData later gives
        // an image adapter.
        view = finder.findRequiredView(source, R.id.ehv_view_secretary_list_item, "field 'ehv_view_secretary_list_item'");
        target.ehv_view_secretary_list_item = finder.castView(view, R.id.ehv_view_secretary_list_item, "field 'ehv_view_secretary_list_item'");
    }

    /**
     * unbind drops every reference to the row's views, so the holder keeps none of them
     * afterwards.
     */
    @Override
    public void unbind(T target) {
        target.rl_secretary_context = null;
        target.open_flag = null;
        target.secretary_context = null;
        target.secretary_context_details = null;
        target.ll_view_details = null;
        target.ehv_view_secretary_list_item = null;
    }
}
