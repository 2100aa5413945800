package com.pelmevex.app146337.activity.circle;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Named only in the router map (QfRouterClass.CircleMemberActivity): no code opens it by that name or
 * sends it an extra, and no first-commit file names a circle's members (API, rows or entity), so it
 * shows nothing.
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
