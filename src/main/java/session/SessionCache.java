package session;

import com.pelmevex.app146337.js.system.SystemCookieUtil;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

/**
 * What the app keeps for the logged-in user's session: the user's base settings and the web
 * pages' cookies. clear() forgets both when the user leaves.
 */
public class SessionCache {
    private static final SessionCache INSTANCE = new SessionCache();

    public static SessionCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        BaseSettingUtils.getInstance().clearUserSettings();
        SystemCookieUtil.removeCookie();
    }
}
