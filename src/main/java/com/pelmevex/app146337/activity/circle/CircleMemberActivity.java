package com.pelmevex.app146337.activity.circle;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.CircleMemberActivity); its screen's work belongs to its area.
 */
public class CircleMemberActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_circle_member);
    }

    @Override
    public void setAppTheme() {
    }
}
