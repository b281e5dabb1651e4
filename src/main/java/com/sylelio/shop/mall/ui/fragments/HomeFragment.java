/*
 * Drives the home screen: a list of banner, icon, invited-shop and store-list sections fetched
 * through HomeRequest for the city shown in tvCity. Replies arrive on the handler under
 * HANDLER_WHAT_GET_HOME_DATA. CityManager reports city changes while the fragment is visible. A
 * one-off location check either sets the city silently, when the label still shows the
 * R.string.obtaing text, or asks the user whether to switch to the located city. Scrolling past
 * the first row widens and shifts the navigation bar, and scrolling back reverses it; animatorSet
 * and state keep these animations to one at a time.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.beans.City;
import com.alnelin.common.beans.LocationWrapper;
import com.alnelin.common.fragments.PLEFragment;
import com.alnelin.common.managements.CityManager;
import com.alnelin.common.managements.location.LocationManager2;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.HomeListAdapter;
import com.sylelio.shop.mall.beans.HomeData;
import com.sylelio.shop.mall.beans.HomeElement;
import com.sylelio.shop.mall.beans.HomePlatformShop;
import com.sylelio.shop.mall.beans.HomePlatformType;
import com.sylelio.shop.mall.beans.HomeSeller;
import com.sylelio.shop.mall.beans.Type;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.HomeRequest;
import com.sylelio.shop.mall.ui.activities.CitySelectActivity;
import com.sylelio.shop.mall.ui.activities.InputAmountPaymentActivity;
import com.sylelio.shop.mall.ui.activities.MessageActivity;
import com.sylelio.shop.mall.ui.activities.NewBusinessDetailsActivity;
import com.sylelio.shop.mall.ui.activities.QRCodeScannerActivity;
import com.sylelio.shop.mall.ui.activities.SellerListActivity;
import com.sylelio.shop.mall.ui.activities.SellerSearchActivity;

import in.srain.cube.views.ptr.PtrFrameLayout2;

import java.util.Arrays;

/**
 * 首页的显示页
 *
 */
