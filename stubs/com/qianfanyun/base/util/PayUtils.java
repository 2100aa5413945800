// Stand-in for the maker's com.qianfanyun.base.util.PayUtils: "forgot the pay password" opens the screen that verifies the phone and sets a new one.
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

public class PayUtils {
    public static void findPayPassword(Context context) {
        context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".activity.VerifySetPayPwdActivity"));
    }
}
