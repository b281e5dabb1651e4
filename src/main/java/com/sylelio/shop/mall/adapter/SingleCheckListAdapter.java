/*
 * Shows a single-choice list of Displayable items, each row a CheckedTextView with the item's
 * display text. Whether a row is ticked comes from isChecked, which this class inherits from
 * ListAdapter, called with the item's unique ID.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.Displayable;
import com.alnelin.common.widgets.CheckedTextView;
import com.sylelio.shop.mall.R;

import java.util.List;

public class SingleCheckListAdapter extends ListAdapter<Displayable> {

    public SingleCheckListAdapter(List<Displayable> datas, Context context) {
        super(datas, context);
    }

    // 创建ViewHolder实例
    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // 通过 getLayoutInflater获取LayoutInflater,通过LayoutInflater.inflate(r.layout.id,ViewGroup.false)
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_list_adapter_shopping_centre_filter_with_default, parent, false));
    }


    // 数据处理
    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        // Text and tick are both set on every bind, so a recycled row never keeps the label or
        // checked state of the item it showed before; getItem(position) is looked up once for
        // each.
        h.tvDisplayer.setText(getItem(position).display());
        // 选中 or 未选中状态
        h.tvDisplayer.setChecked(isChecked(getItem(position).getUniqueID()));
    }

    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_view_simple_text_list_item)
        CheckedTextView tvDisplayer;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
