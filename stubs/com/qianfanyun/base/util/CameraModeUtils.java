// Stand-in for the maker's com.qianfanyun.base.util.CameraModeUtils: whether the in-app camera may be used for a kind of publishing (site setting "camera_mode_<mode>", on unless the site turns it off).
package com.qianfanyun.base.util;

import com.qianfanyun.base.business.photo.CameraConfig;

import prefs.PreferenceManager;

public class CameraModeUtils {
    public static boolean isEnabled(CameraConfig.CAMERA_USE_MODE mode) {
        return PreferenceManager.getInstance().getBoolean("camera_mode_" + mode.name().toLowerCase(), true);
    }
}
