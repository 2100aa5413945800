package com.pelmevex.app146337.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app146337.activity.LoginActivity;
import com.wangjing.utilslibrary.ActivityStackUtils;

/**
 * Sends the user to the login screen when the server answers "not logged in" (401, 2005, 2006,
 * 2007); the code travels with the intent as "ret".
 */
public class LoginRedirectUtil {

    public static void redirectToLogin(int ret) {
        Context context = ActivityStackUtils.getTopActivity();
        Intent intent;
        if (context == null) {
            context = ActivityStackUtils.getContext();
            intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        intent.putExtra("ret", ret);
        context.startActivity(intent);
    }
}
