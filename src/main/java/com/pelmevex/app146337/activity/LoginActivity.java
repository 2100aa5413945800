package com.pelmevex.app146337.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.LoginActivity); its screen's work belongs to its area.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    /** Connects the chat (IM) account of the user who just logged in, unless it is connected already or force is set. */
    public static void getImAccount(boolean force, int uid) {
        if (force || im.ImConnector.INSTANCE.needConnect()) {
            im.ImConnector.INSTANCE.connect();
        }
    }

    /** The site's login style from the skin config ("1": the white style without background), null when none is set. */
    public static String getLoginStyle(android.content.Context context) {
        com.qianfanyun.skinlibrary.bean.config.Login login = com.qianfanyun.skinlibrary.ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login == null ? null : login.getStyle();
    }

    @Override
    public void setAppTheme() {
    }
}
