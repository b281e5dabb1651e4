/*
 * Shows one business's details. The id arrives as an intent extra, the details are requested from
 * ShoppingCentreRequest with a message code, and handleResponseMessage routes the reply by that
 * code to fill the banner, header texts, score, comment list and buy button. mBusinessDetails
 * stays null until the first successful reply, so the click handlers that read it check for null
 * first and do nothing before then. Collecting and uncollecting go through the same
 * request-and-message path and update the star icon only on success. Scrolling fades in the title
 * bar background and the title as the header moves under the bar.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.NetWorkImageHolderView;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.alnelin.common.CommonApplication;
import com.alnelin.common.activities.BaseCommonActivity;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.beans.LocationWrapper;
import com.alnelin.common.utils.ColorUtils;
import com.alnelin.common.utils.Response;
import com.alnelin.common.widgets.ScrollView;
import com.alnelin.imageloader.ImageLoader;
import com.alnelin.library.activityies.ShareActivity;
import com.alnelin.library.benas.ShareContent;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.CommentAdapter;
import com.sylelio.shop.mall.adapter.GridImgsAdapter;
import com.sylelio.shop.mall.beans.BusinessDetails;
import com.sylelio.shop.mall.beans.Evaluation;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.consts.URLConst;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.widgets.StarBar;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.List;
import java.util.Locale;

/**
 * NewBusinessDetailsActivity
 * 最新的商家详情界面
 */
public class NewBusinessDetailsActivity extends BaseCommonActivity implements GridImgsAdapter.ImageClickedListener {

    /**
     * Message codes sent with each request and matched in handleResponseMessage; they must stay
     * distinct so that each reply reaches its own case.
     */
    private static final int HANDLER_WHAT_GET_BUSINESS_DETAILS = 0x01;
    private static final int HANDLER_WHAT_COLLECT_BUSINESS = 0x02;
    private static final int HANDLER_WHAT_CANCELE_COLLECT_BUSINESS = 0x03;

    /**
     * Request code handed to ShareActivity so that a result from it can be told apart from other
     * results.
     */
    private static final int REQUEST_CODE_SHARE = 0x102;

    /**
     * Extra key written by launchMe and read back in onInitExtras.
     */
    private static final String EXTRA_BUSINESS_ID = "extra.business.id";

    // 商家名称
    @Bind(R.id.tv_view_recommend_seller_list_item_item_seller_name)
    TextView tvSellerName;

    // 商家分数
    @Bind(R.id.tv_view_recommend_seller_list_item_item_score)
    TextView tvScore;

    // 商家的类型
    @Bind(R.id.tv_view_recommend_seller_list_item_item_seller_type)
    TextView tvTypeName;

    // 查看分店
    @Bind(R.id.tv_activity_new_business_details_branch)
    TextView tvBranch;

    // 营业时间
    @Bind(R.id.tv_activity_new_business_details_business_hours)
    TextView tvBusinessHours;

    // 联系电话
    @Bind(R.id.tv_activity_new_business_details_contact_phone)
    TextView tvContactPhone;

    // 商家地址
    @Bind(R.id.tv_activity_new_business_details_seller_address)
    TextView tvAddress;

    // 评论列表
    @Bind(R.id.ehlv_activity_new_business_details_comment_list)
    ListView lvCommentList;

    // 轮播图
    @Bind(R.id.cb_activity_new_business_details_banner)
    ConvenientBanner<String> cvBanner;

    // 头
    @Bind(R.id.ll_activity_new_business_details_header)
    View viewHeader;

    // 标题背景
    @Bind(R.id.fl_activity_new_business_details_title_bar)
    View viewTitleBar;

    // 滑动视图
    @Bind(R.id.sv_activity_new_business_details_scroll_view)
    ScrollView scrollView;

    // 商家头像
    @Bind(R.id.iv_view_recommend_seller_list_item_item_seller_pic)
    ImageView ivSellerPic;

    // 立即购买
    @Bind(R.id.tv_activity_new_business_details_buy)
    TextView tvBuy;

    // 分享
    @Bind(R.id.iv_activity_new_business_details_share)
    ImageView ivShare;

    /**
     * Collect toggle; its left compound drawable shows the star state chosen by setStarImage.
     */
    @Bind(R.id.tv_activity_new_business_details_star)
    TextView tvStar;

    @Bind(R.id.iv_activity_new_business_details_back)
    ImageView ivBack;

    @Bind(R.id.tv_activity_new_business_details_title)
    TextView tvTitle;

    // 评论数量
    @Bind(R.id.tv_activity_new_business_details_comment_num)
    TextView tvCommentNum;

