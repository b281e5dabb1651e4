/*
 * Shows a paged grid of new-user goods and opens a goods detail screen when an item is tapped.
 * onViewInitialized installs an adapter with no data and a request helper, then loads page 0 with
 * status 2 shown. Pull-to-refresh resets currentIndex to 0 and load-more advances it, and both
 * load without changing the status. Replies reach handleResponseMessage with their page number in
 * response.addtional: page 0 replaces the adapter's data, later pages are appended, and a failed
 * later page rolls currentIndex back. The inherited currentIndex is the state that ties each
 * request to its reply.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.NewUserGoodsListAdapter;
import com.sylelio.shop.mall.beans.NewUserGoods;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import in.srain.cube.views.ptr.loadmore.GridViewWithHeaderAndFooter;

import java.util.List;

/**
 * 新用户商品类表
 */
public class NewUserGoodsActivity extends PLEActivity implements CanRefresh, CanLoadMore,
		AdapterView.OnItemClickListener {

	/**
	 * 是否是新的商品
	 */
	public static final boolean IS_NEW = true;

	/**
	 * intent bundle key activity 默认的的标题名称
	 */
	public static final String INTENT_BUNDLE_KEY_DEFAULT_TITLE_NAME = "intent.bundle.key.default.title.name";

	/**
	 * Handler 是回调获取数据
	 */
	private static final int HANDLER_WHAT_GET_DATA = 1;

	/**
	 * intent bundle key activity 默认的的标题名称
	 */
	private String intentDefaultTitleName;

	@Bind(R.id.gvwhaf_activity_new_user_goods_list)
	GridViewWithHeaderAndFooter gvwhafList;

	@Bind(R.id.ll_activity_new_user_goods_empty_tip_container)
	FrameLayout llEmptyTipContainer;

	private ShoppingCentreRequest mShoppingCentreRequest;

	private NewUserGoodsListAdapter mNewUserGoodsListAdapter;

	@Override
	protected ViewGroup getEmptyContainerView() {
		return llEmptyTipContainer;
	}

	@Override
	public void onBeginRefresh() {
		// Refresh restarts at page 0, and the reply for page 0 replaces the list instead of
		// appending to it.
		currentIndex = 0;
		loadData(true);
	}

	@Override
	public void onBeginLoadMore() {
		// The index moves before the request, so the request asks for the next page; for example
		// index 2 becomes 3, and a failed reply tagged 3 puts it back to 2.
		currentIndex++;
		loadData(true);
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_new_user_goods;
	}

	@Override
	protected void onInitExtras(@NonNull Bundle bundle) {
		super.onInitExtras(bundle);
		// This is null when the caller sets no title, and initViews then falls back to the string
		// resource.
		intentDefaultTitleName = bundle.getString(INTENT_BUNDLE_KEY_DEFAULT_TITLE_NAME);
	}

	@Override
	protected void initViews() {
		super.initViews();
		whiteStatusBar();
		setTitle(intentDefaultTitleName != null ? intentDefaultTitleName : getString(R.string.new_user_goods));
		// Binding fills gvwhafList, so it must come before the item listener is set below; the
		// line after this makes the load-more footer text opaque white.
		ButterKnife.bind(this);
		((TextView) getLoadMoreLayout().getLoadMoreView().findViewById(R.id.cube_views_load_more_default_footer_text_view)).setTextColor(0xffffffff);
		gvwhafList.setOnItemClickListener(this);
	}

	@Override
	protected void onViewInitialized() {
		// The adapter starts with no data; the first successful page 0 reply fills it through
		// setData.
		mNewUserGoodsListAdapter = new NewUserGoodsListAdapter(null, this);
		gvwhafList.setAdapter(mNewUserGoodsListAdapter);
		// Replies to this helper's requests are matched in handleResponseMessage by the what code
		// passed with each request.
		mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
		// The first load is not silent, so status 2 shows while page 0 is fetched.
		loadData(false);
	}

	/**
	 * silent skips the status change, so refresh and load-more keep the grid on screen; every call
	 * requests the page at currentIndex.
	 */
	private void loadData(boolean silent) {
		if (!silent) {
			onContentStatusChanged(2);
		}
		mShoppingCentreRequest.getNewUserGoodsList(currentIndex, HANDLER_WHAT_GET_DATA);
	}

	@Override
	public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

	}

	@Override
	public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

	}

	@Override
	protected void handleResponseMessage(Message msg, Response response) {
		super.handleResponseMessage(msg, response);

		switch (msg.what) {
			case HANDLER_WHAT_GET_DATA:
				// This runs for both success and failure, before either branch.
				handleRefreshState(response, mNewUserGoodsListAdapter);
				if (response.isSuccessful) {
					// response.obj is cast unchecked to a list of NewUserGoods, and addtional
					// carries the page the list belongs to.
					onDataObtained((List<NewUserGoods>) response.obj, response.addtional);
					onContentStatusChanged(3);
				} else {
					// A failed first page shows status 4 with CodeTable's error text and a retry
					// action that reloads page 0.
					if (response.addtional == 0) {
						onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), mRetryListener);
					} else if (currentIndex == response.addtional) {
						// The failed page was not loaded, so the next load more asks for it again.
						currentIndex--;
					}
				}
				break;
		}
	}

	private void onDataObtained(List<NewUserGoods> newUserGoodses, int page) {
		// Page 0 replaces the adapter contents, so a refresh drops earlier pages; any other page
		// is appended in arrival order.
		switch (page) {
			case 0:
				mNewUserGoodsListAdapter.setData(newUserGoodses);
				break;

			default:
				mNewUserGoodsListAdapter.addDataToLast(newUserGoodses);
				break;
		}
	}

	/**
	 * Retry starts again at page 0 and shows status 2, because it follows a failed first load.
	 */
	private View.OnClickListener mRetryListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			currentIndex = 0;
			loadData(false);
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewUserGoods newUserGoods = mNewUserGoodsListAdapter.getItem(position);
		PlatformSelfGoodsDetailsActivity.launchMe(this, newUserGoods.getShopping_id());
	}
}
