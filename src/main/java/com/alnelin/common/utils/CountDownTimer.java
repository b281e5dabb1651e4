package com.alnelin.common.utils;

/**
 * Counts down on the main thread: onTick every interval until millisInFuture ran out, then
 * onFinish.
 */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
