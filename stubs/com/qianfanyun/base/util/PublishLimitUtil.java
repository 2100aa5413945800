// Stand-in for the maker's com.qianfanyun.base.util.PublishLimitUtil: whether the user may publish now (the site may forbid publishing, site setting "publish_forbidden_<type>", with a message).
package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

import prefs.PreferenceManager;

public class PublishLimitUtil {
    public static boolean canPublish(Context context, int type) {
        if (!PreferenceManager.getInstance().getBoolean("publish_forbidden_" + type, false)) return true;
        Toast.makeText(context, "暂时无法发布", Toast.LENGTH_SHORT).show();
        return false;
    }
}
