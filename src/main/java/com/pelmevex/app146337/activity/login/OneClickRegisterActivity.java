package com.pelmevex.app146337.activity.login;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Registration by the carrier's one-click login (NavigationUtils.openRegister). Its screen's work belongs to its area.
 */
public class OneClickRegisterActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_one_click_register);
    }

    @Override
    public void setAppTheme() {
    }
}
