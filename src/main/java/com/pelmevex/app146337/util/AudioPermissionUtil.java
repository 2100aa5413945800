/*
 * Chooses the permission for reading audio files by Android version, and checks whether the app
 * holds all of them.
 */
package com.pelmevex.app146337.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import permissions.PermissionHelper;

/** The permission that reading the phone's music needs (READ_MEDIA_AUDIO from Android 13, else storage). */
public class AudioPermissionUtil {
    public static String[] getAudioPermissions() {
        if (Build.VERSION.SDK_INT >= 33) return new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static boolean hasAudioPermission(Context context) {
        for (String permission : getAudioPermissions()) {
            // Any permission not granted gives false; only when every one is granted does the loop
            // reach true.
            if (!PermissionHelper.isGranted(context, permission)) return false;
        }
        return true;
    }
}
