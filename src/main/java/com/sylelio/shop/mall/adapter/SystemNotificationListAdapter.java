/*
 * Lists system notifications, one row each, showing the message content, its add time and a marker
 * for unread items. createViewHolder inflates one row layout for all positions, and handleData
 * fills it from the SystemNotification at that position.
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
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.SystemNotification;

import java.util.List;

public class SystemNotificationListAdapter extends ListAdapter<SystemNotification> {
    public SystemNotificationListAdapter(List<SystemNotification> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.list_item_system_notification_list_adapter, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        final SystemNotification item = getItem(position);
        final ViewHolder vh = (ViewHolder) holder;
        // The unread tip is hidden only when getReadstate() is exactly 1; any other value, such as
        // 0, shows it. INVISIBLE rather than GONE keeps the tip's space in the layout.
        vh.tvText.setText(item.getContent());
       // 是否已读

        vh.unreadTip.setVisibility(item.getReadstate() == 1 ? View.INVISIBLE : View.VISIBLE);
        //标识通知时间
        vh.tvDate.setText(item.getAddtime());
    }

    static class ViewHolder extends BaseViewHolder {
        // 标识是否已读
        @Bind(R.id.v_list_item_system_notification_list_adapter_unread_tip)
        View unreadTip;
        // 通知内容
        @Bind(R.id.tv_list_item_system_notification_list_adapter_text)
        TextView tvText;
        // 日期时间
        @Bind(R.id.tv_list_item_system_notification_list_adapter_date)
        TextView tvDate;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
