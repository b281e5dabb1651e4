/*
 * Lists one seller's goods with picture, name, sales, price and the quantity already in the
 * shopping cart. Quantities are read from the shared ShopCartManager, looked up by the current
 * owner and each item's shop id. Changing the owner redraws every row. The plus and minus buttons
 * report the row position and the tapped view to the base class listener. The cart is changed
 * elsewhere.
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
import com.sylelio.shop.mall.beans.CommodityDetailsGoods;
import com.sylelio.shop.mall.utils.shoppingcart.Goods;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager;

import java.util.List;
import java.util.Locale;

public class CommodityDetailsGoodsAdapter extends ListAdapter<CommodityDetailsGoods> {

    /**
     * The cart manager instance is fetched once, when the adapter is created; every lookup in
     * handleData goes through it.
     */
    private final ShopCartManager mShopCartManager = ShopCartManager.getInstance();
    /**
     * Key that selects whose cart entries are looked up; it may be null if the caller passes null.
     */
    private String mOwner;

    public CommodityDetailsGoodsAdapter(final String owner, List<CommodityDetailsGoods> datas, Context context) {
        super(datas, context);
        mOwner = owner;
    }

    public String getOwner(){
        return mOwner;
    }

    /**
     * Redraws all rows so every quantity is looked up again under the new owner.
     */
    public void setOwner(String mOwner) {
        this.mOwner = mOwner;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(final int position, ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.item_commdity_details, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Everything is re-read on each bind, so a redraw after a cart change shows the current
     * quantity.
     */
    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {

        ViewHolder viewHolder = (ViewHolder) holder;


        CommodityDetailsGoods goods = getItem(position);
        imageLoader.display(viewHolder.ivGoodsPic, goods.getImgpath(), options);
        viewHolder.tvGoodsName.setText(goods.getShopname());
        viewHolder.tvSales.setText(String.format(Locale.US, mContext.getString(R.string.format_sales), goods.getSellnumber()));
        viewHolder.tvPrice.setText(String.format(Locale.US, mContext.getString(R.string.format_goods_price), goods.getPrice()));


        // Looks the item up by owner and shop id.
        Goods shopGoods = mShopCartManager.findGoods(mOwner, goods.getShopid());

        // No cart entry means quantity 0. For example, an item never added shows "0", and one
        // added three times shows "3".
        int num = shopGoods == null ? 0 : shopGoods.getNum();
        viewHolder.tvBuyNumber.setText(String.valueOf(num));

        // One listener serves both buttons. Handlers tell plus from minus by the view's id, and
        // use the position captured at this bind.
        View.OnClickListener viewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickedListener != null) {
                    mViewClickedListener.onViewClicked(position, v);
                }
            }
        };

        viewHolder.ivPlus.setOnClickListener(viewClickListener);
        viewHolder.ivSubtract.setOnClickListener(viewClickListener);
    }

    /**
     * Field names must match those the binder assigns; each id must exist in
     * item_commdity_details.
     */
    class ViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_item_commdity_details_goods_name)
        TextView tvGoodsName;

        @Bind(R.id.img_pic)
        ImageView ivGoodsPic;

        @Bind(R.id.tv_item_commdity_details_goods_sales)
        TextView tvSales;

        @Bind(R.id.tv_item_commdity_details_price)
        TextView tvPrice;

        @Bind(R.id.tv_item_commdity_details_buy_number)
        TextView tvBuyNumber;

        @Bind(R.id.iv_item_commdity_details_plus)
        ImageView ivPlus;

        @Bind(R.id.iv_item_commdity_details_subtract)
        ImageView ivSubtract;

        public ViewHolder(@NonNull View rootView) {
            super(rootView);

        }
    }
}
