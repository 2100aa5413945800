// Stand-in for the maker's com.qianfanyun.base.util.OneClickLoginChecker: the carrier's one-click login needs a ready SIM card.
package com.qianfanyun.base.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class OneClickLoginChecker {
    public static boolean isAvailable(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
