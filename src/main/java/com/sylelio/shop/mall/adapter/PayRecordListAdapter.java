/*
 * Shows payment records as rows with a type, a time and an amount. createViewHolder inflates the
 * row and binds it into ViewHolder. handleData fills that holder from the PayRecord at the given
 * position and picks which amount to show. A tap on a row is forwarded to the base class's item
 * listener, if one is set.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.PayRecord;

import java.util.List;

public class PayRecordListAdapter extends ListAdapter<PayRecord> {
    /**
     * Passes the records and the context to ListAdapter, which holds them.
     */
    public PayRecordListAdapter(List<PayRecord> datas, Context context) {
        super(datas, context);
    }

    /**
     * 获取新的BaseViewHolder
     *
     * @param position 加载该view的position
     */
    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // The row is inflated against the parent without being attached to it, so the list can add
        // it itself.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_activity_pay_record_list_item, parent, false));
    }

    /**
     * 处理一些ui逻辑
     *
     * @param position   当前数据在{@link ListAdapter#datas} 中的position
     * @param viewHolder 当前position 对应的viewHolder
     */
    @Override
    public void handleData(final int position, @NonNull final BaseViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final PayRecord item = getItem(position);

        holder.tvContent.setText(item.getType());
        holder.tvDate.setText(item.getAddtime());
        // TextUtils.isEmpty counts both null and "" as empty. For example, an integral of "50"
        // shows "50". An integral of null or "" with a paymoney of "20.00" shows "20.00".
        if(!TextUtils.isEmpty(item.getIntegral())){
            holder.tvNum.setText(item.getIntegral());
        }else{
            holder.tvNum.setText(item.getPaymoney());
        }
        // A tap on the row reports it to the item listener, as the other lists' adapters do.
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClicked(position, item);
                }
            }
        });
    }

    /**
     * This class is package-private, as its fields are, which is enough for the binder in the same
     * package to assign them.
     */
    static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_view_activity_pay_record_list_item_date)
        TextView tvDate;
        @Bind(R.id.tv_view_activity_pay_record_list_item_num)
        TextView tvNum;
        @Bind(R.id.tv_view_activity_pay_record_list_item_content)
        TextView tvContent;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
