/*
 * Shows one bank card's details in editable fields and lets the user save changes or delete the
 * card through MineRequest. A caller starts it with editBankCardInformation, which passes the card
 * bean under BANK_INFO. onInitExtras reads the bean back, initViews binds the views and copies the
 * bean into the fields, and onViewInitialized creates the request object on the activity's
 * handler. Edit and delete show a progress circle and send a request tagged with a message number.
 * handleResponseMessage matches that number and hides the circle; on success it sets RESULT_OK and
 * finishes, so the caller can reload.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.ShowBankCardBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

public class BankCardInfoActivity extends TitleActivity {

    /**
     * Built in onViewInitialized with this activity's handler, so replies come back through
     * handleResponseMessage.
     */
    private MineRequest mineRequest;

    /**
     * 从{@link BankCardListActivity}跳转过来的BanCard信息
     */
    public static final String BANK_INFO="BankCardInfoActivity.bean";

    @Bind(R.id.et_bank_card_name)
    EditText et_bank_card_name;
    @Bind(R.id.et_bank_card_number)
    EditText et_bank_card_number;
    @Bind(R.id.et_bank)
    EditText et_bank;
    @Bind(R.id.et_mobile)
    EditText et_mobile;
    @Bind(R.id.et_bank_banks)
    EditText etBankBanksAddress;
    /**
     * 银行卡信息
     */
    private ShowBankCardBean bean;
    /**
     * 跳转到修改银行卡信息activity的请求code
     */
    public static final int REQUEST_CODE_EDIT_BANK_CARD_INFORMATION=0X101;



    /**
     * 发起修改银行卡信息的请求 的 消息号
     */
    private static final int EDIT_BANK_INFO_URL=1;

    /**
     * 发起删除银行卡信息的请求 的 消息号
     */
    private static final int DELECT_BANK_INFO_URL=2;

    /**
     * Uses REQUEST_CODE_EDIT_BANK_CARD_INFORMATION so the launching list can recognise the result
     * and refresh.
     */
    public static void editBankCardInformation(CommonActivity activity, ShowBankCardBean bean){
        activity.launchActivityForResult(BankCardInfoActivity.class,REQUEST_CODE_EDIT_BANK_CARD_INFORMATION,BANK_INFO,bean);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_card_info;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.bank_card_info));
        // With no bean in the extras, the fields stay empty.
        if(bean!=null) {
            et_bank_card_name.setText(bean.getName());
            et_bank_card_number.setText(bean.getBanknum());
            et_bank.setText(bean.getBankname());
            et_mobile.setText(bean.getPhone());
            etBankBanksAddress.setText(bean.getAddress());
        }
    }

    @Override
    protected void onViewInitialized() {
        mineRequest=new MineRequest(getHandler());
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // initViews fills the fields from this bean, so they only show data if this runs first.
        bean=bundle.getParcelable(BANK_INFO);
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
        // Both cases end the same way: success gives a toast, RESULT_OK and finish, while failure
        // keeps the screen open and shows the error text from CodeTable.
        switch (msg.what){
            case EDIT_BANK_INFO_URL:
                dismissProgressCircle();
                if(response.isSuccessful) {
                    showToast(getString(R.string.bank_card_modify_suceess));
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case DELECT_BANK_INFO_URL:
                dismissProgressCircle();
                if(response.isSuccessful){
                    showToast(getString(R.string.bank_card_delect_suceess));
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }
    @OnClick({R.id.edit,R.id.delect})
     void OnClicked(View view){
        switch (view.getId()){
            case R.id.edit:
                String name=et_bank_card_name.getText().toString().trim();
                String number=et_bank_card_number.getText().toString().trim();
                String bank=et_bank.getText().toString().trim();
                String mobile=et_mobile.getText().toString().trim();
                String address = etBankBanksAddress.getText().toString().trim();
                // Every field must be non-blank after trimming, and the card number must be 15 to
                // 22 characters long. For example, a 16-digit number passes, while a 14-digit one
                // only shows the incomplete-information toast.
                if(name.equals("")||TextUtils.isEmpty(address)||number.equals("")||bank.equals("")||mobile.equals("")||
                        number.length()<15||number.length()>22){
                    showToast(getString(R.string.please_complete_information));
                    return;
                }
                showProgressCircle();
                // The binding number from the loaded bean identifies which card to change.
                mineRequest.EditBankCard(name,number,bank,address,mobile,bean.getBindingNum(),EDIT_BANK_INFO_URL);
                break;
            case R.id.delect:
                // Deletion waits for the confirm dialog: the progress circle and the request start
                // only inside the dialog's click callback.
                showConfirmDialog(R.string.delete_bank_card_tip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressCircle();
                        mineRequest.DeleteBankCard(bean.getBindingNum(),DELECT_BANK_INFO_URL);
                    }
                });
                break;
        }

    }

}
