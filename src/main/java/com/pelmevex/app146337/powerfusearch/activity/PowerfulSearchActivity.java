package com.pelmevex.app146337.powerfusearch.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.PowerfulSearchActivity); its screen's work belongs to its area.
 */
public class PowerfulSearchActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_powerful_search);
    }

    @Override
    public void setAppTheme() {
    }
}
