package com.pelmevex.app146337.activity.live;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.StartLiveActivity); its screen's work belongs to its area.
 */
public class StartLiveActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start_live);
    }

    @Override
    public void setAppTheme() {
    }
}
