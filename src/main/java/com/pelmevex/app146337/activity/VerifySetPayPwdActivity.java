package com.pelmevex.app146337.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Verifies the phone by SMS code and sets the pay password (the wallet and the withdrawal open it
 * for a result: 108 means a password is now set); its screen's work belongs to its area.
 */
public class VerifySetPayPwdActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_set_pay_pwd);
    }

    @Override
    public void setAppTheme() {
    }
}
