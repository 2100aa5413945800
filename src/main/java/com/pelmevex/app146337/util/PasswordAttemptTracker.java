package com.pelmevex.app146337.util;

/**
 * Counts the wrong young mode passwords typed since the last password was set.
 */
public class PasswordAttemptTracker {
    private static int attemptCount = 0;

    public static int getAttemptCount() {
        return attemptCount;
    }

    public static void addAttempt() {
        attemptCount++;
    }

    public static void reset() {
        attemptCount = 0;
    }
}
