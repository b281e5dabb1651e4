/*
 * Shows a paged grid of platform goods that the user can filter by sort method and by type. The
 * chosen filters sit in mSortMethod and mTypeId, and every load sends them with currentIndex to
 * PlatformSelfRequest. The reply comes back as HANDLER_WHAT_GET_DATA and either replaces the
 * adapter's data (page 0) or appends to it. Tapping a filter toggle slides a fragment panel down
 * through TranslationFromTop, and picking an item closes the panel, resets to page 0 and reloads.
 * An optional type passed in the intent preselects the type filter.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.animations.TranslationFromTop;
import com.alnelin.common.utils.FragmentHelper;
import com.alnelin.common.utils.Response;
import com.alnelin.common.widgets.CheckedTextView;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.PlatformSelfListAdapter;
import com.sylelio.shop.mall.beans.PlatformSelfGoods;
import com.sylelio.shop.mall.beans.PlatformSelfSortMethodFilterCondition;
import com.sylelio.shop.mall.beans.PlatformSelfTypeFilterCondition;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.PlatformSelfRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;
import com.sylelio.shop.mall.ui.fragments.BaseSingleConditionFilterFragment;
import com.sylelio.shop.mall.ui.fragments.PlatformSelfFilterWithSortMethodFragment;
import com.sylelio.shop.mall.ui.fragments.PlatformSelfListFilterWithTypeFragment;

import in.srain.cube.views.ptr.loadmore.GridViewWithHeaderAndFooter;

import java.util.List;

/**
 * 平台自营商品的列表页, 可按排序方式和类型筛选
 */
