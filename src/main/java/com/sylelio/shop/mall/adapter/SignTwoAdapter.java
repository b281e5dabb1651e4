/*
 * Renders sign-in cycle entries the same way as SignAdapter, using the item_sign row and
 * SignCycleValueBean data. Each bind sets the integral text and saves the holder's original text
 * colours and background on its first use. It then either applies the yellow circle and white text
 * for a signed-in entry or restores the saved originals.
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

public class SignTwoAdapter extends ListAdapter<SignCycleValueBean>  {

    public SignTwoAdapter(List<SignCycleValueBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SignCycleValueBean singCycleValueBean = datas.get(position);
        viewHolder.intgral.setText(singCycleValueBean.getIntegral());
        // Null marks a holder not yet bound, so its views still show the layout defaults; the text
        // set just above leaves colours and background alone, so recording them after it still
        // captures the originals.
        if (viewHolder.defaultTextColors == null) {
            viewHolder.defaultTextColors = viewHolder.intgral.getTextColors();
            viewHolder.defaultBackground = viewHolder.rl.getBackground();
        }
        // Signed-in entries only: the yellow circle and white text are applied here, and the other
        // entries get the layout's original background and text colour back.
        if (singCycleValueBean.issignin()){
            viewHolder.rl.setBackgroundResource(R.drawable.bg_yellow_cricle);
            viewHolder.intgral.setTextColor(-0x1);//即为白色
        } else {
            // Restoring on every non-signed bind matters because a holder last used for a
            // signed-in entry would otherwise keep the yellow circle.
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
        ColorStateList defaultTextColors;
        Drawable defaultBackground;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
