/*
 * Draws a label centred inside a ring arc and animates the arc shrinking as a countdown. The view
 * sizes itself as a square from the label's text bounds plus padding, and draws text and ring with
 * one shared Paint. CDRController, built through its Builder, drives the animation. attach resets
 * the widget and applies colours and padding, then starts a CountDownTimer whose ticks set new arc
 * angles. The running timer is stored in the widget's tag: a second attach cancels the previous
 * timer, and detach cancels the current one. Listener callbacks report start, finish and
 * cancellation.
 */
package com.sylelio.shop.mall.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.alnelin.common.utils.CountDownTimer;
import com.sylelio.shop.mall.R;

/**
 * 倒计时圆环动画
 */
public class CountDownRingWidget extends View {
    /**
     * 跳过文字边框
     */
    private final Rect mFontBounds = new Rect();
    /**
     * 外围边框
     */
    private final RectF mRingRect = new RectF();
    /**
     * Shared by text and ring drawing; onDraw switches its colour and stroke width before each
     * part, so that order matters.
     */
    private final Paint mPaint;
    private String mJumpWords;
    /**
     * 圆环宽度
     */
    private float mRingWidth;
    /**
     * 圆环颜色
     */
    private int mRingColor;
    /**
     * 文本颜色
     */
    private int mTextColor;
    /**
     * 偏移量,边框距离 view 的padding
     */
    private int mPadding;
    /**
     * 圆环开始角度
     */
    private int mStartAngle;
    /**
     * 圆环结束角度
     */
    private int mEndAngle;

    public CountDownRingWidget(Context context) {
        this(context, null);
    }

