package com.pelmevex.app146337.activity.login;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.login.v5_0.BindInfoEntity;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Shows which user already holds a third-party account ("beanData": the BindInfoEntity of the
 * check) and offers to move it; its screen's work belongs to its area.
 */
public class BindExceptionActivity extends BaseActivity {
    public BindInfoEntity bindInfo;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_exception);
        bindInfo = (BindInfoEntity) getIntent().getSerializableExtra("beanData");
    }

    @Override
    public void setAppTheme() {
    }
}
