/*
 * Shows the shop centre home screen: a looping image banner, a grid of goods types, recommended
 * and guess-for-you goods grids, the user's integral and a shopping-cart count badge.
 * onViewInitialized creates a ShoppingCentreRequest on the fragment's handler and starts the first
 * load; the reply returns through handleResponseMessage under HANDLER_WHAT_GET_DATA_LIST, and
 * onDataObtained fills every view from the one ShopCentre object. Banner and grid clicks lead to
 * goods, business, web or type-list screens through the banner holder and onItemClick.
 * shouldLoadData keeps a single DataSetObserver on ShopCartManager so the badge follows cart
 * changes, and onDestroy removes it.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.DisplayableNetWorkImageHolderView;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.fragments.PLEFragment;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.Displayable;
import com.alnelin.common.utils.Response;
import com.alnelin.common.widgets.RedPoint;
import com.alnelin.common.widgets.ScrollView;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.GuessForYouGoodsListAdapter;
import com.sylelio.shop.mall.adapter.RecommendGoodsListAdapter;
import com.sylelio.shop.mall.adapter.TypesGridAdapter;
import com.sylelio.shop.mall.beans.HomeBusiness;
import com.sylelio.shop.mall.beans.PlatformSelfTypeFilterCondition;
import com.sylelio.shop.mall.beans.ShopCentre;
import com.sylelio.shop.mall.beans.Type;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.GoodsSearchActivity;
import com.sylelio.shop.mall.ui.activities.IntegralDetailsActivity;
import com.sylelio.shop.mall.ui.activities.NewBusinessDetailsActivity;
import com.sylelio.shop.mall.ui.activities.PlatformSelfGoodsDetailsActivity;
import com.sylelio.shop.mall.ui.activities.PlatformSelfListActivity;
import com.sylelio.shop.mall.ui.activities.ShoppingCartActivity;
import com.sylelio.shop.mall.ui.activities.WebActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.IntegralListActivity;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager;

import java.util.List;

public class ShopCentreListFragment extends PLEFragment implements AdapterView.OnItemClickListener, CanRefresh {

    /**
     * 全部的特殊标志
     */
    public static final String TYPE_ALL_SPECIAL_ID = "0";

    /**
     * Message what that tags the list request, so handleResponseMessage can pick out its reply.
     */
    private static final int HANDLER_WHAT_GET_DATA_LIST = 18;
    @Bind(R.id.cb_fragment_shop_centre_list_banner)
    ConvenientBanner<? extends Displayable> cbBanner;
    @Bind(R.id.fl_fragment_shop_centre_list_content_container)
    FrameLayout contentContainer;
    @Bind(R.id.ehgv_fragment_shop_centre_list_types)
    GridView gvTypes;
    @Bind(R.id.ehlv_fragment_shop_centre_list_list)
    GridView gvList;
    @Bind(R.id.ll_fragment_shop_centre_list_header)
    View header;
    @Bind(R.id.sv_fragment_shop_centre_list_scroll_view)
    com.alnelin.common.widgets.ScrollView scrollView;
    @Bind(R.id.tv_fragment_shop_centre_list_integral)
    TextView tvIntegral;
    @Bind(R.id.ll_fragment_shop_centre_list_recommend_goods)
    GridView gvRecommendGoods;
    @Bind(R.id.rp_fragment_shop_centre_list_shopping_cart_goods_num)
    RedPoint mShoppingCartGoodsNum;
    private ShoppingCentreRequest mShoppingCentreRequest;
    private TypesGridAdapter mTypesGridAdapter;
    private GuessForYouGoodsListAdapter mGuessForYouListAdapter;
    private RecommendGoodsListAdapter mRecommendGoodsListAdapter;
    /**
     * Reloads with the status change to 2; it is handed over only together with status 4 after a
     * failed request.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadData(false);
        }
    };
    /**
     * The observer currently registered with ShopCartManager, or null; kept so it can be
     * unregistered before replacement and on destroy.
     */
    private DataSetObserver mShopCartGoodsNumChangeObserver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops ShopCartManager from calling setupShopCartGoodsNum on a
        // destroyed fragment.
        if (mShopCartGoodsNumChangeObserver != null) {
            ShopCartManager.getInstance().unregisterObserver(mShopCartGoodsNumChangeObserver);
            mShopCartGoodsNumChangeObserver = null;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_shop_centre_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Log.i(TAG, "initViews: ");
        // Fills the @Bind fields from mRootView; they stay null until this call.
        ButterKnife.bind(this, mRootView);

    }

    @Override
    public void onBeginRefresh() {
        // currentIndex is reset, though getShopCentreList takes no page index; the reload is
        // silent, so the content status is not changed to 2.
        currentIndex = 0;
        loadData(true);

    }

    /**
     * Left empty: the whole screen comes from one request, so there is nothing further to page in.
     */
    @Override
    public void onBeginLoadMore() {
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {

    }


    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {

    }


    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        // The badge is refreshed at once, then any earlier observer is removed before a new one is
        // registered, so repeated calls leave exactly one observer and each cart change updates
        // the badge once.
        setupShopCartGoodsNum();

        if (mShopCartGoodsNumChangeObserver != null) {
            ShopCartManager.getInstance().unregisterObserver(mShopCartGoodsNumChangeObserver);
            mShopCartGoodsNumChangeObserver = null;
        }
        ShopCartManager.getInstance().registerObserver(mShopCartGoodsNumChangeObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                setupShopCartGoodsNum();
            }
        });
    }

    protected void setupShopCartGoodsNum() {

        // Signed-in users see the cart count for their phone and seller id "1", the same seller id
        // onShopCartClicked passes to the cart screen; anyone else sees 0.
        if (UserManager.getInstance().isSigned()) {
            SimpleUser simpleUser = (SimpleUser) UserManager.getInstance().getCurrentUser();
            mShoppingCartGoodsNum.setNum(ShopCartManager.getInstance().getShopCartGoodsNum(String.valueOf(simpleUser.getPhone()), "1"));
        } else {
            mShoppingCartGoodsNum.setNum(0);
        }
    }

    @Override
    protected void onViewInitialized() {
        // The request posts its replies to this fragment's handler, which delivers them to
        // handleResponseMessage; the types adapter is made here so onDataObtained only has to call
        // setData on it.
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        handleTypes();
        loadData(false);
    }

    public void loadData(boolean silent) {
        // A non-silent load sets content status 2 before the request; silent loads from refresh
        // leave the status as it is.
        if (!silent)
            onContentStatusChanged(2);

        mShoppingCentreRequest.getShopCentreList(HANDLER_WHAT_GET_DATA_LIST);
    }

    private void handleTypes() {
        // Starts with null data; the type icons arrive later through setData in onDataObtained.
        gvTypes.setAdapter(mTypesGridAdapter = new TypesGridAdapter(null, mActivity));
        gvTypes.setOnItemClickListener(this);
    }

    @Override
    public void onUserHintVisibleChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onUserHintVisibleChanged(isVisibleToUser, isFirstVisible);
    }

    @OnClick(R.id.iv_fragment_shop_centre_list_search)
    public void onSearchClicked() {
        mActivity.launchActivity(GoodsSearchActivity.class);

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_DATA_LIST:
                // handleRefreshState is called for both outcomes, before the success check.
                handleRefreshState(response);
                if (response.isSuccessful) {
                    // The views are filled before the status changes to 3.
                    onDataObtained((ShopCentre) response.obj);
                    onContentStatusChanged(3);
                } else {
                    // On failure the status becomes 4 with the description CodeTable gives for
                    // this response and retryListener to load again.
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), retryListener);
                }
                break;

        }
    }

    private void onDataObtained(ShopCentre shopCentre) {

        tvIntegral.setText(String.valueOf(shopCentre.getIntegral()));

        /**
         * 设置广告展示
         */
        List<HomeBusiness.BannerData> imgpath = shopCentre.getImgpath();
        // Two indicator drawables: the first for pages not shown, the second for the current page.
        cbBanner.setPageIndicator(new int[]{R.drawable.banner_page_indicator_ponit_uncheck, R.drawable.banner_page_indicator_point_checked});
        cbBanner.setPages(new CBViewHolderCreator<com.bigkoo.convenientbanner.holder.Holder<Displayable>>() {
            @Override
            public com.bigkoo.convenientbanner.holder.Holder<Displayable> createHolder() {
                // Each page holder adds a click listener to its image whenever a page is bound.
                // The cast to BannerData relies on the pages being the getImgpath list passed to
                // setPages below.
                return new DisplayableNetWorkImageHolderView<Displayable>() {

                    @Override
                    public void UpdateUI(Context context, int position, final Displayable data) {
                        super.UpdateUI(context, position, data);
                        getImageView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HomeBusiness.BannerData d = (HomeBusiness.BannerData) data;
                                String id = d.getLinkid();
                                // linktype 0 opens platform goods details, 1 opens business
                                // details and 2 passes the link to WebActivity. Any other value
                                // makes the click do nothing.
                                if (d.getLinktype() == 0) {
                                    PlatformSelfGoodsDetailsActivity.launchMe(mActivity, String.valueOf(id));
                                } else if (d.getLinktype() == 1) {
                                    NewBusinessDetailsActivity.launchMe(mActivity, String.valueOf(id));
                                } else if (d.getLinktype() == 2) {
                                    WebActivity.launchMe(mActivity, d.getLink());
                                }
                            }
                        });
                    }
                };
            }
        }, imgpath);
        // Pages turn on their own every 5000 ms, that is every five seconds, and wrap from the
        // last page back to the first.
        cbBanner.startTurning(5000);
        cbBanner.setCanLoop(true);
        List<ShopCentre.InviteshopEntity> recommend = shopCentre.getInviteshop();
        // New adapters are built on each successful load and replace the old ones, so a reload
        // shows only the latest lists.
        mRecommendGoodsListAdapter = new RecommendGoodsListAdapter(recommend, mActivity);
        gvRecommendGoods.setAdapter(mRecommendGoodsListAdapter);
        mGuessForYouListAdapter = new GuessForYouGoodsListAdapter(shopCentre.getLoveshop(), mActivity);
        gvList.setAdapter(mGuessForYouListAdapter);
        // All three grids share this fragment as listener; onItemClick tells them apart by parent.
        gvList.setOnItemClickListener(this);
        gvRecommendGoods.setOnItemClickListener(this);
        // The types grid keeps the adapter made in handleTypes and only gets new data.
        mTypesGridAdapter.setData(shopCentre.getIcon());
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return contentContainer;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: a type with id "0" launches PlatformSelfListActivity with a null condition,
        // while a type with id "5" launches it with a condition holding "5" and that type's name.
        if (parent == gvTypes) {
            Type item = mTypesGridAdapter.getItem(position);
            PlatformSelfListActivity.launchMe(mActivity, TYPE_ALL_SPECIAL_ID.equals(item.getTypeId()) ? null : new PlatformSelfTypeFilterCondition(item.getTypeId(), item.getName()));
        } else {
            // Any parent other than gvTypes or gvList is taken as gvRecommendGoods, the only other
            // grid given this listener.
            String shopId;
            if (parent == gvList) {
                ShopCentre.LoveshopEntity entity = mGuessForYouListAdapter.getItem(position);
                shopId = entity.getShopping_id();
            } else {
                shopId = mRecommendGoodsListAdapter.getItem(position).getShopping_id();
            }
            if (!TextUtils.isEmpty(shopId))//如果ID 不为空
                PlatformSelfGoodsDetailsActivity.launchMe(mActivity, shopId);
        }
    }


    @OnClick(R.id.tv_fragment_shop_centre_list_record)
    public void onRecordClicked() {
        // The record, integral and cart screens go through launchActivityNeedLogin, while search
        // uses plain launchActivity.
        mActivity.launchActivityNeedLogin(IntegralListActivity.class);
    }

    @OnClick(R.id.ll_fragment_shop_centre_list_integral)
    public void onIntegralClicked() {
        mActivity.launchActivityNeedLogin(IntegralDetailsActivity.class);

    }

    @OnClick(R.id.iv_fragment_shop_centre_list_shop_cart)
    public void onShopCartClicked() {
        // Seller id "1" matches the seller id setupShopCartGoodsNum uses for the badge count.
        mActivity.launchActivityNeedLogin(ShoppingCartActivity.class, "extra.seller.id", "1");
    }
}
