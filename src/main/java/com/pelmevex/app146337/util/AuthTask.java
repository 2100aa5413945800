package com.pelmevex.app146337.util;

/** A third-party authorization in progress; a screen that leaves cancels it. */
public class AuthTask {
    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
