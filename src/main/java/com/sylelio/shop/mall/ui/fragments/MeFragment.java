/*
 * Shows the user's profile summary (photo, nickname, gender, balance, points and a sign-in button)
 * and routes taps to the matching screens. initViews binds the views. onViewInitialized then
 * creates a UserRequest on the fragment's handler and registers the push, scroll and
 * pull-to-refresh listeners. While the fragment is visible it listens to UserManager and asks for
 * fresh user info. Profile data is drawn in onUserChanged, while request replies arrive in
 * handleResponseMessage keyed by their message code. Pull-to-refresh is enabled only while the
 * scroll view sits at its top.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.CommonApplication;
import com.alnelin.common.fragments.BaseCommonFragment;
import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserChangedListener;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.Response;
import com.alnelin.imageloader.ImageLoader;
import com.alnelin.jsonparser.log.Log;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.PushMessage;
import com.sylelio.shop.mall.beans.UserInfo;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.consts.URLConst;
import com.sylelio.shop.mall.jpush.PushMessageProcesser;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.BalanceDetailsActivity;
import com.sylelio.shop.mall.ui.activities.IntegralDetailsActivity;
import com.sylelio.shop.mall.ui.activities.MessageActivity;
import com.sylelio.shop.mall.ui.activities.MineCouponActivity;
import com.sylelio.shop.mall.ui.activities.MyCollectionActivity;
import com.sylelio.shop.mall.ui.activities.PayRecordListActivity;
import com.sylelio.shop.mall.ui.activities.SettingActivity;
import com.sylelio.shop.mall.ui.activities.ShippingAddressActivity;
import com.sylelio.shop.mall.ui.activities.UserInfoActivity;
import com.sylelio.shop.mall.ui.activities.WebActivity;
import com.sylelio.shop.mall.ui.activities.order.orderlist.OrderListActivity;

/**
 * 显示用户基本信息界面
 */
