package com.pelmevex.app146337.activity.My.identification;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.VerifiedResultActivity); its screen's work belongs to its area.
 */
public class VerifiedResultActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verified_result);
    }

    @Override
    public void setAppTheme() {
    }
}
