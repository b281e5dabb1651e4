/*
 * Home page tab listing sellers. Four triggers call loadData: first load through shouldLoadData,
 * pull-to-refresh through onBeginRefresh (which skips the status change), the failure retry, and a
 * city change. loadData asks HomeRequest for the current city's seller home data.
 * handleResponseMessage hands each response to the refresh state; on success it stores the
 * HomeBusiness and fills the type grid, banner carousel, recommended list and three hot-seller
 * slots from it. Clicks on those sections, the "more" texts and the search icon open the matching
 * seller, goods, web or list screen, reading the stored data where needed.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.DisplayableNetWorkImageHolderView;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.alnelin.common.CommonApplication;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.beans.City;
import com.alnelin.common.fragments.PLEFragment;
import com.alnelin.common.managements.CityManager;
import com.alnelin.common.utils.Displayable;
import com.alnelin.common.utils.Response;
import com.alnelin.common.widgets.EnoughHeightGridView;
import com.alnelin.common.widgets.EnoughHeightListView;
import com.alnelin.imageloader.ImageDisplayOptions;
import com.alnelin.imageloader.ImageLoader;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.RecommendBusinessListAdapter;
import com.sylelio.shop.mall.adapter.TypesGridAdapter;
import com.sylelio.shop.mall.beans.HomeBusiness;
import com.sylelio.shop.mall.beans.Type;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.HomeRequest;
import com.sylelio.shop.mall.ui.activities.NewBusinessDetailsActivity;
import com.sylelio.shop.mall.ui.activities.PlatformSelfGoodsDetailsActivity;
import com.sylelio.shop.mall.ui.activities.SellerListActivity;
import com.sylelio.shop.mall.ui.activities.SellerSearchActivity;
import com.sylelio.shop.mall.ui.activities.WebActivity;

import java.util.List;

/**
 * 首页--商家列表
 */
public class BusinessFragment extends PLEFragment implements CanRefresh, CityManager.OnCityChangedListener
{

    /**
     * Request code passed to getHomeSellerList; only responses with this what value are handled
     * below.
     */
    private static final int HANDLER_WHAT_GET_DATA = 1;

    @Bind(R.id.fl_fragment_business_empty_tip_container)
    ViewGroup vpEmptyTipContainer;

    @Bind(R.id.ehgv_fragment_business_recommend_sellers)
    EnoughHeightListView lvRecommendListView;

    @Bind(R.id.cb_fragment_business_banners)
    ConvenientBanner<String> cbBanner;

    @Bind(R.id.ehgv_fragment_business_types)
    EnoughHeightGridView ehgTypes;

    @Bind(R.id.iv43_fragment_business_hot_1_pic)
    ImageView ivHotTopOne;

    @Bind(R.id.iv43_fragment_business_hot_2_pic)
    ImageView ivHotTopTwo;

    @Bind(R.id.iv43_fragment_business_hot_3_pic)
    ImageView ivHotTopThree;

    @Bind(R.id.tv_fragment_business_hot_1_name)
    TextView tvHotTopOne;

    @Bind(R.id.tv_fragment_business_hot_2_name)
    TextView tvHotTopTwo;

    @Bind(R.id.tv_fragment_business_hot_3_name)
    TextView tvHotTopThree;

    @Bind(R.id.ll_fragment_business_hot_one)
    LinearLayout llHotOne;

    @Bind(R.id.ll_fragment_business_hot_two)
    LinearLayout llHotTwo;

    @Bind(R.id.ll_fragment_business_hot_three)
    LinearLayout llHotThree;

    /**
     * Last successful response. It stays null until the first success, which onHotSellerClicked
     * checks before use.
     */
    private HomeBusiness mHomeBusiness;
    private RecommendBusinessListAdapter mRecommendSellerListAdapter;
    private TypesGridAdapter mTypesGridAdapter;
    /**
     * Created in onViewInitialized from this fragment's handler. loadData dereferences it, so any
     * load must come after onViewInitialized.
     */
    private HomeRequest HomeRequest;

    @Override
    public void onBeginRefresh()
    {
        // Silent reload: the content status is left as it is while the request runs, but the
        // response still reaches handleRefreshState.
        loadData(true);
    }

    /**
     * Does nothing, so a load-more gesture issues no request.
     */
    @Override
    public void onBeginLoadMore()
    {

    }

    @Override
    protected void shouldLoadData()
    {
        super.shouldLoadData();
        loadData(false);
    }

    private void loadData(boolean silent)
    {
        // Non-silent loads set status 2 before the request; the success branch later sets 3 and
        // the failure branch 4.
        if (!silent)
            onContentStatusChanged(2);

        // With no city chosen, null is sent as the city name.
        String cityName = CityManager.getInstance().getCity() == null ? null :
                CityManager.getInstance().getCity().getName();
        HomeRequest.getHomeSellerList(cityName, HANDLER_WHAT_GET_DATA);
    }

