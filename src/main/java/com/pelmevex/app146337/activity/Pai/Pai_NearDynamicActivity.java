package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.Pai_NearDynamicActivity); its screen's work belongs to its area.
 */
public class Pai_NearDynamicActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_near_dynamic);
    }

    @Override
    public void setAppTheme() {
    }
}
