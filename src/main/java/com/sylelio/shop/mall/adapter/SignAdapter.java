/*
 * Shows a row of sign-in cycle entries from SignCycleValueBean items, each as a circle holding its
 * integral text. handleData first records each holder's untouched background and text colours. It
 * then styles signed-in entries with a yellow circle and white text and puts the recorded defaults
 * back on all others. createViewHolder inflates item_sign for every position.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
        ViewHolder viewHolder = (ViewHolder) holder;
        SignCycleValueBean singCycleValueBean = datas.get(position);
        // The defaults are captured only on a holder's first bind, when the fields are still null
        // and the views still carry the layout's own look; capturing later could record the yellow
        // style of a signed-in entry.
        if (viewHolder.defaultTextColors == null) {
            viewHolder.defaultBackground = viewHolder.rl.getBackground();
            viewHolder.defaultTextColors = viewHolder.intgral.getTextColors();
        }
        viewHolder.intgral.setText(singCycleValueBean.getIntegral());
        // Only signed-in entries change style. Other entries get the layout's original
        // background and text colour back.
        if (singCycleValueBean.issignin()){
            viewHolder.rl.setBackgroundResource(R.drawable.bg_yellow_cricle);
            // -0x1 is the colour int 0xFFFFFFFF, with every alpha and RGB bit set.
            viewHolder.intgral.setTextColor(-0x1);//即为白色
        } else {
            viewHolder.rl.setBackgroundDrawable(viewHolder.defaultBackground);
            viewHolder.intgral.setTextColor(viewHolder.defaultTextColors);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_sign,parent,false));
    }

    class ViewHolder extends BaseViewHolder{
        @Bind(R.id.rl)
        RelativeLayout rl;
        @Bind(R.id.intgral)
        TextView intgral;
        Drawable defaultBackground;
        ColorStateList defaultTextColors;
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
