package com.pelmevex.app146337.weboffonline;

import android.content.Context;

import java.io.File;

/** Prepares the folder of the offline web packages. */
public class WebOfflineManager {
    public static final WebOfflineManager INSTANCE = new WebOfflineManager();
    public File root;

    public void init(Context context) {
        root = new File(context.getFilesDir(), "weboffline");
        root.mkdirs();
    }
}
