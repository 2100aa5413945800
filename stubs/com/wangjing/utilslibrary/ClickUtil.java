// Stand-in for the maker's com.wangjing.utilslibrary.ClickUtil (guards against double taps).
package com.wangjing.utilslibrary;

import android.os.SystemClock;

public class ClickUtil {
    private static long lastClick;

    public static boolean isFastClick() {
        return isFastClick(500);
    }

    public static boolean isFastClick(long interval) {
        long now = SystemClock.uptimeMillis();
        boolean fast = lastClick != 0 && now >= lastClick && now - lastClick < interval; // a new test's clock starts anew
        lastClick = now;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }
}
