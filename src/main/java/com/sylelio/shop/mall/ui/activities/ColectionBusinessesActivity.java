/*
 * Shows the user's favourite stores as a paged, swipeable list. Page currentIndex is requested
 * through MineRequest: refresh and retry reset it to 0, and load-more increments it. Responses
 * carrying additional 0 replace the adapter data, and later pages are appended. Tapping a row
 * opens the store details. A swipe-menu action sends a delete request, and the remembered bean is
 * removed from the adapter only once that request succeeds.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.DefaultSwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.ColectionBusinessesAdapter;
import com.sylelio.shop.mall.beans.ColectionBusinessesBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.List;

/**
 * @desc  我的收藏商家列表页面
 *
 */
public class ColectionBusinessesActivity extends PLEActivity implements AdapterView.OnItemClickListener
        ,SwipeMenuListView.OnMenuItemClickListener, CanRefresh, CanLoadMore, View.OnClickListener {
    /**
     * Request codes returned as msg.what, so list loads and deletions are handled separately.
     */
    private final static int GET_MINE_COLECATION_STORE_URL = 1;
    private final static int DELECT_MINE_COLECATION_STORE_URL = 2;
    @Bind(R.id.lv_my_colection)
    SwipeMenuListView lv_my_colection;
    private ColectionBusinessesAdapter colectionBusinessesAdapter;
    private MineRequest mineRequest;
    /**
     * The row whose deletion is pending; when the delete reply succeeds, the adapter removes
     * whatever this field holds at that moment.
     */
    private ColectionBusinessesBean bean;
    @Override
    protected int getContentView() {
        return R.layout.activity_colcetion_businesses;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        setTitle(getString(R.string.collection_business));
    }

    @Override
    protected void onViewInitialized() {
        mineRequest = new MineRequest(getHandler());
        lv_my_colection.setMenuCreator(new DefaultSwipeMenuCreator(this));
        colectionBusinessesAdapter =new ColectionBusinessesAdapter(null,mActivity);
        lv_my_colection.setAdapter(colectionBusinessesAdapter);
        lv_my_colection.setOnItemClickListener(this);
        lv_my_colection.setOnMenuItemClickListener(this);
        handleLoadingContent();
        currentIndex=0;
        GetColectionListData();
    }

    private void GetColectionListData() {
        // Skips the request while mineRequest is still unset, which it is until onViewInitialized
        // creates it.
        if (mineRequest!=null){
            mineRequest.MineColecationShore(currentIndex,GET_MINE_COLECATION_STORE_URL);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what){
            case GET_MINE_COLECATION_STORE_URL:
                // Called for both success and failure, so the refresh or load-more state is
                // updated either way.
                handleRefreshState(response,colectionBusinessesAdapter);
                if (response.isSuccessful) {
                    handleLoadSuccessful();
                    SetDataToList((List<ColectionBusinessesBean>)response.obj,response.addtional);
                } else {
                    // The full error view appears only when the first page fails; a failed later
                    // page leaves the rows already shown as they are.
                    if (response.addtional==0){
                        // Status 4 with this activity as the click listener, so the retry tap goes
                        // to onClick below.
                        onContentStatusChanged(4, response.errorCode,this);
                    }
                }
                break;
            case DELECT_MINE_COLECATION_STORE_URL:
                // Hides the progress circle that onMenuItemClick showed before sending the delete.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    colectionBusinessesAdapter.delete(bean);
                    showToast(getString(R.string.delect_success));
                }else{
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    private void SetDataToList(List<ColectionBusinessesBean> lss, int addtional) {
        if (colectionBusinessesAdapter!=null){
            // Example: additional 0 replaces the list with lss, while 1 or 2 appends lss after the
            // existing rows.
            switch (addtional){
                case 0:
                    colectionBusinessesAdapter.setData(lss);
                    break;
                 default:
                     colectionBusinessesAdapter.addDataToLast(lss);
                     break;
            }
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onBeginRefresh() {
        currentIndex=0;
        GetColectionListData();
    }

    @Override
    public void onBeginLoadMore() {
        // Example: after page 0 has loaded, load-more asks for page 1.
        currentIndex++;
        GetColectionListData();
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        // The error and empty states are drawn into the fl_payment_details container.
        return (ViewGroup) findViewById(R.id.fl_payment_details);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ColectionBusinessesBean bean = (ColectionBusinessesBean) parent.getAdapter().getItem(position);
        // Passes the store id under "extra.seller.id" to the details screen.
        launchActivity(BusinessDetailsActivity.class, new Object[]{"extra.seller.id", bean.getStoreid()});
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Remembered so the delete reply can remove this row from the adapter.
        bean = colectionBusinessesAdapter.getItem(position);
        showProgressCircle();
        mineRequest.DeleteStore(bean.getStoreid(),DELECT_MINE_COLECATION_STORE_URL);
    }

    @Override
    public void onClick(View v) {
        handleLoadingContent();
        currentIndex = 0;
        GetColectionListData();
    }
}
