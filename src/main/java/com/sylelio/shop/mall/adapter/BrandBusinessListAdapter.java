/*
 * Shows a list of BrandBusiness items, one row per item, on top of the shared ListAdapter base.
 * createViewHolder inflates the row layout into a ViewHolder, whose fields are filled by its
 * ViewBinder. handleData then writes the item at a position into that holder: address, distance,
 * grade as text and as stars, store name, type name and logo. The logo is loaded through the image
 * loader and display options inherited from ListAdapter.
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
import com.sylelio.shop.mall.beans.BrandBusiness;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.util.List;
import java.util.Locale;

public class BrandBusinessListAdapter extends ListAdapter<BrandBusiness> {
    public BrandBusinessListAdapter(List<BrandBusiness> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // Passing false for attachToRoot lets parent supply layout params without adding the row
        // to it.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_brand_business_list_adapter, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        BrandBusiness business = getItem(position);
        // The cast holds only for holders made by createViewHolder in this adapter.
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tvAddress.setText(business.getAddress());
        // A distance of 1000 or more is divided by 1000 and shown with the kilometre format
        // string, while a smaller one is shown as it is with the metre format. For example, 850
        // gives the metre text for 850, and 1000 switches to kilometres. Locale.US keeps digit
        // formatting the same on every device.
        holder1.tvDistance.setText(String.format(Locale.US, mContext.getString(business.getJuli() >= 1000 ? R.string.format_kilometre : R.string.format_metre), business.getJuli() >= 1000 ? business.getJuli() / 1000 : business.getJuli()));
        // Unlike the distance, this format uses the device's default locale.
        holder1.tvGradle.setText(String.format(mContext.getString(R.string.format_score), business.getGrade()));
        // The same grade drives the star bar, cast to float.
        holder1.mStarBar.setStarMark((float) business.getGrade());
        holder1.tvName.setText(business.getStore_name());
        holder1.tvType.setText(business.getStoretypename());
        super.imageLoader.display(holder1.ivPic, business.getLogo(), super.options);
    }

    static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_view_brand_business_list_adapter_seller_name)
        TextView tvName;
        @Bind(R.id.tv_view_brand_business_list_adapter_distance)
        TextView tvDistance;
        @Bind(R.id.tv_view_brand_business_list_adapter_address)
        TextView tvAddress;
        @Bind(R.id.sb_view_brand_business_list_adapter_star)
        StarBar mStarBar;
        @Bind(R.id.tv_view_brand_business_list_adapter_gradle)
        TextView tvGradle;
        @Bind(R.id.iv_view_brand_business_list_adapter_pic)
        ImageView ivPic;
        @Bind(R.id.tv_view_brand_business_list_adapter_seller_type)
        TextView tvType;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
