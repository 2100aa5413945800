// Stand-in for the maker's com.qianfanyun.base.util.UmengUtils (Umeng analytics/push ids; no Umeng push SDK offline, so no device token is registered).
package com.qianfanyun.base.util;

import com.umeng.commonsdk.UMConfigure;
import com.wangjing.utilslibrary.ActivityStackUtils;

public class UmengUtils {
    public static String getUmid() {
        return UMConfigure.getUMIDString(ActivityStackUtils.getContext());
    }

    /** The push device token; null until the push SDK registers one, which never happens offline. */
    public static String getDeviceToken() {
        return ActivityStackUtils.getContext().getSharedPreferences("umeng_stub", android.content.Context.MODE_PRIVATE)
                .getString("device_token", null);
    }
}
