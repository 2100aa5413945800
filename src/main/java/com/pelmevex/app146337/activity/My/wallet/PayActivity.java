package com.pelmevex.app146337.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.PayActivity); its screen's work belongs to its area.
 */
public class PayActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
    }

    @Override
    public void setAppTheme() {
    }
}
