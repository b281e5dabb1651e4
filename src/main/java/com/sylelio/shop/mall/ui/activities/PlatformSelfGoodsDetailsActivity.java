/*
 * Shows one platform goods item: the goods id comes from the launch extras, a details request is
 * sent, and the reply fills the gallery, texts, recommended grid and a column of description
 * images. Network replies arrive as handler messages in handleResponseMessage, told apart by their
 * what code; description images use a run of codes counting up from an offset, one per image
 * index. A shopping cart observer keeps the red badge count current, and onDestroy unregisters it
 * and deletes the downloaded image files. reloadData needs mRequest from onViewInitialized and
 * mGoodsId from onInitExtras to be set first.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.NetWorkImageHolderView;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.alnelin.common.activities.BaseCommonActivity;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.image.displayer.ImageSource;
import com.alnelin.common.image.displayer.SubsamplingScaleImageView;
import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.ColorUtils;
import com.alnelin.common.utils.Response;
import com.alnelin.common.widgets.RedPoint;
import com.alnelin.library.activityies.ShareActivity;
import com.alnelin.library.benas.Platform;
import com.alnelin.library.benas.ShareContent;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.PlatformRecommendGoodsListAdapter;
import com.sylelio.shop.mall.beans.PlatformRecommendGoods;
import com.sylelio.shop.mall.beans.PlatformSelfGoodsDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.consts.URLConst;
import com.sylelio.shop.mall.request.MiscRequest;
import com.sylelio.shop.mall.request.PlatformSelfRequest;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 平台自营商品详情页
 */
public class PlatformSelfGoodsDetailsActivity extends BaseCommonActivity implements AdapterView.OnItemClickListener {

    /**
     * Written by launchMe and read in onInitExtras, where a missing value ends the activity with
     * an exception.
     */
    public static final String EXTRA_GOODS_ID = "extra.goods.id";
    /**
     * Request codes passed to started activities; only the share code is acted on in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SHARE = 291;
    private static final int REQUEST_CODE_CHOICE_ATTR_FOR_ADD_TO_SHOP_CARD = 292;
    /**
     * Handler what codes given to the request methods and matched again in the switch of
     * handleResponseMessage.
     */
    private static final int HANDLER_WHAT_GET_GOODS_DETAILS = 1;
    private static final int HANDLER_WHAT_UNCOLLECT_GOODS = 3;
    private static final int HANDLER_WHAT_COLLECT_GOODS = 4;
    /**
     * Base code for description image downloads: the image at index i is requested with this value
     * plus i, and handleResponseMessage maps the code back to child i of descriptGroupLL.
     */
    private static final int HANDLER_WHAT_IMG_DOWNLOAD_ADD = 54879318;
    /**
     * Null until the first successful details reply; the contact, share, collect and status update
     * paths check for null before use.
     */
    private PlatformSelfGoodsDetails mPlatFormSelfGoodsDetails;
    /**
     * Package-private so the generated ViewBinder can assign these fields after ButterKnife.bind.
     */
    @Bind(R.id.fl_activity_self_own_goods_details_title_bar)
    FrameLayout flTitleBar;
    @Bind(R.id.descriptGroupLL)
    LinearLayout descriptGroupLL;
    @Bind(R.id.tv_activity_self_own_goods_details_desc)
    TextView tvDesc;
    @Bind(R.id.cb_activity_self_own_goods_details_gallery)
    ConvenientBanner<String> cbGallery;
    @Bind(R.id.sv_activity_self_own_goods_details_scroll_bar)
    ScrollView svScrollBar;
    @Bind(R.id.tv_activity_self_own_goods_details_price)
    TextView tvPrice;
    @Bind(R.id.tv_activity_self_own_goods_details_sales)
    TextView tvSales;
    @Bind(R.id.tv_activity_self_own_goods_details_title)
    TextView tvTitle;
    @Bind(R.id.iv_activity_self_own_goods_details_collect)
    ImageView ivCollect;
    @Bind(R.id.ewhtv_activity_self_own_goods_details_shop_cart_goods_num)
    RedPoint rpShopCarGoodsNum;
    @Bind(R.id.ehgv_activity_self_own_goods_details_recommends_goods)
    GridView gvGoods;
    /**
     * 购物车商品数据变化监听器
     */
    private DataSetObserver mShopDataSetObsever;

