// Stand-in for the maker's skin library com.qianfanyun.skinlibrary.resource.SkinApkManager: where the downloaded skin package (here: the site config JSON) is kept.
package com.qianfanyun.skinlibrary.resource;

import android.content.Context;

import java.io.File;

public class SkinApkManager {
    public static String getApkPath(Context context) {
        return new File(context.getFilesDir(), "skin/skin.apk").getAbsolutePath();
    }

    public static void deleteApk(Context context) {
        new File(getApkPath(context)).delete();
    }
}
