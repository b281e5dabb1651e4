/*
 * Shows a list of PocketDetails records as rows of the item_pocket_details layout, on top of the
 * shared ListAdapter base. createViewHolder inflates a row and wraps it in the inner ViewHolder,
 * whose three annotated TextViews are filled through their @Bind ids. handleData then writes the
 * item's amount, time and text into them and forwards row clicks to the listener kept by the base
 * class.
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
import com.sylelio.shop.mall.beans.PocketDetails;

import java.util.List;

/**
 * 钱包明细
 */

public class PocketDetailsAdapter extends ListAdapter<PocketDetails> {

    public PocketDetailsAdapter(List<PocketDetails> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the list's layout params without
        // adding it to the parent here.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_pocket_details, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        // The cast holds because createViewHolder only ever returns this ViewHolder type.
        ViewHolder h = ((ViewHolder) holder);


        final PocketDetails item = getItem(position);
        h.tvAmount.setText(item.getPaymoney());
        h.tvTime.setText(item.getAddtime());
        h.tvContent.setText(item.getTextinfo());

        // A fresh listener is attached on every handleData call, so a click reports the position
        // and item of this call rather than of an earlier one.
        h.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while no listener is registered.
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClicked(position, item);
                }
            }
        });
    }


    public class ViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_item_pocket_details_date)
        public TextView tvTime;
        @Bind(R.id.tv_item_pocket_details_amount)
        public TextView tvAmount;
        @Bind(R.id.tv_item_pocket_details_content)
        public TextView tvContent;


        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