    /**
     * 推荐商品列表适配器
     */
    private PlatformRecommendGoodsListAdapter mPlatformRecommendGoodsListAdapter;
    private SystemBarTintManager mSystemBarTintManager;
    /**
     * Built in onViewInitialized with the activity handler, so every reply it produces lands in
     * handleResponseMessage.
     */
    private PlatformSelfRequest mRequest;
    private String mGoodsId;

    public static void launchMe(CommonActivity activity, String goodsId) {
        Intent intent = new Intent(activity, PlatformSelfGoodsDetailsActivity.class);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_self_own_goods_details;
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // After this check the rest of the activity can treat mGoodsId as non-null when building
        // requests.
        mGoodsId = bundle.getString(EXTRA_GOODS_ID);
        if (mGoodsId == null) {
            throw new NullPointerException("Goods id can't be null.");
        }
    }

    @Override
    protected void onViewInitialized() {
        mRequest = new PlatformSelfRequest(getHandler());
        // Starts with no data; the grid fills only when onDetailsObtained passes the recommended
        // list.
        mPlatformRecommendGoodsListAdapter = new PlatformRecommendGoodsListAdapter(null, this);
        gvGoods.setAdapter(mPlatformRecommendGoodsListAdapter);
        // The observer is kept in a field so onDestroy can unregister the same instance.
        ShopCartManager.getInstance().registerObserver(mShopDataSetObsever = new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshShopCart(false);
            }

            @Override
            public void onInvalidated() {
                refreshShopCart(true);
            }

            // Both callbacks end here and dataInvalidated is not used; the badge shows 0 when
            // nobody is signed in, otherwise the cart count keyed by the user's phone and seller
            // id "1", the same seller id used when opening the cart.
            void refreshShopCart(boolean dataInvalidated) {
                int goodsNumInShopCart = 0;
                if (UserManager.getInstance().isSigned()) {
                    SimpleUser curUser = (SimpleUser) UserManager.getInstance().getCurrentUser();
                    goodsNumInShopCart = ShopCartManager.getInstance().getShopCartGoodsNum(String.valueOf(curUser.getPhone()), "1");
                }
                rpShopCarGoodsNum.setNum(goodsNumInShopCart);
            }
        });
        gvGoods.setOnItemClickListener(this);
    }

    @Override
    public void applyTranslationStatusBarAndNavigationBar(Tint tint) {
    }

    @NonNull
    protected SystemBarTintManager getSystemBarTintManager() {
        // Created on first call and reused afterwards, so initViews and later callers share one
        // manager.
        return mSystemBarTintManager == null ? (mSystemBarTintManager = new SystemBarTintManager(this)) : mSystemBarTintManager;
    }

    @Override
    public Tint getTint() {
        Tint tint = super.getTint();
        // Turns on status bar tinting with the dark variant, matching the dark status bar text set
        // in initViews.
        tint.tint = true;
        tint.dark = true;
        return tint;
    }

    @Override
    protected void initViews() {
        // Fills the @Bind fields and wires the @OnClick handlers through the generated ViewBinder;
        // the views below are used only after this.
        ButterKnife.bind(this);
        //状态栏使用深色字体
        getSystemBarTintManager().setStatusBarDarkMode(true, this);
        final int targetColor = getColor(R.color.white, true);


        //随滚动渐变标题栏背景与标题透明度
        svScrollBar.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = svScrollBar.getScrollY();
                // The fade finishes when the scroll has moved the gallery up by its height less
                // the title bar height. Example: gallery 600 and bar 100 give delta 500; scrollY
                // 250 gives tag 0.5, alpha (int)(0.5 * 255) = 127 and title alpha 0.5.
                int delta = cbGallery.getHeight() - flTitleBar.getHeight();
                float tag = scrollY * 1.0f / delta;
                // Clamped to 0..1 so overscroll or scrolling past the gallery never gives an alpha
                // outside 0..255; a positive scroll over a zero delta gives infinity, which clamps
                // to 1.
                if (tag < 0) {
                    tag = 0;
                }
                if (tag > 1) {
                    tag = 1;
                }
                flTitleBar.setBackgroundColor(ColorUtils.setAlpha(targetColor, (int) (tag * 0XFF)));
                tvTitle.setAlpha(tag);
            }
        });
        cbGallery.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        cbGallery.setPageIndicator(new int[]{R.drawable.self_own_goods_indicator_ponit_uncheck, R.drawable.self_own_goods_indicator_point_checked});
        // Pages start as null so the gallery is set up empty; onDetailsObtained replaces them with
        // the goods images.
        cbGallery.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
            @Override
            public NetWorkImageHolderView createHolder() {
                return new NetWorkImageHolderView();
            }
        }, null);
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        /**
         * 此处初始化购物车数据
         * **/
        ShopCartManager.getInstance().notifyChanged();
        this.reloadData(false);
    }

    /**
     * silent skips the progress circle; the details reply in handleResponseMessage dismisses it
     * either way.
     */
    protected void reloadData(boolean silent) {

        if (!silent) {
            showProgressCircle(false);
        }
        //获取商品详情
        mRequest.getPlatformSelfGoodsDetails(mGoodsId, HANDLER_WHAT_GET_GOODS_DETAILS);
    }

    @OnClick(R.id.iv_activity_self_own_goods_details_shopping_cart)
    public void onShoppingCartClicked() {
        // Opens the cart for seller id "1", the same id the badge count is read with.
        launchActivity(ShoppingCartActivity.class, new Object[]{"extra.seller.id", "1"});
    }

    @Override
    @OnClick(R.id.iv_activity_self_own_goods_details_back)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 联系客服
     */
    @OnClick(R.id.fl_activity_self_own_goods_details_contact_seller)
    public void onContactSellerClicked() {
        // Acts only once details are loaded and the account value is empty, showing the server
        // supplied message; otherwise the tap does nothing here.
        if (mPlatFormSelfGoodsDetails != null && TextUtils.isEmpty(mPlatFormSelfGoodsDetails.getEaseMobAcct())) {
            showAlertDialog(mPlatFormSelfGoodsDetails.getEasemessage());
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);

        // Stops one short of the child count because the last child is the trailing tip image,
        // which has no download. Example: three description images give children 0 to 3, so only
        // codes base + 0 to base + 2 are matched.
        for (int i = 0; i < descriptGroupLL.getChildCount() - 1; i++) {

            if (msg.what == HANDLER_WHAT_IMG_DOWNLOAD_ADD + i) {

                SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) descriptGroupLL.getChildAt(i);
                if (response.isSuccessful) {
                    // On success the reply carries a local file path; the file is recorded so
                    // onDestroy can delete it.
                    File file = new File((String) response.obj);
                    subsamplingScaleImageView.setImage(ImageSource.uri(Uri.fromFile(file)));
                    tempBitMapList.add(file);
                } else {
                    // A failed download leaves the loading drawable in place of the image.
                    subsamplingScaleImageView.setImage(ImageSource.resource(R.drawable.img_loading));
                }
                break;
            }
        }

        switch (msg.what) {
            case HANDLER_WHAT_GET_GOODS_DETAILS:
                /**
                 * 获取平台自营商品详情
                 * **/
                dismissProgressCircle();
                if (response.isSuccessful) {
                    onDetailsObtained((PlatformSelfGoodsDetails) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_COLLECT_GOODS:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // The local collect flag flips only after the server confirms, then the star
                    // icon is redrawn from it.
                    if (mPlatFormSelfGoodsDetails != null) {
                        mPlatFormSelfGoodsDetails.setCollect(true);
                        //更新商品收藏状态
                        updateGoodsCollectStatus();

                    }
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

            case HANDLER_WHAT_UNCOLLECT_GOODS:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    if (mPlatFormSelfGoodsDetails != null) {
                        mPlatFormSelfGoodsDetails.setCollect(false);
                        updateGoodsCollectStatus();
                    }
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * 用于更新收藏状态
     */
    private void updateGoodsCollectStatus() {
        // Guards against calls before the views are bound or the details have arrived.
        if (ivCollect == null || mPlatFormSelfGoodsDetails == null) return;
        if (mPlatFormSelfGoodsDetails.isCollect()) {
            ivCollect.setImageResource(R.drawable.icon_big_star_gray_full);
        } else {
            ivCollect.setImageResource(R.drawable.icon_big_star_gray);
        }
    }

    /**
     * 用于显示商品详情
     *
     * @param platformSelfGoodsDetails
     */
    private void onDetailsObtained(PlatformSelfGoodsDetails platformSelfGoodsDetails) {
        mPlatFormSelfGoodsDetails = platformSelfGoodsDetails;
        // Type 2 marks the goods as restricted; add to cart and buy read this flag, which stays
        // false until details arrive.
        isNew = platformSelfGoodsDetails.getType() == 2;
        // Kept final so the click listener below opens the same list that was shown in the
        // gallery.
        final List<String> imgs = platformSelfGoodsDetails.getShopimg();
        cbGallery.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
            @Override
            public NetWorkImageHolderView createHolder() {
                return new NetWorkImageHolderView();
            }
        }, imgs);
        cbGallery.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showHTTPURLImgOnNewActivity(imgs, position);
            }
        });
        tvDesc.setText(platformSelfGoodsDetails.getShopname());
        tvPrice.setText(platformSelfGoodsDetails.getPrice());
        // Locale.US keeps the number formatting of the sales count the same on every device
        // locale.
        tvSales.setText(String.format(Locale.US, getString(R.string.format_sales), platformSelfGoodsDetails.getSellnumber()));
        mPlatformRecommendGoodsListAdapter.setData(platformSelfGoodsDetails.getPlatformRecommendGoodses());

        List<String> stringList = platformSelfGoodsDetails.getDescimgs();
        // With no description list, no image views are added and no downloads are started.
        if (stringList != null) {

            if (tempBitMapList == null) {
                tempBitMapList = new ArrayList<File>();
            }
            //先添加需要的ImageView

            for (int i = 0; i < stringList.size(); i++) {

                SubsamplingScaleImageView subsamplingScaleImageView = new SubsamplingScaleImageView(this);
                subsamplingScaleImageView.setPanEnabled(false);
                subsamplingScaleImageView.setZoomEnabled(false);
                subsamplingScaleImageView.setQuickScaleEnabled(false);
                subsamplingScaleImageView.setImage(ImageSource.resource(R.drawable.img_loading));
                descriptGroupLL.addView(subsamplingScaleImageView);
            }

            //添加最后一张提示信息
            SubsamplingScaleImageView subsamplingScaleImageView = new SubsamplingScaleImageView(this);
            subsamplingScaleImageView.setPanEnabled(false);
            subsamplingScaleImageView.setZoomEnabled(false);
            subsamplingScaleImageView.setQuickScaleEnabled(false);
            subsamplingScaleImageView.setImage(ImageSource.resource(R.drawable.autor));
            descriptGroupLL.addView(subsamplingScaleImageView);

            //更新图片
            for (int i = 0; i < stringList.size(); i++) {
                // Each request carries the base code plus its index so the reply can find its own
                // placeholder regardless of arrival order.
                mRequest.downloadBigImg(stringList.get(i), HANDLER_WHAT_IMG_DOWNLOAD_ADD + i);
            }
        }
        //更新商品收藏状态
        updateGoodsCollectStatus();
    }

    /**
     * 添加商品到购物车
     */
    @OnClick(R.id.tv_activity_self_own_goods_details_add_to_shopping_cart)
    public void onAddToShopCartClicked() {

        // Restricted goods cannot be put in the cart; others go to attribute choice first.
        if (isNew) {
            showToast(getString(R.string.is_new_notsupport_not_support_shopping_card));
        } else {
            GoodsAttrChoiceActivity.launchMeForResult(this, mPlatFormSelfGoodsDetails, REQUEST_CODE_CHOICE_ATTR_FOR_ADD_TO_SHOP_CARD);
        }
    }

    private boolean isNew;

    /**
     * 立即购买
     */
    @OnClick(R.id.tv_activity_self_own_goods_details_buy)
    public void onBuyClicked() {
        // Blocks buying only when the signed-in user is a SimpleUser who is not new and the goods
        // are restricted; in every other case it opens attribute choice with the same request code
        // as add to cart.
        UserManager userManager = UserManager.getInstance();
        IUser o = userManager.getCurrentUser();
        if (o != null && o instanceof SimpleUser) {
            SimpleUser user = (SimpleUser) o;
            if (!user.isNew()) {
                if (isNew) {
                    showToast(getString(R.string.is_new_notsupport_you_are_not_is_new));
                    return;
                }
            }

        }
        GoodsAttrChoiceActivity.launchMeForResult(this, mPlatFormSelfGoodsDetails, REQUEST_CODE_CHOICE_ATTR_FOR_ADD_TO_SHOP_CARD);
    }

    /**
     * 分享
     */
    @OnClick(R.id.iv_activity_self_own_goods_details_share)
    public void onShareClicked() {

        // Signed-out users are sent to log in; signed-in users share only once details are loaded,
        // otherwise the tap does nothing.
        if (UserManager.getInstance().isSigned()) {
            if (mPlatFormSelfGoodsDetails != null) {
                SimpleUser curUser = (SimpleUser) UserManager.getInstance().getCurrentUser();
                List<String> imgs = mPlatFormSelfGoodsDetails.getShopimg();
                // Share title is the goods name, the link text is the invite format filled with
                // the register page URL and the user's invite code, the text is the shop name, and
                // the image is the first gallery image or an empty string.
                ShareContent shareContent = new ShareContent(mPlatFormSelfGoodsDetails.getName(), String.format(getString(R.string.format_invite_sahre_link), URLConst.getInstance().concatAction("/wangye/register.jsp"), curUser.getInviteCode()), mPlatFormSelfGoodsDetails.getShopname(), imgs != null && !imgs.isEmpty() ? imgs.get(0) : "");
                // With no gallery image a bundled placeholder drawable is used for the shared
                // picture.
                if (imgs == null || imgs.isEmpty()) {
                    shareContent.imageResource = R.drawable.bg_loading_place_holder_square;
                }
                ShareActivity.launchMe(this, shareContent, REQUEST_CODE_SHARE);
            }
        } else {
            launchLoginActivity();
        }
    }

    /**
     * 收藏商品
     */
    @OnClick(R.id.iv_activity_self_own_goods_details_collect)
    public void onCollectClicked() {
        if (mPlatFormSelfGoodsDetails != null) {
            showProgressCircle();
            // Sends the opposite of the current state; the reply updates the flag and icon in
            // handleResponseMessage.
            if (mPlatFormSelfGoodsDetails.isCollect()) {
                mRequest.unCollectGoods(mGoodsId, HANDLER_WHAT_UNCOLLECT_GOODS);
            } else {
                mRequest.collectGoods(mGoodsId, HANDLER_WHAT_COLLECT_GOODS);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the share result is handled; results for the attribute choice request code are
        // ignored here.
        switch (requestCode) {
            case REQUEST_CODE_SHARE:
                if (resultCode == RESULT_OK) {
                    // When a platform was chosen, its id is reported to the server with a second
                    // argument of -1.
                    Platform platform = data.getParcelableExtra("result.extra.share.platform");
                    if (platform != null) {
                        //调用接口，通知服务器分享结果
                        new MiscRequest(getHandler()).sendShareResult(platform.id, -1);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the cart observer so the shared ShopCartManager no longer calls back into
        // this destroyed activity.
        if (mShopDataSetObsever != null) {
            ShopCartManager.getInstance().unregisterObserver(mShopDataSetObsever);
        }
        // Deletes every downloaded description image file recorded in handleResponseMessage,
        // skipping null entries and files already gone.
        if (tempBitMapList != null) {
            for (int i = 0; i < tempBitMapList.size(); i++) {
                File file = tempBitMapList.get(i);
                if (file != null) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Local image files from successful description downloads; created in onDetailsObtained and
     * emptied from disk in onDestroy.
     */
    private List<File> tempBitMapList;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlatformRecommendGoods item = mPlatformRecommendGoodsListAdapter.getItem(position);
        // Tapping a recommended item opens another instance of this same activity for that item's
        // id.
        PlatformSelfGoodsDetailsActivity.launchMe(this, item.getShopping_id());
    }

}
