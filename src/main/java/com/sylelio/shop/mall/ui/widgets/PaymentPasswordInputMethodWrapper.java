/*
 * Puts a GridPasswordView and the numeric key panel in one layout and pipes the panel's key events
 * into the grid. The wrapper registers itself as the panel's key listener, and onKey forwards each
 * event to the grid. The grid and a background view are exposed to callers through getters.
 */
package com.sylelio.shop.mall.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jungly.gridpasswordview.GridPasswordView;
import com.sylelio.shop.mall.R;

/**
 * 封装了密码输入键盘
 */
public class PaymentPasswordInputMethodWrapper extends FrameLayout implements View.OnKeyListener {
    private NumericPasswordInputMethod inputMethod;
    private GridPasswordView mPasswordInput;
    private View mBackgroundView;

    public PaymentPasswordInputMethodWrapper(Context context) {
        this(context, null);
    }

    public PaymentPasswordInputMethodWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentPasswordInputMethodWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_payment_password_input_method_wrapper, this, true);
        mPasswordInput = (GridPasswordView) findViewById(R.id.gpv_view_payment_password_input_method_wrapper_input);
        inputMethod = (NumericPasswordInputMethod) findViewById(R.id.npim_view_payment_password_input_method_wrapper_input_method);
        mBackgroundView = findViewById(R.id.v_view_payment_password_input_method_wrapper_background);
        // Without this link, taps on the panel would reach no listener and the grid would never
        // change.
        inputMethod.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (mPasswordInput != null)
            mPasswordInput.performKeyEvent(event);
        return false;
    }

    /**
     * Callers reach the entered password and its settings through this view.
     */
    public GridPasswordView getGridPasswordView() {
        return this.mPasswordInput;
    }

    public View getBackgroundView() {
        return this.mBackgroundView;
    }

}
