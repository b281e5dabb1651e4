/*
 * Forces a TextView to be a square whose side fits its current text on one line.
 */
package com.sylelio.shop.mall.ui.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A {@link android.widget.TextView}'s width and height will be equal
 */
public class EqualWHTextView extends TextView {

    public EqualWHTextView(Context context) {
        super(context);
    }

    public EqualWHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualWHTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //在这里，如果文本为空的话，将不会做处理
        //measure text width and height
        if (getText() != null) {
            // Width is the measured text advance and height is the font's full line box (bottom
            // minus top). With 30px text width and 42px line height, both specs become exactly
            // 42px, whatever the parent asked for.
            float textWidth = getPaint().measureText(getText().toString());
            //将高度和宽度设置成一样的值
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
            float textHeight = fontMetrics.bottom - fontMetrics.top;
            int maxLen = Math.max((int) textHeight, (int) textWidth);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxLen, MeasureSpec.EXACTLY);
            // Using the same exact spec on both axes is what makes width equal to height.
            heightMeasureSpec = widthMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
