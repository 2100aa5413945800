package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.FreeMapActivityWithNavigation); its screen's work belongs to its area.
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
