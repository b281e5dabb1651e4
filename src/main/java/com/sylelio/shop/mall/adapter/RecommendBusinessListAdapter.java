/*
 * Lists HomeBusiness.InviteStore entries as seller rows, reusing the
 * view_recommend_seller_list_item_item layout. createViewHolder inflates the row into the static
 * ViewHolder whose fields the matching binder fills. handleData formats distance and score, sets
 * the star bar, name, type and address, and loads the logo through the base class's imageLoader
 * with its options. Row clicks go to the base class's mOnItemClickedListener when one is set.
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
import com.sylelio.shop.mall.beans.HomeBusiness;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.util.List;
import java.util.Locale;

/**
 * 推荐商家列表
 */
public class RecommendBusinessListAdapter extends ListAdapter<HomeBusiness.InviteStore> {

    public RecommendBusinessListAdapter(List<HomeBusiness.InviteStore> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_recommend_seller_list_item_item, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {

        final HomeBusiness.InviteStore item = getItem(position);
        ViewHolder h = ((ViewHolder) holder);

        h.tvAddress.setText(item.getAddress());

        // The unit depends on size: values of 1000 or more use format_kilometre with the value
        // divided by 1000, smaller ones use format_metre unchanged. For example, 2500 is divided
        // by 1000 before going into the kilometre format, while 800 goes into the metre format as
        // 800. Locale.US keeps the number formatting the same on every device.
        h.tvDistance.setText(String.format(Locale.US, mContext.getString(item.getJuli() >= 1000 ? R.string.format_kilometre : R.string.format_metre), item.getJuli() >= 1000 ? item.getJuli() / 1000 : item.getJuli()));
        // Unlike the distance, the score text is formatted with the device's default locale.
        h.tvScore.setText(String.format(mContext.getString(R.string.format_score), item.getGrade()));
        // The star bar is driven by the same grade that tvScore shows as text.
        h.sbScore.setStarMark((float) item.getGrade());
        h.tvSellerName.setText(item.getStore_name());
        h.tvSellerType.setText(item.getStoretypename());
        // The logo is loaded with the shared display options, unlike RecommendGoodsListAdapter,
        // which passes none.
        imageLoader.display(h.ivSellerPic, item.getLogo(), options);

        // Reattached on every bind so the callback captures this bind's position and item.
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