    /**
     * Retry for the failure state; it runs a full non-silent reload.
     */
    private View.OnClickListener mRetryListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            loadData(false);
        }
    };

    @Override
    protected ViewGroup getEmptyContainerView()
    {
        return vpEmptyTipContainer;
    }

    @Override
    protected int getContentView()
    {
        return R.layout.fragment_business;
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState)
    {

    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState)
    {

    }

    @Override
    protected void initViews()
    {
        super.initViews();
        // super.initViews runs first, then the @Bind fields are filled from mRootView; they are
        // null before this call.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void onViewInitialized()
    {
        // Until the view is destroyed, every later city change triggers a non-silent reload
        // through onCityChanged.
        CityManager.getInstance().registerListener(this, false);
        HomeRequest = new HomeRequest(getHandler());
        // The type grid starts with null data and is filled by handleTyped when a response
        // arrives. A tap launches SellerListActivity with the tapped Type.
        ehgTypes.setAdapter(mTypesGridAdapter = new TypesGridAdapter(null, mActivity));
        ehgTypes.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Type item = mTypesGridAdapter.getItem(position);
                SellerListActivity.launchMe(mActivity, item);
            }
        });

    }

    @Override
    public void onDestroyView()
    {
        // Unregistering before super stops a later city change from calling loadData on a fragment
        // whose views are gone.
        CityManager.getInstance().unregisterListener(this);
        super.onDestroyView();
    }

    /**
     * 推荐
     */
    private void handleRecommend(List<HomeBusiness.InviteStore> invitestore)
    {
        // A new adapter and click listener are created on every successful response, replacing the
        // previous ones. A click reads the store id from the adapter by position and passes it on
        // as a string.
        this.mRecommendSellerListAdapter = new RecommendBusinessListAdapter(invitestore, mActivity);
        this.lvRecommendListView.setAdapter(mRecommendSellerListAdapter);
        this.mRecommendSellerListAdapter.setOnItemClickedListener(new ListAdapter.OnItemClickedListener<HomeBusiness.InviteStore>()
        {
            @Override
            public void onClicked(int position, HomeBusiness.InviteStore inviteStore)
            {
                NewBusinessDetailsActivity.launchMe(mActivity, String.valueOf(mRecommendSellerListAdapter.getItem(position).getStore_id()));
            }
        });
    }

    /**
     * 轮播
     */
    private void handleBanners(final List banner)
    {

        // The indicator array lists the unselected drawable before the selected one, the order
        // ConvenientBanner expects.
        cbBanner.setPageIndicator(new int[]{R.drawable.banner_page_indicator_ponit_uncheck, R.drawable.banner_page_indicator_point_checked});
        cbBanner.setPages(new CBViewHolderCreator<Holder<Displayable>>()
        {

            @Override
            public Holder<Displayable> createHolder()
            {
                // Each holder draws a Displayable image through its superclass. On every UpdateUI
                // it replaces the image's click listener with one bound to the current item, so a
                // reused holder opens the item it now shows.
                return new DisplayableNetWorkImageHolderView<HomeBusiness.BannerData>()
                {
                    @Override
                    public void UpdateUI(Context context, final int position, final Displayable data)
                    {
                        super.UpdateUI(context, position, data);
                        this.getImageView().setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Items are cast to BannerData, so the banner list must hold only
                                // that type. Types 0 and 1 pass the link id, type 2 passes
                                // getLink, and any other link type falls through every branch, so
                                // the tap does nothing.
                                HomeBusiness.BannerData d = (HomeBusiness.BannerData) data;
                                String id = d.getLinkid();//对应   商品ID,商家ID
                                if (d.getLinktype() == 0)
                                {//0为 平台自营商品详情
                                    PlatformSelfGoodsDetailsActivity.launchMe(mActivity, String.valueOf(id));
                                }
                                else if (d.getLinktype() == 1)
                                {//1为 商家详情
                                    NewBusinessDetailsActivity.launchMe(mActivity, String.valueOf(id));
                                }
                                else if (d.getLinktype() == 2)
                                {//2为活动详情
                                    WebActivity.launchMe(mActivity, d.getLink());
                                }
                            }
                        });
                    }
                };
            }
        }, banner);
        // Pages turn automatically every 5000 ms, then looping is enabled. handleBanners runs on
        // every success, so both settings are reapplied each time.
        cbBanner.startTurning(5000);
        cbBanner.setCanLoop(true);

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response)
    {
        super.handleResponseMessage(msg, response);
        switch (msg.what)
        {
            case HANDLER_WHAT_GET_DATA:
                // handleRefreshState sees every response with this code, successful or not, before
                // the content status is set.
                handleRefreshState(response);
                if (response.isSuccessful)
                {
                    onContentStatusChanged(3);
                    // A successful response is expected to carry a HomeBusiness in obj; the status
                    // is set to 3 before the sections are filled.
                    onBusinessDataObtained((HomeBusiness) response.obj);

                }
                else
                {
                    // Failure shows the code's description with mRetryListener, which reruns a
                    // non-silent load.
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), mRetryListener);
                }
                break;
        }
    }

    private void onBusinessDataObtained(HomeBusiness homeBusiness)
    {
        // The response is stored first, so hot-slot clicks resolve against the same data the slots
        // now show. The sections are then filled in turn: types, banners, recommended, hot.
        this.mHomeBusiness = homeBusiness;
        handleTyped(homeBusiness.getIcons());
        handleBanners(homeBusiness.getStorebanner());
        handleRecommend(homeBusiness.getInvitestore());
        handleHotTopList(homeBusiness.getHotstore());

    }

    private void handleTyped(List<Type> icons)
    {
        mTypesGridAdapter.setData(icons);
    }

    /**
     * 更新热门商家的数据
     */
    private void handleHotTopList(List<HomeBusiness.HotStore> hotstore)
    {
        ImageLoader loader = ImageLoader.getInstance();
        ImageDisplayOptions ops = CommonApplication.getInstance().getImageLoaderDisplayOptionsBuilder().build();
        // Slots are filled by index. With a list of two stores, only slots one and two are updated
        // and slot three keeps whatever it showed before; a null list updates none.
        if (hotstore == null)
            return;
        if (hotstore.size() > 0)
        {
            handleHotTopItem(ivHotTopOne, tvHotTopOne, hotstore.get(0), loader, ops);
        }
        if (hotstore.size() > 1)
        {
            handleHotTopItem(ivHotTopTwo, tvHotTopTwo, hotstore.get(1), loader, ops);
        }
        if (hotstore.size() > 2)
        {
            handleHotTopItem(ivHotTopThree, tvHotTopThree, hotstore.get(2), loader, ops);
        }
    }

    /**
     * 更新每一个item
     *
     * @param iv   用于更新该子项图片的ImageView
     * @param tv   用于更新该子项名称的TextView
     * @param data 表示数据的HomeBusiness.HotStore对象
     */
    private void handleHotTopItem(ImageView iv, TextView tv, HomeBusiness.HotStore data, ImageLoader loader, ImageDisplayOptions ops)
    {
        // The logo URL is shown through the shared loader with the options built once in
        // handleHotTopList; the store name is set directly.
        loader.display(iv, data.getLogo(), ops);
        tv.setText(data.getStore_name());
    }

    @Override
    public void onCityChanged(City preCity, City currentCity)
    {
        // Every city change reloads non-silently, whichever cities are passed.
        loadData(false);
    }

    @OnClick({R.id.ll_fragment_business_hot_one, R.id.ll_fragment_business_hot_two, R.id.ll_fragment_business_hot_three})
    public void onHotSellerClicked(View view)
    {
        // Taps are ignored before the first successful response, or when that response had no hot
        // list.
        if (this.mHomeBusiness == null || this.mHomeBusiness.getHotstore() == null)
            return;
        List<HomeBusiness.HotStore> hots = this.mHomeBusiness.getHotstore();
        switch (view.getId())
        {
            case R.id.ll_fragment_business_hot_one:
                // Each slot checks the list size first. For example, with two hot stores a tap on
                // slot three does nothing, while slot two opens the store at index 1.
                if (hots.size() > 0)
                {
                    HomeBusiness.HotStore first = hots.get(0);
                    NewBusinessDetailsActivity.launchMe(mActivity, String.valueOf(first.getStore_id()));
                }
                break;
            case R.id.ll_fragment_business_hot_two:
                if (hots.size() > 1)
                {
                    HomeBusiness.HotStore first = hots.get(1);
                    NewBusinessDetailsActivity.launchMe(mActivity, String.valueOf(first.getStore_id()));
                }
                break;
            case R.id.ll_fragment_business_hot_three:
                if (hots.size() > 2)
                {
                    HomeBusiness.HotStore first = hots.get(2);
                    NewBusinessDetailsActivity.launchMe(mActivity, String.valueOf(first.getStore_id()));
                }
                break;
        }
    }

    @OnClick({R.id.tv_view_self_title_list_item_more_promotion, R.id.tv_fragment_business_more_recommend_seller})
    public void onMoreHotClicked()
    {
        // Both "more" texts open the full seller list without passing any extra data.
        mActivity.launchActivity(SellerListActivity.class);
    }

    @OnClick(R.id.iv_fragment_home_message_search)
    public void onSearchClicked()
    {
        mActivity.launchActivity(SellerSearchActivity.class);
    }
}
