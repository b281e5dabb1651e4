/*
 * Feeds the home screen list with five row kinds chosen purely by position: 0 is the banner
 * carousel, 1 the shortcut icon grid, 2 the three-tile promotion header and 3 the recommended
 * sellers, and 4 onward each hold one self-owned goods section. createViewHolder and handleData
 * both switch on getItemViewType, so the holder class inflated for a row is the one later cast and
 * filled. Each row's data is a HomeData.HomeElementList cast to the element type that row expects.
 * Taps are either forwarded to three listeners set through setters or launch activities directly,
 * with the context cast to CommonActivity.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.DisplayableNetWorkImageHolderView;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.Displayable;
import com.alnelin.common.utils.ViewUtils;
import com.alnelin.imageloader.ImageDisplayOptions;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.HomeBusiness;
import com.sylelio.shop.mall.beans.HomeData;
import com.sylelio.shop.mall.beans.HomeElement;
import com.sylelio.shop.mall.beans.HomeInviteGoods;
import com.sylelio.shop.mall.beans.HomePlatformShop;
import com.sylelio.shop.mall.beans.HomePlatformType;
import com.sylelio.shop.mall.beans.HomeSeller;
import com.sylelio.shop.mall.beans.Type;
import com.sylelio.shop.mall.ui.activities.BrandBusinessListActivity;
import com.sylelio.shop.mall.ui.activities.LatestPromotionsActivity;
import com.sylelio.shop.mall.ui.activities.NewBusinessDetailsActivity;
import com.sylelio.shop.mall.ui.activities.NewUserGoodsActivity;
import com.sylelio.shop.mall.ui.activities.PlatformSelfGoodsDetailsActivity;
import com.sylelio.shop.mall.ui.activities.RedeemGoodsActivity;
import com.sylelio.shop.mall.ui.activities.SellerListActivity;
import com.sylelio.shop.mall.ui.activities.WebActivity;
import com.sylelio.shop.mall.ui.widgets.LightWeightListView;

import java.util.List;

/**
 * 首页列表适配器
 */
public class HomeListAdapter extends ListAdapter<HomeElement> {
    /**
     * 表示Banner
     */
    public static final int ITEM_TYPE_BANNER = 1;
    /**
     * 分类栏
     */
    private static final int ITEM_TYPE_ICONS = 5;
    /**
     * 自有商品标题
     */
    public static final int ITEM_TYPE_SELF_TITLE = 2;
    /**
     * 自有商品连接
     */
    public static final int ITEM_TYPE_SELF_ITEM = 3;

    /**
     * 推荐商家
     */
    public static final int ITEM_RECOMMEND_SELLER = 4;

    /**
     * Listeners start unset. The shortcut and seller listeners are null-checked before use, but
     * the self-owned listener is called directly, so setSelfOwnListItemListener must come before
     * rows from position 4 onward are tapped.
     */
    public HomeListAdapter(List<HomeElement> data, Context context) {
        super(data, context);
    }

    /**
     * Receives taps on self-owned sections: the title bar of a platform type and the three goods
     * columns under it.
     */
    private SelfOwnListItemListener mSelfOwnListItemListener;
    /**
     * Receives taps on a single seller inside the nested recommended-seller list.
     */
    private RecommendSellerItemClickedListener mRecommendSellerItemClickedListener;
    /**
     * Receives taps on a cell of the shortcut icon grid.
     */
    private OnShortcutBarItemClickListener mOnShortcutBarItemClickListener;

