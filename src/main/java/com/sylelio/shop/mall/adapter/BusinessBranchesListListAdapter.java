/*
 * Lists branch sellers as rows built on ListAdapter. createViewHolder inflates the branch item
 * layout into a ViewHolder whose fields its ViewBinder fills. handleData reads the
 * BranchSellerListItem at a position and writes the logo, description, store name, grade and
 * distance into that holder. The image loader, its options and mContext come from the base class.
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
import com.sylelio.shop.mall.beans.BranchSellerListItem;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.util.List;
import java.util.Locale;

public class BusinessBranchesListListAdapter extends ListAdapter<BranchSellerListItem> {


    public BusinessBranchesListListAdapter(List<BranchSellerListItem> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // With attachToRoot false the row takes its layout params from parent but is not added to
        // it here.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_business_branches_list_list_adapter_item, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        // Safe only because every holder passed in was created by createViewHolder above.
        ViewHolder holder1 = (ViewHolder) holder;

        BranchSellerListItem branchSellerListItem = getItem(position);
        super.imageLoader.display(holder1.ivPic, branchSellerListItem.getLogo(), super.options);
        holder1.tvDesc.setText(branchSellerListItem.getDesc());
        holder1.tvName.setText(branchSellerListItem.getStore_name());
        // The score text uses Locale.US, so the decimal separator stays the same whatever the
        // device language.
        holder1.tvScore.setText(String.format(Locale.US, mContext.getString(R.string.format_score), branchSellerListItem.getGrade()));
        // The star bar shows the same grade as the score text, converted to float.
        holder1.sbScore.setStarMark((float) branchSellerListItem.getGrade());

        // Below 1000 the value goes through the metre format unchanged. At 1000 or more it is
        // divided by 1000 and uses the kilometre format. For example, 999 shows as 999 in metres
        // and 1500 shows as 1500 / 1000 in kilometres.
        holder1.tvDistance.setText(String.format(Locale.US, mContext.getString(branchSellerListItem.getJuli() >= 1000 ? R.string.format_kilometre : R.string.format_metre), branchSellerListItem.getJuli() >= 1000 ? branchSellerListItem.getJuli() / 1000 : branchSellerListItem.getJuli()));
    }

    public static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.iv_view_business_branches_list_list_adapter_item_pic)
        ImageView ivPic;
        @Bind(R.id.tv_view_business_branches_list_list_adapter_item_seller_name)
        TextView tvName;
        @Bind(R.id.tv_view_business_branches_list_list_adapter_item_distance)
        TextView tvDistance;
        @Bind(R.id.tv_view_business_branches_list_list_adapter_item_desc)
        TextView tvDesc;
        @Bind(R.id.tv_view_business_branches_list_list_adapter_item_score)
        TextView tvScore;
        @Bind(R.id.sb_view_business_branches_list_list_adapter_item_score)
        StarBar sbScore;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