public class MeFragment extends BaseCommonFragment implements UserChangedListener
        , PushMessageProcesser.CallBackMessage, ViewTreeObserver.OnScrollChangedListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Message codes passed to UserRequest; replies come back through handleResponseMessage under
     * the same code. Update replies only clear the refresh indicator there, so the user fields are
     * redrawn only through onUserChanged.
     */
    private static final int HANDLER_WHAT_UPDATE_USER_INFO = 0x101;
    /**
     * Sign-in reply code. Both outcomes dismiss the progress circle; success also chains an info
     * update, and failure toasts the CodeTable description.
     */
    private static final int HANDLER_WHAT_SIGN = 0x102;
    private static final int GET_SIGN_IFNO = 4;
    @Bind(R.id.tv_user_nickName)
    TextView tv_user_nickName;
    @Bind(R.id.iv_user_photo)
    ImageView iv_user_photo;

    @Bind(R.id.iv_gender)
    ImageView iv_gender;
    @Bind(R.id.sign_in)
    TextView btnSign;
    @Bind(R.id.tv_fragment_my_integral)
    TextView tvIntegral;
    @Bind(R.id.tv_fragment_my_balance)
    TextView tvBalance;

    @Bind(R.id.tv_fragment_my_sign)
    TextView tvSign;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @Bind(R.id.sv_fragment_my_2)
    ScrollView sv_fragment_my_2;
    /**
     * Created in onViewInitialized and null before that, which is why the visibility callback
     * checks it. Click and refresh handlers use it unchecked.
     */
    private UserRequest mUserRequest;


    @Override
    protected int getContentView() {
        return R.layout.fragment_my;
    }

    /**
     * onViewInitialized dereferences sv_fragment_my_2 and swipe_refresh_layout, so this binding to
     * the root view must already have happened.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this, getRootView());
        tvSign.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    //TODO 失去焦点之后处理签名
                    Log.i(TAG, "Loss focus. try to saved sign.");
                }
            }
        });
    }

    /**
     * The push callback registered here is removed in onDestroy so the PushMessageProcesser
     * singleton stops referencing this fragment. The scroll listener drives onScrollChanged.
     */
    @Override
    protected void onViewInitialized() {
        mUserRequest = new UserRequest(getHandler());
        PushMessageProcesser.getInstance().registerSuffererCardCallBack(this);
        sv_fragment_my_2.getViewTreeObserver().addOnScrollChangedListener(this);
        swipe_refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushMessageProcesser.getInstance().unregisterSuffererCardCallBack(this);
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {
    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {

    }

    /**
     * Listens for user changes only while visible and drops the listener when hidden, so hidden
     * views are not redrawn. Visibility can change before onViewInitialized has created
     * mUserRequest, hence the null check.
     */
    @Override
    public void onUserHintVisibleChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onUserHintVisibleChanged(isVisibleToUser, isFirstVisible);
        if (isVisibleToUser) {
            UserManager.getInstance().addUserChangedListener(this, true);
            //每次重新打开页面的时候 都需要检测用户信息是否有更新
            if (mUserRequest != null) {
                mUserRequest.updateUserInfo(HANDLER_WHAT_UPDATE_USER_INFO);
            }
        } else {
            UserManager.getInstance().removeUserChangedListener(this);
        }
    }


    @OnClick(R.id.rl_fragment_me_my_order_title)
    public void onMyOrderClicked() {
        mActivity.launchActivity(OrderListActivity.class);
    }

    @OnClick(R.id.iv_fragment_my_pay_record)
    public void onPayOrderClicked() {
        mActivity.launchActivity(PayRecordListActivity.class);
    }

    public void onRefundClicked() {
    }

    /**
     * Maps the tapped tab to the index sent as "extra.index": payment 1, deliver 2, receive 3,
     * refund 4, and any other id leaves 0. For example, tapping waiting-receive opens
     * OrderListActivity with index 3.
     */
    @OnClick({R.id.tv_fragment_me_waiting_payment, R.id.tv_fragment_me_waiting_deliver,
            R.id.tv_fragment_me_waiting_receive, R.id.tv_fragment_me_waiting_refund})
    public void onDifferentOrderClicked(View view) {
        int index = 0;
        switch (view.getId()) {
            case R.id.tv_fragment_me_waiting_deliver:
                index = 2;
                break;
            case R.id.tv_fragment_me_waiting_payment:
                index = 1;
                break;
            case R.id.tv_fragment_me_waiting_receive:
                index = 3;
                break;
            case R.id.tv_fragment_me_waiting_refund:
                index = 4;
                break;
        }
        mActivity.launchActivity(OrderListActivity.class, "extra.index", index);

    }

    /**
     * Most targets open through launchActivityNeedLogin. Settings and the shop page open without
     * that step, and sign_in sends a request instead of navigating.
     */
    @OnClick({R.id.rl_user_info, R.id.sign_in, R.id.ll_fragment_my_integral, R.id.ll_fragment_my_account_balance,
            R.id.img_set, R.id.iv_fragment_my_message_box, R.id.favorites_businesses
            , R.id.address, R.id.my_coupon, R.id.keep_a_shop})
    void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                mActivity.launchActivityNeedLogin(UserInfoActivity.class);
                break;
            case R.id.img_set:
                mActivity.launchActivity(SettingActivity.class);
                break;
            case R.id.iv_fragment_my_message_box:
                mActivity.launchActivityNeedLogin(MessageActivity.class);
                break;
            case R.id.sign_in:
                // The progress circle shown here is dismissed in handleResponseMessage on the
                // HANDLER_WHAT_SIGN reply, whether it succeeded or failed.
                mActivity.showProgressCircle();
                mUserRequest.sign(HANDLER_WHAT_SIGN);
                break;
            case R.id.ll_fragment_my_integral:
                mActivity.launchActivityNeedLogin(IntegralDetailsActivity.class);
                break;
            case R.id.ll_fragment_my_account_balance:
                mActivity.launchActivityNeedLogin(BalanceDetailsActivity.class);
                break;
            case R.id.keep_a_shop:
                // Builds the page address by appending this path to URLConst's base through
                // concatAction, then opens it in WebActivity.
                WebActivity.launchMe(mActivity, URLConst.getInstance().concatAction("/wangye/download.jsp"));
                break;
            case R.id.address:
                mActivity.launchActivityNeedLogin(ShippingAddressActivity.class);
                break;
            case R.id.my_coupon:
                mActivity.launchActivityNeedLogin(MineCouponActivity.class);
                break;
            case R.id.favorites_businesses:
                mActivity.launchActivityNeedLogin(MyCollectionActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * Fills the views only when UserManager reports a signed-in user and currentUser is a
     * UserInfo. Otherwise the views are reset to their empty defaults. Both branches stop the
     * refresh indicator.
     */
    @Override
    public void onUserChanged(IUser preUser, IUser currentUser) {
        if (UserManager.getInstance().isSigned() && currentUser instanceof UserInfo) {
            ImageLoader.getInstance().display(iv_user_photo, ((UserInfo) currentUser).getHeadaddress(), CommonApplication.getInstance().getImageLoaderDisplayOptionsBuilder().build());
            tv_user_nickName.setText(((UserInfo) currentUser).getNickname());
            // A sex of 1 shows the male icon; any other value, including 0, shows the female icon.
            iv_gender.setImageResource(((UserInfo) currentUser).getSex() == 1 ? R.drawable.icon_male_w : R.drawable.icon_female_w);
            iv_gender.setVisibility(View.VISIBLE);
            btnSign.setVisibility(View.VISIBLE);
            btnSign.setText(((UserInfo) currentUser).issign() ? R.string.signed_in : R.string.sign_in);
            tvBalance.setText(String.valueOf(((UserInfo) currentUser).getSparemoney()));
            tvIntegral.setText(String.valueOf(((UserInfo) currentUser).getIntegral()));
            // This overrides the VISIBLE set a few lines above. An already signed-in user ends
            // with the button hidden, while its label was still set to signed_in.
            btnSign.setVisibility(((UserInfo) currentUser).issign() ? View.INVISIBLE : View.VISIBLE);
        } else {
            iv_gender.setVisibility(View.INVISIBLE);
            btnSign.setVisibility(View.INVISIBLE);
            // Resource id 0 clears the image instead of loading a drawable.
            iv_user_photo.setImageResource(0);
            tv_user_nickName.setText(null);
            // Both balance and points fall back to the same default_integral string.
            tvBalance.setText(R.string.default_integral);
            tvIntegral.setText(R.string.default_integral);
        }
        swipe_refresh_layout.setRefreshing(false);
    }


    /**
     * super runs first so the base class sees every reply before the per-code handling below.
     */
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_SIGN:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    mActivity.showToast(getString(R.string.sign_success));
                    // After a successful sign-in the user info is fetched again so the button
                    // state, balance and points can catch up.
                    mUserRequest.updateUserInfo(HANDLER_WHAT_UPDATE_USER_INFO);
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_UPDATE_USER_INFO:
                // An update reply only stops the refresh spinner here, so a failed update still
                // ends the pull-to-refresh animation.
                swipe_refresh_layout.setRefreshing(false);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onHomePageMsg(PushMessage pushMessage) {
        boolean status = false;
        // True only for message type 1 with state "1". Writing "1".equals(...) keeps a null state
        // from throwing. onCommonMsg applies the same test.
        if (pushMessage.getMessageType() == 1
                && "1".equals(pushMessage.getState())) {
            status = true;
        }
        return status;
    }

    @Override
    public boolean onCommonMsg(PushMessage pushMessage) {
        boolean status = false;
        if (pushMessage.getMessageType() == 1
                && "1".equals(pushMessage.getState())) {
            status = true;
        }
        return status;
    }


    /**
     * Enables the swipe only at scrollY 0. At scrollY 120, pulling down scrolls the content back
     * up instead of starting a refresh.
     */
    @Override
    public void onScrollChanged() {
        swipe_refresh_layout.setEnabled(sv_fragment_my_2.getScrollY() == 0);
    }

    /**
     * The spinner started by this pull is stopped either by the update reply or by onUserChanged,
     * whichever runs.
     */
    @Override
    public void onRefresh() {
        mUserRequest.updateUserInfo(HANDLER_WHAT_UPDATE_USER_INFO);
    }
}
