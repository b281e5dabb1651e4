/*
 * Lists the user's bank cards from MineRequest and serves either as a manager or, when opened by
 * choiceBankCard, as a picker that returns a card. onInitExtras reads the choice flag, initViews
 * adds an add-card button to the title bar, onViewInitialized creates the request object and the
 * adapter, and shouldLoadData starts the first fetch. handleResponseMessage feeds the returned
 * list to the adapter, or shows an error with a retry listener. Adding or editing a card is
 * launched for result, and a RESULT_OK return clears the adapter and fetches again.
 */
package com.sylelio.shop.mall.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.ShowBankCardAdapter;
import com.sylelio.shop.mall.beans.ShowBankCardBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.List;

public class BankCardListActivity extends PLEActivity implements View.OnClickListener,AdapterView.OnItemClickListener, ListAdapter.ViewClickedListener, CanRefresh {

    @Bind(R.id.lv_show_bank_card)
    ListView lv_show_bank_card;
    /**
     * 添加新的银行卡的REQUEST_CODE
     */
    private static final int REQUEST_CODE_ADD_NEW_BANK_CARD=0X100;

    private ShowBankCardAdapter showBankCardAdapter;

    MineRequest mineRequest;

    /**
     * 获取银行卡信息列表的请求 的 消息号
     */
    private static final int GET_BANK_CARD_LIST_URL=1;

    /**
     * 是否为选择模式
     */
    private boolean mIsChoiceMode;

    /**
     * Extra key for the picker flag; without it the flag defaults to false and row clicks do
     * nothing.
     */
    public static final String EXTRA_IS_CHOICE_MODE="EXTRA_IS_CHOICE_MODE";

    /**
     * 选择银行卡请求 requestCode
     */
    public static final int REQUEST_CODE_CHOICE_BANK_CARD=0X2;

    /**
     * Result extra under which onItemClick returns the chosen ShowBankCardBean.
     */
    public static final String EXTRA_CHOICE_BANK_CARD="extra.choice.bank.card";

    public static void choiceBankCard(CommonActivity context){
        context.launchActivityForResult(BankCardListActivity.class,REQUEST_CODE_CHOICE_BANK_CARD,EXTRA_IS_CHOICE_MODE,true);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        mIsChoiceMode=bundle.getBoolean(EXTRA_IS_CHOICE_MODE,false);
    }

    /**
     * Used as the retry action on the error state, refetching non-silently.
     */
    private View.OnClickListener retryListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadData(false);
        }
    };
    @Override
    protected int getContentView() {
        return R.layout.activity_show_bank_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        whiteStatusBar();
        ButterKnife.bind(this);
        setTitle(getString(R.string.bank_card));
        ImageView imageView=new ImageView(this);
        // The id lets onClick tell this title-bar button apart.
        imageView.setId(R.id.add_new_bank_card);
        imageView.setImageResource(R.drawable.icon_add_gray_ring_66);
        imageView.setOnClickListener(this);
        addRightView(imageView);
    }

    @Override
    public void onBeginRefresh() {
        // Pull-to-refresh reuses the same message number, so its reply goes through the same
        // handler case as a normal load.
        mineRequest.GetBankListUrl(GET_BANK_CARD_LIST_URL);
    }

    @Override
    public void onBeginLoadMore() {

    }

    @Override
    protected void onViewInitialized() {
        mineRequest = new MineRequest(getHandler());
        // Starts with no data; setData fills it when the list reply arrives.
        showBankCardAdapter=new ShowBankCardAdapter(null, mActivity);
        lv_show_bank_card.setAdapter(showBankCardAdapter);
        lv_show_bank_card.setOnItemClickListener(this);
        showBankCardAdapter.setOnViewClickedListener(this);
    }
    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        loadData(false);
    }

    /**
     * silent skips the content status change made before the request; every caller shown passes
     * false.
     */
    private  void loadData(boolean silent) {
        if(!silent) {
            onContentStatusChanged(2);
        }
        mineRequest.GetBankListUrl(GET_BANK_CARD_LIST_URL);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what){
            case GET_BANK_CARD_LIST_URL:
                // handleRefreshState receives the response on both outcomes, before the content
                // status is changed.
                handleRefreshState(response,showBankCardAdapter);
                if(response.isSuccessful) {
                    // The reply object is cast unchecked to a list of ShowBankCardBean and handed
                    // to the adapter.
                    AddListData((List<ShowBankCardBean>) response.obj);
                    onContentStatusChanged(3);
                }else{
                    onContentStatusChanged(4,CodeTable.getInstance().getCodeDescription(response),retryListener);
                }
                break;
        }
    }

    private void AddListData(List<ShowBankCardBean> obj) {
        showBankCardAdapter.setData(obj);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_new_bank_card:
                launchActivityForResult(AddBankCardActivity.class,REQUEST_CODE_ADD_NEW_BANK_CARD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add (0X100) and edit (0X101) are both watched; BankCardInfoActivity also returns
        // RESULT_OK after a delete, so deletions refresh the list too.
        if ((requestCode == REQUEST_CODE_ADD_NEW_BANK_CARD || requestCode == BankCardInfoActivity.REQUEST_CODE_EDIT_BANK_CARD_INFORMATION)
                && resultCode == Activity.RESULT_OK && showBankCardAdapter != null) {
            // Clearing first drops the old cards before the new fetch.
            showBankCardAdapter.clear();
            loadData(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Outside choice mode a row click is ignored; editing goes through the row's tv_edit view
        // instead.
        if (mIsChoiceMode) {
            ShowBankCardBean bean = (ShowBankCardBean) parent.getAdapter().getItem(position);
            Intent result = new Intent();
            result.putExtra(EXTRA_CHOICE_BANK_CARD,bean);
            setResult(Activity.RESULT_OK,result);
            finish();
        }
    }

    @Override
    public void onViewClicked(int position, View view) {
        ShowBankCardBean itemData=showBankCardAdapter.getItem(position);
        switch(view.getId()) {
            case R.id.tv_edit:
                // The edit screen is launched with a request code that onActivityResult watches,
                // so a save or delete there reloads this list.
                BankCardInfoActivity.editBankCardInformation(this,itemData);
                break;
        }
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        // The title content container is returned as this screen's empty-state container.
        return getTitleContent();
    }
}
