package com.pelmevex.app146337.util;

import com.pelmevex.app146337.R;
import com.wangjing.utilslibrary.ResourceConfigUtils;

/** The build's time and flavor (from the build resources). */
public class BuildConfigUtils {
    public static String getBuildTime() {
        return ResourceConfigUtils.getString(R.string.build_time);
    }

    public static String getBuildFlavor() {
        return ResourceConfigUtils.getString(R.string.build_flavor);
    }
}