    /**
     * Inflates the layout for the row kind at this position, with attachToRoot false so the list
     * itself attaches the row. getItemViewType only returns the five handled values, so one case
     * always runs and the result is not null.
     */
    @Override
    public
    @NonNull
    BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        ElementViewHolder viewHolder = null;
        switch (getItemViewType(position)) {
            case ITEM_TYPE_BANNER:
                //Banner
                viewHolder = new BannerViewHolder(getLayoutInflater().inflate(R.layout.view_banner_list_item, parent, false));
                break;
            case ITEM_TYPE_SELF_TITLE:
                //自有商品标题
                viewHolder = new SelfTitleViewHolder(getLayoutInflater().inflate(R.layout.view_self_title_list_item, parent, false));
                break;
            case ITEM_TYPE_SELF_ITEM:
                //自有商品具体条目
                viewHolder = new SelfItemViewHolder(getLayoutInflater().inflate(R.layout.view_self_item_list_item, parent, false));
                break;
            case ITEM_RECOMMEND_SELLER:
                //推荐商家
                viewHolder = new RecommendSellerViewHolder(getLayoutInflater().inflate(R.layout.view_recommend_seller_list_item, parent, false));
                break;
            case ITEM_TYPE_ICONS:
                //分类图标
                viewHolder = new IconsViewHolder(getLayoutInflater().inflate(R.layout.view_icons_list_item, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Routes to the fill method for the row kind; each cast holds because createViewHolder chose
     * the holder class from the same getItemViewType value.
     */
    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_BANNER:
                handleBannerData(position, (BannerViewHolder) holder);
                break;
            case ITEM_TYPE_SELF_TITLE:
                handleSelfTitleData(position, (SelfTitleViewHolder) holder);
                break;
            case ITEM_TYPE_SELF_ITEM:
                handleSelfItemData(position, (SelfItemViewHolder) holder);
                break;
            case ITEM_RECOMMEND_SELLER:
                handleRecommendSeller(position, (RecommendSellerViewHolder) holder);
                break;
            case ITEM_TYPE_ICONS:
                handleIcons(position, (IconsViewHolder) holder);
                break;
        }
    }

    /**
     * Builds a fresh TypesGridAdapter over this row's Type list on every bind and replaces the
     * grid's click listener.
     */
    private void handleIcons(int position, IconsViewHolder holder) {
        HomeData.HomeElementList<Type> items = (HomeData.HomeElementList<Type>) getItem(position);
        TypesGridAdapter adapter = new TypesGridAdapter(items, mContext);
        holder.gvTypes.setAdapter(adapter);
        holder.gvTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the grid cell index, shadowing the list row position; the Type
                // comes from the adapter, so it matches what the cell shows.
                Type item = adapter.getItem(position);
                if (mOnShortcutBarItemClickListener != null) {
                    mOnShortcutBarItemClickListener.onShortcutItemClicked(position, item);
                }
            }
        });
    }

    /**
     * Reuses the nested list's adapter when its count equals the new size and only swaps its data;
     * otherwise a new adapter and click listener are installed. For example, an adapter showing 3
     * sellers that receives 3 new ones is refreshed in place, while going from 3 to 5 builds a new
     * adapter.
     */
    private void handleRecommendSeller(int position, RecommendSellerViewHolder viewHolder) {
        HomeData.HomeElementList<HomeSeller> item = (HomeData.HomeElementList<HomeSeller>) getItem(position);
        // A null element list counts as zero sellers, so an existing empty adapter is reused with
        // null data.
        int nSize = item == null ? 0 : item.size();
        if (viewHolder.lvSellers.getAdapter() != null && viewHolder.lvSellers.getAdapter().getCount() == nSize) {
            viewHolder.lvSellers.getAdapter().setData(item);
        } else {
            final RecommendSellerListAdapter adapter = new RecommendSellerListAdapter(item, getContext());
            viewHolder.lvSellers.setAdapter(adapter);
            adapter.setOnItemClickedListener(new OnItemClickedListener<HomeSeller>() {
                @Override
                public void onClicked(int position, HomeSeller homeSeller) {
                    if (mRecommendSellerItemClickedListener != null) {
                        // Reads the seller from the adapter at tap time, so after an in-place
                        // setData the kept listener reports the refreshed seller rather than the
                        // one present when it was created.
                        mRecommendSellerItemClickedListener.onSellerClicked(position, adapter.getItem(position));
                    }
                }
            });
        }

        // Re-set on every bind; opens the seller list screen with a null second argument.
        viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开商家列表界面
                SellerListActivity.launchMe((CommonActivity) mContext, null);
            }
        });
    }

    /**
     * Reconfigures the whole carousel on every bind, in this order: centered indicator, indicator
     * padding, indicator drawables, page holders over the row's banner list, then automatic
     * turning.
     */
    public void handleBannerData(int position, BannerViewHolder holder) {
        final HomeData.HomeElementList<HomeBusiness.BannerData> bannerData = (HomeData.HomeElementList<HomeBusiness.BannerData>) getItem(position);
        ConvenientBanner<HomeBusiness.BannerData> banner = holder.mBanner;
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // 5 dp converted to pixels for the current screen density, passed as the second and third
        // padding arguments.
        int indicatorPadding = ViewUtils.dp2pxF(5);
        banner.setIndicatorPadding(0, indicatorPadding, indicatorPadding, 0);
        // The drawable pair goes unselected first and selected second.
        banner.setPageIndicator(new int[]{R.drawable.banner_page_indicator_ponit_uncheck, R.drawable.banner_page_indicator_point_checked});
        banner.setPages(new CBViewHolderCreator<com.bigkoo.convenientbanner.holder.Holder<HomeBusiness.BannerData>>() {
                            @Override
                            public com.bigkoo.convenientbanner.holder.Holder<HomeBusiness.BannerData> createHolder() {
                                // Each page holder extends the network image holder and adds a tap
                                // handler once the image is set.
                                return new DisplayableNetWorkImageHolderView() {
                                    @Override
                                    public void UpdateUI(final Context context, int position, final Displayable data) {
                                        // super.UpdateUI fills the image for this page. The
                                        // listener is then replaced on each update, so a tap uses
                                        // the data of the page currently shown.
                                        super.UpdateUI(context, position, data);
                                        getImageView().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                HomeBusiness.BannerData d = (HomeBusiness.BannerData) data;
                                                String id = d.getLinkid();
                                                // linktype picks the target: 0 and 1 open a detail
                                                // screen for linkid, and 2 opens getLink in a web
                                                // page; any other value makes the tap do nothing.
                                                if (d.getLinktype() == 0) {//平台商品详情
                                                    PlatformSelfGoodsDetailsActivity.launchMe((CommonActivity) context, String.valueOf(id));
                                                } else if (d.getLinktype() == 1) {//商家详情
                                                    NewBusinessDetailsActivity.launchMe((CommonActivity) context, String.valueOf(id));
                                                } else if (d.getLinktype() == 2) {//http 链接
                                                    WebActivity.launchMe((CommonActivity) context, d.getLink());
                                                }


                                            }
                                        });
                                    }
                                };
                            }
                        },
                bannerData).startTurning(5000).setCanLoop(true);
    }

    /**
     * Shared by the three large tile pictures: it caches in memory and on disk and shows the
     * square placeholder while loading and on failure. Logos use the loader's default options.
     */
    private ImageDisplayOptions mSquareOption = new ImageDisplayOptions.Builder().cacheInMemory(true).cacheInDisk(true).loadFailImgResource(R.drawable.bg_loading_place_holder_square).loadingImgResource(R.drawable.bg_loading_place_holder_square).build();

    /**
     * Fills the header only when the list has at least three goods. With null or fewer than three,
     * nothing is set, so a recycled row keeps whatever it showed before; elements past the third
     * are ignored.
     */
    public void handleSelfTitleData(int position, SelfTitleViewHolder viewHolder) {
        HomeData.HomeElementList<HomeInviteGoods> item = (HomeData.HomeElementList<HomeInviteGoods>) getItem(position);

        if (item != null && item.size() >= 3) {
            final HomeInviteGoods homeInviteGoods0 = item.get(0);
            viewHolder.tvDescOne.setText(homeInviteGoods0.getTitle());
            imageLoader.display(viewHolder.ivPicOne, homeInviteGoods0.getImgpath(), mSquareOption);
            imageLoader.display(viewHolder.ivLogoOne, homeInviteGoods0.getLogo());
            // Only the first tile shows a min logo; tiles two and three get title text, picture
            // and logo.
            imageLoader.display(viewHolder.ivMinLogoOne, homeInviteGoods0.getMinlogo());
            final HomeInviteGoods homeInviteGoods1 = item.get(1);
            viewHolder.tvTitleTwo.setText(homeInviteGoods1.getTitle());
            imageLoader.display(viewHolder.ivPicTwo, homeInviteGoods1.getImgpath(), mSquareOption);
            imageLoader.display(viewHolder.ivLogoTwo, homeInviteGoods1.getLogo());
            final HomeInviteGoods homeInviteGoods2 = item.get(2);
            viewHolder.tvTitleThree.setText(homeInviteGoods2.getTitle());
            imageLoader.display(viewHolder.ivPicThree, homeInviteGoods2.getImgpath(), mSquareOption);
            imageLoader.display(viewHolder.ivLogoThree, homeInviteGoods2.getLogo());

            // One listener serves all three tiles and chooses the goods by the clicked view's id;
            // it captures this bind's three goods as final locals.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity act = (CommonActivity) mContext;
                    switch (v.getId()) {
                        case R.id.ll_view_self_title_list_item_one:
                            handleClick(homeInviteGoods0);
                            break;
                        case R.id.ll_view_self_title_list_item_two:
                            handleClick(homeInviteGoods1);
                            break;
                        case R.id.ll_view_self_title_list_item_three:
                            handleClick(homeInviteGoods2);
                            break;
                    }
                }

                // Goods type 0, 1 or 2 opens the brand business list, new user goods or redeem
                // goods screen. Each screen gets a default title from string resources, passed as
                // a key and value pair under the same key; other types do nothing.
                private void handleClick(HomeInviteGoods homeInviteGoods) {
                    CommonActivity act = (CommonActivity) getContext();
                    switch (homeInviteGoods.getType()) {
                        case 0:
                            act.launchActivity(BrandBusinessListActivity.class, new Object[]{
                                    "intent.bundle.key.default.title.name", getContext().getString(R.string.homefragment_activity_eat),});
                            break;
                        case 1:
                            act.launchActivity(NewUserGoodsActivity.class, new Object[]{
                                    "intent.bundle.key.default.title.name", getContext().getString(R.string.homefragment_activity_new),});
                            break;
                        case 2:
                            act.launchActivity(RedeemGoodsActivity.class, new Object[]{
                                    "intent.bundle.key.default.title.name", getContext().getString(R.string.homefragment_activity_love),});
                            break;
                    }
                }
            };
            // Re-set on each bind, so taps use the goods from the latest data.
            viewHolder.itemOne.setOnClickListener(clickListener);
            viewHolder.itemThree.setOnClickListener(clickListener);
            viewHolder.itemTwo.setOnClickListener(clickListener);

            // Opens the latest promotions screen with no extras.
            viewHolder.viewMorePromotion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity act = (CommonActivity) mContext;
                    act.launchActivity(LatestPromotionsActivity.class);
                }
            });
        }
    }

    /**
     * Fills one self-owned section with its list of platform types, reusing the nested adapter
     * when the count matches, as in handleRecommendSeller. The click listener is created only with
     * a new adapter and reads items from that adapter at tap time.
     */
    protected void handleSelfItemData(int position, SelfItemViewHolder viewHolder) {
        HomeData.HomeElementList<HomePlatformType> types = (HomeData.HomeElementList<HomePlatformType>) getItem(position);
        ListAdapter reUseAdapter = viewHolder.lwlList.getAdapter();
        // Null data counts as size zero.
        int size = types == null ? 0 : types.size();
        if (reUseAdapter != null && size == reUseAdapter.getCount()) {
            viewHolder.lwlList.getAdapter().setData(types);
        } else {
            final HomeSelfGoodsListAdapter adapter = new HomeSelfGoodsListAdapter(types, getContext());
            adapter.setOnViewClickedListener(new ViewClickedListener() {
                @Override
                public void onViewClicked(int position, View view) {
                    // Dispatches by the tapped child's id. The title bar reports the type's index
                    // and the type itself. Each column reports its fixed column index and the shop
                    // at that index: tapping column two reports 1 with getShop().get(1), so that
                    // type's shop list must hold at least two entries.
                    switch (view.getId()) {
                        case R.id.tv_view_self_item_list_item_title_bar:
                            mSelfOwnListItemListener.onSelfOwnPlatformClicked(position, adapter.getItem(position));
                            break;
                        case R.id.ll_view_self_item_list_item_column_one:
                            mSelfOwnListItemListener.onSelfOwnItemClicked(0, adapter.getItem(position).getShop().get(0));
                            break;
                        case R.id.ll_view_self_item_list_item_column_two:
                            mSelfOwnListItemListener.onSelfOwnItemClicked(1, adapter.getItem(position).getShop().get(1));
                            break;
                        case R.id.ll_view_self_item_list_item_column_three:
                            mSelfOwnListItemListener.onSelfOwnItemClicked(2, adapter.getItem(position).getShop().get(2));
                            break;
                    }
                }
            });
            viewHolder.lwlList.setAdapter(adapter);
        }
    }

    /**
     * Only the first four positions are special; every other position, such as 7, is a self-owned
     * section.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return ITEM_TYPE_BANNER;
            case 1:
                return ITEM_TYPE_ICONS;
            case 2:
                return ITEM_TYPE_SELF_TITLE;
            case 3:
                return ITEM_RECOMMEND_SELLER;
        }
        return ITEM_TYPE_SELF_ITEM;
    }

    /**
     * Android expects view types from 0 to count minus 1; the values here run from 1 to 5, so the
     * count must be at least 6 even though only five kinds exist.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }


    public void setSelfOwnListItemListener(SelfOwnListItemListener selfOwnListItemListener) {
        mSelfOwnListItemListener = selfOwnListItemListener;
    }

    public void setRecommendSellerItemClickedListener(RecommendSellerItemClickedListener listener) {
        mRecommendSellerItemClickedListener = listener;
    }

    public void setOnShortcutBarItemClickListener(OnShortcutBarItemClickListener onShortcutBarItemClickListener) {
        this.mOnShortcutBarItemClickListener = onShortcutBarItemClickListener;
    }

    /**
     * 自有商品的点击监听器 接口
     */
    public interface SelfOwnListItemListener {
        /**
         * 自有商品item的点击事件
         */
        void onSelfOwnItemClicked(int position, HomePlatformShop platformShop);

        /**
         * 元老商品平台标题的点击事件
         *
         * @param position     所属分类的索引
         * @param platformType 平台分类数据
         */
        void onSelfOwnPlatformClicked(int position, HomePlatformType platformType);
    }

    /**
     * 推荐供应商的单个item的点击监听器 接口
     */
    public interface RecommendSellerItemClickedListener {
        /**
         * position is the seller's index in the nested seller list, not the home row position.
         */
        void onSellerClicked(int position, HomeSeller homeSeller);
    }

    public interface OnShortcutBarItemClickListener {
        /**
         * position is the tapped cell's index in the shortcut grid.
         */
        void onShortcutItemClicked(int position, Type type);
    }

    /**
     * 首页元素基础ViewHolder
     */
    public static abstract class ElementViewHolder extends BaseViewHolder {
        /**
         * Common base, so createViewHolder can hold any of the five row holders in one variable.
         */
        public ElementViewHolder(View v) {
            super(v);
        }
    }

    /**
     * 首页快捷访问条目
     */
    public static class IconsViewHolder extends ElementViewHolder {
        /**
         * Fields marked with Bind are filled by the matching ViewBinder class, which looks them up
         * by the same id.
         */
        @Bind(R.id.ehgv_view_banner_list_item_types_grid)
        GridView gvTypes;

        public IconsViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * 首页Banner的ViewHolder
     */
    public static class BannerViewHolder extends ElementViewHolder {
        /**
         * Typed with BannerData so handleBannerData can pass the row's list to setPages without a
         * further cast.
         */
        @Bind(R.id.cv_view_banner_list_item_banner)
        public ConvenientBanner<HomeBusiness.BannerData> mBanner;

        public BannerViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * 推荐供应商的ViewHolder
     */
    public static class RecommendSellerViewHolder extends ElementViewHolder {
        /**
         * 内嵌列表
         */
        @Bind(R.id.lv_view_recommend_seller_list_item_seller_list)
        LightWeightListView lvSellers;

        /**
         * 更多
         */
        @Bind(R.id.tv_view_recommend_seller_list_item_more)
        TextView tvMore;

        public RecommendSellerViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * 首页自有商品标题的ViewHolder
     */
    public static class SelfTitleViewHolder extends ElementViewHolder {
        @Bind(R.id.tv_view_self_title_list_item_desc_one)
        TextView tvDescOne;

        @Bind(R.id.iv_view_self_title_list_item_pic_one)
        ImageView ivPicOne;

        @Bind(R.id.tv_view_self_title_list_item_title_two)
        TextView tvTitleTwo;

        @Bind(R.id.iv_view_self_title_list_item_pic_two)
        ImageView ivPicTwo;

        @Bind(R.id.tv_view_self_title_list_item_title_three)
        TextView tvTitleThree;

        @Bind(R.id.iv_view_self_title_list_item_pic_three)
        ImageView ivPicThree;

        @Bind(R.id.tv_view_self_title_list_item_more_promotion)
        View viewMorePromotion;

        @Bind(R.id.iv_view_self_title_list_item_words_1)
        ImageView ivLogoOne;

        @Bind(R.id.iv_view_self_title_list_item_words_2)
        ImageView ivLogoTwo;

        @Bind(R.id.iv_view_self_title_list_item_words_3)
        ImageView ivLogoThree;

        @Bind(R.id.iv_view_self_title_list_item_min_logo_1)
        ImageView ivMinLogoOne;

        /**
         * The three tile containers; their ids are what the shared click listener in
         * handleSelfTitleData switches on.
         */
        @Bind(R.id.ll_view_self_title_list_item_one)
        View itemOne;
        @Bind(R.id.ll_view_self_title_list_item_two)
        View itemTwo;
        @Bind(R.id.ll_view_self_title_list_item_three)
        View itemThree;

        public SelfTitleViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * 首页自有商品具体item的ViewHolder
     */
    public static class SelfItemViewHolder extends ElementViewHolder {
        /**
         * Nested list holding this section's platform types; its adapter is kept across binds when
         * the size matches.
         */
        @Bind(R.id.lwl_self_item_list_list)
        LightWeightListView lwlList;

        public SelfItemViewHolder(View rootView) {
            super(rootView);
        }

    }

}
