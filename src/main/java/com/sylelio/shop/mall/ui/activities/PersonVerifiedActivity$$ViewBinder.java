/*
 * Connects the real-name verification form's views to its activity. bind finds each required view
 * by id, stores eight of them on the target, and adds debouncing click listeners. Both date
 * TextViews share one handler that receives the clicked view, the add-photo image calls
 * onAddPlusClicked, and the submit button calls OnClicked. unbind clears the eight stored fields
 * but leaves the listeners in place.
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

public class PersonVerifiedActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.PersonVerifiedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_idcard_number, "field 'mIdcardNumber'");
    target.mIdcardNumber = finder.castView(view, R.id.et_idcard_number, "field 'mIdcardNumber'");
    view = finder.findRequiredView(source, R.id.et_idcard_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_idcard_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.mark, "field 'mark'");
    target.mark = finder.castView(view, R.id.mark, "field 'mark'");
    // The start-date view is both a stored field and a click target, so the same found view is
    // cast and then given a listener.
    view = finder.findRequiredView(source, R.id.star_time, "field 'mTvStarTime' and method 'onClicked'");
    target.mTvStarTime = finder.castView(view, R.id.star_time, "field 'mTvStarTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed on so that onClicked can tell the start date from the end
        // date by id.
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time, "field 'mTvEndTime' and method 'onClicked'");
    target.mTvEndTime = finder.castView(view, R.id.end_time, "field 'mTvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_activity_vrified_imgs_container, "field 'llImgsContainer'");
    target.llImgsContainer = finder.castView(view, R.id.ll_activity_vrified_imgs_container, "field 'llImgsContainer'");
    // The add-photo image is stored so the activity can hide it once two photos are present, and
    // it is also clickable.
    view = finder.findRequiredView(source, R.id.iv_activity_publish_vrified_img, "field 'add_image' and method 'onAddPlusClicked'");
    target.add_image = finder.castView(view, R.id.iv_activity_publish_vrified_img, "field 'add_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onAddPlusClicked();
      }
    });
    // The submit button gets only a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.sure_submit, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtName = null;
    target.mIdcardNumber = null;
    target.mEtAddress = null;
    target.mark = null;
    target.mTvStarTime = null;
    target.mTvEndTime = null;
    target.llImgsContainer = null;
    target.add_image = null;
  }
}
