/*
 * Connects the evaluation screen's layout views to the fields and click handlers of
 * EvaluationActivity, and clears those fields again. bind looks up each required view by id in the
 * source and casts it to the field's type. For the commit text and the add-image icon, it also
 * installs a listener that forwards taps to onCommitClicked and onPlusClicked. unbind nulls the
 * same five fields, so the activity holds no view references after it runs.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.StarBar;

public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_activity_evaluation_commit, "field 'tvCommit' and method 'onCommitClicked'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tv_activity_evaluation_commit, "field 'tvCommit'");
    // The debouncing listener ignores taps that arrive in quick succession, so one press starts at
    // most one commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity_evaluation_add_plus, "field 'ivAddPlus' and method 'onPlusClicked'");
    target.ivAddPlus = (ImageView) finder.castView(view, R.id.iv_activity_evaluation_add_plus, "field 'ivAddPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_activity_evaluation_evaluation_content, "field 'etEvaluationContent'");
    target.etEvaluationContent = (EditText) finder.castView(view, R.id.et_activity_evaluation_evaluation_content, "field 'etEvaluationContent'");
    view = finder.findRequiredView(source, R.id.sb_activity_logistics_score, "field 'sbLogisticsScore'");
    target.sbLogisticsScore = (StarBar) finder.castView(view, R.id.sb_activity_logistics_score, "field 'sbLogisticsScore'");
    view = finder.findRequiredView(source, R.id.iv_activity_evaluation_imgs_container, "field 'llImgsContainer'");
    target.llImgsContainer = (LinearLayout) finder.castView(view, R.id.iv_activity_evaluation_imgs_container, "field 'llImgsContainer'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the listeners set in bind stay on their views.
    target.tvCommit = null;
    target.ivAddPlus = null;
    target.etEvaluationContent = null;
    target.sbLogisticsScore = null;
    target.llImgsContainer = null;
  }
}