    @Bind(R.id.sb_view_recommend_seller_list_item_item_score)
    StarBar sbScore;

    /**
     * Created in onViewInitialized with this activity's handler, so replies arrive as messages in
     * handleResponseMessage.
     */
    private ShoppingCentreRequest mShoppingCentreRequest;
    /**
     * Null until the first successful details reply, and replaced on each later successful one.
     */
    private BusinessDetails mBusinessDetails;
    private String mBusinessId;

    private SystemBarTintManager mSystemBarTintManager;

    private CommentAdapter mCommentAdapter;


    public NewBusinessDetailsActivity() {
        super();
    }

    /**
     * Only the business id travels in the intent; all other data is fetched after the screen
     * starts. A null id is stored as is and passed unchanged to the request.
     */
    public static void launchMe(CommonActivity activity, String businessId) {
        Intent intent = new Intent(activity, NewBusinessDetailsActivity.class);
        intent.putExtra(EXTRA_BUSINESS_ID, businessId);
        activity.startActivity(intent);
    }

    @SuppressWarnings("unused, unchecked")
    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        mBusinessId = bundle.getString(EXTRA_BUSINESS_ID);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_business_details;
    }

    @Override
    protected void onViewInitialized() {
        // Must run after initViews, which creates mCommentAdapter; if this ran first, the listener
        // call would hit a null adapter.
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        mCommentAdapter.setOnImgViewClickedListener(this);
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        // Starts a non-silent load, so the progress circle stays up until the reply arrives.
        loadData(false);
    }

    /**
     * silent only skips showing the progress circle; the reply handler dismisses it in both modes,
     * so either way the load ends with it hidden.
     */
    private void loadData(boolean silent) {
        if (!silent) {
            showProgressCircle();
        }
        mShoppingCentreRequest.getBusinessDetails(mBusinessId, HANDLER_WHAT_GET_BUSINESS_DETAILS);
    }

    @Override
    protected void initViews() {
        getSystemBarTintManager().setStatusBarDarkMode(true, this);
        // Binding must come before handleScroll and setAdapter, because they read the bound
        // scrollView, ivShare and lvCommentList.
        ButterKnife.bind(this);
        handleScroll();
        // The adapter starts with null data and receives the comments later, in
        // onBusinessDetailsObtained.
        lvCommentList.setAdapter(mCommentAdapter = new CommentAdapter(null, this));
    }

    public Tint getTint() {
        Tint tint = super.getTint();
        tint.tint = true;
        tint.dark = true;
        return tint;
    }


    @NonNull
    protected SystemBarTintManager getSystemBarTintManager() {
        // Created lazily on the first call, and the same instance is returned on every later call.
        return mSystemBarTintManager == null ? (mSystemBarTintManager = new SystemBarTintManager(this)) : mSystemBarTintManager;
    }

    private void handleScroll() {

        // The colors are resolved once and captured by the listener, so no lookup happens on each
        // scroll event.
        final int backgroundColor = getColor(R.color.white, true);
        final int txtColor = getColor(R.color.title_text_color, true);

        ivShare.setTag(0xffffffff);

        // The listener is registered on the view tree observer, so it runs on any scroll change
        // within the window's view tree, not only on this ScrollView's.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Example: a 600 px header, a 150 px title bar and a 225 px scroll give percent
                // 0.5, a background alpha of 127 and a title alpha of 0. At 450 px or more, both
                // the background and the title are fully opaque.
                float percent = getScrollPercent();
                float percent1 = (float) (percent * 2);
                viewTitleBar.setBackgroundColor(ColorUtils.setAlpha(backgroundColor, (int) (255 * (percent))));
                tvTitle.setAlpha(((percent - 0.5f) * 2));
            }
        });
    }

    /**
     * Get how much the scrollView has scrolled, from zero to one.
     *
     * @return value betwen one and zero
     */
    private float getScrollPercent() {
        int scrollY = scrollView.getScrollY();
        // This is how far the header can scroll before its bottom meets the bottom of the title
        // bar, the point at which the bar becomes solid.
        int maxScrollY = viewHeader.getHeight() - viewTitleBar.getHeight();
        float percent = scrollY * 1.0f / maxScrollY;
        // Clamps the ratio to the 0 to 1 range: scrolling past maxScrollY gives 1, and a negative
        // scrollY gives 0.
        percent = percent < 0 ? 0 : percent;
        percent = percent > 1 ? 1 : percent;
        return percent;
    }

    /**
     * Set star image. A collected business always shows the full star.
     *
     * @param resId drawable resource
     */
    public void setStarImage(@DrawableRes int resId) {
        // There are white and gray icon families. When the collected flag is set, the full variant
        // of the requested family replaces the id; otherwise the requested id is kept unchanged.
        boolean isWhiteStar = (resId == R.drawable.icon_big_star_white || resId == R.drawable.icon_big_star_white_full);
        if (isWhiteStar) {
            if (mBusinessDetails != null && mBusinessDetails.isCollectcount()) {
                resId = R.drawable.icon_big_star_white_full;
            }
        } else {
            if (mBusinessDetails != null && mBusinessDetails.getCollectcount()) {
                resId = R.drawable.icon_big_star_gray_full;
            }
        }
        // Only the left drawable is set; passing 0 for the other three sides clears any drawable
        // there.
        tvStar.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /**
     * Handle banners
     *
     * @param showimg list of imgs.
     */
    private void handleBanners(final List<String> showimg) {

        // The indicator images are given as unchecked first, then checked.
        cvBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        cvBanner.setPageIndicator(new int[]{R.drawable.banner_page_indicator_ponit_uncheck, R.drawable.banner_page_indicator_point_checked});
        cvBanner.setPages(new CBViewHolderCreator<Holder<String>>() {
            @Override
            public Holder<String> createHolder() {
                return new NetWorkImageHolderView() {
                    @Override
                    public void UpdateUI(Context context, final int position, String data) {
                        // The superclass loads the image, and then a new click listener is set on
                        // each update so that it captures the current position.
                        super.UpdateUI(context, position, data);
                        getImageView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showImgOnNewActivity(showimg, 2, position);
                            }
                        });
                    }
                };
            }
        }, showimg);
        // Pages loop and turn automatically every 3000 ms.
        cvBanner.setCanLoop(true);
        cvBanner.startTurning(3000);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void applyTranslationStatusBarAndNavigationBar(boolean showStatusBar, boolean showNavigationBar, int statusBarColor, int navigationColor, boolean lightStatusBar, boolean darkNavigationBar) {

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_activity_new_business_details_buy)
    public void onBuyClicked() {
        // Passes the current details, which stay null until the first reply succeeds.
        InputAmountPaymentActivity.launchMe(this, mBusinessDetails);
    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The superclass sees each reply first. The what code chosen at request time then picks
        // the case, and any code without a case is ignored here.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_BUSINESS_DETAILS:
                // The circle is dismissed on both success and failure, which pairs it with the
                // show in loadData.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    onBusinessDetailsObtained((BusinessDetails) response.obj);
                } else {
                    // On failure the screen keeps its earlier contents, and the reason is looked
                    // up in CodeTable and shown as a toast.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

            case HANDLER_WHAT_COLLECT_BUSINESS:
                if (response.isSuccessful) {
                    // The local flag changes only after the server confirms, so the next tap in
                    // onCollectClicked sends the opposite request.
                    mBusinessDetails.setCollectcount(true);
                    setStarImage(R.drawable.icon_big_star_gray_full);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

            case HANDLER_WHAT_CANCELE_COLLECT_BUSINESS:
                if (response.isSuccessful) {
                    mBusinessDetails.setCollectcount(false);
                    setStarImage(R.drawable.icon_big_star_gray);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    private void onBusinessDetailsObtained(BusinessDetails businessDetails) {
        // The details are stored first, so that setStarImage and the click handlers see the new
        // values during and after this call.
        this.mBusinessDetails = businessDetails;

        // Banners
        handleBanners(businessDetails.getShowimg());

        // Business logo
        ImageLoader.getInstance().display(ivSellerPic, businessDetails.getLogo(), CommonApplication.getInstance().getImageLoaderDisplayOptionsBuilder().build());

        // Business name ,type name, address, contact phone
        tvSellerName.setText(businessDetails.getStoreName());
        tvTitle.setText(businessDetails.getStoreName());
        tvTypeName.setText(businessDetails.getTypename());
        tvAddress.setText(businessDetails.getAddress());
        tvContactPhone.setText(businessDetails.getPhone());
        // Locale.US keeps the formatted numbers independent of the device locale;
        // format_business_hour receives the start time, then the end time.
        tvBusinessHours.setText(String.format(Locale.US, getString(R.string.format_business_hour), businessDetails.getStarttime(), businessDetails.getEndtime()));
        tvBranch.setText(String.format(Locale.US, getString(R.string.format_branch), businessDetails.getAnnexcount()));

        // Star & star num
        tvScore.setText(String.format(Locale.US, getString(R.string.format_score), businessDetails.getGrade()));
        // The same grade drives both the numeric text and the star bar.
        sbScore.setStarMark(businessDetails.getGrade());

        // Comments & comments num
        mCommentAdapter.setData(businessDetails.getEvaluateinfo());
        // The count comes from the details rather than from the list size, so it can differ from
        // the number of comments shown.
        int commentNum = businessDetails.getEavluateCount();
        tvCommentNum.setText(String.format(Locale.US, getString(R.string.format_comment_num), commentNum));

        // Gray icons are requested here, and setStarImage swaps in the full star when the business
        // is collected.
        setStarImage(businessDetails.isCollectcount() ? R.drawable.icon_big_star_gray_full : R.drawable.icon_big_star_gray);

        // open stauts
        if (businessDetails.getOpenstatus() == 1) {
            // Only openstatus 1 enables buying; any other value disables the button and shows the
            // closed text.
            tvBuy.setEnabled(true);
            tvBuy.setText(R.string.buy_order);
        } else {
            tvBuy.setEnabled(false);
            tvBuy.setText(R.string.already_closed);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_activity_new_business_details_star)
    public void onCollectClicked() {
        // The tap is ignored until details have loaded; after that, the current collect flag
        // decides whether to cancel or to add.
        if (mBusinessDetails != null) {
            if (mBusinessDetails.isCollectcount()) {
                mShoppingCentreRequest.cancelStarSeller(mBusinessId, HANDLER_WHAT_CANCELE_COLLECT_BUSINESS);
            } else {
                mShoppingCentreRequest.starSeller(mBusinessId, HANDLER_WHAT_COLLECT_BUSINESS);
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_activity_new_business_details_branch)
    public void onBusinessBranchClicked() {
        if (mBusinessDetails != null) {
            // Extras are passed as a key followed by its value, and the store id is converted to a
            // string.
            launchActivity(BusinessBranchesListActivity.class, new Object[]{"extra.store.id", String.valueOf(mBusinessDetails.getStoreId())});
        }
    }

    @SuppressWarnings("unused")
    @Override
    @OnClick(R.id.iv_activity_new_business_details_back)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_activity_new_business_details_share)
    public void onShareClicked() {
        if (mBusinessDetails == null) {
            return;
        }
        // Shares the store name, a page URL built by URLConst, the address and the logo.
        ShareContent shareContent = new ShareContent(mBusinessDetails.getStoreName(), URLConst.getInstance().concatAction("/wangye/register.jsp"), mBusinessDetails.getAddress(), mBusinessDetails.getLogo());
        ShareActivity.launchMe(this, shareContent, REQUEST_CODE_SHARE);
    }

    @Override
    public void onImageClicked(int parentPosition, int position, View view) {
        // parent position
        Evaluation data = mCommentAdapter.getItem(parentPosition);
        // parentPosition selects the comment, and position selects the image within that comment's
        // image list.
        showImgOnNewActivity(data.getImglist(), 2, position);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_activity_new_business_details_more_comment)
    public void onViewMoreCommentClicked() {
        CommentListActivity.launchMe(this, mBusinessId);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_activity_new_business_details_contact_phone)
    public void onPhoneClicked() {
        if (mBusinessDetails != null) {
            // Any exception from reading the phone or building the dialog is swallowed, so a tap
            // here never crashes the screen.
            try {
                final String phoneNumber = mBusinessDetails.getPhone();
                RingUp(phoneNumber, this);
            } catch (Exception e) {
                // ignored
            }
        }
    }

    @SuppressWarnings("unused")
    private void RingUp(final String phoneNumber, final  Context destinationContext) {
        // A null number or context returns without showing a dialog.
        if (phoneNumber == null || destinationContext == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(destinationContext);
        builder.setTitle(destinationContext.getString(R.string.ring_up));
        builder.setMessage(String.format(destinationContext.getString(R.string.whether_or_not_ring_up), phoneNumber));
        builder.setPositiveButton(destinationContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
            //打电话
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // ACTION_CALL dials directly and needs the call-phone permission; any
                    // exception thrown when starting it is caught and ignored.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                } catch (Exception ex) {
                    // ignored
                }
            }
        });
        // A null listener means the cancel button only dismisses the dialog.
        builder.setNegativeButton(destinationContext.getString(R.string.cancle), null);
        builder.create().show();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_activity_new_business_details_seller_address)
    public void onLocationClicked() {
        if (mBusinessDetails != null) {
            // Only latitude and longitude are copied into the wrapper handed to the map screen.
            LocationWrapper loc = new LocationWrapper();
            loc.setLatitude(mBusinessDetails.getLat());
            loc.setLongitude(mBusinessDetails.getLng());
            ViewLocationActivity.launchMe(this, loc);
        }
    }
}
