package com.pelmevex.app146337.activity.My.identification;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.IdentificationInfoActivity); its screen's work belongs to its area.
 */
public class IdentificationInfoActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_identification_info);
    }

    @Override
    public void setAppTheme() {
    }
}
