/*
 * Shows the signed-in user's shopping cart for one seller as a list, lets the user check goods,
 * and keeps the bottom bar's goods total, freight fee and button states in step with those checks.
 * On load, the cart is fetched from ShopCartManager by owner (the user's phone) and seller id, and
 * a DataSetObserver is registered there: onChanged recomputes the totals, and onInvalidated
 * reloads the cart. Check changes from the adapter also end in refreshData. The garbage and cancel
 * actions in the title bar switch between a buy bar and a delete bar. Buy hands only the checked
 * goods to order confirmation, and delete removes them through the manager.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.ShoppingCartListAdapter;
import com.sylelio.shop.mall.beans.Freight;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.utils.shoppingcart.Goods;
import com.sylelio.shop.mall.utils.shoppingcart.Seller;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCart;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 购物车界面
 */
public class ShoppingCartActivity extends TitleActivity implements ListAdapter.OnCheckedItemChangedListener, ListAdapter.ViewClickedListener {

    /**
     * Intent extra key for the seller id. It is read in onInitExtras and is also the key used when
     * opening a seller's shop from onViewClicked.
     */
    public static final String EXTRA_SELLER_ID = "extra.seller.id";

    @Bind(R.id.ll_activity_shopping_cart_del_bar)
    LinearLayout llDelBar;   //删除栏
    @Bind(R.id.tv_activity_shopping_cart_buy)
    TextView tvBuy;    //去结算按钮
    @Bind(R.id.tv_activity_shopping_cart_del)
    TextView tvDel;    //删除按钮
    @Bind(R.id.ll_activity_shopping_cart_buy_bar)
    LinearLayout llBuyBar;   //结算栏
    @Bind(R.id.fl_activity_shopping_cart_bottom_bar)
    FrameLayout flBottomBar;    //底部的结算或删除栏容器
    @Bind(R.id.lv_activity_shopping_cart_item_list)
    ListView lvItemList;  //购物车中的商品项列表

    @Bind(R.id.iv_activity_shopping_cart_cancel)
    TextView tvCancel;   //取消按钮
    @Bind(R.id.iv_activity_shopping_cart_garbage)
    ImageView ivGarbage;  //垃圾箱
    @Bind(R.id.tv_activity_shopping_cart_total_price)
    TextView tvTotalPrice; //商品总价格
    @Bind(R.id.tv_activity_shopping_cart_freight_amount)
    TextView tvFreightAmount; //物流总费用
    @Bind(R.id.accb_activity_shopping_cart_buy_bar_select_all)
    AppCompatCheckBox accbBuySelectedAll; //在结算栏中的全选
    @Bind(R.id.accb_activity_shopping_cart_del_bar_select_all)
    AppCompatCheckBox accbDelSelectedAll; //在删除栏中的全选

    /**
     * Starts false, so the activity opens with the buy bar shown. enterEditMode is the only method
     * that writes it.
     */
    private boolean mIsEditMode;     //判断是否是出现编辑状态

    /**
     * Created in shouldLoadData only when a user is signed in. The handlers and observers below
     * all rely on it having been set there.
     */
    private ShoppingCartListAdapter mListAdapter;
    /**
     * Owner key of the cart, the signed-in user's phone as a string. It is set in shouldLoadData
     * and reused by onInvalidated to reload the same cart.
     */
    private String mOwner;
    private String mSellerId;

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // Null when the extra is absent, because Bundle.getString returns null for a missing key.
        mSellerId = bundle.getString(EXTRA_SELLER_ID);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void onViewInitialized() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in shouldLoadData, so the manager stops driving refreshData
        // on the views of a destroyed activity.
        ShopCartManager.getInstance().unregisterObserver(mGoodsDataSetChangedObserver);
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();

