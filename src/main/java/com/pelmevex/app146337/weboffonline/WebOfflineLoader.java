package com.pelmevex.app146337.weboffonline;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** The offline web packages kept in files/weboffline/<host>/: pages served locally instead of from the net. */
public class WebOfflineLoader {
    public static final WebOfflineLoader INSTANCE = new WebOfflineLoader();
    public final Map<String, File> packages = new HashMap<>();

    public void loadOfflinePackages(Context context) {
        packages.clear();
        File[] dirs = new File(context.getFilesDir(), "weboffline").listFiles();
        if (dirs == null) return;
        for (File dir : dirs) {
            if (dir.isDirectory()) packages.put(dir.getName(), dir);
        }
    }
}
