/*
 * Shows the user's collected stores as list rows, one CollectStore per row. createViewHolder
 * inflates the row layout and wraps it in a ViewHolder whose fields are filled through ButterKnife
 * bindings. handleData then copies one store's address, distance, grade, name, type and logo into
 * those views. It also routes row taps to the listener held by the ListAdapter base class.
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
import com.sylelio.shop.mall.beans.CollectStore;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.util.List;
import java.util.Locale;

/**
 * Adapter for the list of collected stores.
 */
public class CollectStoreListAdapter extends ListAdapter<CollectStore> {

    /**
     * Hands the list and context straight to ListAdapter, which supplies getItem, mContext,
     * imageLoader, options and the click listener used below.
     */
    public CollectStoreListAdapter(List<CollectStore> datas, Context context) {
        super(datas, context);
    }

    /**
     * The position is ignored, so every row gets the same layout.
     */
    @Override
    @NonNull
    public BaseViewHolder createViewHolder(final int position, ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_collect_store_list_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs for every row shown, including recycled ones, so each view is set on every call to
     * avoid showing another store's values.
     */
    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        final CollectStore item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvAddress.setText(item.getAddress());

        // distances of 1000 m or more are shown in kilometres
        viewHolder.tvDistance.setText(String.format(Locale.US, mContext.getString(item.getJuli() >= 1000 ? R.string.format_kilometre : R.string.format_metre), item.getJuli() >= 1000 ? item.getJuli() / 1000 : item.getJuli()));
        // Unlike the distance line, this format uses the device's default locale.
        viewHolder.tvScore.setText(String.format(mContext.getString(R.string.format_score), item.getGrade()));

        // The same grade feeds both the star bar and the score text.
        viewHolder.sbScore.setStarMark((float) item.getGrade());
        viewHolder.tvSellerName.setText(item.getStore_name());

        viewHolder.tvSellerType.setText(item.getStoretypename());

        // imageLoader and options come from the base class; the logo URL is passed unchanged.
        imageLoader.display(viewHolder.ivSellerPic, item.getLogo(), options);

        // The listener captures this call's position and item. Because the listener is replaced on
        // every bind, a recycled row reports the store it shows now. mOnItemClickedListener is
        // read at tap time, so it may be set after the rows are bound.
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClicked(position, item);
                }
            }
        });
    }

    /**
     * Field names and ids must match those the binder assigns. Each id must exist in the inflated
     * layout, or binding fails.
     */
    public static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.iv_view_recommend_seller_list_item_item_seller_pic)
        ImageView ivSellerPic;
        @Bind(R.id.tv_view_recommend_seller_list_item_item_seller_name)
        TextView tvSellerName;
        @Bind(R.id.tv_view_recommend_seller_list_item_item_seller_type)
        TextView tvSellerType;
        @Bind(R.id.sb_view_recommend_seller_list_item_item_score)
        StarBar sbScore;
        @Bind(R.id.tv_view_recommend_seller_list_item_item_score)
        TextView tvScore;
        @Bind(R.id.tv_view_recommend_seller_list_item_item_distance)
        TextView tvDistance;
        @Bind(R.id.tv_view_recommend_seller_list_item_item_address)
        TextView tvAddress;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
