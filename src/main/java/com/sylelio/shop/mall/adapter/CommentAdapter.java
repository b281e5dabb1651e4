/*
 * Lists product evaluations. Each row shows the reviewer, the product name, the comment text, the
 * date, a star grade and the seller's reply. It can also show a nested grid of the review's
 * images. createViewHolder inflates item_comment, and handleData fills it from one Evaluation.
 * When images exist, handleData builds a CommentImgsAdapter for that row. The image-click listener
 * set through setOnImgViewClickedListener is passed to each grid adapter created afterwards.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.Evaluation;
import com.sylelio.shop.mall.common.EnoughHeightGridView;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.util.List;
import java.util.Locale;

/**
 * 评论的列表
 */
public class CommentAdapter extends ListAdapter<Evaluation> {
    /**
     * Held here and passed to each row's image adapter; null means image taps go unhandled by this
     * class.
     */
    private GridImgsAdapter.ImageClickedListener mGridImageViewClickLitener;

    public CommentAdapter(@NonNull List<Evaluation> datas, @NonNull Context context) {
        super(datas, context);
    }

    /**
     * One layout for all rows; position is not used.
     */
    @NonNull
    @Override
    public BaseViewHolder createViewHolder(final int position, ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Every field is reset on each call, so a recycled row never keeps a previous review's images,
     * sex icon or reply.
     */
    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Evaluation evaluation = getItem(position);
        if (evaluation.getImglist() != null && !evaluation.getImglist().isEmpty()) {
            // A new grid adapter is created on every bind, carrying this row's position as
            // parentPosition.
            CommentImgsAdapter it = new CommentImgsAdapter(evaluation.getImglist(), position, mContext, viewHolder.ev_comment);
            // Stops the nested grid from taking focus.
            viewHolder.ev_comment.setFocusable(false);
            viewHolder.ev_comment.setFocusableInTouchMode(false);
            viewHolder.ev_comment.setAdapter(it);
            // The listener is copied at bind time. A listener set later reaches only rows bound
            // after that.
            it.setOnImgViewClickedListener(mGridImageViewClickLitener);
        } else {
            // Clearing the adapter empties a recycled row's grid when this review has a null or
            // empty image list.
            viewHolder.ev_comment.setAdapter(null);
        }
        viewHolder.tvCommodityName.setText(evaluation.getName());
        viewHolder.tvBuyerName.setText(evaluation.getNickname());
        viewHolder.tvCommentContent.setText(evaluation.getDesc());
        viewHolder.tvCommentDate.setText(evaluation.getAddtime());
        viewHolder.sbScores.setStarMark(evaluation.getGrade());
        // Locale.US keeps the score's number format independent of the device locale.
        viewHolder.tvScores.setText(String.format(Locale.US, mContext.getString(R.string.format_score), evaluation.getGrade()));
        // A sex of 1 shows the male icon; any other value, including 0, shows the female icon, to
        // the right of the name.
        viewHolder.tvBuyerName.setCompoundDrawablesWithIntrinsicBounds(0, 0, evaluation.getSex() == 1 ? R.drawable.male : R.drawable.female, 0);
        imageLoader.display(viewHolder.ivHead, evaluation.getHeadimg());
        // TextUtils.isEmpty covers both null and "", so the reply bar is shown only for real reply
        // text.
        if (!TextUtils.isEmpty(evaluation.getReplytext())) {
            viewHolder.mReplyBar.setVisibility(View.VISIBLE);
            viewHolder.tvReplyContent.setText(evaluation.getReplytext());
        } else {
            viewHolder.mReplyBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fixes GridImgsAdapter's last constructor argument to 5 for comment images; the other
     * arguments are passed through.
     */
    public static class CommentImgsAdapter extends GridImgsAdapter {

        public CommentImgsAdapter(List<String> datas, int parentPosition, Context context, EnoughHeightGridView gridView) {
            super(datas, parentPosition, context, gridView,5);
        }
    }

    /**
     * Field names must match those the binder assigns. Each id must exist in item_comment, or
     * binding fails.
     */
    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.img_head)
        ImageView ivHead;

        @Bind(R.id.tv_item_comment_commodity_name)
        TextView tvCommodityName;

        @Bind(R.id.tv_item_comment_buyer_name)
        TextView tvBuyerName;

        @Bind(R.id.tv_item_comment_content)
        TextView tvCommentContent;

        @Bind(R.id.tv_item_comment_comment_date)
        TextView tvCommentDate;

        @Bind(R.id.sb_item_comment_stars)
        StarBar sbScores;

        @Bind(R.id.tv_item_comment_scores)
        TextView tvScores;

        @Bind(R.id.tv_item_comment_reply_desc)
        TextView tvReplyContent;

        @Bind(R.id.ev_comment)
        EnoughHeightGridView ev_comment;

        @Bind(R.id.ll_item_comment_reply_bar)
        View mReplyBar;

        public ViewHolder(@NonNull View rootView) {
            super(rootView);

        }
    }

    /**
     * Call before the list binds its rows, since only grids created afterwards receive the new
     * listener.
     */
    public void setOnImgViewClickedListener(GridImgsAdapter.ImageClickedListener mGridViewClickedListener) {
        this.mGridImageViewClickLitener = mGridViewClickedListener;
    }

}
