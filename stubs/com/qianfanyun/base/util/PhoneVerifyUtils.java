// Stand-in for the maker's com.qianfanyun.base.util.PhoneVerifyUtils: opens the phone binding screen; tells whether the one-click phone check can run.
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

public class PhoneVerifyUtils {
    public static void jumpToBindPhone(Context context) {
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".activity.My.BindPhoneActivity");
        context.startActivity(intent);
    }

    public static boolean isOneClickVerifyAvailable(Context context) {
        return OneClickVerifyUtils.isAvailable(context);
    }
}
