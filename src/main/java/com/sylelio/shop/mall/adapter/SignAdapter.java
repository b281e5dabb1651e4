package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.SignCycleValueBean;

import java.util.List;

public class SignAdapter extends ListAdapter<SignCycleValueBean> {
    public SignAdapter(List<SignCycleValueBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        // The cast holds only because createViewHolder always returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        SignCycleValueBean singCycleValueBean = datas.get(position);
        viewHolder.intgral.setText(singCycleValueBean.getIntegral());
        // Only signed-in entries change style. The yellow circle background and the text colour
        // are set only on this branch.
        if (singCycleValueBean.issignin()){
            viewHolder.rl.setBackgroundResource(R.drawable.bg_yellow_cricle);
            // -0x1 is ARGB 0xFFFFFFFF, fully opaque.
            viewHolder.intgral.setTextColor(-0x1);//即为白色
        }
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_sign,parent,false));
    }

    /**
     * Binds the circle container and the integral text from item_sign.
     */
    class ViewHolder extends BaseViewHolder{
        @Bind(R.id.rl)
        RelativeLayout rl;
        @Bind(R.id.intgral)
        TextView intgral;
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
