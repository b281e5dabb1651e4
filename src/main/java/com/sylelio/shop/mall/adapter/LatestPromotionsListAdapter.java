/*
 * Shows LatestPromotion entries, each with a main picture, a title image, a small icon and a
 * subtitle. Three display-option sets share disk and memory caching but use different placeholders
 * while loading or on failure, one for each image slot. handleData loads each URL with its
 * options, sets the subtitle, and hides the icon when the bean has no minlogo.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.imageloader.ImageDisplayOptions;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.LatestPromotion;

import java.util.List;

public class LatestPromotionsListAdapter extends ListAdapter<LatestPromotion> {

    /**
     * This is the square placeholder, shown for the small icon both while it loads and if it
     * fails.
     */
    private ImageDisplayOptions mIconOptions = new ImageDisplayOptions.Builder()
            .cacheInDisk(true)
            .cacheInMemory(true)
            .loadingImgResource(R.drawable.bg_loading_place_holder_square_48)
            .loadFailImgResource(R.drawable.bg_loading_place_holder_square_48).build();
    /**
     * This is the rectangular placeholder for the title image.
     */
    private ImageDisplayOptions mWordsOptions = new ImageDisplayOptions.Builder()
            .cacheInDisk(true)
            .cacheInMemory(true)
            .loadingImgResource(R.drawable.bg_loading_place_holder_rectangle_189)
            .loadFailImgResource(R.drawable.bg_loading_place_holder_rectangle_189).build();

    /**
     * This is the placeholder for the main picture.
     */
    private ImageDisplayOptions mImgOptions = new ImageDisplayOptions.Builder()
            .cacheInDisk(true)
            .cacheInMemory(true)
            .loadingImgResource(R.drawable.default_pic_one)
            .loadFailImgResource(R.drawable.default_pic_one).build();

    public LatestPromotionsListAdapter(List<LatestPromotion> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_latest_promotions_list_adapter, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        LatestPromotion latestPromotion = getItem(position);

        // Each image is loaded with its own options, so each slot shows its own placeholder.
        imageLoader.display(viewHolder.ivImg, latestPromotion.getImgpath(), mImgOptions);
        imageLoader.display(viewHolder.ivTitle, latestPromotion.getLogo(),mWordsOptions);
        imageLoader.display(viewHolder.ivIcon, latestPromotion.getMinlogo(),mIconOptions);
        viewHolder.tvSubTitle.setText(latestPromotion.getTitle());
        // TextUtils.isEmpty treats null as empty, so a missing minlogo also hides the icon.
        // VISIBLE is set explicitly so a recycled row does not keep the icon hidden.
        if (TextUtils.isEmpty(latestPromotion.getMinlogo())) {
            viewHolder.ivIcon.setVisibility(View.GONE);
        } else {
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its fields are filled by LatestPromotionsListAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.iv_view_latest_promotions_list_adapter_pic)
        ImageView ivImg;

        @Bind(R.id.tv_view_latest_promotions_list_adapter_sub_title)
        TextView tvSubTitle;

        @Bind(R.id.iv_view_latest_promotions_list_adapter_title)
        ImageView ivTitle;

        @Bind(R.id.iv_view_latest_promotions_list_adapter_title_icon)
        ImageView ivIcon;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
