/*
 * Adds a new shipping address or edits an existing one. When the launching bundle carries
 * ADDRESS_ID, onViewInitialized requests that address, and the reply fills the form through
 * AddDataToPage; otherwise the form starts empty. The area comes either from the loaded address or
 * from ChooseBusinessAreaActivity through onActivityResult. Submit sends the form with the chosen
 * province, city and district ids plus the address id, where a null id means a new address.
 * Replies to both requests arrive in handleResponseMessage and are told apart by their message
 * tags.
 */
package com.sylelio.shop.mall.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.CityBean;
import com.sylelio.shop.mall.beans.ShippingAddressBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

public class AddNewShippingAddressActivity extends TitleActivity {
    @Bind(R.id.et_receive_name)
    EditText et_receive_name;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_details_address)
    EditText et_details_address;
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.cb_default)
    CheckBox cb_default;

    /**
     * Message tags that route the save reply and the single-address reply in
     * handleResponseMessage.
     */
    private final static int ADD_NEW_SHOPING_ADDRESS_URL = 1;
    private final static int GET_SINGLE_ADDRESS_URL = 2;

    /**
     * Key for the id of the address to edit; without it the page opens in add mode.
     */
    public final static String ADDRESS_ID = "AddNewShippingAddressActivity.edit_addresss";
    public final static String CITY_BEAN = "AddNewShippingAddressActivity.city_bean";

    /**
     * Null in add mode; set from the extras in onInitExtras.
     */
    private String address_id;
    /**
     * Area picked in ChooseBusinessAreaActivity. When set, it takes precedence over the loaded
     * address's area at submit.
     */
    private CityBean cityBean;
    /**
     * Address loaded for editing. It is kept so its area ids can be reused if the user never picks
     * a new area.
     */
    private ShippingAddressBean bean;
    MineRequest mineRequest;

    @Override
    protected int getContentView() {
        return R.layout.add_new_shipping_address;
    }

    @Override
    protected void initViews() {
        whiteStatusBar();
        ButterKnife.bind(this);

        // The title reads address_id, so it is only right if onInitExtras has already stored the
        // id.
        setTitle(getString(TextUtils.isEmpty(address_id) ? R.string.add_new_shoping_address : R.string.edit_shipment_address));

    }

    @Override
    protected void onViewInitialized() {
        mineRequest = new MineRequest(getHandler());
        if (address_id != null) {
            showProgressCircle();
            mineRequest.GetSingleAddressUrl(address_id, GET_SINGLE_ADDRESS_URL);
        }
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        address_id = bundle.getString(ADDRESS_ID);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    @OnClick({R.id.rl_area, R.id.btn_submit})
    void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_area:
                // Request code 20000 is matched in onActivityResult, together with result code
                // 20001, to accept the chosen area.
                launchActivityForResult(ChooseBusinessAreaActivity.class, 20000);
                break;
            case R.id.btn_submit:
                String addr_name = et_receive_name.getText().toString().trim();
                String addr_phone = et_phone.getText().toString().trim();
                String addr_address = et_details_address.getText().toString().trim();

                // no area chosen and none loaded from an existing address
                if (addr_name.equals("") || addr_phone.equals("") || addr_address.equals("")
                        || (cityBean == null && bean == null)) {

                    showToast(getString(R.string.please_complete_information));
                    return;
                }

                // The three region ids come from the picked area, or, in edit mode with no new
                // pick, from the loaded address. The check above ensures at least one of the two
                // is non-null.
                String pid;
                String cid;
                String did;
                if (cityBean == null) {
                    pid = bean.getPid();
                    cid = bean.getCid();
                    did = bean.getDid();
                } else {
                    pid = cityBean.getPid();
                    cid = cityBean.getCid();
                    did = cityBean.getDid();
                }

                // The default flag is sent as 1 when checked and 0 otherwise, which matches the
                // value 1 tested in AddDataToPage.
                int isdefault;
                if (cb_default.isChecked()) {
                    isdefault = 1;
                } else {
                    isdefault = 0;
                }
                showProgressCircle();
                // address_id is passed through unchanged. The reply handler uses the same null
                // test to choose between the added and the modified toast.
                mineRequest.AddNewShopingAddressUrl(addr_name, addr_phone, addr_address, pid, cid, did, isdefault, address_id, ADD_NEW_SHOPING_ADDRESS_URL);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case ADD_NEW_SHOPING_ADDRESS_URL:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    if (address_id == null) {
                        showToast(getString(R.string.address_add_success));
                    } else {
                        showToast(getString(R.string.address_modify_success));
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }

                break;
            case GET_SINGLE_ADDRESS_URL:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // The cast relies on the single-address request putting a ShippingAddressBean
                    // in response.obj.
                    ShippingAddressBean obj = (ShippingAddressBean) response.obj;
                    AddDataToPage(obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }

                break;
        }
    }

    private void AddDataToPage(ShippingAddressBean obj) {
        bean = obj;
        et_receive_name.setText(obj.getName());
        et_phone.setText(obj.getPhone());
        et_details_address.setText(obj.getAddress());
        // The area label joins the province, city and district names with single spaces, for
        // example A B C.
        tv_area.setText(obj.getProvincename() + " " + obj.getCityname() + " " + obj.getDistrictname());
        if (obj.getIsdefault() == 1) {
            cb_default.setChecked(true);
        } else {
            cb_default.setChecked(false);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20000 && resultCode == 20001) {
            cityBean = (CityBean) data.getParcelableExtra("cityBeanData");
            // When the district name is null or empty, only province and city are shown, separated
            // by two spaces; otherwise all three names are shown.
            if (cityBean.getDname() == null || cityBean.getDname().equals("") || cityBean.getDname().isEmpty()) {
                tv_area.setText(cityBean.getPname() + "  " + cityBean.getCname());
            } else {
                tv_area.setText(cityBean.getPname() + "  " + cityBean.getCname() + "  " + cityBean.getDname());
            }
        }
    }
}
