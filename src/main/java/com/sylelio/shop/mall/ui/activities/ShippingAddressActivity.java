/*
 * Shows the user's shipping addresses and lets them add, edit, delete or set a default address,
 * and in choice mode returns a tapped address to the caller. Each MineRequest call is tagged with
 * one of the integer codes below, and handleResponseMessage switches on msg.what to refill the
 * list, remove a deleted row or move the default flag. The list loads once the views are ready,
 * again on refresh or retry, and again after a screen started with request code 10000 returns
 * RESULT_OK.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.ShippingAddressAdapter;
import com.sylelio.shop.mall.beans.ShippingAddressBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.List;

public class ShippingAddressActivity extends PLEActivity implements CanRefresh, View.OnClickListener, ListAdapter.ViewClickedListener, ListAdapter.OnItemClickedListener<ShippingAddressBean> {
    /**
     * Request codes passed to MineRequest and matched against msg.what in handleResponseMessage,
     * so the three values must stay distinct.
     */
    private static final int GET_SHOPPING_ADDRESS_LIST_URL = 1;
    private static final int DELEICT_SHOPPING_ADDRESS_URL = 2;
    private static final int HANDLER_WHAT_UPDATE_TO_DEFAULT = 3;
    /**
     * 是否为选取模式 当为选取模式的时候可以通过返回的Intent中的{@link #EXTRA_CHOICE_RESULT}
     * 可以得到详细的收件地址.
     */
    public static final String EXTRA_CHOICE_SHIPMENT_ADDRESS = "extra.choice.shipment.address";
    /**
     * 从其他Activity过来的原始地址,如果没有,可以设置为空
     */
    public static final String EXTRA_USER_BEFORE_ADDRESS = "extra.user.before.address";

    /**
     * 常量值 选取结果,当EXTRA_CHOICE_SHIPMENT_ADDRESS=true时 通过此key可以得到收货地址信息
     */
    public static final String EXTRA_CHOICE_RESULT = "extra.choice.result";
    /**
     * 常量值 更新结果状态 当用户删除某个收货地址 正好是之前的收货地址时 或者地址数量为0时, 通过此KEY可以得到 是否在更改之前的地址不存在了.
     */
    public static final String EXTRA_USER_ADDRESS_NOT_EXIST = "extra.user.address.not.exist";

    private ShippingAddressAdapter shippingAddressAdapter;
    @Bind(R.id.list_activity)
    ListView lv_shipping_address;
    private MineRequest mineRequest;

    /**
     * Address the caller started with, compared with a deleted address in updateResultCode; null
     * when the caller passed none.
     */
    private ShippingAddressBean beforeMyShippingAddressBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_list_utils;
    }

    @Override
    protected void initViews() {
        super.initViews();
        whiteStatusBar();
        ButterKnife.bind(this);
        setTitle(getString(R.string.show_shipment_address));
        // The add button is built in code and given the R.id.add_address id so onClick can tell it
        // apart from other clicks routed to this activity.
        ImageView iv = new ImageView(this);
        iv.setId(R.id.add_address);
        iv.setImageResource(R.drawable.icon_add_gray_ring_66);
        addRightView(iv);
        iv.setOnClickListener(this);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle savedInstance) {
        super.onInitExtras(savedInstance);
        // Choice mode defaults to false, and getParcelable yields null when no previous address
        // was sent.
        isChoiceMode = savedInstance.getBoolean(EXTRA_CHOICE_SHIPMENT_ADDRESS, false);
        beforeMyShippingAddressBean = savedInstance.getParcelable(EXTRA_USER_BEFORE_ADDRESS);
    }

    private boolean isChoiceMode;

    @Override
    protected void onViewInitialized() {
        mineRequest = new MineRequest(getHandler());
        // The adapter starts with no data; SetListData fills it when the list request succeeds.
        shippingAddressAdapter = new ShippingAddressAdapter(null, mActivity);
        lv_shipping_address.setAdapter(shippingAddressAdapter);
        shippingAddressAdapter.setOnViewClickedListener(this);
        shippingAddressAdapter.setOnItemClickedListener(this);
        // Status 2 is set before loading; handleResponseMessage moves it to 3 on success or 4 on
        // failure.
        onContentStatusChanged(2);
        GetListData();
    }

    private void GetListData() {
        mineRequest.GetShoppingAddressUrl(GET_SHOPPING_ADDRESS_LIST_URL);
    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_SHOPPING_ADDRESS_LIST_URL:
                handleRefreshState(response, shippingAddressAdapter);
                if (response.isSuccessful) {
                    SetListData((List<ShippingAddressBean>) response.obj);
                    onContentStatusChanged(3);
                } else {
                    // The failure status gets the CodeTable error text and this activity as click
                    // listener, so a click there goes to onClick, whose default branch reloads.
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), this);
                }
                break;

            case DELEICT_SHOPPING_ADDRESS_URL:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // Removes the first element of the adapter's list that equals the returned
                    // bean; if none matches, the list is unchanged but still redrawn.
                    shippingAddressAdapter.getDatas().remove((ShippingAddressBean) response.obj);
                    shippingAddressAdapter.notifyDataSetChanged();
                    showToast(getString(R.string.delect_success));
                    // Runs after the removal, so an empty adapter here means the last address was
                    // just deleted.
                    updateResultCode((ShippingAddressBean) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_UPDATE_TO_DEFAULT:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    updateDefaultItem((String) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    // Redraws the rows from the unchanged data so the list again shows the default
                    // stored before the failed request.
                    shippingAddressAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * only useful when making an address the default
     */
    public void updateDefaultItem(String newDefaultAddressId) {
        // Sets isdefault to 1 on the item whose address id equals the new one and 0 on the rest;
        // ids a, b, c with b give 0, 1, 0, and an unknown id clears every flag.
        int N = shippingAddressAdapter.getCount();
        ShippingAddressBean item;
        for (int i = 0; i < N; i++) {
            item = shippingAddressAdapter.getItem(i);
            item.setIsdefault(item.getAddressid().equals(newDefaultAddressId) ? 1 : 0);
        }
        shippingAddressAdapter.notifyDataSetChanged();
    }

    private void SetListData(List<ShippingAddressBean> obj) {
        shippingAddressAdapter.setData(obj);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onBeginRefresh() {
        // Resets the inherited currentIndex before reloading the whole list.
        currentIndex = 0;
        GetListData();
    }

    @Override
    public void onBeginLoadMore() {

    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return (ViewGroup) findViewById(R.id.fl_payment_details);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                // Adding and editing share request code 10000, which onActivityResult checks
                // before reloading.
                launchActivityForResult(AddNewShippingAddressActivity.class, 10000);
                break;
            default:
                // Any view other than the add button reloads the list, showing status 2 first as
                // on the first load.
                currentIndex = 0;
                onContentStatusChanged(2);
                GetListData();
                break;
        }
    }


    @Override
    public void onViewClicked(int position, View clickedView) {
        final ShippingAddressBean bean = shippingAddressAdapter.getItem(position);
        final String shopingaddress = bean.getAddressid();
        switch (clickedView.getId()) {
            case R.id.rb:
                // The address is sent again with its own fields, the default flag 1 and the same
                // address id; the reply's obj is taken as the new default's id.
                showProgressCircle();
                //设为默认地址
                mineRequest.AddNewShopingAddressUrl(bean.getName(), bean.getPhone(), bean.getAddress(), bean.getPid(),
                        bean.getCid(), bean.getDid(), 1, bean.getAddressid(), HANDLER_WHAT_UPDATE_TO_DEFAULT);
                break;
            case R.id.delect_not_sapce:
                showConfirmDialog(R.string.did_you_want_to_del_the_shipment_address, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion starts only after the user confirms; the progress circle is
                        // dismissed when the reply arrives.
                        showProgressCircle();
                        mineRequest.DelectAddressUrl(bean, DELEICT_SHOPPING_ADDRESS_URL);
                    }
                });
                break;
            case R.id.et_address:
                launchActivityForResult(AddNewShippingAddressActivity.class, 10000,
                        "AddNewShippingAddressActivity.edit_addresss", shopingaddress, "AddNewShippingAddressActivity.city_bean", bean);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit leaves the list as it is.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            // Clearing drops the old rows until the new list arrives; unlike the retry path, no
            // status change is shown.
            if (shippingAddressAdapter != null) {
                //内容发生变化才刷新
                shippingAddressAdapter.clear();
                mineRequest.GetShoppingAddressUrl(GET_SHOPPING_ADDRESS_LIST_URL);
            }
        }
    }

    @Override
    public void onClicked(int position, ShippingAddressBean shippingAddressBean) {
        // Outside choice mode a row tap does nothing here; in choice mode the tapped bean is
        // returned under EXTRA_CHOICE_RESULT and the screen closes.
        if (isChoiceMode) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CHOICE_RESULT, shippingAddressBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void updateResultCode(ShippingAddressBean shippingAddressBean) {
        // Flags the caller's address as gone when the adapter is missing or empty or the deleted
        // bean equals the previous one; this only sets the result, which a later setResult
        // replaces.
        if (shippingAddressAdapter == null || shippingAddressAdapter.getCount() == 0 || shippingAddressBean.equals(beforeMyShippingAddressBean)) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_USER_ADDRESS_NOT_EXIST, true);
            setResult(RESULT_OK, intent);
        }
    }
}