public class PlatformSelfListActivity extends PLEActivity implements CanRefresh, CanLoadMore, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * The what-code for every list request, whether a first load, a refresh, a load more or a
     * retry.
     */
    private static final int HANDLER_WHAT_GET_DATA = 18;
    /**
     * Key for a Parcelable PlatformSelfTypeFilterCondition, read back in onInitExtras.
     */
    public static final String EXTRA_DEFAULT_TYPE = "extra.default.type";
    /**
     * 默认打开时选择的类型
     */
    private PlatformSelfTypeFilterCondition mDefaultType;
    /**
     * 排序方式
     */
    private String mSortMethod;
    /**
     * 类型ID
     */
    private String mTypeId;
    @Bind(R.id.grid_activity_platform_self_list_goods_list)
    GridViewWithHeaderAndFooter gridGoodsList;
    @Bind(R.id.fl_activity_platform_self_list_filter_condition_content)
    FrameLayout flFilterConditionContent;

    @Bind(R.id.fl_activity_platform_self_list_container)
    FrameLayout flContainer;
    @Bind(R.id.view_activity_platform_self_list_filter_condition_background)
    View viewFilterConditionBackground;
    @Bind(R.id.fl_activity_platform_self_list_filter_condition_outer_container)
    FrameLayout flFilterConditionOuterContainer;
    @Bind(R.id.cbx_activity_platform_self_list_filter_condition_sort_method)
    CheckedTextView cbxFilterConditionSortMethod;
    @Bind(R.id.cbx_activity_platform_self_list_filter_condition_type)
    CheckedTextView cbxFilterConditionTypes;
    /**
     * 网络请求
     */
    private PlatformSelfRequest mRequest;

    /**
     * 帮助用户执行动画
     */
    private TranslationFromTop translator;
    private PlatformSelfListAdapter mAdapter;

    /**
     * Opens the list with no preset type, so mDefaultType and mTypeId stay null.
     */
    public static void launchMe(CommonActivity activity) {
        Intent intent = new Intent(activity, PlatformSelfListActivity.class);
        activity.startActivity(intent);
    }

    public static void launchMe(CommonActivity activity, PlatformSelfTypeFilterCondition condition) {
        Intent intent = new Intent(activity, PlatformSelfListActivity.class);
        // Passes the preset type so onInitExtras can set mTypeId before the first load.
        intent.putExtra(EXTRA_DEFAULT_TYPE, condition);
        activity.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // An open filter panel is closed and translator is dropped when the activity stops, so the
        // screen does not come back with the panel open.
        if (conditionIsShowing()) {
            if (translator != null) {
                translator.in();
                translator = null;
            }
        }
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        // The first load is not silent, so the content status changes before the request is sent.
        getData(false);
    }

    /**
     * 获取数据
     */
    private void getData(boolean silent) {
        // Refresh and load more pass silent = true, which leaves the content status alone while
        // the pull indicators show progress.
        if (!silent) {
            onContentStatusChanged(2);
        }
        // Both filters may be null, for example when no type was preset and no sort was picked.
        mRequest.getPlatformSelfList(currentIndex, mSortMethod, mTypeId, HANDLER_WHAT_GET_DATA);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_platform_self_list;
    }

    @Override
    protected void onViewInitialized() {
        mRequest = new PlatformSelfRequest(getHandler());
        // The adapter starts with no data. The first reply fills it through setData.
        mAdapter = new PlatformSelfListAdapter(null, this);
        gridGoodsList.setAdapter(mAdapter);
        gridGoodsList.setOnItemClickListener(this);
        // Shows the preset type's name on the type toggle. mTypeId was already set from it in
        // onInitExtras.
        if (mDefaultType != null) {
            cbxFilterConditionTypes.setText(mDefaultType.getName());
        }
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // getParcelable returns null when launchMe was called without a condition. The null check
        // below covers that case.
        mDefaultType = bundle.getParcelable(EXTRA_DEFAULT_TYPE);
        if (mDefaultType != null) {
            mTypeId = mDefaultType.getUniqueID();
        }
    }

    @Override
    protected void initViews() {
        setTitle(R.string.platform_self);
        super.initViews();
        whiteStatusBar();
        // Fills the @Bind fields. conditionIsShowing also checks the container for null, so it is
        // safe to call before this point.
        ButterKnife.bind(this);
    }

    @Override
    public void onBeginRefresh() {
        // Going back to page 0 makes the reply replace the list instead of adding to it.
        currentIndex = 0;
        getData(true);
    }

    @Override
    public void onBeginLoadMore() {
        // The page grows before the request. For example, 0 becomes 1, and a reply whose addtional
        // is 1 is appended.
        currentIndex++;
        getData(true);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return flContainer;
    }

    /**
     * 点击排序条件
     */
    @OnClick(R.id.cbx_activity_platform_self_list_filter_condition_sort_method)
    public void onSortMethodConditionClicked(final CheckedTextView cbxView) {
        // A second tap on the sort toggle while a panel is open closes it and drops translator.
        if (conditionIsShowing()) {
            if (translator != null) {
                translator.in();
                translator = null;
            }
        } else {
            // Checked for null before use, and the listener is only attached when a fragment came
            // back.
            PlatformSelfFilterWithSortMethodFragment fragment = showFilterCondition(cbxView, PlatformSelfFilterWithSortMethodFragment.class);

            if (fragment != null) {
                fragment.setOnItemClickListener(new BaseSingleConditionFilterFragment.OnItemClickListener<PlatformSelfSortMethodFilterCondition>() {
                    @Override
                    public void onItemClicked(BaseSingleConditionFilterFragment fragment, int position, PlatformSelfSortMethodFilterCondition item) {
                        // Closes the panel with animation. Its end listener unchecks the toggle.
                        if (translator != null) {
                            translator.in();
                        }
                        mSortMethod = item.getUniqueID();
                        cbxFilterConditionSortMethod.setText(item.getName());
                        // A new sort order restarts from page 0 so the whole list is replaced in
                        // the new order.
                        currentIndex = 0;
                        getData(false);
                    }
                });
            }
        }
    }

    /**
     * 点击了分类选择的筛选条件
     */
    @OnClick(R.id.cbx_activity_platform_self_list_filter_condition_type)
    public void onTypeFilterConditionClicked(final CheckedTextView cbxView) {
        // Closes the panel but keeps translator. The next showFilterCondition call shuts any
        // previous one without animation before making a new one.
        if (conditionIsShowing()) {
            if (translator != null) {
                translator.in();
            }
        } else {
            // The fragment receives no arguments, or only the preset type's id when a type was
            // passed in.
            Object[] args = new Object[0];
            if (mDefaultType != null) {
                args = new Object[]{mDefaultType.getUniqueID()};
            }
            PlatformSelfListFilterWithTypeFragment fragment = showFilterCondition(cbxView, PlatformSelfListFilterWithTypeFragment.class, args);
            if (fragment != null) {
                fragment.setOnItemClickListener(new BaseSingleConditionFilterFragment.OnItemClickListener<PlatformSelfTypeFilterCondition>() {
                    @Override
                    public void onItemClicked(BaseSingleConditionFilterFragment fragment, int position, PlatformSelfTypeFilterCondition item) {
                        if (translator != null) {
                            translator.in();
                        }
                        mTypeId = item.getUniqueID();
                        cbxFilterConditionTypes.setText(item.getName());
                        // As with sort, a new type restarts paging at 0 and runs a full,
                        // non-silent load.
                        currentIndex = 0;
                        getData(false);
                    }
                });
            }
        }
    }


    /**
     * 显示过滤条件
     */
    protected <T extends Fragment> T showFilterCondition(final CheckedTextView cv, Class<T> fragmentClass, Object... args) {
        // Any earlier panel is closed instantly, with no animation, so two translators never
        // animate the same container.
        if (translator != null) {
            translator.inNoAnim();
        }
        // The fragment is placed in the content frame inside the panel that the translator then
        // slides in.
        Fragment fragment = FragmentHelper.showFragment(getSupportFragmentManager(), fragmentClass, R.id.fl_activity_platform_self_list_filter_condition_content, args);
        translator = new TranslationFromTop(flFilterConditionOuterContainer, viewFilterConditionBackground, flFilterConditionContent);
        // The in animation (closing) unchecks the toggle when it ends. The out animation (opening)
        // checks it when it starts, so the toggle's checked state follows the panel.
        translator.setInAnimListener(new TranslationFromTop.AnimListener() {
            @Override
            public void onAnimStart() {

            }

            @Override
            public void onAnimEnd() {
                cv.setChecked(false);
            }
        });
        translator.setOutAnimListener(new TranslationFromTop.AnimListener() {
            @Override
            public void onAnimStart() {
                cv.setChecked(true);

            }

            @Override
            public void onAnimEnd() {

            }
        });
        // out() opens the panel. onStop and the toggle handlers call in() to close it.
        translator.out();
        // Unchecked cast. The caller passes fragmentClass, so T is the type FragmentHelper was
        // asked to show.
        return (T) fragment;
    }

    /**
     * 判断是否正在显示过滤条件
     *
     * @return 过滤条件是否可见
     */
    protected boolean conditionIsShowing() {
        // The panel counts as open only while its outer container is VISIBLE. The null check
        // covers calls made before the views are bound.
        return flFilterConditionOuterContainer != null && flFilterConditionOuterContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at or past the adapter's count, such as a footer row of the grid, are ignored.
        if (position < mAdapter.getCount()) {
            // Opens the details screen, passing the item's shopid under "extra.goods.id".
            launchActivity(PlatformSelfGoodsDetailsActivity.class, "extra.goods.id", mAdapter.getItem(position).getShopid());
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_DATA: {
                // The refresh state is updated for both success and failure, before the result is
                // looked at.
                handleRefreshState(response, mAdapter);
                if (response.isSuccessful) {
                    List<PlatformSelfGoods> goodses = (List<PlatformSelfGoods>) response.obj;
                    // response.addtional is used as the page index: 0 replaces the data, and any
                    // other value appends.
                    onDataObtained(goodses, response.addtional);
                    onContentStatusChanged(3);
                } else {
                    // The error state is shown only when page 0 failed. A failed later page keeps
                    // the list already on screen. Passing this makes a tap on the error view call
                    // onClick.
                    if (response.addtional == 0) {
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), this);
                    }
                }
            }
            break;
        }
    }

    protected void onDataObtained(List<PlatformSelfGoods> selfGoodses, int index) {
        // For example, index 0 calls setData, while index 2 falls to default and adds the goods
        // after the current ones.
        switch (index) {
            case 0:
                mAdapter.setData(selfGoodses);
                break;
            default:
                mAdapter.addDataToLast(selfGoodses);
        }
    }

    @Override
    public void onClick(View v) {
        //当请求失败时  点击重试
        currentIndex = 0;
        getData(false);
    }
}
