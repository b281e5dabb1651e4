/*
 * Collects cardholder name, card number, issuing bank, phone and bank address, checks them, and
 * sends a bind-card request. MineRequest is created in onViewInitialized with the activity's
 * handler. Its reply therefore comes back through handleResponseMessage, tagged with
 * HANDLER_WHAT_BIND_BANK_CARD. A progress circle is shown before the request and dismissed when
 * the reply arrives. On success the page returns RESULT_OK to the caller and closes.
 */
package com.sylelio.shop.mall.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

/*添加银行卡*/
public class AddBankCardActivity extends TitleActivity {
    /**
     * Message tag that pairs the bind request with its reply in handleResponseMessage.
     */
    private final static int HANDLER_WHAT_BIND_BANK_CARD = 1;
    private MineRequest mRequest;
    @Bind(R.id.et_bank_card_name)
    EditText etName;
    @Bind(R.id.et_bank_card_number)
    EditText et_bank_card_number;
    @Bind(R.id.et_bank)
    EditText et_bank;
    @Bind(R.id.et_mobile)
    EditText et_mobile;
    @Bind(R.id.et_banks_address)
    EditText etBankAddress;

    @Override
    protected int getContentView() {
        return R.layout.add_bank_card;
    }

    @Override
    protected void onViewInitialized() {
        mRequest = new MineRequest(getHandler());
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.add_bank_card));

}

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick(R.id.tv_submit)
    void OnClicked() {
        String name=etName.getText().toString().trim();//持卡人姓名
        String cardNum=et_bank_card_number.getText().toString().trim();//卡号
        String cardName=et_bank.getText().toString().trim();//发卡行名称
        String phone=et_mobile.getText().toString().trim();//手机号
        String bankAddress=etBankAddress.getText().toString().trim();//发卡行地址
        // Zero means no error. Each failing check stores the string id of its message and returns,
        // and the finally block shows that message. So each failing path shows exactly one error
        // toast, and a passing path shows none.
        int tip = 0;
        try {

            if(TextUtils.isEmpty(name)){
                tip = R.string.cardholder_name_can_not_be_empty;
              return;
            }
            if(TextUtils.isEmpty(cardName)){
                tip = R.string.issuer_name_can_not_be_empty;
                return;
            }
            // The phone is checked for format, while the other fields are checked only for
            // emptiness. The checks run in this order, so with an empty name and a bad phone only
            // the name message appears.
            if(!CommonUtils.isMobilePhone(phone)){
                tip = R.string.phone_number_incorrect;
                return;
            }
            if(TextUtils.isEmpty(cardNum)){
                tip = R.string.card_num_can_not_be_empty;
                return;
            }
            if(TextUtils.isEmpty(bankAddress)){
                tip = R.string.bankcard_banks_address_cant_be_null;
                return;
            }
        } finally {
            if(tip != 0)
            showToast(tip);
        }
        // Reached only when all checks pass, because every failing check returns inside the try.
        showProgressCircle();
         mRequest.bindBankCard(name,phone,cardName,bankAddress,cardNum,HANDLER_WHAT_BIND_BANK_CARD);
    }
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_BIND_BANK_CARD:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.bank_card_bind_succeed);
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // On failure the response is turned into a message through CodeTable, and the
                    // page stays open so the user can correct the input.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }
}
