/*
 * Looks up five views of the store evaluation layout by id and stores them in the matching fields
 * of the activity. The commit and add-image views also get click listeners that forward to
 * onCommitClicked and onPlusClicked. unbind clears every field bind set, so the activity no longer
 * holds the views once it is unbound.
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

public class StoreEvaluationActivity$$ViewBinder<T extends StoreEvaluationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is only used in the error ButterKnife reports when the id is
        // missing from the source, so it must name both the field and the method bound to this
        // view.
        view = finder.findRequiredView(source, R.id.tv_activity_evaluation_commit, "field 'tvCommit' and method 'onCommitClicked'");
        target.tvCommit = finder.castView(view, R.id.tv_activity_evaluation_commit, "field 'tvCommit'");
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap on commit does not start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommitClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_activity_evaluation_add_plus, "field 'ivAddPlus' and method 'onPlusClicked'");
        target.ivAddPlus = finder.castView(view, R.id.iv_activity_evaluation_add_plus, "field 'ivAddPlus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlusClicked();
            }
        });
        // The content, score and container views have no listeners; the activity only reads them
        // or adds children to them.
        view = finder.findRequiredView(source, R.id.et_activity_evaluation_evaluation_content, "field 'etEvaluationContent'");
        target.etEvaluationContent = finder.castView(view, R.id.et_activity_evaluation_evaluation_content, "field 'etEvaluationContent'");
        view = finder.findRequiredView(source, R.id.sb_activity_evaluation_seller_score, "field 'sbStoreScore'");
        target.sbStoreScore = finder.castView(view, R.id.sb_activity_evaluation_seller_score, "field 'sbStoreScore'");
        view = finder.findRequiredView(source, R.id.iv_activity_evaluation_imgs_container, "field 'llImgsContainer'");
        target.llImgsContainer = finder.castView(view, R.id.iv_activity_evaluation_imgs_container, "field 'llImgsContainer'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here, so the activity does not keep views alive after
        // unbinding.
        target.tvCommit = null;
        target.ivAddPlus = null;
        target.etEvaluationContent = null;
        target.sbStoreScore = null;
        target.llImgsContainer = null;
    }
}
