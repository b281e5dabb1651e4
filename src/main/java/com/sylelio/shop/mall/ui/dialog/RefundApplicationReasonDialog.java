/*
 * Shows a transparent dialog asking for a return reason and reports the outcome through a
 * caller-supplied callback. onCreateView inflates the layout and sends both buttons to onClick;
 * cancel dismisses and reports a null reason, while confirm dismisses and reports the trimmed text
 * only when it is non-empty. ApplicationAfterReasonDialog extends this class and relabels the
 * inflated views, so it relies on the view IDs used here.
 */
package com.sylelio.shop.mall.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alnelin.common.utils.Callback;
import com.sylelio.shop.mall.R;

/**
 * 退货申请原因对话框
 */
public class RefundApplicationReasonDialog extends DialogFragment implements View.OnClickListener{
    private View mCancel;//取消按钮
    private View mConfirm;//确认按钮
    private View title;

    private EditText etReason;//输入框

    private Callback<String> mCallBack;//回调

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.transparentDialog);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME,R.style.transparentDialog);
        // The subclass looks up the input and title by these IDs after this method returns, so
        // renaming them here breaks ApplicationAfterReasonDialog.
        View view = inflater.inflate(R.layout.dialog_refund_application_reason, container, false);
        mCancel = view.findViewById(R.id.tv_dialog_refund_application_reason_cancel);
        mConfirm = view.findViewById(R.id.tv_dialog_refund_application_reason_confirm);
        title = view.findViewById(R.id.tv_dialog_refund_application_reason_2);

        etReason = (EditText) view.findViewById(R.id.et_dialog_refund_application_reason_reason);
        //给按钮添加事件
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        return view;
    }

    /**
     * Create a new instance of dialog
     */
    public static RefundApplicationReasonDialog newInstance() {

        Bundle args = new Bundle();

        RefundApplicationReasonDialog fragment = new RefundApplicationReasonDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_refund_application_reason_cancel:
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onCallback(null, -1);
                }
                break;
            case R.id.tv_dialog_refund_application_reason_confirm:
                // With no callback set, confirm neither reads the text nor dismisses, so the
                // dialog stays open.
                if (mCallBack != null) {
                    String reason = etReason.getText().toString().trim();
                        // Input of only spaces trims to an empty string and is ignored; " damaged
                        // box " is passed on as "damaged box" with code 0.
                        if (reason.length() > 0){
                            dismiss();
                            mCallBack.onCallback(reason, 0);
                        }
                }
                break;
        }
    }

    public void setCallBack(Callback<String> callBack) {
        this.mCallBack = callBack;
    }


}
