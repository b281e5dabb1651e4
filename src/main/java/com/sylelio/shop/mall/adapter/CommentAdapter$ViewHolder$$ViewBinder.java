/*
 * Copies the views of one comment row into CommentAdapter.ViewHolder, and clears them again. bind
 * finds each view by id with findRequiredView, which throws when the id is absent. It then casts
 * it to the field's declared type: image grid, avatar, buyer name, date, content, product name,
 * star bar, score and reply text. The reply bar is kept as a plain View. unbind nulls all ten
 * fields in the same order.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.common.EnoughHeightGridView;
import com.sylelio.shop.mall.ui.widgets.StarBar;

/**
 * Writes only the package-visible fields of CommentAdapter.ViewHolder, so any subclass of it can
 * be bound.
 */
public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grid is an EnoughHeightGridView; a layout that uses a different class for this id makes
    // castView throw.
    view = finder.findRequiredView(source, R.id.ev_comment, "field 'ev_comment'");
    target.ev_comment = (EnoughHeightGridView) finder.castView(view, R.id.ev_comment, "field 'ev_comment'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'ivHead'");
    target.ivHead = (ImageView) finder.castView(view, R.id.img_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_buyer_name, "field 'tvBuyerName'");
    target.tvBuyerName = (TextView) finder.castView(view, R.id.tv_item_comment_buyer_name, "field 'tvBuyerName'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_comment_date, "field 'tvCommentDate'");
    target.tvCommentDate = (TextView) finder.castView(view, R.id.tv_item_comment_comment_date, "field 'tvCommentDate'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = (TextView) finder.castView(view, R.id.tv_item_comment_content, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = (TextView) finder.castView(view, R.id.tv_item_comment_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.sb_item_comment_stars, "field 'sbScores'");
    target.sbScores = (StarBar) finder.castView(view, R.id.sb_item_comment_stars, "field 'sbScores'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_scores, "field 'tvScores'");
    target.tvScores = (TextView) finder.castView(view, R.id.tv_item_comment_scores, "field 'tvScores'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_reply_desc, "field 'tvReplyContent'");
    target.tvReplyContent = (TextView) finder.castView(view, R.id.tv_item_comment_reply_desc, "field 'tvReplyContent'");
    // No cast is needed here, because mReplyBar is declared as View and is only shown or hidden.
    view = finder.findRequiredView(source, R.id.ll_item_comment_reply_bar, "field 'mReplyBar'");
    target.mReplyBar = view;
  }

  /**
   * Clearing every field lets a discarded holder release its views. It must match the fields set
   * in bind, or references stay behind.
   */
  @Override public void unbind(T target) {
    target.ev_comment = null;
    target.ivHead = null;
    target.tvBuyerName = null;
    target.tvCommentDate = null;
    target.tvCommentContent = null;
    target.tvCommodityName = null;
    target.sbScores = null;
    target.tvScores = null;
    target.tvReplyContent = null;
    target.mReplyBar = null;
  }
}
