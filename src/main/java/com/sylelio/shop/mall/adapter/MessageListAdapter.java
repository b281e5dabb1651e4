/*
 * Shows a list of Message items, one inflated row each, with body, title, request date and an
 * unread marker. The base ListAdapter calls createViewHolder to build a row and handleData to fill
 * it for a position. The row's views reach the ViewHolder through its @Bind fields. Clicking a row
 * reports its position and Message to mOnItemClickedListener.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.TimeUtils;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.Message;

import java.util.List;

public class MessageListAdapter extends ListAdapter<Message> {

    public MessageListAdapter(List<Message> datas, Context context) {
        super(datas, context);
    }

    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and the list attaches the
        // row itself.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_message_list_adapter_item, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        final Message item = getItem(position);
        vh.tvMsg.setText(item.getMessage_content());
        vh.tvTitle.setText(item.getMessage_title());
        vh.tvDate.setText(TimeUtils.formatYYYYMMdd(item.getRequest_date()));
        // A read_sign of 1 hides the dot with INVISIBLE, which keeps its space. Any other value,
        // such as 0, shows it.
        vh.viewRedPoint.setVisibility(item.getRead_sign() == 1 ? View.INVISIBLE : View.VISIBLE);
        if (vh.mRootView != null) vh.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the row was bound still
                // gets the click with this row's position and item.
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClicked(position, item);
                }
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.view_view_message_list_adapter_item_red_point)
        View viewRedPoint;
        @Bind(R.id.tv_view_message_list_adapter_item_date)
        TextView tvDate;
        @Bind(R.id.tv_view_message_list_adapter_item_title)
        TextView tvTitle;
        @Bind(R.id.tv_view_message_list_adapter_item_msg)
        TextView tvMsg;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
