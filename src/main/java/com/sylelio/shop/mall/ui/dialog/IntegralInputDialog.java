/*
 * Lets the user enter how many points to spend on an order and returns the number through a
 * callback. newInstance packs the two limits into the arguments, onCreateView reads them back and
 * shows maxAvailableIntegral in the hint, and onClick validates the typed value against both
 * limits before reporting it. Cancel reports 0 with code -1; a valid confirm reports the amount
 * with code 0 and closes.
 */
package com.sylelio.shop.mall.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.alnelin.common.utils.Callback;
import com.sylelio.shop.mall.R;

import java.util.Locale;

/**
 * 积分使用弹出框
 */
public class IntegralInputDialog extends DialogFragment implements View.OnClickListener {

    private static final String EXTRA_AVAILABLE_INTEGRAL = "extra.available.integral";
    private static final String EXTRA_AVAILABLE_INTEGRAL_2 = "extra.available.integral.2";

    private static final String EXTRA_INTEGRAL_MONEY_PROPORTION = "extra.integral.money.proportion";

    /**
     * 此单最多使用的积分数
     */
    private int thisTimeAvailableIntegral;

    /**
     * 此单可用的积分数
     */
    private int maxAvailableIntegral;

    /**
     * 获取积分与金额比例
     */
    private int mIngralMoneyProportion;

    private View mCancel;
    private View mConfirm;

    //输入框
    private EditText etAvailableIntegral;
    /**
     * Receives (amount, 0) on a valid confirm or (0, -1) on cancel; when null, cancel still
     * dismisses but confirm does nothing.
     */
    private Callback<Integer> mCallBack;

    public IntegralInputDialog() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_integral_used, container, false);
        mCancel = view.findViewById(R.id.tv_view_integral_used_cancel);
        mConfirm = view.findViewById(R.id.tv_view_integral_used_confirm);
        //获取到输入框
        etAvailableIntegral = (EditText) view.findViewById(R.id.et_view_integral_used_available_integral);

        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);

        Bundle args = getArguments();
        // The first newInstance argument becomes maxAvailableIntegral and the second
        // thisTimeAvailableIntegral; the hint shows only the first. The proportion key reads as 0
        // when absent.
        maxAvailableIntegral = args.getInt(EXTRA_AVAILABLE_INTEGRAL, 0);
        thisTimeAvailableIntegral = args.getInt(EXTRA_AVAILABLE_INTEGRAL_2, 0);
        mIngralMoneyProportion = args.getInt(EXTRA_INTEGRAL_MONEY_PROPORTION);

        etAvailableIntegral.setHint(String.format(Locale.US, getString(R.string.format_available_integral), maxAvailableIntegral));

        return view;
    }


    /**
     * 获取对象的实例
     *
     * @param availableIntegral       最大可用的积分
     * @param thisTimeAvailableIntegral 此单最多可用的积分
     */
    public static IntegralInputDialog newInstance(int availableIntegral,int thisTimeAvailableIntegral) {
        
        Bundle args = new Bundle();
        args.putInt(EXTRA_AVAILABLE_INTEGRAL, availableIntegral);
        args.putInt(EXTRA_AVAILABLE_INTEGRAL_2, thisTimeAvailableIntegral);
        IntegralInputDialog fragment = new IntegralInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_view_integral_used_cancel:
                //取消
                if (mCallBack != null) {
                    // Unlike the reason dialogs, the callback runs before dismiss here.
                    mCallBack.onCallback(0,-1);
                }
                dismiss();
                break;
            case R.id.tv_view_integral_used_confirm:
                //确认
                if (mCallBack != null) {
                    String strAvailableIntegral = etAvailableIntegral.getText().toString().trim();

                    // isDigitsOnly rejects signs, spaces and decimal points, so empty or
                    // non-numeric input does nothing and the dialog stays open.
                    if (!TextUtils.isEmpty(strAvailableIntegral) && TextUtils.isDigitsOnly(strAvailableIntegral)) {
                        long availableIntegral;
                        try {
                            availableIntegral = Long.parseLong(strAvailableIntegral);
                        } catch (NumberFormatException e) {
                            // Only a digit string too long for a long reaches here; mapping it to
                            // Long.MAX_VALUE makes it fail the limit check below instead of
                            // throwing.
                            availableIntegral = Long.MAX_VALUE;
                        }
                        //判断是否超过限制
                        if (availableIntegral > thisTimeAvailableIntegral) {
                            Toast.makeText(getActivity(), String.format(Locale.US, getString(R.string.this_time_available_money), thisTimeAvailableIntegral), Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (availableIntegral >= 0) {
                            if (availableIntegral <= maxAvailableIntegral) {
                                dismiss();
                                mCallBack.onCallback((int) availableIntegral,0);
                            } else {
                                Toast.makeText(getActivity(), R.string.available_integral_insuff, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
        }
    }

    public void setCallBack(Callback<Integer> callBack) {
        mCallBack = callBack;
    }
}
