/*
 * Shows one seller's details: a looping image banner, a header with name, type, score stars,
 * address and distance, and a two-tab pager of commodity and comment fragments under a title bar
 * that fades in as the header scrolls. The seller id comes from the extras, and shouldLoadData
 * calls reloadData, which sends a request tagged HANDLER_WHAT_GET_SELLER_DETAILS.
 * handleResponseMessage receives the reply and passes it to onSellerDetailsObtained, which fills
 * the views, the banner and every fragment that is a DataReceiver. The stored details are reused
 * for sharing. The share result comes back through onActivityResult and is reported with
 * MiscRequest. positions links onPageSelected to the runnable posted during setup.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.NetWorkImageHolderView;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.alnelin.common.activities.BaseCommonActivity;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.ColorUtils;
import com.alnelin.common.utils.DataReceiver;
import com.alnelin.common.utils.Response;
import com.alnelin.common.utils.ViewUtils;
import com.alnelin.common.widgets.CheckedTextView;
import com.alnelin.common.widgets.HeaderViewPager;
import com.alnelin.common.widgets.PagerSlidingTabStrip;
import com.alnelin.imageloader.ImageLoader;
import com.alnelin.library.activityies.ShareActivity;
import com.alnelin.library.benas.Platform;
import com.alnelin.library.benas.ShareContent;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.ViewPagerAdapter;
import com.sylelio.shop.mall.beans.SellerDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.consts.URLConst;
import com.sylelio.shop.mall.request.MiscRequest;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.fragments.CommentFragment;
import com.sylelio.shop.mall.ui.fragments.CommodityFragment;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BusinessDetailsActivity extends BaseCommonActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * 商家id
     */
    public static final String EXTRA_SELLER_ID = "extra.seller.id";


    @Bind(R.id.psts_yuhuo_filter_bar)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @Bind(R.id.vp_fragments)
    ViewPager mViewPager;

    /**
     * 请求商城相关
     */
    private ShoppingCentreRequest mShoppingCentreRequest;

    /**
     * 页面 fragment 列表
     */
    private ArrayList<Fragment> mFragments;
    /**
     * viewPager Adapter
     */
    private ViewPagerAdapter mPagerAdapter;

    private DataSetObserver mDataObserver;

    /**
     * 商家id
     */
    private String mSellerId;

    /**
     * Request code that matches the share screen's result to this activity in onActivityResult.
     */
    private static final int REQUEST_CODE_SHARE = 0x178;


    /* ========================================= 视图相关 ==================================== */
    /**
     * banner
     */
    @Bind(R.id.cv_view_banner_list_item_banner)
    ConvenientBanner<String> banner;
    /**
     * 获取商家详情
     */
    private static final int HANDLER_WHAT_GET_SELLER_DETAILS = 0x01;


    /**
     * 商家距离
     */
    @Bind(R.id.tv_activity_business_details_distance)
    TextView tvDistance;

    /**
     * 商家描述
     */
    @Bind(R.id.tv_activity_business_details_seller_desc)
    TextView tvSellerDesc;

    /**
     * 商家得分描述，文本
     */
    @Bind(R.id.tv_activity_business_details_score)
    TextView tvScore;
    /**
     * 商家得分描述
     */
    @Bind(R.id.sb_activity_business_details_seller_score)
    StarBar sbSellerScore;

    /**
     * 顶部标题栏
     */
    @Bind(R.id.rl_activity_business_details_title_bar)
    View viewTitleBar;


    /**
     * header view pager
     */
    @Bind(R.id.hvp_activity_business_details_header_view_pager)
    HeaderViewPager hvpHeaderViewPager;


    /**
     * 商家类型描述
     */
    @Bind(R.id.tv_activity_business_details_seller_type)
    TextView tvSellerType;

    /**
     * 商家名称
     */
    @Bind(R.id.tv_activity_business_details_seller_name)
    TextView tvSellerName;

    /**
     * 商家头像
     */
    @Bind(R.id.iv_activity_business_details_seller_img)
    ImageView ivSellerImg;


    /**
     * 当前选中页的位置
     */
    private int positions;

    @Bind(R.id.ll_payment_style)
    View viewBottomBar;

    /**
     * Null until the first successful reply. doShare refuses to share while it is null.
     */
    private SellerDetails mSellerDetails;


    @Override
    protected int getContentView() {
        return R.layout.activity_business_details;
    }

    @Override
    protected void initViews() {
        // Binds the @Bind fields and the @OnClick method through the generated ViewBinder, which
        // throws if any required view is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle savedBundle) {
        super.onInitExtras(savedBundle);
        // Stays null when the extra is absent, and is passed unchanged to getSellerDetails.
        mSellerId = savedBundle.getString(EXTRA_SELLER_ID, null);
    }

    @Override
    protected void onViewInitialized() {
        // The listener removes itself on its first callback, so it runs once, after the title bar
        // has been laid out and has a real height to pass as the header offset.
        viewTitleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewTitleBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                hvpHeaderViewPager.setHeaderHeightOffset(viewTitleBar.getHeight());
            }
        });
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.setPageIndicator(new int[]{R.drawable.banner_page_indicator_ponit_uncheck, R.drawable.banner_page_indicator_point_checked});
        banner.startTurning(5000);
        banner.setCanLoop(true);

        // Built on the activity's handler, so replies come back as messages to
        // handleResponseMessage.
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());

        // The fragment order must match the titles list and the tab provider, which hard-codes
        // position 0 as commodity and any other position as comment.
        mFragments = new ArrayList<>();
        mFragments.add(new CommodityFragment());
        mFragments.add(new CommentFragment());
        final ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.commodity));
        titles.add(getString(R.string.comment));

        mPagerSlidingTabStrip.setTabProvider(new PagerSlidingTabStrip.TabProvider() {
            @Override
            public View getTab(int position) {
                // A fresh tab view is inflated on every call, with no parent attached.
                View view = getLayoutInflater().inflate(R.layout.view_businees_details_tab, null, false);
                CheckedTextView tv = (CheckedTextView) view.findViewById(R.id.tv_view_business_details_text);
                if (position == 0) {
                    tv.setText(R.string.commodity);
                    tv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.btn_goods_details_goods, true), null, null, null);
                } else {
                    tv.setText(R.string.comment);
                    tv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.btn_comment_details_goods, true), null, null, null);
                }
                return view;
            }
        });
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        // With only two pages, this limit keeps both fragments in place while the other one is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        mPagerSlidingTabStrip.setShouldExpand(true);
        mPagerSlidingTabStrip.setTabPaddingLeftRight(0);
        mPagerSlidingTabStrip.setViewPager(mViewPager);

        mPagerSlidingTabStrip.setIndicatorHeight(ViewUtils.dp2pxF(2));
        mPagerSlidingTabStrip.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        mPagerSlidingTabStrip.setTypeface(null, Typeface.NORMAL);
        mPagerSlidingTabStrip.setDividerColor(getResources().getColor(R.color.light_divider_color));
        mPagerSlidingTabStrip.setDividerBottomPadding(ViewUtils.dp2pxF(2));
        mPagerSlidingTabStrip.setDividerTopPadding(0);
        // Page events reach this activity through the tab strip's listener, not a listener on the
        // pager itself.
        mPagerSlidingTabStrip.setOnPageChangeListener(this);
        mPagerSlidingTabStrip.setIndicatorHeight(ViewUtils.dp2pxF(2));
        mPagerSlidingTabStrip.setUnderlineColor(Color.TRANSPARENT);

        // Posted so it runs once the tabs exist. onPageSelected is called directly because
        // setCurrentItem on the page that is already current does not fire it, and the first tab
        // would otherwise stay unchecked.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(positions);
                onPageSelected(positions);
            }
        });
        // The accent color is resolved once and captured; each scroll only changes its alpha.
        final int targetColor = getColor(R.color.colorAccent, true);
        hvpHeaderViewPager.setScrollListener(new HeaderViewPager.ScrollListener() {
            @Override
            public void onScroll(int dy) {
                // Rate is the share of the scrollable header distance covered so far, where that
                // distance is the header height minus the title bar offset. For example, 150
                // scrolled of 300 gives 0.5, and the alpha becomes (int)(255 × 0.5) = 127.
                int total = Math.abs(hvpHeaderViewPager.getTotalScrollOffset());
                int dist = hvpHeaderViewPager.getHeaderView().getHeight() - hvpHeaderViewPager.getHeaderHeightOffset();
                float rate = total * 1.0f / dist;
                viewTitleBar.setBackgroundColor(ColorUtils.setAlpha(targetColor, (int) (255.0f * rate)));
            }
        });

    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        reloadData();
    }

    /**
     * Also called from onClick, so any view wired to this activity as a listener triggers a fresh
     * request.
     */
    protected void reloadData() {
        showProgressCircle(false);
        mShoppingCentreRequest.getSellerDetails(mSellerId, HANDLER_WHAT_GET_SELLER_DETAILS);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The bottom bar's horizontal scroll is set to the pager's own scrollX on every scroll
        // step, so the bar moves along with the page swipe.
        ALog.i(TAG, "position => " + position + " positionOffset => " + positionOffset + " positionOffsetPixels =>  " + positionOffsetPixels + " Current Item => " + mViewPager.getCurrentItem());
        if (mViewPager != null) {
            viewBottomBar.setScrollX(mViewPager.getScrollX());
            viewBottomBar.invalidate();
            Log.i(TAG, "Scroll X => " + mViewPager.getScrollX());
        }
    }

    @Override
    public void onPageSelected(int position) {
        ALog.d(TAG, "onPageSelected -> " + position);
        positions = position;
        // Every tab is unchecked first and then only the selected one is checked, so exactly one
        // tab shows the checked state; position must be a valid tab index.
        int count = mPagerSlidingTabStrip.getTabCount();
        for (int i = 0; i < count; i++) {
            CheckedTextView tv = (CheckedTextView) mPagerSlidingTabStrip.getTab(i).findViewById(R.id.tv_view_business_details_text);
            tv.setChecked(false);
        }
        CheckedTextView tv = (CheckedTextView) mPagerSlidingTabStrip.getTab(position).findViewById(R.id.tv_view_business_details_text);
        tv.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The generated binder wires these three ids to this method.
     */
    @OnClick({R.id.img_back, R.id.img_complain, R.id.img_share})
    void OnClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_complain:
                showToast("report");
                break;
            case R.id.img_share:
                doShare();
                break;
        }
    }

    /**
     * 分享商家
     */
    private void doShare() {
        // There are three outcomes: the details have not loaded, so a waiting toast is shown; the
        // user is not signed in, so login opens; or sharing starts.
        if (mSellerDetails != null) {
            if (UserManager.getInstance().isSigned()) {
                SimpleUser simpleUser = (SimpleUser) UserManager.getInstance().getCurrentUser();
                // The cast assumes the signed-in user is a SimpleUser. The share text is the
                // invite format filled with the register page URL and the user's invite code, and
                // the seller's store name, address and logo fill the other fields.
                ShareContent shareContent = new ShareContent(mSellerDetails.getStorename(), String.format(getString(R.string.format_invite_sahre_link), URLConst.getInstance().concatAction("/wangye/register.jsp"), simpleUser.getInviteCode()), mSellerDetails.getAddress(), mSellerDetails.getLogo());
                ShareActivity.launchMe(this, shareContent, REQUEST_CODE_SHARE);
            } else {
                launchLoginActivity();
            }
        } else {
            showToast(R.string.please_waiting_for_load_seller_information);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SHARE:
                if (resultCode == RESULT_OK) {
                    // Only a successful share with a returned platform is reported; a cancelled
                    // result or a missing platform sends nothing.
                    Platform shared = data.getParcelableExtra("result.extra.share.platform");
                    if (shared != null) {
                        new MiscRequest(getHandler()).sendShareResult(shared.id, RESULT_OK);
                    }
                }
                break;
        }
    }

    @Override
    public void applyTranslationStatusBarAndNavigationBar(CommonActivity.Tint tint) {

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base class handles the message first; this override acts only on the seller-details
        // code and ignores any other.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_SELLER_DETAILS:
                // The progress circle is dismissed on both success and failure, and a failure
                // shows the code table's description of the response.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // On success, response.obj must hold a SellerDetails.
                    onSellerDetailsObtained((SellerDetails) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * 商家数据返回
     *
     * @param sellerDetails 商家信息
     */
    private void onSellerDetailsObtained(SellerDetails sellerDetails) {
        // Stored before the views are filled so that doShare can use it.
        mSellerDetails = sellerDetails;
        setBannerData(sellerDetails);
        ImageLoader.getInstance().display(ivSellerImg, sellerDetails.getChatimg());
        tvSellerName.setText(sellerDetails.getStorename());
        tvSellerType.setText(sellerDetails.getTypename());
        tvScore.setText(String.format(Locale.US, getString(R.string.format_score), sellerDetails.getGrade()));
        sbSellerScore.setStarMark(sellerDetails.getGrade());
        tvSellerDesc.setText(sellerDetails.getAddress());
        tvDistance.setText(String.format(Locale.US, getString(sellerDetails.getJuli() >= 1000 ? R.string.format_kilometre : R.string.format_metre), sellerDetails.getJuli()));
        // A distance of 1000 or more uses the kilometre format with the value divided by 1000, so
        // 1500 is passed as 1500/1000; anything below, such as 800, uses the metre format
        // unchanged.
        tvDistance.setText(String.format(Locale.US, getString(sellerDetails.getJuli() >= 1000 ? R.string.format_kilometre : R.string.format_metre), sellerDetails.getJuli() >= 1000 ? sellerDetails.getJuli() / 1000 : sellerDetails.getJuli()));
        dispatchData(sellerDetails);
    }


    ///////////////////////////////////////////////////////////////////////////
    // 分发数据相关
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 数据分发
     *
     * @param sellerDetails 数据
     */
    private void dispatchData(SellerDetails sellerDetails) {
        // Only fragments that implement DataReceiver get the details; any others in the list are
        // skipped.
        if (mFragments != null) {
            for (Fragment fragment : mFragments) {
                if (fragment instanceof DataReceiver) {
                    ((DataReceiver) fragment).onReceive(sellerDetails);
                }
            }
        }
    }


    /**
     * 设置 banner 数据
     */
    protected void setBannerData(SellerDetails sellerDetails) {

        // The same list backs the pages and the click handler, so a clicked position opens that
        // image within the full list.
        final List<String> imgs = sellerDetails.getShowimg();
        banner.setPages(new CBViewHolderCreator<Holder<String>>() {
            @Override
            public Holder<String> createHolder() {
                return new NetWorkImageHolderView();
            }
        }, imgs);

        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showHTTPURLImgOnNewActivity(imgs, position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        reloadData();
    }
}
