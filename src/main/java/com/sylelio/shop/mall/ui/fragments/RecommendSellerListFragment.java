/*
 * Shows a paged list of sellers filtered by type, area and sort method, and opens a seller's
 * details when a row is tapped. Arguments from newInstance set the starting type, the title and
 * whether the back button shows. Each filter tab opens a child fragment in a panel that slides in
 * from the top; the selection callbacks store the chosen condition, close the panel and reload
 * from page 0. getData turns the stored conditions into one request, and the reply comes back
 * through handleResponseMessage. currentIndex is the shared page counter: refresh, filter changes
 * and resume reset it to 0, and load-more increments it.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.animations.TranslationFromTop;
import com.alnelin.common.fragments.PLEFragment;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.FragmentHelper;
import com.alnelin.common.utils.Response;
import com.alnelin.common.widgets.CheckedTextView;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.ShoppingCenterAdapter;
import com.sylelio.shop.mall.beans.AreaFilterChildCondition;
import com.sylelio.shop.mall.beans.AreaFilterParentCondition;
import com.sylelio.shop.mall.beans.ShoppingCenterSeller;
import com.sylelio.shop.mall.beans.SortMethodFilterCondition;
import com.sylelio.shop.mall.beans.Type;
import com.sylelio.shop.mall.beans.TypeFilterChildCondition;
import com.sylelio.shop.mall.beans.TypeFilterParentCondition;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.NewBusinessDetailsActivity;

import java.util.List;

/**
 * 推荐商家列表页面
 */
public class RecommendSellerListFragment extends PLEFragment implements AdapterView.OnItemClickListener, CanRefresh, CanLoadMore, View.OnClickListener, ShoppingCentreFilterWithAreaFragment.AreaConditionFilterSelectedCallBack, ShoppingCentreFilterWithSortMethodFragment.SortMethodConditionFilterSelectedCallBack, ShoppingCentreFilterWithTypeFragment.TypeConditionFilterSelectedCallBack {
    /**
     * Bundle keys written by newInstance and read back in initViews.
     */
    public static final String EXTRA_TYPE = "extra.type";
    public static final String EXTRA_HAS_BACK = "extra.has.back";
    public static final String EXTRA_TITLE = "extra.title";

    /**
     * The message what used both when sending the seller-list request and when matching its reply.
     */
    private static final int HANDLER_WHAT_GET_SELLER_LIST = 1;
    @Bind(R.id.lv_mall)
    ListView lv_mall;
    @Bind(R.id.fl_fragment_shopping_centre_filter_condition_content)
    FrameLayout flFilterConditionContent;
    @Bind(R.id.view_fragment_shopping_centre_filter_condition_background)
    View viewFilterConditionBackground;
    @Bind(R.id.fl_fragment_shopping_centre_filter_condition_outer_container)
    FrameLayout flFilterConditionOuterContainer;
    @Bind(R.id.tv_fragment_shopping_centre_default_condition)
    TextView tvSortCondition;
    @Bind(R.id.tv_fragment_shopping_centre_area_condition)
    TextView tvAreaCondition;
    @Bind(R.id.tv_fragment_shopping_centre_all_condition)
    TextView tvTypeCondition;
    @Bind(R.id.fl_fragment_shopping_centre_content_container)
    FrameLayout flContentContainer;
    @Bind(R.id.tv_fragment_shopping_centre_title)
    TextView tvTitle;
    @Bind(R.id.iv_fragment_shopping_centre_back)
    ImageView ivBack;
    /**
     * Created once in onViewInitialized with no data; the reply handlers then fill it through
     * setData or addDataToLast.
     */
    ShoppingCenterAdapter shoppingCenterAdapter;
    /**
     * 请求商家列表页面的网络请求
     */
    private ShoppingCentreRequest mShoppingCentreRequest;
    /**
     * Set only from the EXTRA_TYPE argument and passed to the type filter panel as its parameter.
     */
    private Type mDefaultType;
    private TypeFilterParentCondition mTypeParentCondition;
    private TypeFilterChildCondition mTypeChildCondition;
    private AreaFilterChildCondition mAreaChildCondition;
    private AreaFilterParentCondition mAreaParentCondition;
    /**
     * Null means no sort was chosen; getData then sends DEFAULT_SORT_METHOD.
     */
    private SortMethodFilterCondition mSortMethod;
    /**
     * Animator for the filter panel opened most recently; each new panel gets a new one, and it is
     * set back to null when the panel is dropped or the fragment is hidden.
     */
    private TranslationFromTop translator;
    /**
     * Set in onPause so that the next onResume knows to refetch.
     */
    private boolean mWasPaused;

