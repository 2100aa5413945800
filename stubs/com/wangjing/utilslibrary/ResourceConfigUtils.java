// Stand-in for the maker's com.wangjing.utilslibrary.ResourceConfigUtils (reads app resources by id).
package com.wangjing.utilslibrary;

public class ResourceConfigUtils {
    public static String getString(int id) {
        return ActivityStackUtils.getContext().getResources().getString(id);
    }

    public static String getValue(int id) {
        return getString(id);
    }

    public static boolean getBoolean(int id) {
        android.content.res.Resources res = ActivityStackUtils.getContext().getResources();
        // the site switches (has_qq, has_weixin, ...) are "true"/"false" strings
        return "string".equals(res.getResourceTypeName(id)) ? Boolean.parseBoolean(res.getString(id)) : res.getBoolean(id);
    }

    public static int getInteger(int id) {
        return ActivityStackUtils.getContext().getResources().getInteger(id);
    }

    public static float getDimension(int id) {
        return ActivityStackUtils.getContext().getResources().getDimension(id);
    }
}
