/*
 * Binds a LevelAdapter row's head image and two text views by id, and sets all three fields to
 * null on unbind.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

/**
 * Field tvDate is bound to the view with id get_cash_number.
 */
public class LevelAdapter$ViewHolder$$ViewBinder<T extends LevelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.img_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.user_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.get_cash_number, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.get_cash_number, "field 'tvDate'");
    }

    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.tvName = null;
        target.tvDate = null;
    }
}
