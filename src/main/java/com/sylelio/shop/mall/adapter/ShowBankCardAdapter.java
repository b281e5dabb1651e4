/*
 * Lists bank card entries, one row per ShowBankCardBean, showing the bank name and card number and
 * forwarding taps on the edit label to the adapter's click listener. createViewHolder inflates the
 * row layout once per holder, and handleData fills a holder for a given position each time a row
 * is shown.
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
import com.sylelio.shop.mall.beans.ShowBankCardBean;

import java.util.List;

public class ShowBankCardAdapter extends ListAdapter<ShowBankCardBean> {
    public ShowBankCardAdapter(List<ShowBankCardBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        ShowBankCardBean item =  datas.get(position);
        viewHolder.tv_bind_bank.setText(item.getBankname());
        viewHolder.tv_bind_number.setText(item.getBanknum());
       // The listener captures this call's position, and a new one is set on every bind, so a
       // recycled row reports its current position rather than the one it was first bound to. With
       // no mViewClickedListener set, taps are ignored.
       final View.OnClickListener listener = new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (mViewClickedListener != null){
                    mViewClickedListener.onViewClicked(position,view);
                }
            }
        };
        viewHolder.tv_edit.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_show_bank_card,parent,false));
    }

    class ViewHolder extends BaseViewHolder{

        @Bind(R.id.tv_bind_bank)
        TextView tv_bind_bank;
        @Bind(R.id.tv_bind_number)
        TextView tv_bind_number;
        @Bind(R.id.tv_edit)
        TextView tv_edit;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
