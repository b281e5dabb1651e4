/*
 * Shows a store's goods in two lists: categories from SellerDetails on the left, and on the right
 * the goods of the chosen category, fetched per category through ShoppingCentreRequest. Seller
 * details arrive through onReceive, and then the first category is selected automatically. The
 * plus and minus buttons on goods rows edit the shared ShopCartManager cart, keyed by the
 * signed-in user's phone and the store id. A DataObserver registered with that manager recomputes
 * the cart badge, total price and buy button on each change. The goods requests and the collect
 * toggle both report back through handleResponseMessage, keyed by the HANDLER_WHAT codes.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.fragments.emptytip.ExactEmptyContentTipFragment;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.DataReceiver;
import com.alnelin.common.utils.Response;
import com.alnelin.common.widgets.CheckedTextView;
import com.alnelin.common.widgets.RedPoint;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.CommodityDetailsGoodsAdapter;
import com.sylelio.shop.mall.adapter.CommodityTypeAdapter;
import com.sylelio.shop.mall.beans.CommodityDetailsGoods;
import com.sylelio.shop.mall.beans.SellerDetails;
import com.sylelio.shop.mall.beans.SellerGoodsTypes;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.OrderConfirmationActivity;
import com.sylelio.shop.mall.ui.activities.ShoppingCartActivity;
import com.sylelio.shop.mall.utils.shoppingcart.Goods;
import com.sylelio.shop.mall.utils.shoppingcart.Seller;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCart;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommodityFragment extends ExactEmptyContentTipFragment implements AdapterView.OnItemClickListener, DataReceiver<SellerDetails>, View.OnClickListener, ListAdapter.ViewClickedListener, CommonActivity.ActivityResultListener {

    private static final int HANDLER_WHAT_GET_GOODS_LIST_BY_TYPE = 2;
    private static final int REQUEST_CODE_ORDER_CONFIRM = 0x100;
    private static final int HANDLER_WHAT_STAR_SELLER = 0x101;
    private static final int HANDLER_WHAT_UNSTAR_SELLER = 0x102;

    @Bind(R.id.lv_left)
    ListView lv_left;
    @Bind(R.id.lv_right)
    ListView lv_right;

    CommodityTypeAdapter mCommodityTypeAdapter;
    CommodityDetailsGoodsAdapter mCommodityDetailsGoodsAdapter;

    /**
     * The optional views below are bound from the host activity's window in onViewCreated and stay
     * null when that layout lacks them.
     */
    @Nullable
    @Bind(R.id.rp_activity_commodity_shop_cart_num)
    RedPoint rpShopCart;
    @Bind(R.id.fl_activity_commodity_goods_list_container)
    FrameLayout flContainer;
    @Nullable
    @Bind(R.id.tv_activity_commodity_total_price)
    TextView tvTotalPrice;
    @Nullable
    @Bind(R.id.tv_collect)
    CheckedTextView tvCollect;
    @Nullable
    @Bind(R.id.aristical)
    TextView tvBuy;


    private SellerDetails mSellerDetails;
    private ShoppingCentreRequest mShoppingCentreRequest;
    /**
     * Cart owner key: the signed-in user's phone as text, or null when nobody is signed in; set in
     * shouldLoadData.
     */
    private String mOwner;
    /**
     * The single observer this fragment keeps registered with ShopCartManager; registerObserver
     * replaces it and onDestroy unregisters it.
     */
    private DataObserver mDataObserver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the removal in onDetach, so the activity stops forwarding results once the
        // fragment leaves it.
        mActivity.addActivityResultListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDataObserver != null) {
            ShopCartManager.getInstance().unregisterObserver(mDataObserver);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity.removeActivityResultListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_commodity;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, mRootView);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the optional views live in the host activity's layout
        ButterKnife.bind(this, getActivity().getWindow().getDecorView());
        registerObserver();
    }

    @Override
    protected void onViewInitialized() {
        mCommodityTypeAdapter = new CommodityTypeAdapter(null, mActivity);
        lv_left.setAdapter(mCommodityTypeAdapter);
        lv_left.setOnItemClickListener(this);
        mCommodityTypeAdapter.setCheckMode(1);

        mCommodityDetailsGoodsAdapter = new CommodityDetailsGoodsAdapter(null, null, mActivity);
        lv_right.setAdapter(mCommodityDetailsGoodsAdapter);
        lv_right.setOnItemClickListener(this);

        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());

        mCommodityDetailsGoodsAdapter.setOnViewClickedListener(this);

        registerObserver();
    }

    /**
     * Unregisters any earlier observer before registering a new one. The calls from onViewCreated,
     * onViewInitialized and shouldLoadData therefore leave one observer of this fragment
     * registered instead of stacking duplicates.
     */
    public void registerObserver() {
        if (mDataObserver != null) {
            ShopCartManager.getInstance().unregisterObserver(mDataObserver);
        }
        ShopCartManager.getInstance().registerObserver(mDataObserver = new DataObserver());
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        // Only a signed-in user gets an owner and an immediate data load; otherwise the owner is
        // cleared, and the adapter is given the new value either way.
        if (UserManager.getInstance().isSigned()) {
            SimpleUser user = (SimpleUser) UserManager.getInstance().getCurrentUser();
            mOwner = String.valueOf(user.getPhone());
            initDataIfNeed();
        } else {
            mOwner = null;
        }
        mCommodityDetailsGoodsAdapter.setOwner(mOwner);

        registerObserver();
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_left) {
            // Marks the tapped category as checked and redraws the list, then requests its goods;
            // onClick later reads this checked id to retry.
            SellerGoodsTypes type = mCommodityTypeAdapter.getItem(position);
            mCommodityTypeAdapter.check(type.getUniqueID(), true);
            mCommodityTypeAdapter.notifyDataSetChanged();
            getGoodsListByType(type.getUniqueID());

        } else if (parent == lv_right) {
        }
    }

    protected void getGoodsListByType(String typeId) {
        onContentStatusChanged(2);
        mShoppingCentreRequest.getSellerGoodsListByType(typeId, HANDLER_WHAT_GET_GOODS_LIST_BY_TYPE);
    }

    @Nullable
    @OnClick({R.id.img_message, R.id.img_shoping_car, R.id.aristical})
    void OnClicked(View v) {
        switch (v.getId()) {
            case R.id.img_message:
                if (mSellerDetails != null) {
                }
                break;
            case R.id.img_shoping_car:
                if (mSellerDetails != null) {
                    // Opens the cart screen for this store, passing the store id as text under
                    // extra.seller.id.
                    mActivity.launchActivityNeedLogin(ShoppingCartActivity.class, "extra.seller.id", String.valueOf(mSellerDetails.getStoreid()));
                }
                break;
            case R.id.aristical:
                if (mSellerDetails == null) {
                    break;
                }
                ShopCart cart = ShopCartManager.getInstance().findShopCart(mOwner, String.valueOf(mSellerDetails.getStoreid()));
                // Checkout goes ahead only when this owner's cart for the store holds at least one
                // goods entry; an empty or absent cart does nothing.
                if (cart != null && cart.getSeller() != null && cart.getSeller().getGoodses() != null && cart.getSeller().getGoodses().size() > 0) {
                    if (UserManager.getInstance().isSigned()) {
                        // Passes the cart's seller, with its goods, and the owner to the
                        // confirmation screen under REQUEST_CODE_ORDER_CONFIRM.
                        mActivity.launchActivityForResult(OrderConfirmationActivity.class, REQUEST_CODE_ORDER_CONFIRM, "extra.seller", cart.getSeller(), "extra.owner", cart.getOwner());
                    } else {
                        mActivity.launchLoginActivity();
                    }
                }
                break;
        }
    }

    protected void initDataIfNeed() {
        // Needs the bound list and the seller details. The collect state is copied from the
        // details, and the first category, if there is one, is selected by simulating a tap at
        // position 0.
        if (lv_left != null && mSellerDetails != null) {
            if (tvCollect != null) {
                tvCollect.setChecked(mSellerDetails.iscollect());
            }
            mCommodityTypeAdapter.setData(mSellerDetails.getStoretype());
            if (mCommodityTypeAdapter.getCount() > 0) {
                onItemClick(lv_left, null, 0, 0);
            }
        }
        // Runs even when the guard fails, so observers recompute the badge and total, for example
        // after shouldLoadData changes the owner.
        ShopCartManager.getInstance().notifyChanged();
    }


    @Override
    public void onReceive(SellerDetails sellerDetails) {
        this.mSellerDetails = sellerDetails;
        initDataIfNeed();
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_GOODS_LIST_BY_TYPE:
                if (response.isSuccessful) {
                    onGoodsListObtained((List<CommodityDetailsGoods>) response.obj);
                    onContentStatusChanged(3);
                } else {
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), this);
                }
                break;
            case HANDLER_WHAT_STAR_SELLER:
                // Closes the progress circle opened by onCollectClicked.
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    // Storing the new state in mSellerDetails makes the next tap send the opposite
                    // request.
                    mSellerDetails.setIscollect(true);
                    tvCollect.setChecked(true);
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_UNSTAR_SELLER:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    mSellerDetails.setIscollect(false);
                    tvCollect.setChecked(false);
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }


    protected void onGoodsListObtained(List<CommodityDetailsGoods> commodityDetailsGoodses) {
        mCommodityDetailsGoodsAdapter.setData(commodityDetailsGoodses);
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return flContainer;
    }

    @Override
    public void onClick(View v) {
        // Retry handler passed with the error state: it reloads the checked category and does
        // nothing when no category is checked.
        String checkedId = mCommodityTypeAdapter.findCheckedItem();
        if (checkedId != null) {
            getGoodsListByType(checkedId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default:
                break;
        }
    }

    @Override
    public void onViewClicked(int position, View target) {
        // position indexes the goods row whose button was tapped, and target's id tells which
        // button it was.
        final CommodityDetailsGoods goods = mCommodityDetailsGoodsAdapter.getItem(position);

        if (UserManager.getInstance().isSigned()) {

            switch (target.getId()) {
                case R.id.iv_item_commdity_details_subtract:
                    // Removes one unit of this goods id from the owner's cart for this store.
                    ShopCartManager.getInstance().removeGoodsNumFromShoppingCart(mOwner, String.valueOf(mSellerDetails.getStoreid()), goods.getShopid(), 1, true);
                    break;
                case R.id.iv_item_commdity_details_plus:
                    // Builds a Seller from the store's id, name, address, images and freight, and
                    // a Goods from the row's id, name, image, price and sell number, then adds the
                    // goods under that seller for this owner.
                    ShopCartManager.getInstance().addGoodsToShoppingCart(mOwner, new Seller(String.valueOf(mSellerDetails.getStoreid()), mSellerDetails.getStorename(), mSellerDetails.getAddress(), mSellerDetails.getChatimg(), mSellerDetails.getShowimg(), mSellerDetails.getFreight()), new Goods(goods.getShopid(), goods.getShopname(), goods.getImgpath(), goods.getPrice(), goods.getSellnumber()));
                    break;
            }
        } else {
            mActivity.launchLoginActivity();
        }
    }

    @Nullable
    @OnClick(R.id.tv_collect)
    public void onCollectClicked(){
        if(mSellerDetails != null){
            mActivity.showProgressCircle();
            // The current collect state picks the request: a collected store is unstarred,
            // otherwise it is starred. The reply arrives as HANDLER_WHAT_UNSTAR_SELLER or
            // HANDLER_WHAT_STAR_SELLER.
            if(mSellerDetails.iscollect()){
                mShoppingCentreRequest.unStarSeller(String.valueOf(mSellerDetails.getStoreid()),HANDLER_WHAT_UNSTAR_SELLER);
            }else {
                mShoppingCentreRequest.starSeller(String.valueOf(mSellerDetails.getStoreid()),HANDLER_WHAT_STAR_SELLER);
            }
        }
    }

    /**
     * Recomputes the cart summary views whenever ShopCartManager reports a change or an
     * invalidation.
     */
    private class DataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            refresh();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            refresh();
        }

        void refresh() {
            int num = 0;
            double totalPrice = 0;
            // Without seller details the badge shows 0, the total shows 0.00 and the buy view is
            // disabled.
            if (mSellerDetails != null) {
                num = ShopCartManager.getInstance().getShopCartGoodsNum(mOwner, String.valueOf(mSellerDetails.getStoreid()));
                totalPrice = computePrice();
            }
            if (rpShopCart != null) {
                rpShopCart.setNum(num);

                // The total is written only when the badge view also exists.
                if (tvTotalPrice != null) {
                    // Uses two decimals and the US locale so the separator is a dot; for example,
                    // 12.5 becomes "¥ 12.50".
                    tvTotalPrice.setText(String.format(Locale.US,"¥ %.2f",totalPrice));
                }
            }
            if (tvBuy != null) {
                // Buying is possible only with at least one unit in the cart.
                tvBuy.setEnabled(num > 0);
            }
            if (mCommodityDetailsGoodsAdapter != null) {
                // Redraws the goods rows after each cart change.
                mCommodityDetailsGoodsAdapter.notifyDataSetChanged();
            }
        }
        /**
         * Sums price times quantity over the owner's cart for this store. Prices are stored as
         * text, so "3.50" with quantity 2 plus "1.00" with quantity 1 gives 8.0. Returns 0 when
         * the cart, the seller or the goods list is absent.
         */
        double computePrice(){
            double price = 0;
            ShopCart shopCart = ShopCartManager.getInstance().findShopCart(mOwner, String.valueOf(mSellerDetails.getStoreid()));
            if(shopCart != null){
                Seller seller = shopCart.getSeller();
                if(seller != null){
                    ArrayList<Goods> goodsList = seller.getGoodses();
                    if(goodsList != null){
                        for (Goods goods : goodsList) {
                            price += Double.parseDouble(goods.getPrice()) * goods.getNum();
                        }
                    }
                }
            }
            return price;
        }
    }
}
