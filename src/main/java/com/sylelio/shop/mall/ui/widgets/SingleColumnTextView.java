/*
 * A TextView whose width is forced to the width of its first character plus horizontal padding.
 * Text measuring is otherwise left to TextView.
 */
package com.sylelio.shop.mall.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class SingleColumnTextView extends TextView {

    public SingleColumnTextView(Context context) {
        super(context);
    }

    public SingleColumnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleColumnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getText() != null && getText().length() > 0) {
            CharSequence str = getText().subSequence(0, 1);
            // The float width is truncated by the cast, for example 14.6 plus padding 4 gives 18.
            // Empty or null text skips this and measures normally.
            int width = (int) (getPaint().measureText(str.toString())+getPaddingLeft()+getPaddingRight());
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
