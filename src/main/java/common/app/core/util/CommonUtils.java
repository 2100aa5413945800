/*
 * Static helpers that hand off to ChannelUtils, DensityUtil and ClickUtil; every link opener here
 * ends in openDirect.
 */
package common.app.core.util;

import android.content.Context;

import com.pelmevex.app146337.util.ChannelUtils;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;

/** The modules' small helpers: open a direct link (need_login 1 asks for login first), sizes, repeated taps. */
public class CommonUtils {
    public static void openDirect(Context context, String direct, int needLogin) {
        // Only needLogin 1 asks for login first; 0, 2 or any other value opens the link directly.
        ChannelUtils.openUrl(context, direct, needLogin == 1);
    }

    public static void jump(Context context, String direct, int needLogin, int id) {
        // id is not used; the link opens exactly as it does through openDirect.
        openDirect(context, direct, needLogin);
    }

    public static void jumpByDirect(Context context, String direct, int needLogin) {
        openDirect(context, direct, needLogin);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static boolean isFastClick() {
        return ClickUtil.isFastClick();
    }
}
