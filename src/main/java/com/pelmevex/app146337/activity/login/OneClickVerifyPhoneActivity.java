package com.pelmevex.app146337.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app146337.activity.My.BindPhoneActivity;
import com.pelmevex.app146337.activity.VerifySetPayPwdActivity;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Checks the phone with the carrier's one-click verification, opened with "comeType"
 * ("bind_newphone" or "verify_phone_setpaypwd") for a result. The one-click SDK answers "not
 * available" here, so it hands the job on to the screen its openers use without it (BindPhoneActivity
 * or VerifySetPayPwdActivity), which answers the opener.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {
    public String comeType;

    @Override
    public void init(Bundle savedInstanceState) {
        comeType = getIntent().getStringExtra("comeType");
        Class<?> next = "bind_newphone".equals(comeType) ? BindPhoneActivity.class : VerifySetPayPwdActivity.class;
        startActivity(new Intent(this, next).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
