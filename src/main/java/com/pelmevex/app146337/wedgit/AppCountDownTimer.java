package com.pelmevex.app146337.wedgit;

import android.os.CountDownTimer;

/** A countdown on the main looper: onTick every interval, onFinish at the end. */
public abstract class AppCountDownTimer extends CountDownTimer {
    public AppCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
