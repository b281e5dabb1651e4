/*
 * Binds a SignAdapter row holder: bind finds the required RelativeLayout and TextView by id in the
 * source view and casts them into the holder's rl and intgral fields, and unbind sets both back to
 * null.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class SignAdapter$ViewHolder$$ViewBinder<T extends SignAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'rl'");
    view = (View) finder.findRequiredView(source, R.id.intgral, "field 'intgral'");
    target.intgral = (TextView) finder.castView(view, R.id.intgral, "field 'intgral'");
  }

  @Override
  public void unbind(T target) {
    target.rl = null;
    target.intgral = null;
  }
}
