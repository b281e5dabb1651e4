/*
 * Shows a shopping cart grouped by seller. Each ShopCart row gets a seller header and a nested
 * LightWeightListView, whose GoodsListAdapter lists that seller's goods with a check box, a minus
 * button and a plus button. The outer adapter keeps the child adapter of every bound row in
 * mChildAdapter and walks that list for cart-wide work: collecting checked ids, counting goods,
 * checking or unchecking everything. The goods listeners are stored on the outer adapter and
 * handed to each child adapter when handleData builds it, which is why their setters call
 * notifyDataSetChanged. Quantity changes go through the ShopCartManager singleton, and the child
 * list is then invalidated so it redraws.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.LightWeightListView;
import com.sylelio.shop.mall.utils.shoppingcart.Goods;
import com.sylelio.shop.mall.utils.shoppingcart.Seller;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCart;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShoppingCartListAdapter extends ListAdapter<ShopCart> {
    /**
     * Holds one child adapter per bound cart row. handleData removes a recycled row's previous
     * adapter before it adds the new one, so that rebinding a row view does not leave duplicate
     * entries here.
     */
    private final List<ListAdapter<Goods>> mChildAdapter = new ArrayList<>();
    private boolean mEditMode;
    /**
     * Not used directly. handleData copies it onto each new child adapter.
     */
    private OnCheckedItemChangedListener mOnGoodsCheckedItemChangedLisener;
    private ListAdapter.ViewClickedListener mGoodsViewClickedListener;

    public ShoppingCartListAdapter(List<ShopCart> datas, Context context) {
        super(datas, context);
    }

    /**
     * Acts only when the mode really changes. In that case it unchecks every goods item first, so
     * each switch starts with nothing checked, and then invalidates the list so every row is
     * rebuilt.
     */
    public void setEditMode(boolean editMode) {
        if (editMode != this.mEditMode) {
            this.mEditMode = editMode;
            checkAllGoods(false);
            notifyDataSetInvalidated();
        }
    }

    /**
     * @return 是否处于编辑模式
     */
    public boolean isEditMode() {
        return mEditMode;
    }

    /**
     * 设置商品的监听器
     *
     * @param onCheckedItemChangedListener 商品监听器
     */
    public void setOnGoodsCheckedItemChangedListener(OnCheckedItemChangedListener onCheckedItemChangedListener) {
        this.mOnGoodsCheckedItemChangedLisener = onCheckedItemChangedListener;
        notifyDataSetChanged();
    }

    /**
     * 设置view点击事件监听器
     *
     * @param listener {@link ViewClickedListener}
     */
    public void setOnGoodsItemViewClickedListener(ViewClickedListener listener) {
        this.mGoodsViewClickedListener = listener;
        notifyDataSetChanged();
    }

    /**
     * 获取已选中商品的id
     *
     * @return 已选中商品的id
     */
    public List<String> getCheckGoodsItems() {
        // Concatenates the checked ids of the child adapters in mChildAdapter order and skips any
        // child that returns null. The list returned is mTempList itself, so the next call clears
        // and refills the same object an earlier caller is holding.
        mTempList.clear();
        for (ListAdapter<Goods> adapter : mChildAdapter) {
            List<String> list = adapter.getCheckItems();
            if (list != null) {
                mTempList.addAll(list);
            }
        }
        return mTempList;
    }

    /**
     * 清除所有已经选中的商品
     */
    public void clearAllCheckedGoods() {
        // Only the check tables are cleared; no child is notified, so check boxes already on
        // screen keep their old state until the rows are rebound.
        for (ListAdapter<Goods> adapter : mChildAdapter) {
            adapter.getCheckTable().clear();
        }
    }

    /**
     * @return 获得未按商家分类前的商品的总数量
     */
    public int getTotalGoodsCount() {
        // Counts only the goods of child adapters now in mChildAdapter, that is, of rows that have
        // been bound. For example, sellers with 3 and 2 goods give 5.
        int count = 0;
        for (ListAdapter<Goods> adapter : mChildAdapter) {
            count += adapter.getCount();
        }
        return count;
    }

    /**
     * 判断商品是否被选中
     *
     * @param goodsId 商品Id
     * @return true|false,如果任何一个list 已经包含已经选择的商品则返回 true, 或者
     * 任何一个list中都未包含该商品, 则返回false
     */
    public boolean goodsIsChecked(String goodsId) {
        // Stops at the first child adapter that reports the id as checked.
        for (ListAdapter<Goods> adapter : mChildAdapter) {
            if (adapter.isChecked(goodsId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 选中或取消选中购物车中的所有商品
     *
     * @param check true|false
     */
    public void checkAllGoods(boolean check) {
        // Sets every item of each child to the same state by its identifier, then notifies that
        // child so its check boxes redraw.
        for (ListAdapter<Goods> adapter : mChildAdapter) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                Goods goods = adapter.getItem(i);
                adapter.check(goods.getIdentifier(), check);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // attachToRoot is false: the inflated view takes its layout params from parent, but the
        // list itself adds the view to parent.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_list_adapter_shopping_cart, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        // The row's list view still carries the adapter from its last bind, if it had one. That
        // old adapter is dropped from mChildAdapter before a fresh one replaces it.
        ViewHolder viewHolder = (ViewHolder) holder;
        final ListAdapter<Goods> adapter = viewHolder.lwlGoodsList.getAdapter();
        Seller seller = getItem(position).getSeller();
        if (adapter != null) this.mChildAdapter.remove(adapter);

        LightWeightListView lwlGoodsList = viewHolder.lwlGoodsList;
        // A new GoodsListAdapter is built on every bind, even when the same cart is shown again. A
        // null seller gives it a null data list.
        ListAdapter<Goods> newAdapter = new GoodsListAdapter(getItem(position), seller == null ? null : seller.getGoodses(), getContext());
        lwlGoodsList.setAdapter(newAdapter);
        mChildAdapter.add(newAdapter);
        // The listeners are copied at bind time, so a child built earlier only picks up a later
        // setter value when it is bound again.
        newAdapter.setOnCheckedItemChangedListener(this.mOnGoodsCheckedItemChangedLisener);
        newAdapter.setOnViewClickedListener(mGoodsViewClickedListener);
        // Clicks on the seller bar report the outer row position, not a goods position.
        viewHolder.viewSellerBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickedListener != null) {
                    mViewClickedListener.onViewClicked(position, v);
                }
            }
        });
        // With a null seller, both the image address and the name are passed as null.
        imageLoader.display(viewHolder.sellerPic, seller == null ? null : seller.getSellerImg(), options);
        viewHolder.tvSellerName.setText(seller != null ? seller.getSellerName() : null);
    }

    /**
     * @see {@link ShoppingCartListAdapter$ViewHolder$$ViewBinder} 这个是该类的注解类
     */
    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_view_list_adapter_shopping_cart_seller_pic)
        ImageView sellerPic;

        @Bind(R.id.tv_view_list_adapter_shopping_cart_seller_name)
        TextView tvSellerName;

        @Bind(R.id.lwl_view_list_adapter_shopping_cart_goods_list)
        LightWeightListView lwlGoodsList;

        @Bind(R.id.ll_view_list_adapter_shopping_cart_seller_bar)
        View viewSellerBar;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * Lists the goods of one seller's cart. It keeps the ShopCart so the minus and plus handlers
     * can pass the owner and seller to ShopCartManager.
     */
    static class GoodsListAdapter extends ListAdapter<Goods> {

        private final ShopCart mShopCart;

        public GoodsListAdapter(ShopCart shopCart, List<Goods> datas, Context context) {
            super(datas, context);
            this.mShopCart = shopCart;
            super.setCheckMode(2);
        }

        @Override
        @NonNull
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            return new GoodsListViewHolder(getLayoutInflater().inflate(R.layout.view_list_adapter_goods_list, parent, false));
        }

        @Override
        public void handleData(final int position, @NonNull BaseViewHolder holder) {
            GoodsListViewHolder viewHolder = (GoodsListViewHolder) holder;
            final Goods item = getItem(position);

            // Fills the row from the Goods at this position. The check box state is read from the
            // check table by the item's identifier, not stored on the view.
            imageLoader.display(viewHolder.ivGoodsPic, item.getGoodsPic(), options);

            viewHolder.tvGoodsName.setText(item.getGoodsName());
            viewHolder.tvGoodsNum.setText(String.valueOf(item.getNum()));
            viewHolder.tvAttrs.setText(item.buildAttrSet());
            // Locale.US fixes the number formatting of the price, so it does not change with the
            // device locale.
            viewHolder.tvGoodsPrice.setText(String.format(Locale.US, mContext.getString(R.string.format_goods_price), item.getPrice()));
            viewHolder.accbCheck.setChecked(isChecked(item.getIdentifier()));


            // A single listener serves the minus button, the plus button and the check box, and it
            // switches on the clicked view's id. It captures item and position, so it is created
            // again on every bind.
            View.OnClickListener viewClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        /** 自减按钮 */
                        case R.id.iv_view_list_adapter_goods_list_subtract:
                            // When only one unit is left, a confirmation dialog is shown. The
                            // removal and the unchecking happen only if the user picks the
                            // positive button; cancel leaves the cart unchanged.
                            if (item.getNum() == 1) { //只剩最后一个时显示提示
                                new AlertDialog.Builder(mContext)
                                        .setTitle(R.string.alert)
                                        .setMessage(R.string.remove_goods_from_shop_cart_tip)
                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Removes one unit. The item is then unchecked so
                                                // that its id no longer appears among the checked
                                                // goods after it leaves the cart.
                                                ShopCartManager.getInstance().removeGoodsNumFromShoppingCart(mShopCart.getOwner(), mShopCart.getSeller().getSellerId(), item.getIdentifier(), 1, true);
                                                GoodsListAdapter.this.check(item.getIdentifier(), false);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, null)
                                        .show();
                            } else { //否则减去对应的数量
                                // With more than one unit, one unit is removed without asking, for
                                // example 3 becomes 2.
                                ShopCartManager.getInstance().removeGoodsNumFromShoppingCart(mShopCart.getOwner(), mShopCart.getSeller().getSellerId(), item.getIdentifier(), 1, true);
                            }
                            // Runs right after the click. In the dialog case the list therefore
                            // redraws before the user has answered.
                            GoodsListAdapter.this.notifyDataSetInvalidated();
                            break;

                        /** 自增按钮 */
                        case R.id.iv_view_list_adapter_goods_list_plus:
                            // A clone with a count of 1 is handed to the manager, so that one unit
                            // is added and the displayed item's own count is not changed here.
                            Goods copyGoods = item.clone();
                            copyGoods.setNum(1); //改变数量
                            ShopCartManager.getInstance().addGoodsToShoppingCart(mShopCart.getOwner(), mShopCart.getSeller(), copyGoods); //添加该商品到对应的购物车中
                            GoodsListAdapter.this.notifyDataSetInvalidated();

                            break;

                        /** 选择框 */
                        case R.id.accb_view_list_adapter_goods_list_check:
                            // Toggles the item's entry in the check table by its identifier.
                            GoodsListAdapter.this.check(item.getIdentifier(), !isChecked(item.getIdentifier()));
                            break;

                        default:
                            break;
                    }
                    // Every click, including the minus, plus and check box clicks, is then
                    // forwarded with the goods position within this seller's list.
                    if (mViewClickedListener != null) {
                        mViewClickedListener.onViewClicked(position, v);
                    }
                }
            };
            viewHolder.ivPlus.setOnClickListener(viewClickListener);
            viewHolder.ivSub.setOnClickListener(viewClickListener);
            viewHolder.accbCheck.setOnClickListener(viewClickListener);
        }

        /**
         * Its fields are filled and cleared by the matching ViewBinder class.
         */
        static class GoodsListViewHolder extends BaseViewHolder {

            @Bind(R.id.accb_view_list_adapter_goods_list_check)
            CheckBox accbCheck;

            @Bind(R.id.iv_view_list_adapter_goods_list_goods_pic)
            ImageView ivGoodsPic;

            @Bind(R.id.tv_view_list_adapter_goods_list_goods_name)
            TextView tvGoodsName;

            @Bind(R.id.tv_view_list_adapter_goods_list_goods_attrs)
            TextView tvAttrs;

            @Bind(R.id.tv_view_list_adapter_goods_list_goods_price)
            TextView tvGoodsPrice;

            @Bind(R.id.iv_view_list_adapter_goods_list_subtract)
            ImageView ivSub;

            @Bind(R.id.tv_view_list_adapter_goods_list_goods_num)
            TextView tvGoodsNum;

            @Bind(R.id.iv_view_list_adapter_goods_list_plus)
            ImageView ivPlus;

            public GoodsListViewHolder(View rootView) {
                super(rootView);
            }
        }
    }
}
