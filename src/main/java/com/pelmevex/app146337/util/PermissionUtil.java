package com.pelmevex.app146337.util;

/**
 * The screen's size for the camera screens, under the name they call it by (ScreenUtils does it),
 * and the permission check before publishing.
 */
public class PermissionUtil extends com.wangjing.utilslibrary.ScreenUtils {

    /** Type 2: the storage that publishing picks pictures and videos from; asks for it when it is not held. */
    public static boolean checkPermission(android.content.Context context, int type) {
        String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (context instanceof android.app.Activity) {
            androidx.core.app.ActivityCompat.requestPermissions((android.app.Activity) context, new String[]{permission}, type);
        }
        return false;
    }
}
