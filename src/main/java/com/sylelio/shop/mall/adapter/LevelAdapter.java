/*
 * Shows LevelBean entries as rows with a head image, a nickname and a time. createViewHolder
 * inflates item_level into a ViewHolder, and handleData fills it from the bean at that position.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.LevelBean;

import java.util.List;

public class LevelAdapter extends ListAdapter<LevelBean> {

    public LevelAdapter(List<LevelBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_level,parent,false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The bean is read straight from datas, so position must be within the list.
        LevelBean bean = datas.get(position);
        imageLoader.display(viewHolder.ivHead,bean.getHeadimg());
        // tvDate shows the bean's addtime value.
        viewHolder.tvDate.setText(bean.getAddtime());
        viewHolder.tvName.setText(bean.getNickname());
    }

    class ViewHolder extends BaseViewHolder {

        @Bind(R.id.img_head)
        ImageView ivHead;

        @Bind(R.id.user_name)
        TextView tvName;

        @Bind(R.id.get_cash_number)
        TextView tvDate;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
