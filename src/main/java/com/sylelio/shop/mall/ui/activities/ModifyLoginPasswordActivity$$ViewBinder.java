/*
 * Wires the password-change screen's three text fields and its submit button to an activity
 * instance. bind finds each view by resource id in the given source, casts it and stores it in the
 * target's fields, then hooks a click listener that forwards submit taps to onCommitClicked.
 * unbind only clears the three field references; the listener stays on the button.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class ModifyLoginPasswordActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.ModifyLoginPasswordActivity> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field definitions.
    view = (View) finder.findRequiredView(source, R.id.et_old_password, "field \'et_old_password\'");
    target.et_old_password = (EditText) finder.castView(view, R.id.et_old_password, "field \'et_old_password\'");
        
    view = (View) finder.findRequiredView(source, R.id.et_new_password, "field \'et_new_password\'");
    target.et_new_password = (EditText) finder.castView(view, R.id.et_new_password, "field \'et_new_password\'");
        
    view = (View) finder.findRequiredView(source, R.id.et_repassword, "field \'et_repassword\'");
    target.et_repassword = (EditText) finder.castView(view, R.id.et_repassword, "field \'et_repassword\'");
        
    // Method definitions.
    view = (View) finder.findRequiredView(source, R.id.submit, "method \'onCommitClicked\'");
    // DebouncingOnClickListener drops a tap that arrives right after one it has just handled, so a
    // quick double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        
        target.onCommitClicked(p0
        );
      }
    });
  }

  public void unbind(T target) {
    target.et_old_password = null;
    target.et_new_password = null;
    target.et_repassword = null;
  }
}
