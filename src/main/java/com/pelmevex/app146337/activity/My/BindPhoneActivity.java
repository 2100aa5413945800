package com.pelmevex.app146337.activity.My;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Binds a phone number to the account (the wallet's tip "绑定手机号" opens it for a result: 109
 * makes the wallet read itself again); its screen's work belongs to its area.
 */
public class BindPhoneActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    public void setAppTheme() {
    }
}