    private static final String DEFAULT_SORT_METHOD = "0";

    /**
     * Passes a null title, so initViews leaves the title text as the layout defines it.
     */
    public static RecommendSellerListFragment newInstance(Type type, boolean isShowBack) {
        return newInstance(type, null, isShowBack);
    }

    public static RecommendSellerListFragment newInstance(Type type, String title, boolean isShowBack) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_TYPE, type);
        bundle.putBoolean(EXTRA_HAS_BACK, isShowBack);
        bundle.putString(EXTRA_TITLE, title);
        RecommendSellerListFragment fragment = new RecommendSellerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_recommend_seller_list;
    }

    @Override
    protected void initViews() {
        // Binding needs mRootView, so it comes after super.initViews, and views are only used
        // after the bind.
        super.initViews();
        ButterKnife.bind(this, mRootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isShowBackButton = bundle.getBoolean(EXTRA_HAS_BACK, false);
            // INVISIBLE rather than GONE keeps the back button's space, so the title does not
            // shift when there is no back button.
            ivBack.setVisibility(isShowBackButton ? View.VISIBLE : View.INVISIBLE);
            Type type = bundle.getParcelable(EXTRA_TYPE);
            if (type != null) {
                mDefaultType = type;
                // The argument type becomes the starting type filter, so the first request is
                // already limited to it and the tab shows its name.
                mTypeParentCondition = new TypeFilterParentCondition(String.valueOf(type.typeId), type.name);
                tvTypeCondition.setText(mTypeParentCondition.display());
            }
            String title = bundle.getString(EXTRA_TITLE, null);
            if (title != null) {
                tvTitle.setText(title);
            }
        }
    }

    @OnClick(value = R.id.search_icon)
    void OnClicked() {
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return flContentContainer;
    }

    @Override
    public void onBeginRefresh() {
        // A refresh always starts again from page 0, and onSellersObtained then replaces the list.
        currentIndex = 0;
        getData();
    }

    @Override
    public void onBeginLoadMore() {
        // Pre-increment, so the first load-more after a refresh asks for page 1.
        ++currentIndex;
        getData();
    }

    @Override
    protected void onViewInitialized() {
        // The null checks let this run again after the view is recreated; the request and adapter
        // are kept, and the list is only given the adapter if it has none.
        if (mShoppingCentreRequest == null) {
            mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        }
        if (shoppingCenterAdapter == null) {
            shoppingCenterAdapter = new ShoppingCenterAdapter(null, mActivity);
        }
        if (lv_mall.getAdapter() == null) {
            lv_mall.setAdapter(shoppingCenterAdapter);
        }
        lv_mall.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();

        // Area and sort are reset here, but the type conditions are kept, so a type passed in the
        // arguments still applies.
        mAreaParentCondition = null;
        mAreaChildCondition = null;
        mSortMethod = null;
        tvSortCondition.setText(R.string.Smart_Sorting);
        tvAreaCondition.setText(R.string.All_regions);

        currentIndex = 0;
        // Uses the same status 2 that reloadData and onClick set before they fetch.
        onContentStatusChanged(2);
        getData();
    }

    /**
     * Builds the request from the stored conditions; each condition that is null sends null,
     * except the sort, which falls back to "0".
     */
    protected void getData() {
        String area = null;
        String areaSub = null;

        if (mAreaParentCondition != null) {
            area = mAreaParentCondition.getDid();
        }
        if (mAreaChildCondition != null) {
            areaSub = mAreaChildCondition.getAreaid();
        }

        String order = DEFAULT_SORT_METHOD;
        if (mSortMethod != null) {
            order = mSortMethod.getUniqueID();
        }

        String top = null;
        if (mTypeParentCondition != null) {
            top = mTypeParentCondition.getUniqueID();
        }
        String sub = null;
        if (mTypeChildCondition != null) {
            sub = mTypeChildCondition.getUniqueID();
        }

        // The type child id goes before the type parent id in this call's argument order.
        mShoppingCentreRequest.getShoppingCentreList(order, area, areaSub, sub, top, currentIndex, HANDLER_WHAT_GET_SELLER_LIST);
    }

    /**
     * Same fetch as shouldLoadData, but it keeps the current filters; every filter callback ends
     * here.
     */
    protected void reloadData() {
        onContentStatusChanged(2);
        currentIndex = 0;
        getData();
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts header rows, so the header count is subtracted to index into the
        // adapter. With no headers, position 3 opens item 3.
        if (position >= lv_mall.getHeaderViewsCount() && position < shoppingCenterAdapter.getCount()) {
            ShoppingCenterSeller item = shoppingCenterAdapter.getItem(position - lv_mall.getHeaderViewsCount());
            NewBusinessDetailsActivity.launchMe(mActivity, String.valueOf(item.getStore_id()));
        }
    }

    @OnClick(R.id.tv_fragment_shopping_centre_area_condition)
    public void onAreaConditionClicked(CheckedTextView cv) {
        // The result is null when the click closed an already open panel, so the callback is only
        // registered on a panel that was just opened.
        ShoppingCentreFilterWithAreaFragment fragment = (ShoppingCentreFilterWithAreaFragment) onFilterConditionBtnClicked(cv, ShoppingCentreFilterWithAreaFragment.class);
        if (fragment != null) {
            fragment.setAreaConditionFilterSelectedCallBack(this);
        }
    }

    @OnClick(R.id.tv_fragment_shopping_centre_default_condition)
    public void onSortMethodConditionClicked(CheckedTextView cv) {
        ShoppingCentreFilterWithSortMethodFragment fragment = (ShoppingCentreFilterWithSortMethodFragment) onFilterConditionBtnClicked(cv, ShoppingCentreFilterWithSortMethodFragment.class);
        if (fragment != null) {
            fragment.setSortMethodConditionFilterSelectedCallBack(this);
        }
    }

    @OnClick(R.id.tv_fragment_shopping_centre_all_condition)
    public void onTypeConditionClicked(CheckedTextView cv) {
        // The panel gets no arguments unless a type came from the arguments; otherwise it gets
        // that type's id as a string.
        Object[] params = new Object[0];
        if (mDefaultType != null) {
            params = new Object[]{String.valueOf(mDefaultType.typeId)};
        }
        ShoppingCentreFilterWithTypeFragment2 fragment = (ShoppingCentreFilterWithTypeFragment2)

                onFilterConditionBtnClicked(cv, ShoppingCentreFilterWithTypeFragment2.class, params);
        if (fragment != null) {
            // This panel reports its choice through an item listener instead of the callback
            // interface that onTypeConditionSelected implements.
            fragment.setOnItemClickListener(new BaseSingleConditionFilterFragment.OnItemClickListener<TypeFilterParentCondition>() {
                @Override
                public void onItemClicked(BaseSingleConditionFilterFragment fragment, int position, TypeFilterParentCondition item) {
                    if (translator != null) {
                        translator.in();
                    }
                    mTypeParentCondition = new TypeFilterParentCondition(item.getSortid(), item.getName());
                    // The child is set to a new empty object instead of null, so getData sends
                    // whatever getUniqueID returns for it.
                    mTypeChildCondition = new TypeFilterChildCondition();
                    tvTypeCondition.setText(item.getName());

                    reloadData();
                }
            });
        }
    }

    @Override
    public void onUserHintVisibleChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onUserHintVisibleChanged(isVisibleToUser, isFirstVisible);
        // When the fragment stops being visible, an open panel is closed and its animator dropped,
        // so it is not still open when the fragment is shown again.
        if (!isVisibleToUser && conditionIsShowing() && translator != null) {
            translator.in();
            translator = null;
        }
    }

    /**
     * 筛选条件按钮(tab)被点击时候
     *
     * @param cv   被点击的按钮(tab)
     * @param fragment 按钮(tab)对应的fragment的类型
     * @param args     传递给fragment的参数
     */
    private Fragment onFilterConditionBtnClicked(CheckedTextView cv, Class<? extends Fragment> fragment, Object... args) {
        Fragment conditionFragment = null;
        if (conditionIsShowing() && translator != null) {
            translator.in();
        } else {
            if (translator != null) {
                translator.inNoAnim();
                translator = null;
            }
            conditionFragment = showFilterConditionFragment(fragment, cv, args);
        }
        return conditionFragment;
    }

    /**
     * 返回当前的筛选面板是否在显示
     */
    protected boolean conditionIsShowing() {
        // The null check covers calls made before binding or after unbind.
        return flFilterConditionOuterContainer != null && flFilterConditionOuterContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示筛选条件面板
     */
    private Fragment showFilterConditionFragment(Class<? extends Fragment> fragmentClass, final CheckedTextView cv, Object... args) {
        ALog.i(TAG, "showFilterConditionFragment => " + cv.getId());

        // FragmentHelper puts the requested fragment class, with args, into the filter content
        // container through the child fragment manager.
        Fragment fragment = FragmentHelper.showFragment(getChildFragmentManager(),
                fragmentClass, R.id.fl_fragment_shopping_centre_filter_condition_content, args);
        translator = new TranslationFromTop(
                flFilterConditionOuterContainer
                , viewFilterConditionBackground
                , flFilterConditionContent);
        // The tab stays checked while its panel is open: the out animation checks it when it
        // starts, and the in animation unchecks it when it ends.
        translator.setInAnimListener(new TranslationFromTop.AnimListener() {
            @Override
            public void onAnimStart() {

            }

            @Override
            public void onAnimEnd() {
                cv.setChecked(false);
                ALog.i(TAG, "In Anim End => " + cv.getId());
            }
        });
        translator.setOutAnimListener(new TranslationFromTop.AnimListener() {
            @Override
            public void onAnimStart() {
                cv.setChecked(true);
                ALog.i(TAG, "Out Anim End => " + cv.getId());
            }

            @Override
            public void onAnimEnd() {
            }
        });
        // out() starts sliding the panel into view; in() closes it.
        translator.out();
        return fragment;
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_SELLER_LIST:
                // The refresh state is updated before success or failure is handled, so both
                // outcomes end the refresh and load-more indicators.
                handleRefreshState(response, shoppingCenterAdapter);
                if (response.isSuccessful) {
                    // response.addtional carries the page number, which decides whether the list
                    // is replaced or appended to.
                    onSellersObtained((List<ShoppingCenterSeller>) response.obj, response.addtional);
                    onContentStatusChanged(3);
                } else {
                    // Only a failure on page 0 shows error status 4. A failed load-more leaves the
                    // rows already shown, and this fragment is passed as the error view's click
                    // listener.
                    if (response.addtional == 0) {
                        onContentStatusChanged(4,
                                CodeTable.getInstance().getCodeDescription(response), this);
                    }
                }
                break;
        }
    }

    protected void onSellersObtained(List<ShoppingCenterSeller> sellers, int page) {
        // Page 0 replaces the adapter's data; any other page is appended after the existing rows.
        switch (page) {
            case 0:
                shoppingCenterAdapter.setData(sellers);
                break;

            default:
                shoppingCenterAdapter.addDataToLast(sellers);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        onContentStatusChanged(2);
        currentIndex = 0;
        getData();
    }

    @Override
    public void onAreaConditionSelected(@NonNull AreaFilterParentCondition parentCondition, @Nullable AreaFilterChildCondition childCondition) {
        // The child may be null; the label then shows the parent area, otherwise the child area.
        mAreaParentCondition = parentCondition;
        mAreaChildCondition = childCondition;
        if (translator != null) {
            translator.in();
        }
        if (childCondition != null) {
            tvAreaCondition.setText(childCondition.display());
        } else {
            tvAreaCondition.setText(parentCondition.display());
        }
        reloadData();
    }

    @Override
    public void onAreaConditionReset() {
        mAreaParentCondition = null;
        mAreaChildCondition = null;
        tvAreaCondition.setText(R.string.All_regions);
        reloadData();
    }

    @Override
    public void onSortMethodSelected(SortMethodFilterCondition sortMethod) {
        if (translator != null) {
            translator.in();
        }
        // The null check means the label is skipped if views are unbound, but the sort is still
        // stored and the data reloaded.
        if (tvSortCondition != null) {
            tvSortCondition.setText(sortMethod.display());
        }
        mSortMethod = sortMethod;
        reloadData();
    }

    @Override
    public void onTypeConditionSelected(@NonNull TypeFilterParentCondition parentCondition, @Nullable TypeFilterChildCondition childCondition) {
        if (translator != null) {
            translator.in();
        }
        // When the child is null, only the parent type filters the request and its name is shown
        // on the tab.
        mTypeParentCondition = parentCondition;
        mTypeChildCondition = childCondition;
        if (childCondition == null) {
            tvTypeCondition.setText(parentCondition.display());
        } else {
            tvTypeCondition.setText(childCondition.display());
        }
        reloadData();
    }

    @OnClick(R.id.iv_fragment_shopping_centre_back)
    public void onBackClicked() {
        // The back button closes the whole host activity, not just this fragment.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause sets the flag, so any resume that follows a pause refetches page 0.
        mWasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume after a pause requests page 0 again with the current filters.
        if (mWasPaused) {
            mWasPaused = false;
            currentIndex = 0;
            getData();
        }
    }
}
