// Stand-in for the maker's com.qianfanyun.base.util.FaceAuthLimitUtil (a Kotlin object: isLimited is called as FaceAuthLimitUtil.isLimited and FaceAuthLimitUtil.Companion.isLimited): the face-check gate before publishing.
package com.qianfanyun.base.util;

import android.content.Intent;
import android.content.Context;

import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.ActivityStackUtils;

import prefs.PreferenceManager;

public class FaceAuthLimitUtil {
    public static final Companion Companion = new Companion();
    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();

    /**
     * True when the site asks the face check for this type (face_auth_mode 3, or equal to type)
     * and the user has not passed it (preference "face_auth_passed"); the check's screen then opens.
     */
    public static boolean isLimited(int type) {
        int mode = BaseSettingUtils.getInstance().getFaceAuthMode();
        if (mode == 0 || (mode != 3 && mode != type)) return false;
        if (PreferenceManager.getInstance().getBoolean("face_auth_passed", false)) return false;
        Context context = ActivityStackUtils.getContext();
        Intent intent = router.QfRouter.getIntent(context, QfRouterClass.VerifiedResultActivity);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }

    public static class Companion {
        public boolean isLimited(int type) {
            return FaceAuthLimitUtil.isLimited(type);
        }
    }
}
