/*
 * Reuses the refund reason dialog for an after-sale request: the parent inflates its layout and
 * wires cancel and confirm, then this subclass only swaps the input hint and title text, so the
 * callback behavior is inherited unchanged.
 */
package com.sylelio.shop.mall.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylelio.shop.mall.R;

/**
 * 申请售后原因输入框
 */
public class ApplicationAfterReasonDialog extends RefundApplicationReasonDialog {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent must run first, since the hint and title views exist only once its layout is
        // inflated; both IDs must remain in the parent's layout for these lookups to find views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //获取到输入框
        EditText hint = (EditText) view.findViewById(R.id.et_dialog_refund_application_reason_reason);
        hint.setHint(getString(R.string.please_input_application_sale));

        TextView title = (TextView) view.findViewById(R.id.tv_dialog_refund_application_reason_2);
        title.setText(getString(R.string.application_sale));
        return view;
    }

    /**
     * Create a new instance of dialog
     */
    public static ApplicationAfterReasonDialog newInstance() {

        Bundle args = new Bundle();

        ApplicationAfterReasonDialog fragment = new ApplicationAfterReasonDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
