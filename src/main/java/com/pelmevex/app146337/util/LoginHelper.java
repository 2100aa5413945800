package com.pelmevex.app146337.util;

/** A verification that a login screen has under way (none is started on the SMS login screen). */
public class LoginHelper {
    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
