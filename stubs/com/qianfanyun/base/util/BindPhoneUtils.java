// Stand-in for the maker's com.qianfanyun.base.util.BindPhoneUtils: the bound-phone gate before publishing (type 1 threads, 2 short posts).
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import account.UserManager;

public class BindPhoneUtils {
    /**
     * True when the user may go on: the site asks no bound phone for this type (bind_phone_mode 0,
     * or the other type; 3 asks it for both), or the user has one. Otherwise the bind-phone screen
     * opens and false is returned.
     */
    public static boolean checkBindPhone(Context context, int type) {
        int mode = BaseSettingUtils.getInstance().getBindPhoneMode();
        boolean required = mode == 3 || mode == type;
        if (!required || !TextUtils.isEmpty(UserManager.getInstance().getPhone())) return true;
        Toast.makeText(context, "请先绑定手机号", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".activity.My.VerifyBindPhoneActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}
