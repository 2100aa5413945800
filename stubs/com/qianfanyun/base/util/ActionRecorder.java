// Stand-in for the maker's com.qianfanyun.base.util.ActionRecorder (counts the user's actions, e.g. 2 = a follow, for the maker's statistics): it keeps the counts in memory.
package com.qianfanyun.base.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ActionRecorder {
    private static final Map<Integer, Integer> counts = new HashMap<>();

    public static synchronized void record(Context context, int action) {
        Integer n = counts.get(action);
        counts.put(action, n == null ? 1 : n + 1);
    }
}
