/*
 * Shows SetStoreInfoBean entries as single-line rows on top of ListAdapter, writing each bean's
 * name into the holder's one text view. createViewHolder inflates the category item layout, and
 * handleData fills it for a position.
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
import com.sylelio.shop.mall.beans.SetStoreInfoBean;

import java.util.List;

public class ChooseCategoryAdapter extends ListAdapter<SetStoreInfoBean> {

    public ChooseCategoryAdapter(List<SetStoreInfoBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // Inflating with attachToRoot false uses parent for layout params only.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_choose_category, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder holder1 = (ViewHolder) holder;
        SetStoreInfoBean setStoreInfoBean = getItem(position);

        holder1.tv_textview.setText(setStoreInfoBean.getName());
    }

    /**
     * As a non-static inner class, each ViewHolder keeps a reference to its enclosing adapter.
     */
    class ViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_textview)
        TextView tv_textview;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
