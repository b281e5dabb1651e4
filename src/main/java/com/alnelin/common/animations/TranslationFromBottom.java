package com.alnelin.common.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;


/**
 * A panel that slides out from the bottom over a dimmed background (out) and back (in);
 * the container shows only while the panel is out.
 */
public class TranslationFromBottom {

    private static final long DURATION = 250;

    public interface AnimListener {
        void onAnimStart();

        void onAnimEnd();
    }

    private final View mContainer;
    private final View mBackground;
    private final View mContent;
    /** 1: the panel comes from below; -1: from above */
    private final int mSide;
    private AnimListener mInListener;
    private AnimListener mOutListener;
    private boolean mShowing;

    public TranslationFromBottom(View container, View background, View content) {
        this(container, background, content, 1);
    }

    protected TranslationFromBottom(View container, View background, View content, int side) {
        mContainer = container;
        mBackground = background;
        mContent = content;
        mSide = side;
    }

    public void setInAnimListener(AnimListener listener) {
        mInListener = listener;
    }

    public void setOutAnimListener(AnimListener listener) {
        mOutListener = listener;
    }

    public boolean isShowing() {
        return mShowing;
    }

    /** slides the panel out */
    public void out() {
        mShowing = true;
        mContainer.setVisibility(View.VISIBLE);
        if (mContent.getHeight() == 0) {
            mContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (mShowing) {
                        slideOut();
                    }
                    return true;
                }
            });
            return;
        }
        slideOut();
    }

    private void slideOut() {
        float from = mSide * Math.max(mContent.getHeight(), 1);
        mContent.setTranslationY(from);
        run(ObjectAnimator.ofFloat(mContent, "translationY", from, 0), ObjectAnimator.ofFloat(mBackground, "alpha", 0, 1), mOutListener, false);
    }

    /** slides the panel back, then hides the container */
    public void in() {
        mShowing = false;
        float to = mSide * Math.max(mContent.getHeight(), 1);
        run(ObjectAnimator.ofFloat(mContent, "translationY", 0, to), ObjectAnimator.ofFloat(mBackground, "alpha", 1, 0), mInListener, true);
    }

    /** hides the panel at once */
    public void inNoAnim() {
        mShowing = false;
        mContainer.setVisibility(View.GONE);
    }

    private void run(Animator content, Animator background, final AnimListener listener, final boolean hideAfter) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(content, background);
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (hideAfter && !mShowing) {
                    mContainer.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }
        });
        set.start();
    }
}