        if (UserManager.getInstance().isSigned()) {
            SimpleUser user = (SimpleUser) UserManager.getInstance().getCurrentUser();
            // mOwner is assigned inline here so the observer can look up the same cart again
            // later.
            ShopCart shopCart = ShopCartManager.getInstance().findShopCart(mOwner = String.valueOf(user.getPhone()), mSellerId);
            // A cart is listed only when it has a seller with at least one goods. Otherwise the
            // adapter is given null instead of an empty cart, so the adapter holds at most one
            // cart.
            List<ShopCart> data = shopCart != null && shopCart.getSeller() != null && shopCart.getSeller().getGoodses() != null && !shopCart.getSeller().getGoodses().isEmpty() ? Collections.singletonList(shopCart) : null;
            lvItemList.setAdapter(mListAdapter = new ShoppingCartListAdapter(data, this));
            mListAdapter.setOnGoodsItemViewClickedListener(mGoodsViewClickedListener);
            mListAdapter.setOnViewClickedListener(this);
            mListAdapter.setOnGoodsCheckedItemChangedListener(this);
            //监听购物车中的数据变化
            ShopCartManager.getInstance().registerObserver(mGoodsDataSetChangedObserver);
            // Notifying right after registering runs the new observer's onChanged, which calls
            // refreshData. The totals and the enabled state of buy and delete are then set before
            // any user action.
            ShopCartManager.getInstance().notifyChanged();
        } else {
            // Without a signed-in user, no adapter is created and no observer is registered. The
            // activity hands over to login instead.
            launchLoginActivity();
        }
    }

    @Override
    protected void initViews() {
        setTitle(R.string.shopping_cart);
        whiteStatusBar();
        // The garbage icon and the cancel button are created with the ids the binder looks up.
        // They must therefore exist before ButterKnife.bind below, which fails on any missing
        // required view.
        addRightIcon(R.drawable.icon_garbage_gray, R.id.iv_activity_shopping_cart_garbage);
        // Cancel starts hidden to match the initial non-edit state, in which the garbage icon is
        // shown.
        addRightBtn(R.string.cancel, R.id.iv_activity_shopping_cart_cancel).setVisibility(View.GONE);
        ButterKnife.bind(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * 使用编辑模式
     *
     * @param enter true : 进入编辑模式
     */
    protected void enterEditMode(boolean enter) {
        // Returns early when the mode is unchanged, so a repeated tap neither toggles the views
        // nor resends the mode to the adapter.
        if (mIsEditMode == enter) {
            return;
        }
        mIsEditMode = enter;
        // Entering edit mode swaps the garbage icon for cancel and the buy bar for the delete bar.
        // Leaving it reverses all four views.
        if (enter) {
            ivGarbage.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            llBuyBar.setVisibility(View.GONE);
            llDelBar.setVisibility(View.VISIBLE);
        } else {
            ivGarbage.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            llBuyBar.setVisibility(View.VISIBLE);
            llDelBar.setVisibility(View.GONE);
        }
        mListAdapter.setEditMode(mIsEditMode);
    }

    /**
     * 垃圾桶被点击的响应事件
     */
    @OnClick(R.id.iv_activity_shopping_cart_garbage)
    public void onGarbageClicked() {
        enterEditMode(true);
    }

    @OnClick(R.id.iv_activity_shopping_cart_cancel)
    public void onCancelClicked() {
        enterEditMode(false);
    }

    /**
     * 点击结算或者购买按钮执行的响应
     */
    @OnClick(R.id.tv_activity_shopping_cart_buy)
    public void onBuyClicked() {
        // Only item 0 is used, since the adapter is given a single cart or null.
        if (mListAdapter.getCount() > 0) {
            ShopCart shopCart = mListAdapter.getItem(0);
            Seller seller = shopCart.getSeller();
            if (seller != null && seller.getGoodses() != null && seller.getGoodses().size() > 0) {
                // The clone gets a new list holding only the checked goods, in the seller's order.
                // For example, goods A, B and C with B and C checked sends a seller with [B, C].
                // The cart's own seller object keeps its full list.
                Seller tempSeller = seller.clone();
                ArrayList<Goods> goodses = new ArrayList<>(); //转换一下商品
                tempSeller.setGoodses(goodses);
                List<String> checkGoodsIds = mListAdapter.getCheckGoodsItems();
                int checkGoodsCount = seller.getGoodses().size();
                for (int index = 0; index < checkGoodsCount; index++) {
                    Goods goods = seller.getGoodses().get(index);
                    if (checkGoodsIds.contains(goods.getIdentifier())) {
                        goodses.add(goods);
                    }
                }
                // The trimmed seller and the cart owner go to order confirmation under their extra
                // keys. refreshData disables this button when nothing is checked.
                launchActivity(OrderConfirmationActivity.class, "extra.seller", tempSeller, "extra.owner", shopCart.getOwner());
            }
        }
    }

    /**
     * 点击购物车中的删除按钮执行的响应方法
     */
    @OnClick(R.id.tv_activity_shopping_cart_del)
    public void onDelClicked() {
        final SimpleUser user = (SimpleUser) UserManager.getInstance().getCurrentUser();
        // The user and the cart are captured now. The checked ids are read only inside the
        // dialog's listener, so nothing is removed unless that listener runs.
        final ShopCart shopCart = mListAdapter.getItem(0);
        if (shopCart == null) {
            return;
        }
        final Seller seller = shopCart.getSeller(); //如果要删除的商品所属卖家不存在,则取消操作
        if (seller == null) {
            return;
        }

        showConfirmDialog(R.string.did_you_want_to_del_goods, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<String> checkGoodsIds = mListAdapter.getCheckGoodsItems(); //已经被选中的商品ids
                ArrayList<Goods> sellerGoodses = seller.getGoodses();
                ArrayList<Goods> delGoods = new ArrayList<>(); //要删除的商品列表
                // Collects, in the seller's order, each goods whose identifier equals a checked
                // id. Goods without a matching checked id stay in the cart.
                for (int index = 0; index < sellerGoodses.size(); index++) {
                    Goods goods = sellerGoodses.get(index);
                    for (int index1 = 0; index1 < checkGoodsIds.size(); index1++) {
                        if (goods.getIdentifier().equals(checkGoodsIds.get(index1))) {
                            delGoods.add(goods);
                        }
                    }
                }
                //删除所选中的一些商品
                ShopCartManager.getInstance().removeGoodsFromShoppingCart(String.valueOf(user.getPhone()), seller.getSellerId(), delGoods, true);
            }
        });
    }

    /**
     * 结算栏中的全选按钮
     */
    @OnClick(R.id.accb_activity_shopping_cart_buy_bar_select_all)
    public void onBuySelectedAllClicked() {
        // Toggles the selection: if fewer than all goods are checked it checks all of them,
        // otherwise it unchecks all. For example, 2 of 3 checked gives checkAllGoods(true), and 3
        // of 3 gives false.
        mListAdapter.checkAllGoods(mListAdapter.getCheckGoodsItems().size() != mListAdapter.getTotalGoodsCount());
    }

    /**
     * 删除栏中的全选按钮
     */
    @OnClick(R.id.accb_activity_shopping_cart_del_bar_select_all)
    public void onDeleteSelectedAllClicked() {
        // Same toggle as on the buy bar, so both boxes act on the one selection held by the
        // adapter.
        mListAdapter.checkAllGoods(mListAdapter.getCheckGoodsItems().size() != mListAdapter.getTotalGoodsCount());
    }

    /**
     * 计算商品总金额
     *
     * @param goodsCount 商品总数
     * @return 计算商品总金额
     */
    protected double computeGoodsAmount(int goodsCount) {
        double totalPrice = 0; //总的商品价格
        // goodsCount only decides the zero case. The sum itself checks every goods against the
        // adapter's selection again.
        if (goodsCount == 0) {
            totalPrice = 0;
        } else {
            int count = mListAdapter.getCount();
            for (int index = 0; index < count; index++) {
                ShopCart shopCart = mListAdapter.getItem(index);
                Seller seller = shopCart.getSeller();
                if (seller != null && seller.getGoodses() != null && !seller.getGoodses().isEmpty()) {
                    List<Goods> goodses = seller.getGoodses();
                    for (Goods g : goodses) {
                        if (mListAdapter.goodsIsChecked(g.getIdentifier())) {
                            // The price string is parsed for each checked goods and multiplied by
                            // its quantity. For example, "12.5" with num 2 adds 25.0. A price that
                            // Double.parseDouble cannot read throws NumberFormatException and
                            // aborts the refresh.
                            totalPrice += Double.parseDouble(g.getPrice()) * g.getNum();
                        }
                    }
                }
            }
        }
        return totalPrice;
    }

    /**
     * 计算物流价格
     *
     * @param goodsCount 商品数量
     * @param freights   运算规则
     * @param goodsPrice 商品总价格
     * @return 物流费用
     */
    protected double computeFreightAmount(int goodsCount, List<Freight> freights, double goodsPrice) {
        double freightFee = 0; //物流费用
        if (freights == null || freights.isEmpty() || goodsCount == 0) {//运费规则不满足的话,直接不收取物流费用
            return freightFee;
        }
        // Collections.sort reorders the seller's own freight list in place, using Freight's
        // natural order. The element that ends up last decides the flat-fee and over-limit cases.
        Collections.sort(freights);
        int freightSize = freights.size() - 1;

        final Freight lastFreight = freights.get(freightSize);

        if (lastFreight.getMoney() == -1) { //两个规则,一个是,只要是一件商品,那么物流费用就是固定的
            freightFee = lastFreight.getFreightmoney();
        } else if (goodsPrice > lastFreight.getMoney()) {    //超出最大的价格区间,则不收取费用
            freightFee = 0;
        } else {
            // Otherwise the first rule whose money is at least goodsPrice sets the fee. For
            // example, sorted rules (money 50, fee 10) and (money 100, fee 5) with goodsPrice 80
            // skip the first rule and return 5, while goodsPrice 120 is above the last rule's 100
            // and gets 0.
            for (int index = 0; index <= freightSize; index++) {
                Freight freight = freights.get(index);
                if (goodsPrice <= freight.getMoney()) {
                    return freight.getFreightmoney();
                }
            }
        }
        return freightFee;
    }

    /**
     * 刷新界面数据
     */
    void refreshData() {

        // The seller stays null when the list is empty, which makes computeFreightAmount return 0.
        Seller seller = null;
        if (mListAdapter.getCount() > 0) {
            seller = mListAdapter.getItem(0).getSeller();
        }

        int checkedGoodsCount = mListAdapter.getCheckGoodsItems().size();

        double totalAmount;

        double goodsAmount = computeGoodsAmount(checkedGoodsCount);

        // Freight is looked up with the goods total just computed, so the freight tier follows the
        // current selection.
        double freightAmount = computeFreightAmount(checkedGoodsCount, seller == null ? null : seller.getFreights(), goodsAmount);

        //已经被选中的商品,如果选中的商品数量为0时,则物流费用为0.
        totalAmount = goodsAmount + freightAmount;

        // Locale.US keeps the decimal separator a dot, whatever the device locale is.
        tvTotalPrice.setText(String.format(Locale.US, getString(R.string.format_goods_price_f), goodsAmount));

        tvFreightAmount.setText(String.format(Locale.US, getString(R.string.format_freight_amount), freightAmount));
        // The freight line is hidden whenever no fee applies, including when nothing is checked.
        tvFreightAmount.setVisibility(freightAmount > 0 ? View.VISIBLE : View.GONE);

        int checkItemCount = mListAdapter.getCheckGoodsItems().size();

        // Buy and delete both need at least one checked goods, so an empty selection disables both
        // buttons.
        tvBuy.setEnabled(checkItemCount > 0);
        tvDel.setEnabled(checkItemCount > 0);
    }

    @Override
    public void onCheckedItemChanged(ListAdapter listAdapter, int checkedItemCount, String changedItemId, boolean isChecked) {
        // isCheckedAll compares the reported count with listAdapter.getCount(). Only the
        // select-all box on the bar currently shown has its text and checked state updated.
        boolean isCheckedAll = checkedItemCount == listAdapter.getCount(); //是否已经全部选中
        if (mListAdapter.isEditMode()) {
            accbDelSelectedAll.setText(!isCheckedAll ? R.string.select_all : R.string.unselected_all);
            accbDelSelectedAll.setChecked(isCheckedAll);
        } else {
            accbBuySelectedAll.setText(!isCheckedAll ? R.string.select_all : R.string.unselected_all);
            accbBuySelectedAll.setChecked(isCheckedAll);
        }
        refreshData();
    }

    /**
     * Listener for views inside the goods rows. Only the goods check box triggers a refresh; other
     * ids are ignored here.
     */
    private ListAdapter.ViewClickedListener mGoodsViewClickedListener = new ListAdapter.ViewClickedListener() {
        @Override
        public void onViewClicked(int position, View view) {
            switch (view.getId()) {
                case R.id.accb_view_list_adapter_goods_list_check:  //当商品被选中时执行的方法
                    refreshData();
                    break;
            }
        }
    };

    /**
     * Driven by ShopCartManager. onChanged only recomputes the bar from the current data, while
     * onInvalidated also reloads the cart first.
     */
    private DataSetObserver mGoodsDataSetChangedObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            refreshData();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            // Reloads with the owner and seller saved in shouldLoadData and applies the same
            // non-empty filter, so a cart emptied by deletion becomes null data.
            ShopCart shopCart = ShopCartManager.getInstance().findShopCart(mOwner, mSellerId);
            List<ShopCart> data = shopCart != null && shopCart.getSeller() != null && shopCart.getSeller().getGoodses() != null && !shopCart.getSeller().getGoodses().isEmpty() ? Collections.singletonList(shopCart) : null;
            mListAdapter.setData(data);
            // Clearing the checks on an empty list stops the ids of removed goods from still
            // counting in refreshData and enabling the buttons.
            if (mListAdapter.getCount() == 0) {
                mListAdapter.clearAllCheckedGoods();
            }
            refreshData();
            // Invalidating after refreshData makes the list rebuild its rows from the reloaded
            // data.
            mListAdapter.notifyDataSetInvalidated();
        }
    };

    @Override
    public void onViewClicked(int position, View view) {  //商店选项被点击事件
        // The seller id is compared as a string: "1" opens the platform list, and any other id is
        // passed on under EXTRA_SELLER_ID, the key this activity itself reads.
        ShopCart shopCart = mListAdapter.getItem(position);
        if (shopCart != null && shopCart.getSeller() != null){
            if (String.valueOf(shopCart.getSeller().getSellerId()).equals("1")){
                launchActivity(PlatformSelfListActivity.class); //如果是平台自营商品打开平台自营商品的列表
            }else {
                launchActivity(BusinessDetailsActivity.class, EXTRA_SELLER_ID, String.valueOf(shopCart.getSeller().getSellerId())); //打开商家的商店
            }
        }
    }
}
