/*
 * Stand-in for GridPasswordView (com.jungly.gridpasswordview), which no registry serves: a working
 * replacement with only the members this app calls: six cells filled by the keys it is given.
 */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class GridPasswordView extends LinearLayout {

    private static final int LENGTH = 6;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        /** all six digits are in */
        void onInputFinish(String psw);
    }

    private final StringBuilder mPassword = new StringBuilder();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    public String getPassWord() {
        return mPassword.toString();
    }

    /** a digit key adds a digit, delete removes the last one */
    public void performKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        int code = event.getKeyCode();
        if (code >= KeyEvent.KEYCODE_0 && code <= KeyEvent.KEYCODE_9 && mPassword.length() < LENGTH) {
            mPassword.append((char) ('0' + code - KeyEvent.KEYCODE_0));
        } else if (code == KeyEvent.KEYCODE_DEL && mPassword.length() > 0) {
            mPassword.deleteCharAt(mPassword.length() - 1);
        } else {
            return;
        }
        invalidate();
        if (mListener != null) {
            mListener.onTextChanged(mPassword.toString());
            if (mPassword.length() == LENGTH) {
                mListener.onInputFinish(mPassword.toString());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) LENGTH;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        for (int i = 0; i < mPassword.length(); i++) {
            canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, Math.min(cell, getHeight()) / 8, mPaint);
        }
    }
}
