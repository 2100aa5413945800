package com.pelmevex.app146337.activity.login;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Checks the phone with the carrier's one-click verification, opened with "comeType"
 * ("bind_newphone" or "verify_phone_setpaypwd") for a result; its screen's work belongs to its area.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {
    public String comeType;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_one_click_verify_phone);
        comeType = getIntent().getStringExtra("comeType");
    }

    @Override
    public void setAppTheme() {
    }
}
