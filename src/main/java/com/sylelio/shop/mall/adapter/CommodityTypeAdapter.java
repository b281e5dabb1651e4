/*
 * Lists a seller's goods categories as checkable rows. Each row shows a category's display text
 * and a checked state, which handleData reads from the base ListAdapter by that category's unique
 * id. The state is recomputed on every bind, so recycled rows show the right selection.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.SellerGoodsTypes;

import java.util.List;

public class CommodityTypeAdapter extends ListAdapter<SellerGoodsTypes> {


    public CommodityTypeAdapter(List<SellerGoodsTypes> datas, Context context) {
        super(datas, context);
    }

    /**
     * Every row uses item_commodity; the position is ignored.
     */
    @NonNull
    @Override
    public BaseViewHolder createViewHolder(final int position, ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.item_commodity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        SellerGoodsTypes goodsTypes = getItem(position);

        // The checked state is kept in the base class by unique id, not in the row, so it is
        // re-read each time a row is bound.
        viewHolder.tv_class.setChecked(isChecked(goodsTypes.getUniqueID()));
        viewHolder.tv_class.setText(goodsTypes.display());
    }

    /**
     * The field name must match the binder, and tv_class must exist in item_commodity.
     */
    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_class)
        CheckedTextView tv_class;

        public ViewHolder(@NonNull View rootView) {
            super(rootView);

        }
    }

}
