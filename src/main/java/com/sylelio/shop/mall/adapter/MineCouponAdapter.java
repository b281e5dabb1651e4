/*
 * Fills coupon rows from MineCouponBean items with amount, expiry text and description, plus a set
 * of visual states driven by whether the coupon has expired. The base ListAdapter calls
 * createViewHolder to inflate a row without attaching it, and handleData to populate it for a
 * position.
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
import com.sylelio.shop.mall.beans.MineCouponBean;

import java.util.List;
import java.util.Locale;

public class MineCouponAdapter extends ListAdapter<MineCouponBean> {

    public MineCouponAdapter(List<MineCouponBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_mine_coupon, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        MineCouponBean item = getItem(position);
        ViewHolder vh = (ViewHolder) holder;
        // The price is inserted as text after a yen sign, so a price of 20 reads ¥20.
        vh.tv_item_mine_coupon_Cash_voucher_money.setText(String.format(Locale.US, "¥%s", item.getPrice()));
        vh.tv_item_mine_coupon_time.setText(item.getExpiretime());
        // isexpiretime() drives four states together. An expired coupon shows the out-of-date
        // marker, a gray background, light-black amount text and a disabled label. A valid one
        // hides the marker with INVISIBLE and uses a white background, pink text and an enabled
        // label. Changing one branch without the others leaves the row inconsistent.
        vh.tvOutOfDateIdentifier.setVisibility(item.isexpiretime() ? View.VISIBLE : View.INVISIBLE);
        vh.viewRoundContainer.setBackgroundResource(item.isexpiretime() ? R.drawable.round_5_gray : R.drawable.round_5_white);
        vh.tv_item_mine_coupon_Cash_voucher_money.setTextColor(mContext.getResources().getColor(item.isexpiretime() ?
                R.color.light_black : R.color.pink_ff6766));
        vh.ivLabel.setEnabled(!item.isexpiretime());
        vh.tvDesc.setText(item.getTypename());
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. Its
     * package-private fields are filled by the matching ViewBinder in this package.
     */
    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_item_mine_coupon_label)
        ImageView ivLabel;/*标签*/
        @Bind(R.id.tv_item_mine_coupon_Cash_voucher_money)
        TextView tv_item_mine_coupon_Cash_voucher_money;/*抵用金额*/
        @Bind(R.id.tv_item_mine_coupon_time)
        TextView tv_item_mine_coupon_time;       /*有效时间*/
        @Bind(R.id.tv_item_mine_coupon_desc)
        TextView tvDesc;/*描述*/
        @Bind(R.id.tv_item_mine_coupon_out_of_date_identifier)
        TextView tvOutOfDateIdentifier;/*过期时间标识*/
        @Bind(R.id.fl_item_mine_coupon_round_container)
        View viewRoundContainer;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
