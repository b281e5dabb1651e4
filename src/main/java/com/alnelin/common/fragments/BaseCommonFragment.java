package com.alnelin.common.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.activities.ContentTips;
import com.alnelin.common.activities.refresh.RefreshAndLoadMore;
import com.alnelin.common.requests.BaseCodeTable;
import com.alnelin.common.utils.Response;

/**
 * The base of every fragment, in the steps of CommonActivity: restoreInstanceOnCreateBefore,
 * the content (getContentView), initViews, restoreInstanceOnCreateAfter, onViewInitialized,
 * shouldLoadData. onUserHintVisibleChanged tells when the user starts or stops seeing it.
 * Messages sent to getHandler() reach handleResponseMessage while the view is there, else
 * discardResponse.
 */
public abstract class BaseCommonFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected CommonActivity mActivity;
    protected View mRootView;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Response response = msg.obj instanceof Response ? (Response) msg.obj : null;
            if (isAdded() && mRootView != null) {
                handleResponseMessage(msg, response);
            } else {
                discardResponse(response);
            }
        }
    };
    private final ContentTips mContentTips = new ContentTips();
    private boolean mVisible;
    private boolean mEverVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (CommonActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreInstanceOnCreateBefore(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentView(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        if (savedInstanceState != null) {
            restoreInstanceOnCreateAfter(savedInstanceState);
        }
        onViewInitialized();
        shouldLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onHostAccessibilityChanged(true);
        changeVisible(getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        onHostAccessibilityChanged(false);
        changeVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            changeVisible(isVisibleToUser);
        }
    }

    private void changeVisible(boolean visible) {
        if (visible != mVisible) {
            mVisible = visible;
            boolean first = visible && !mEverVisible;
            mEverVisible |= visible;
            onUserHintVisibleChanged(visible, first);
        }
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        mContentTips.release();
        mRootView = null;
        super.onDestroyView();
    }

    // ---- steps ----

    protected abstract int getContentView();

    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {
    }

    protected void onViewInitialized() {
    }

    protected void shouldLoadData() {
    }

    /**
     * @param isFirstVisible the first time the user sees it
     */
    public void onUserHintVisibleChanged(boolean isVisibleToUser, boolean isFirstVisible) {
    }

    /** the host screen comes to the front (true) or leaves it */
    protected void onHostAccessibilityChanged(boolean accessible) {
    }

    protected void handleResponseMessage(Message msg, Response response) {
    }

    /** an answer that came when the view was gone */
    protected void discardResponse(Response response) {
    }

    public Handler getHandler() {
        return mHandler;
    }

    public View getRootView() {
        return mRootView;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mActivity);
    }

    // ---- content tip ----

    /** @return where the loading, empty and error tips show; null for none */
    protected ViewGroup getEmptyContainerView() {
        return null;
    }

    public void onContentStatusChanged(int status) {
        onContentStatusChanged(status, null, null);
    }

    public void onContentStatusChanged(int status, int errorCode, final RefreshAndLoadMore retry) {
        onContentStatusChanged(status, BaseCodeTable.getInstance().getCodeDescription(errorCode), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentStatusChanged(CommonActivity.CONTENT_LOADING);
                retry.onBeginRefresh();
            }
        });
    }

    public void onContentStatusChanged(int status, String message, View.OnClickListener retry) {
        mContentTips.onStatus(getEmptyContainerView(), getLayoutInflater(), status, message, retry);
    }
}
