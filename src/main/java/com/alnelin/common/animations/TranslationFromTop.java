package com.alnelin.common.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A panel that slides out from the top over a dimmed background (out) and back (in);
 * the container shows only while the panel is out.
 */
public class TranslationFromTop {

    private static final long DURATION = 250;

    public interface AnimListener {
        void onAnimStart();

        void onAnimEnd();
    }

    private final View mContainer;
    private final View mBackground;
    private final View mContent;
    private AnimListener mInListener;
    private AnimListener mOutListener;
    private boolean mShowing;

    public TranslationFromTop(FrameLayout container, View background, FrameLayout content) {
        mContainer = container;
        mBackground = background;
        mContent = content;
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
        float from = -Math.max(mContent.getHeight(), 1);
        run(ObjectAnimator.ofFloat(mContent, "translationY", from, 0), ObjectAnimator.ofFloat(mBackground, "alpha", 0, 1), mOutListener, false);
    }

    /** slides the panel back, then hides the container */
    public void in() {
        mShowing = false;
        float to = -Math.max(mContent.getHeight(), 1);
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
                if (hideAfter) {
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