public class HomeFragment extends PLEFragment
        implements HomeListAdapter.SelfOwnListItemListener, CanRefresh, CityManager.OnCityChangedListener, View.OnClickListener, HomeListAdapter.RecommendSellerItemClickedListener {

    /**
     * Navigation bar states. state starts collapsed, so the first scroll past the first row
     * triggers the expand animation.
     */
    private static final int ANIM_STATE_EXPANDED = 1; //状态值   已展开
    private static final int ANIM_STATE_COLLECTED = 2; //状态值   已收缩

    @Bind(R.id.rv_fragment_home_content_list)
    ListView rvList;

    @Bind(R.id.pull_refresh)    //下拉刷新
    PtrFrameLayout2 pullRefresh;

    @Bind(R.id.tv_fragment_home_city)
    TextView tvCity;                   //地址

    @Bind(R.id.fl_fragment_home_container)
    FrameLayout flContainer;

    @Bind(R.id.iv_fragment_home_message_box)
    ImageView ivMsgBox;    //消息盒子

    @Bind(R.id.tv_search)   //搜索
    TextView tvSearchBar;

    @Bind(R.id.ll_fragment_home_navication_bar)
    View viewNavigationBar;

    /**
     * Non-null only while an expand or collapse runs. Both animation methods refuse to start while
     * it is set, and their end listeners clear it.
     */
    private AnimatorSet animatorSet;
    private int state = ANIM_STATE_COLLECTED;

    private HomeListAdapter mAdapter;  //适配器内主题内容
    private HomeRequest mRequest;      //发送请求管理

    /**
     * Every home request in this class uses this code, so every reply goes through the same branch
     * of handleResponseMessage.
     */
    private static final int HANDLER_WHAT_GET_HOME_DATA = 0x10086;     //常量 请求首页数据
    /**
     * Holds the city-switch prompt while it exists. The dismiss listener resets it, so a later
     * location result can prompt again.
     */
    private AlertDialog mLocalTipDialog;

    /**
     * 代表一个进行扫码的活动
     */
    public static final String TYPE_ID_SPECIAL_SCAN_QR_CODE = "-1";
    /**
     * The last city reported to onCityChanged with a name. It lets a repeat report of the same
     * name update the label without reloading.
     */
    private City mPreViouseCity;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void shouldLoadData() {
        // Only logs and defers to the base class; in this class, home data is loaded by city
        // changes, refresh, retry and the city prompt.
        ALog.d("Base --->Temp-->Log--->", "shouldLoadData()");
        super.shouldLoadData();
    }

    @Override
    public void onBeginRefresh() {
        ALog.d("Base --->Temp-->Log--->", "onBeginRefresh()");
        // Refresh reloads for the city name currently in the label, with surrounding spaces
        // trimmed.
        String cityname = tvCity.getText().toString().trim();
        mRequest.getHomeData(true, cityname, HANDLER_WHAT_GET_HOME_DATA);
    }

    @Override
    public void onBeginLoadMore() {

    }

/**
 * 城市切换时
 */
    @Override
    public void onCityChanged(City preCity, City currentCity) {
        // If the new city is null or unnamed, the label shows R.string.obtaing instead.
        // shouldTipCityChange checks for that text to decide whether to set the located city
        // without asking.
        if (tvCity != null && currentCity != null && !TextUtils.isEmpty(currentCity.getName())) {   //如果tvCity存在 并且城市存在
            // Reloads only when the name differs from the previous one. For example, city A
            // followed by A again updates the label with no second request, and the label and
            // mPreViouseCity are updated either way.
            if (mPreViouseCity == null || TextUtils.isEmpty(mPreViouseCity.getName()) || !mPreViouseCity.getName().equals(currentCity.getName())) {
                onContentStatusChanged(2);
                ALog.d("Base --->Temp-->Log--->", "onCityChanged");
                mRequest.getHomeData(true, currentCity.getName(), HANDLER_WHAT_GET_HOME_DATA);
            }
            tvCity.setText(currentCity.getName());
            mPreViouseCity = currentCity;
        } else if (tvCity != null) {
            tvCity.setText(R.string.obtaing);
        }
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return flContainer;     //返回的空白view
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;      //返回首页布局
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {   //数据恢复前
    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {    //数据恢复后

    }

    @Override
    protected void onViewInitialized() {

        mRequest = new HomeRequest(getHandler());
        // The adapter starts empty; onHomeDataObtained fills it with the four sections.
        mAdapter = new HomeListAdapter(null, getActivity());
        mAdapter.setSelfOwnListItemListener(this);      //自营项点击监听
        mAdapter.setRecommendSellerItemClickedListener(this);
        rvList.setAdapter(mAdapter);
        // Chooses between expand and collapse on every scroll event. The animation methods
        // themselves ignore calls while busy or already in the target state.
        rvList.setOnScrollListener(new AbsListView.OnScrollListener() {//设置scroll 监听
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {//滚动状态被监听

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {//滚动被监听
                // Skips empty lists and first rows that have no height yet, so the comparison
                // below never uses a zero height.
                if (view != null && view.getChildCount() > 0) {                //如果有监听的view,并且view的子view数大于0
                    View firstView = view.getChildAt(0);                        //view中第一个可见的子view
                    if (firstView.getHeight() > 0) {                           //第一个子view的高度大于0
                        int scrollY = getScrollY(view);                            //滚动的Y轴上的值
                        // At position 0, scrollY is -top, which stays below the row height while
                        // any of that row is visible. At position 1 or later, scrollY is at least
                        // one row height, so the bar expands exactly once the first row has
                        // scrolled fully out.
                        if (scrollY >= firstView.getHeight()) {                  //当第一个view的高度不大于Y上的滚动高度
                            playExpandAnim();
                        } else playCollectAnim();

                    }
                }
            }

            public int getScrollY(AbsListView view) {
                View c = view.getChildAt(0);
                if (c == null) {
                    return 0;
                }

                int firstVisiblePosition = view.getFirstVisiblePosition();
                int top = c.getTop();

                // Estimates the offset by assuming every row above is as tall as the first visible
                // one. For example, position 2, height 300 and top -50 give 50 + 600 = 650.
                return -top + firstVisiblePosition * c.getHeight();
            }
        });
        mAdapter.setOnShortcutBarItemClickListener(new HomeListAdapter.OnShortcutBarItemClickListener() {
            @Override
            public void onShortcutItemClicked(int pos, Type type) {
                // The shortcut whose typeId equals TYPE_ID_SPECIAL_SCAN_QR_CODE opens the QR
                // scanner with InputAmountPaymentActivity as its class argument. Every other
                // shortcut opens the seller list for its type.
                if (TYPE_ID_SPECIAL_SCAN_QR_CODE.equals(type.typeId)) {
                    QRCodeScannerActivity.launchMe(mActivity, InputAmountPaymentActivity.class, null);
                } else SellerListActivity.launchMe(mActivity, type);
            }
        });

        // Runs after mRequest is created, because accepting the city prompt calls
        // mRequest.getHomeData.
        shouldTipCityChange();
    }

    /**
     * 是否要提示用户切换地址
     */
    private void shouldTipCityChange() {
        LocationManager2.getInstance().requestLocationOnce(false, new LocationManager2.LocationListener() {
            @Override
            public void onLocationChanged(final LocationWrapper cur) {
                // Location results without a city are ignored.
                if (cur != null && cur.getCity() != null) {
                    // The located and stored names are compared as exact strings, so any spelling
                    // difference counts as a city change.
                    String defaultCityName = CityManager.getInstance().getCity().getName();
                    final String currentCityName = cur.getCity();
                    String displayCityName = tvCity.getText().toString();
                    // While the label still shows the placeholder, the located city becomes the
                    // current one with no prompt; onCityChanged shows it and loads its feed.
                    if (getString(R.string.obtaing).equals(displayCityName)) {
                        CityManager.getInstance().update(new City(-1, currentCityName), CityManager.SOURCE_LOCATION);
                    } else if (!currentCityName.equals(defaultCityName)) {
                        // Only one prompt at a time: another differing location result while the
                        // dialog exists does nothing.
                        if (mLocalTipDialog == null) {
                            // The located city name fills both format arguments of
                            // R.string.city_change. The negative button only closes the dialog,
                            // leaving the city unchanged.
                            mLocalTipDialog = new AlertDialog.Builder(mActivity).setTitle(mActivity.getString(R.string.hint)).setMessage(String.format(mActivity.getString(R.string.city_change), currentCityName, currentCityName)).setPositiveButton(mActivity.getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 更新当前城市(即定位到的城市)
                                    CityManager.getInstance().update(new City(-1, cur.getCity()), 2);
                                    //请求网络用来刷新数据
                                    onContentStatusChanged(2);
                                    // Requests the feed for the located city right away, after
                                    // switching to the loading state.
                                    mRequest.getHomeData(false, currentCityName, HANDLER_WHAT_GET_HOME_DATA);
                                }
                            }).setNegativeButton(mActivity.getString(R.string.cancel), null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mLocalTipDialog = null;
                                }
                            }).create();
                            if (mLocalTipDialog != null) {
                                mLocalTipDialog.show();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Fills the @Bind fields and attaches the @OnClick handlers from the root view. The rest
        // of the class reads those fields, so this binding must come first.
        ButterKnife.bind(this, getRootView());       //绑定
    }

    ///////////////////////////////////////////////////////////////////////////
    // 自营店中的菜单项点击监听
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onSelfOwnItemClicked(int position, HomePlatformShop selfGoods) {

    }

/**
 * 自营店内标题点击
 */
    @Override
    public void onSelfOwnPlatformClicked(int position, HomePlatformType platformType) {

    }




    @OnClick(R.id.tv_search)
    void OnClick() {
        mActivity.launchActivity(SellerSearchActivity.class);
    }

    /**
     * 消息盒子点击
     */
    @OnClick(R.id.iv_fragment_home_message_box)
    public void onMessageBoxClicked() {
        // Opening messages goes through the login-gated launcher, unlike search and city
        // selection.
        mActivity.launchActivityNeedLogin(MessageActivity.class);
    }

    /**
     * 地址选择点击
     */
    @OnClick(R.id.tv_fragment_home_city)
    public void onCitySelectedClicked() {
        mActivity.launchActivity(CitySelectActivity.class);
    }


    @Override
    public void onUserHintVisibleChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onUserHintVisibleChanged(isVisibleToUser, isFirstVisible);
        // Registered only while visible and removed when hidden, so onCityChanged, and the reload
        // it may start, runs only while the home page is showing.
        if (isVisibleToUser) {
            CityManager.getInstance().registerListener(this, true);
        } else {
            CityManager.getInstance().unregisterListener(this);
        }
    }

/**
 * 接收响应处理
 */
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_HOME_DATA:  //首页内容
                // Ends the pull-to-refresh indicator whether the reply succeeded or failed.
                refreshComplete();           //下拉刷新结束
                if (response.isSuccessful) {    //首页内的状态显示
                    onHomeDataObtained((HomeData) response.obj);
                    onContentStatusChanged(3);
                } else {
                    // Passes this fragment as the retry listener, so tapping retry in the error
                    // view calls onClick below.
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), this);
                }
                break;
            default:
                break;
        }
    }

    private void onHomeDataObtained(HomeData homeData) {
        // The adapter always gets exactly four sections in this fixed order: banner, icon, invited
        // shops, store list.
        mAdapter.setData(Arrays.asList(new HomeElement[]{homeData.getBanner(), homeData.getIcon(), homeData.getInviteshop(), homeData.getStorelist()}));
    }

    //加载失败后重试
    @Override
    public void onClick(View v) {
        // currentIndex is reset but not passed to getHomeData; the reload uses the city currently
        // shown in the label.
        currentIndex = 0;
        onContentStatusChanged(2);         //显示正在加载
        String cityname = tvCity.getText().toString().trim();
        mRequest.getHomeData(true, cityname, HANDLER_WHAT_GET_HOME_DATA);          //再次获取 首页数据
    }

/**
 * 商家的点击监听回调
 */
    @Override
    public void onSellerClicked(int position, HomeSeller seller) {
        // The seller's store id is turned into a string for the details screen.
        NewBusinessDetailsActivity.launchMe(mActivity, String.valueOf(seller.getStoreid()));
    }

    //展开动画
    public void playExpandAnim() {   //按钮展开
        // Skips while an animation runs or the bar is already expanded. state changes only when an
        // animation ends, so a call made during a collapse is dropped and a later scroll event
        // tries again.
        if (animatorSet == null && state != ANIM_STATE_EXPANDED) {
            final int navigationBarWidth = viewNavigationBar.getWidth();
            final int containerWidth = getView().getWidth();
            final ViewGroup.LayoutParams layoutParams = viewNavigationBar.getLayoutParams();
            final int[] pos = new int[2];
            tvSearchBar.getLocationInWindow(pos);
            int rightInWindow = pos[0] + tvSearchBar.getWidth();
            int lefInWindow = pos[0];
            final int[] leftPos = new int[2];
            tvCity.getLocationInWindow(leftPos);
            // margin is twice the gap between the city label's right edge and the search bar's
            // left edge, measured in window coordinates.
            int margin = (pos[0] - (leftPos[0] + tvCity.getWidth())) * 2;

            int space = containerWidth - tvSearchBar.getWidth();
            // Example: container 1080, search bar 600 wide at x 300, city label ending at x 280.
            // The gap is 20, so margin is 40 and space is 480. The target width is 1080 + 480 - 80
            // = 1480, and the bar slides to -300 + 40 = -260.
            int target = containerWidth + space - margin * 2;
            ValueAnimator widthAnimator = ValueAnimator.ofInt(navigationBarWidth, target);
            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the new width into the bar's layout params and reapplies
                    // them so the bar is laid out again.
                    layoutParams.width = (int) animation.getAnimatedValue();
                    viewNavigationBar.setLayoutParams(layoutParams);
                }
            });
            ObjectAnimator transLeftAnim = ObjectAnimator.ofFloat(viewNavigationBar, "translationX", 0.0F, -lefInWindow + margin);
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(widthAnimator, transLeftAnim);
            // Width and shift run together over 300 ms.
            animatorSet.setDuration(300);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing animatorSet re-enables both animation methods, and state records
                    // the direction that just finished.
                    animatorSet = null;
                    state = ANIM_STATE_EXPANDED;
                }
            });
            animatorSet.start();
        }
    }

    //收缩动画
    public void playCollectAnim() {
        if (animatorSet == null && state != ANIM_STATE_COLLECTED) {
            int width = viewNavigationBar.getWidth();
            final ViewGroup.LayoutParams layoutParams = viewNavigationBar.getLayoutParams();
            // Returns to the fragment's full width and zero translation. It starts from the bar's
            // current width and translation, so it continues from wherever the bar is.
            ValueAnimator widthAnimator = ValueAnimator.ofInt(width, getView().getWidth());
            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    layoutParams.width = (int) animation.getAnimatedValue();
                    viewNavigationBar.setLayoutParams(layoutParams);
                }
            });
            ObjectAnimator transLeftAnim = ObjectAnimator.ofFloat(viewNavigationBar, "translationX", viewNavigationBar.getTranslationX(), 0);
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(widthAnimator, transLeftAnim);
            animatorSet.setDuration(300);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animatorSet = null;
                    // Marks the bar collapsed only once the animation ends, so playExpandAnim can
                    // start again after this point.
                    state = ANIM_STATE_COLLECTED;
                }
            });
            animatorSet.start();
        }
    }

}
