// Stand-in for the maker's com.wangjing.utilslibrary.MainHandler (one Handler on the main thread).
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    private static volatile MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) instance = new MainHandler();
            }
        }
        return instance;
    }
}
