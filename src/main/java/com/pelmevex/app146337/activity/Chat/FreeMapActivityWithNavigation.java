package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Opened only by the router map (QfRouterClass.FreeMapActivityWithNavigation), with no extras. A
 * place with navigation is shown by MapAddressLauncher (a chat's location rows, the router's
 * startWithCallBackForNavigate) in the phone's map app; no first-commit file says what this screen
 * takes or shows, so it shows nothing (README: screens written from their callers).
 */
public class FreeMapActivityWithNavigation extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.free_map_activity_with_navigation);
    }

    @Override
    public void setAppTheme() {
    }
}
