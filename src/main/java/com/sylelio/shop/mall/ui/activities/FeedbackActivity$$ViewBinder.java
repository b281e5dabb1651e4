/*
 * Attaches the feedback screen's content field, remaining-count text and submit text to
 * FeedbackActivity. Taps on the submit text go through a debouncing listener to OnCLicked, and
 * unbind nulls the three fields bound here.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_activity_feedback_content, "field 'mETFeedBackContent'");
    target.mETFeedBackContent = (EditText) finder.castView(view, R.id.et_activity_feedback_content, "field 'mETFeedBackContent'");
    view = finder.findRequiredView(source, R.id.remaining, "field 'remaining'");
    target.remaining = (TextView) finder.castView(view, R.id.remaining, "field 'remaining'");
    // Only the submit view gets a listener; the other two views are plain field bindings.
    view = finder.findRequiredView(source, R.id.tv_activity_feedback_feed_back, "field 'tvSubmit' and method 'OnCLicked'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_activity_feedback_feed_back, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mETFeedBackContent = null;
    target.remaining = null;
    target.tvSubmit = null;
  }
}
