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
        return ActivityStackUtils.getContext().getResources().getBoolean(id);
    }

    public static int getInteger(int id) {
        return ActivityStackUtils.getContext().getResources().getInteger(id);
    }

    public static float getDimension(int id) {
        return ActivityStackUtils.getContext().getResources().getDimension(id);
    }
}
