package com.alnelin.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A red dot with a number, such as the goods in the cart; hidden at 0.
 */
public class RedPoint extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNum;

    public RedPoint(Context context) {
        this(context, null);
    }

    public RedPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setNum(int num) {
        mNum = num;
        setVisibility(num > 0 ? VISIBLE : GONE);
        invalidate();
    }

    public int getNum() {
        return mNum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        mPaint.setColor(Color.RED);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(r);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mNum > 99 ? "99+" : String.valueOf(mNum), getWidth() / 2f, getHeight() / 2f + r / 3, mPaint);
    }
}
