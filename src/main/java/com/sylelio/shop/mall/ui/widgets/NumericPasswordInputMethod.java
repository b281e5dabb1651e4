/*
 * A panel of ten digit keys and a delete key that turns each tap into a key code and sends a
 * matching pair of down and up KeyEvents to one listener. A single click listener maps the tapped
 * view's id to a code and calls onKeyEvent. That method builds the events and hands them to the
 * listener stored by setOnKeyListener. The layout must be inflated before any key can be found or
 * wired, so init does those steps in that order.
 */
package com.sylelio.shop.mall.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelio.shop.mall.R;

/**
 * 数字密码输入法
 */
public class NumericPasswordInputMethod extends FrameLayout {
    /**
     * The only receiver of the synthesized events; while it is null, taps are mapped to codes but
     * then dropped.
     */
    private View.OnKeyListener keyListener;
    private TextView mKeyZero;
    private TextView mKeyOne;
    private TextView mKeyTwo;
    private TextView mKeyThree;
    private TextView mKeyFour;
    private TextView mKeyFive;
    private TextView mKeySix;
    private TextView mKeySeven;
    private TextView mKeyEight;
    private TextView mKeyNine;
    private ImageView ivDel;
    /**
     * One listener instance is shared by all eleven key views; it tells the keys apart only by the
     * view id.
     */
    private OnClickListener keywordClickListener;

    public NumericPasswordInputMethod(Context context) {
        this(context,null);
    }

    public NumericPasswordInputMethod(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once whichever constructor the
     * inflater picks.
     */
    public NumericPasswordInputMethod(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this with attachToRoot true adds the keys as children of this layout, which lets
        // the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_numeric_password_input_method, this,true);
        mKeyZero = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_zero);
        mKeyOne = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_one);
        mKeyTwo = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_two);
        mKeyThree = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_three);
        mKeyFour = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_four);
        mKeyFive = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_five);
        mKeySix = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_six);
        mKeySeven = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_seven);
        mKeyEight = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_eight);
        mKeyNine = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_nine);
        ivDel = (ImageView) findViewById(R.id.iv_view_numeric_password_input_method_del);
        this.keywordClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero is used as "no key" (it is KeyEvent.KEYCODE_UNKNOWN), so a click from a
                // view whose id is not in the switch leaves it at 0 and sends nothing.
                int keyCode = 0;
                switch (v.getId()) {
                    case R.id.tv_view_numeric_password_input_method_zero:
                        keyCode = KeyEvent.KEYCODE_0;
                        break;
                    case R.id.tv_view_numeric_password_input_method_one:
                        keyCode = KeyEvent.KEYCODE_1;
                        break;
                    case R.id.tv_view_numeric_password_input_method_two:
                        keyCode = KeyEvent.KEYCODE_2;
                        break;
                    case R.id.tv_view_numeric_password_input_method_three:
                        keyCode = KeyEvent.KEYCODE_3;
                        break;
                    case R.id.tv_view_numeric_password_input_method_four:
                        keyCode = KeyEvent.KEYCODE_4;
                        break;
                    case R.id.tv_view_numeric_password_input_method_five:
                        keyCode = KeyEvent.KEYCODE_5;
                        break;
                    case R.id.tv_view_numeric_password_input_method_six:
                        keyCode = KeyEvent.KEYCODE_6;
                        break;
                    case R.id.tv_view_numeric_password_input_method_seven:
                        keyCode = KeyEvent.KEYCODE_7;
                        break;
                    case R.id.tv_view_numeric_password_input_method_eight:
                        keyCode = KeyEvent.KEYCODE_8;
                        break;
                    case R.id.tv_view_numeric_password_input_method_nine:
                        keyCode = KeyEvent.KEYCODE_9;
                        break;
                    case R.id.iv_view_numeric_password_input_method_del:
                        keyCode = KeyEvent.KEYCODE_DEL;
                        break;
                }
                if (keyCode != 0) {
                    onKeyEvent(keyCode);
                }
            }
        };
        mKeyZero.setOnClickListener(keywordClickListener);
        mKeyOne.setOnClickListener(keywordClickListener);
        mKeyTwo.setOnClickListener(keywordClickListener);
        mKeyThree.setOnClickListener(keywordClickListener);
        mKeyFour.setOnClickListener(keywordClickListener);
        mKeyFive.setOnClickListener(keywordClickListener);
        mKeySix.setOnClickListener(keywordClickListener);
        mKeySeven.setOnClickListener(keywordClickListener);
        mKeyEight.setOnClickListener(keywordClickListener);
        mKeyNine.setOnClickListener(keywordClickListener);
        ivDel.setOnClickListener(keywordClickListener);
    }

    /**
     * The listener goes into this class's own field, not into View's, so it hears only the events
     * built in onKeyEvent and not real key presses delivered to this view.
     */
    @Override
    public void setOnKeyListener(OnKeyListener l) {
        this.keyListener = l;
    }

    /**
     * Each tap yields two events with the same code, for example tapping the "5" key sends
     * KEYCODE_5 with ACTION_DOWN, then KEYCODE_5 with ACTION_UP. The listener's boolean return
     * values are ignored.
     */
    void onKeyEvent(int keyCode) {
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        if (keyListener != null) {
            keyListener.onKey(this, keyCode, downEvent);
            keyListener.onKey(this, keyCode, upEvent);
        }
    }
}
