/*
 * Lists HomeSeller entries as seller rows in the view_recommend_seller_list_item_item layout.
 * createViewHolder wraps each inflated row in the static ViewHolder, whose fields the matching
 * binder assigns. handleData fills address, distance, score text, star bar, name and type, then
 * loads the chat image through the base class's imageLoader and options. A row click is forwarded
 * to mOnItemClickedListener from the base class only when that listener is non-null.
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
import com.sylelio.shop.mall.beans.HomeSeller;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.util.List;
import java.util.Locale;

/**
 * 推荐商家列表
 */
public class RecommendSellerListAdapter extends ListAdapter<HomeSeller> {

    public RecommendSellerListAdapter(List<HomeSeller> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_recommend_seller_list_item_item, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {

        final HomeSeller item = getItem(position);
        ViewHolder h = ((ViewHolder) holder);

        h.tvAddress.setText(item.getAddress());

        // A distance of 1000 or more is divided by 1000 and shown with format_kilometre, anything
        // below with format_metre. For example, 1500 enters the kilometre format as 1500/1000,
        // while 999 stays 999 in the metre format. Both the condition and the value call getJuli
        // again.
        h.tvDistance.setText(String.format(Locale.US, mContext.getString(item.getJuli() >= 1000 ? R.string.format_kilometre : R.string.format_metre), item.getJuli() >= 1000 ? item.getJuli()/1000 : item.getJuli()));
        // Formatted with the default locale, unlike the Locale.US distance on the line above.
        h.tvScore.setText(String.format(mContext.getString(R.string.format_score), item.getGrade()));
        // getGrade is passed to setStarMark as is, the same value tvScore shows.
        h.sbScore.setStarMark(item.getGrade());
        h.tvSellerName.setText(item.getStorename());
        h.tvSellerType.setText(item.getTypename());
        // The picture comes from getChatimg and is loaded with the base class's shared options.
        imageLoader.display(h.ivSellerPic, item.getChatimg(), options);

        // Set on each bind so the callback carries the current position and item.
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClicked(position, item);
                }
            }
        });
    }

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
