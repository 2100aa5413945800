/*
 * Adds a three-argument jump that opens the link through openDirect, asking for login only when
 * needLogin is 1.
 */
package common.base.core.util;

import android.content.Context;

/** Opens a module's direct link (common.app.core.util.CommonUtils). */
public class JumpUtil extends common.app.core.util.CommonUtils {
    public static void jump(Context context, String direct, int needLogin) {
        openDirect(context, direct, needLogin);
    }
}
