package com.sylelio.shop.mall.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分星级: 五颗星, 已得部分着色; 可点选评分 (整数模式下取整)
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mStarMark;
    private boolean mIntegerMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 整数模式: 评分只取整星 */
    public void setIntegerMark(boolean integerMark) {
        mIntegerMark = integerMark;
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        mStarMark = mIntegerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            setStarMark(event.getX() / getWidth() * STAR_COUNT);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        float r = Math.min(cell, getHeight()) / 2f - 1;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2;
            mPaint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, getHeight() / 2f, r, mPaint);
            float filled = Math.max(0, Math.min(1, mStarMark - i));
            if (filled > 0) {
                mPaint.setColor(Color.rgb(255, 170, 0));
                canvas.save();
                canvas.clipRect(cx - r, 0, cx - r + 2 * r * filled, getHeight());
                canvas.drawCircle(cx, getHeight() / 2f, r, mPaint);
                canvas.restore();
            }
        }
    }
}
