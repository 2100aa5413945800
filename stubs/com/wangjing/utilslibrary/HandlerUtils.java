// Stand-in for the maker's com.wangjing.utilslibrary.HandlerUtils: one main-thread Handler for delayed work.
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {
    private static HandlerUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized HandlerUtils getInstance() {
        if (instance == null) {
            instance = new HandlerUtils();
        }
        return instance;
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    /** A null runnable removes nothing. */
    public void removeCallbacks(Runnable runnable) {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
