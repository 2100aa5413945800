/*
 * Passes the direct link and its needLogin flag unchanged to the inherited openDirect, under the
 * name open.
 */
package lib.base.app.util;

import android.content.Context;

/** Opens a direct link (common.app.core.util.CommonUtils). */
public class DirectUtil extends common.app.core.util.CommonUtils {
    public static void open(Context context, String direct, int needLogin) {
        openDirect(context, direct, needLogin);
    }
}
