/*
 * Help screen that requests the help entries once its views are ready and lists them with
 * HelpListAdapter. The result comes back through the base class's handler into
 * handleResponseMessage, keyed by GET_HELP_LIST_DATA_URL. A tap on an image inside an item opens
 * that item's image list on a new screen.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.GridImgsAdapter;
import com.sylelio.shop.mall.adapter.HelpListAdapter;
import com.sylelio.shop.mall.beans.SecretaryBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

import java.util.List;

/**
 * <p>
 *     帮助界面
 * </p>
 */
public class HelpActivity extends TitleActivity implements GridImgsAdapter.ImageClickedListener {
    /**
     * Request code sent with GetHelpData and matched against msg.what when the response arrives.
     */
    private static final int GET_HELP_LIST_DATA_URL=1;
    @Bind(R.id.fragment_listview)
    ListView fragment_listview;
    HelpListAdapter helpListAdapter;


    private MineRequest mineRequest;    //请求者
    @Override
    protected int getContentView() {
        return R.layout.activity_help;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.help));
    }

    @Override
    protected void onViewInitialized() {
        mineRequest =new MineRequest(getHandler());
        // The adapter starts with null data and is filled once the response arrives.
        helpListAdapter=new HelpListAdapter(null,mActivity);
        fragment_listview.setAdapter(helpListAdapter);
        helpListAdapter.setOnImgViewClickedListener(this);
        mineRequest.GetHelpData(GET_HELP_LIST_DATA_URL);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what){
            case GET_HELP_LIST_DATA_URL:
                if (response.isSuccessful) {
                    // A successful response carries the list of SecretaryBean entries in obj; a
                    // failure shows the code table's description for the response instead.
                    SetListData((List<SecretaryBean>) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }
    private void SetListData(List<SecretaryBean> list){
        helpListAdapter.setData(list);
    }
    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstanceState) {

    }
    /**
     * 监听Image Item 中Image 的点击事件
     *  @param parentPosition 点击的Image 属于的Item View的位置
     * @param position       要查询的Image 属于的图片集合的位置
     * @param imageView      ImageView
     */
    @Override
    public void onImageClicked(int parentPosition, int position, View imageView) {
        // parentPosition picks the list item, and position is the index within that item's image
        // list; both are passed on with the full list.
        SecretaryBean remodelBeans = helpListAdapter.getItem(parentPosition);
        showHTTPURLImgOnNewActivity(remodelBeans.getImglist(), position);
    }
}
