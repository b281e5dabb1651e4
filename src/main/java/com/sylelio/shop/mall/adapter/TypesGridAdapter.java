/*
 * Fills a grid of Type entries, each cell showing an icon and a name. createViewHolder inflates
 * the same cell layout for every position, and handleData sets the name text and hands the item's
 * icon value to the image loader.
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
import com.sylelio.shop.mall.beans.Type;

import java.util.List;

public class TypesGridAdapter extends ListAdapter<Type> {

    public TypesGridAdapter(List<Type> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_home_type_grid_item, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;

        // 名称
        Type item = getItem(position);
        // Name and icon come from the public name and icon fields of Type; imageLoader and
        // options, used for the icon, are inherited from ListAdapter, since this class declares
        // neither.
        vh.tvName.setText(item.name);
        // 显示图标
        imageLoader.display(vh.ivIcon, item.icon, options);
    }


    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_view_home_type_grid_item_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_view_home_type_grid_item_name)
        TextView tvName;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
