// Stand-in for the maker's com.qianfanyun.base.util.OneClickVerifyUtils: the carrier's one-click phone check, usable when the SIM is ready.
package com.qianfanyun.base.util;

import android.content.Context;

public class OneClickVerifyUtils {
    public static boolean isAvailable(Context context) {
        return OneClickLoginChecker.isAvailable(context);
    }
}