    public CountDownRingWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownRingWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mJumpWords = context.getString(R.string.touch_intent);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);

        mPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mPaint.setFakeBoldText(false);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        // Ring stroke is 3dp wide; the same value insets the arc rectangle in onDraw.
        mRingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        mPaint.setStrokeWidth(mRingWidth);

        mTextColor = context.getResources().getColor(R.color.white);
        mRingColor = context.getResources().getColor(R.color.colorAccent);

        // Default padding of 20dp; a controller's attach replaces it, with 8dp when none was
        // configured.
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownRingWidget);
        try {
            // Angles follow Canvas.drawArc: 0 is 3 o'clock and positive runs clockwise, so -90
            // starts at 12 o'clock. The "end" value is actually passed to drawArc as the sweep.
            mStartAngle = typedArray.getInteger(R.styleable.CountDownRingWidget_cdrStartAngle, -90);
            mEndAngle = typedArray.getInteger(R.styleable.CountDownRingWidget_cdrSweepAngle, 270);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored: the side is the larger text bound plus padding on both sides.
        // For example, 100x40 px text with 20px padding gives a 140x140 view.
        mPaint.getTextBounds(mJumpWords, 0, mJumpWords.length(), mFontBounds);
        int max = Math.max(mFontBounds.width(), mFontBounds.height());
        max += 2 * mPadding;
        setMeasuredDimension(max, max);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画字
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // l centres the text horizontally. t is a baseline that centres the glyphs vertically:
        // with height 140, ascent -30 and descent 8, t = (140 - (-22)) / 2 = 81.
        int l = (int) ((1.0f * (getWidth() - mFontBounds.width())) / 2);
        int t = (int) ((1.0f * (getHeight() - (fontMetrics.ascent + fontMetrics.descent)) / 2));


        mPaint.setColor(mTextColor);
        mPaint.setStrokeWidth(0);
        canvas.drawText(mJumpWords, l, t, mPaint);
        //画边
        mPaint.setColor(mRingColor);

        // Insets by half the stroke width so the stroke drawn on the rectangle edge stays inside
        // the view.
        mRingRect.left = 0.0f + mRingWidth / 2;
        mRingRect.right = getWidth() - mRingWidth / 2;
        mRingRect.top = 0.0f + mRingWidth / 2;
        mRingRect.bottom = getHeight() - mRingWidth / 2;

        mPaint.setStrokeWidth(mRingWidth);
        canvas.drawArc(mRingRect, mStartAngle, mEndAngle, false, mPaint);
    }

    /**
     * postInvalidate lets timer callbacks or other threads request a redraw; angle and colour
     * setters only redraw.
     */
    public void setStartAngle(int mStartAngle) {
        this.mStartAngle = mStartAngle;
        postInvalidate();
    }

    public void setEndAngle(int mEndAngle) {
        this.mEndAngle = mEndAngle;
        postInvalidate();
    }

    /**
     * Unlike View's four-argument setPadding, this one-argument overload only changes the ring's
     * own padding, which feeds onMeasure, so it requests layout.
     */
    public void setPadding(int mPadding) {
        this.mPadding = mPadding;
        requestLayout();
    }

    public void setJumpWords(@NonNull String mJumpWords) {
        this.mJumpWords = mJumpWords;
        requestLayout();
    }

    public void setRingColor(int mRingColor) {
        this.mRingColor = mRingColor;
        postInvalidate();
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        postInvalidate();
    }

    /**
     * Sets a full ring starting at 3 o'clock, but does not invalidate; the next redraw picks it
     * up.
     */
    public void reset() {
        mStartAngle = 0;
        mEndAngle = 360;
    }

    /**
     * onAnimationStart fires after the timer starts, onAnimationEnd when it finishes, and
     * onCanceled only from detach while a timer is still stored.
     */
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onCanceled();
    }

    public static class CDRController {
        /**
         * 圆环颜色
         */
        private int mRingColor;
        /**
         * 文本颜色
         */
        private int mTextColor;
        /**
         * 偏移量,边框距离 view 的padding
         */
        private int mPadding = -1;
        /**
         * 持续时间
         */
        private long mDuration;
        /**
         * 间隔时间,每 mStepDuration 执行一次，更新
         */
        private int mStepDuration;
        private CountDownRingWidget mWidget;
        private AnimationListener mAnimationListener;

        /**
         * Instances come only from the Builder.
         */
        private CDRController() {
        }

        public int getTextColor() {
            return mTextColor;
        }

        public int getRingColor() {
            return mRingColor;
        }

        public int getStepDuration() {
            return mStepDuration;
        }

        public long getDuration() {
            return mDuration;
        }

        /**
         * Applies this controller's settings to the widget and starts a new countdown. The widget
         * is held so detach can find its timer.
         */
        public void attach(CountDownRingWidget widget) {
            mWidget = widget;
            mWidget.reset();
            mWidget.setTextColor(mTextColor);
            mWidget.setRingColor(mRingColor);
            mWidget.setPadding(mPadding == -1 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, widget.getResources().getDisplayMetrics()) : mPadding);

            // The tag holds at most one running timer per widget; cancelling it stops an earlier
            // controller from also updating the angles.
            if (widget.getTag() instanceof CountDownTimer) {
                ((CountDownTimer) widget.getTag()).cancel();
            }

            CountDownTimer countDownTimer = new CountDownTimer(mDuration, mStepDuration) {
                final int initStart = -90;
                final int initEnd = 360;


                @Override
                public void onTick(long restTime) {
                    // step is the elapsed share of a full turn in degrees. With a 10000ms duration
                    // and 7500ms left, percent is 0.75 and step is 90, so start is 0 and sweep
                    // 270. Start plus sweep is always 270, so the arc keeps ending at 12 o'clock
                    // while its start moves clockwise.
                    float percent = 1.0f * restTime / mDuration;
                    int step = 360 - (int) (360 * percent);

                    int startAngle = step + initStart;
                    int endAngle = initEnd - step;
                    widget.setStartAngle(startAngle);
                    widget.setEndAngle(endAngle);
                }

                @Override
                public void onFinish() {
                    // Clearing the tag on completion means a later detach finds no timer and does
                    // not report onCanceled.
                    widget.setTag(null);
                    if (mAnimationListener != null) {
                        mAnimationListener.onAnimationEnd();
                    }
                }
            };
            // The timer is stored before it starts so it can be cancelled right away.
            mWidget.setTag(countDownTimer);
            countDownTimer.start();
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationStart();
            }
        }

        /**
         * The tag is cast to CountDownTimer, so the widget's tag must hold only this controller's
         * timer or null.
         */
        public void detach() {
            if (mWidget != null) {
                CountDownTimer countDownTimer = (CountDownTimer) mWidget.getTag();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    mWidget.setTag(null);
                    if (mAnimationListener != null) mAnimationListener.onCanceled();
                }
            }
        }

        /**
         * Defaults are a 10s countdown ticking every 1s, a red ring and white text. Padding stays
         * -1 until set, which attach turns into 8dp.
         */
        public static class Builder {
            private final CDRController mCDRController;

            public Builder() {
                mCDRController = new CDRController();
                mCDRController.mDuration = 10 * 1000;
                mCDRController.mStepDuration = 1 * 1000;
                mCDRController.mRingColor = Color.RED;
                mCDRController.mTextColor = Color.WHITE;
            }

            public Builder textColor(int mTextColor) {
                this.mCDRController.mTextColor = mTextColor;
                return this;
            }

            public Builder ringColor(int mRingColor) {
                this.mCDRController.mRingColor = mRingColor;
                return this;
            }

            public Builder padding(int padding) {
                mCDRController.mPadding = padding;
                return this;
            }

            public Builder duration(long mDuration) {
                this.mCDRController.mDuration = mDuration;
                return this;
            }

            public Builder stepDuration(int setup) {
                this.mCDRController.mStepDuration = setup;
                return this;
            }

            public Builder listener(AnimationListener listener) {
                this.mCDRController.mAnimationListener = listener;
                return this;
            }

            /**
             * Returns the same instance each time, so Builder calls after build still change that
             * controller.
             */
            public CDRController build() {
                return mCDRController;
            }
        }
    }
}
