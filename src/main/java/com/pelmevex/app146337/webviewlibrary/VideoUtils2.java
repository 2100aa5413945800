package com.pelmevex.app146337.webviewlibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Video and media helpers of the app's web pages. */
public class VideoUtils2 {
    private static final String VIDEO_CAPTURE = "android.webkit.resource.VIDEO_CAPTURE";
    private static final String AUDIO_CAPTURE = "android.webkit.resource.AUDIO_CAPTURE";

    /**
     * Grants a page the camera and microphone only where the app itself holds that permission;
     * a request for nothing the app holds is denied.
     */
    public static void handlePermissionRequest(Context context, WebPermissionRequest request) {
        List<String> granted = new ArrayList<>();
        for (String resource : request.getResources()) {
            if (VIDEO_CAPTURE.equals(resource) && has(context, Manifest.permission.CAMERA)) granted.add(resource);
            else if (AUDIO_CAPTURE.equals(resource) && has(context, Manifest.permission.RECORD_AUDIO)) granted.add(resource);
        }
        if (granted.isEmpty()) request.deny();
        else request.grant(granted.toArray(new String[0]));
    }

    /** The settings a reply page is opened with: the app's link scheme. */
    public static String getConfig(Context context) {
        return "{\"scheme\":\"" + context.getString(com.pelmevex.app146337.R.string.app_name_pinyin) + "\"}";
    }

    /** Whether full-screen video shows the app's own back button. */
    public static boolean showVideoBack() {
        return true;
    }

    private static boolean has(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
