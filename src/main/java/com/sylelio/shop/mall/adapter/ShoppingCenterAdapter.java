/*
 * Lists shopping center sellers, one item_shopping_center row each. For each seller it fills the
 * logo, name, store type, address, the score as text and as a star bar, and the distance.
 * createViewHolder inflates the row and handleData fills it from the seller at that position.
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
import com.sylelio.shop.mall.beans.ShoppingCenterSeller;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.util.List;
import java.util.Locale;

public class ShoppingCenterAdapter extends ListAdapter<ShoppingCenterSeller> {


    public ShoppingCenterAdapter(List<ShoppingCenterSeller> datas, Context context) {
        super(datas, context);
    }

    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_shopping_center, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ShoppingCenterSeller shoppingCenterSeller = getItem(position);
        imageLoader.display(viewHolder.ivSellerImg, shoppingCenterSeller.getLogo(), options);
        viewHolder.tvSellerName.setText(shoppingCenterSeller.getStore_name());
        viewHolder.tvSellerType.setText(shoppingCenterSeller.getStoretypename());
        // The grade is shown twice: formatted with Locale.US as text, and below as a float star
        // mark on the StarBar.
        viewHolder.tvScore.setText(String.format(Locale.US, mContext.getString(R.string.format_score), shoppingCenterSeller.getGrade()));
        viewHolder.sbScore.setStarMark((float) shoppingCenterSeller.getGrade());
        viewHolder.tvSellerDesc.setText(shoppingCenterSeller.getAddress());
        // Values of 1000 or more use the kilometre format and are divided by 1000, so 1500.0 is
        // shown as 1.5. Smaller values use the metre format unchanged, so 850.0 stays 850.0.
        viewHolder.tvDistance.setText(String.format(Locale.US, mContext.getString(shoppingCenterSeller.getJuli() >= 1000.0 ? R.string.format_kilometre : R.string.format_metre), shoppingCenterSeller.getJuli() >= 1000.0 ? (shoppingCenterSeller.getJuli() / 1000.0) : shoppingCenterSeller.getJuli()));
    }


    /**
     * @see {@link ShoppingCenterAdapter$ViewHolder$$ViewBinder} 这个是该类的注解类
     */
    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_item_shopping_center_seller_img)
        ImageView ivSellerImg;

        @Bind(R.id.tv_item_shopping_center_seller_name)
        TextView tvSellerName;

        @Bind(R.id.tv_item_shopping_center_seller_type)
        TextView tvSellerType;

        @Bind(R.id.tv_item_shopping_center_score)
        TextView tvScore;

        @Bind(R.id.tv_item_shopping_center_seller_desc)
        TextView tvSellerDesc;

        @Bind(R.id.tv_item_shopping_center_distance)
        TextView tvDistance;

        @Bind(R.id.sb_item_shopping_center_score_stars)
        StarBar sbScore;


        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
