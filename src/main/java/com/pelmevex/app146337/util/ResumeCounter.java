package com.pelmevex.app146337.util;

/** Counts work done since the last screen resumed (reset to 0 on every resume). */
public class ResumeCounter {
    public static int count = 0;
}
