package com.pelmevex.app146337.activity.My;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Verifies the bound phone before a sensitive change, opened with "needQueryBindExcept" when the
 * server asked for an identity check (ret 10009); its screen's work belongs to its area.
 */
public class VerifyBindPhoneActivity extends BaseActivity {
    public boolean needQueryBindExcept;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_bind_phone);
        needQueryBindExcept = getIntent().getBooleanExtra("needQueryBindExcept", false);
    }

    @Override
    public void setAppTheme() {
    }
}
